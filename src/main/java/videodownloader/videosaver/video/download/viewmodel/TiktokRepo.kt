/*
 * Expands a shortened link by requesting it with OkHttp, which follows redirects, and publishes
 * the final request URL through a LiveData.
 */
package videodownloader.videosaver.video.download.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TiktokRepo {
    @JvmField val expandedUrlLiveData = MutableLiveData<String>()

    fun getExpandedUrlLiveData(): LiveData<String> = expandedUrlLiveData

    /**
     * Results and failures are posted to the same LiveData as plain strings. Failures start with
     * "Timeout occurred:" or "Error:", so observers must tell them apart by content.
     */
    suspend fun expandShortenedUrl(shortenedUrl: String) {
        withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(shortenedUrl).build()
                val response: Response = client.newCall(request).execute()
                // The final request after redirects carries the expanded URL
                val expandedUrl = response.request.url.toString()
                expandedUrlLiveData.postValue(expandedUrl)
            } catch (e: SocketTimeoutException) {
                expandedUrlLiveData.postValue("Timeout occurred: ${e.message}")
            } catch (e: Exception) {
                expandedUrlLiveData.postValue("Error: ${e.message}")
            }
        }
    }
}
