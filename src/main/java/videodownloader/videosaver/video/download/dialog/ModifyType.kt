/*
 * A two-value enum that separates DEFAULT from PRIVATE.
 */
package videodownloader.videosaver.video.download.dialog

enum class ModifyType {
    DEFAULT,
    PRIVATE
}
