/*
 * Chooses whether FinishedAdapter rows show a select toggle (SELECT) or a modify button (DEFAULT).
 */
package videodownloader.videosaver.video.download.adapter

enum class FinishType {
    SELECT,
    DEFAULT
}
