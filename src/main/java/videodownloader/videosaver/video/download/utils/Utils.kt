/*
 * Holds the fixed address that a TikTok video id is appended to for download.
 */
package videodownloader.videosaver.video.download.utils

object Utils {
    /**
     * A TikTok video id and ".mp4" appended to this give the video's download link.
     */
    const val DOWNLOAD_VIDEO_WITHOUT_WATERMARK = "https://www.tikwm.com/video/media/play/"
}
