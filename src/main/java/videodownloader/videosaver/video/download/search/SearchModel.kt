/*
 * Top-level Gson model of the search response, which only wraps the gossip object and is
 * Serializable.
 */
package videodownloader.videosaver.video.download.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchModel : Serializable {
    @SerializedName("gossip")
    @Expose
    var gossip: Gossip? = null
}
