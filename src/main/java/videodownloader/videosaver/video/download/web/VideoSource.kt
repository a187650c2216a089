/*
 * Pairs a video address with the file extension that the saved file's name gets.
 */
package videodownloader.videosaver.video.download.web

/**
 * A video's url and type, the file extension with its dot (".mp4") that the saved file's name
 * ends with. Without a type it comes from the last path segment of the url, or ".mp4" when that
 * has no extension.
 */
class VideoSource(val url: String = "", type: String? = null) {
    val type: String = type ?: ("." + url.substringAfter("://").substringBefore('?').substringBefore('#')
        .substringAfter('/', "").substringAfterLast('/').substringAfterLast('.', "")
        .takeIf { it.matches(Regex("[A-Za-z0-9]{1,5}")) }?.lowercase().orEmpty().ifEmpty { "mp4" })
}
