/*
 * Gson model for one entry of the gossip results list: a nullable string key and a nullable
 * integer mrk.
 */
package videodownloader.videosaver.video.download.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @SerializedName("key")
    @Expose
    var key: String? = null

    @SerializedName("mrk")
    @Expose
    var mrk: Int? = null
}
