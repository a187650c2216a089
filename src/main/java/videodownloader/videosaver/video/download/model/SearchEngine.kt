package videodownloader.videosaver.video.download.model

/**
 * Every property has a default, so SearchEngine() needs no arguments.
 */
data class SearchEngine(
    var id: String = "",
    var name: String = "",
    var isSelect: Boolean = false
)
