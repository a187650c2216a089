/*
 * Reports whether the device currently has a working connection, using the deprecated
 * activeNetworkInfo check.
 */
package videodownloader.videosaver.video.download.ads

import android.content.Context
import android.net.ConnectivityManager

object IsNetWork {
    /**
     * True when ConnectivityManager reports a connected active network.
     */
    @Suppress("DEPRECATION")
    fun haveNetworkConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null and the comparison gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
