/*
 * Gson model for the object under the "gossip" key, holding two nullable strings and a nullable
 * list of Result entries.
 */
package videodownloader.videosaver.video.download.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Gossip {
    @SerializedName("gprid")
    @Expose
    var gprid: String? = null

    @SerializedName("qry")
    @Expose
    var qry: String? = null

    @SerializedName("results")
    @Expose
    var results: List<Result>? = null
}
