/*
 * Serializable resolution option with id, name, size text and enabled flag.
 */
package videodownloader.videosaver.video.download.adapter

import java.io.Serializable

data class Resolution(
    var id: Int,
    var name: String,
    var size: String,
    var isEnable: Boolean = false
) : Serializable
