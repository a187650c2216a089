/*
 * Holds one RequestApi built for the current baseUrl and rebuilds it when baseUrl changes.
 */
package videodownloader.videosaver.video.download.search

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the search suggestion service. Answers are handed back on the main thread.
 */
class RetrofitClient private constructor(private val url: String) {
    /**
     * Retrofit hands each callback to this executor, which posts it to a main-looper Handler.
     */
    val api: RequestApi = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(RequestApi::class.java)

    companion object {
        /**
         * Where the service is: the system property "search.baseUrl" if set, else Yahoo's. It may
         * be changed at any time (a test points it at a local server); the next use of instance
         * follows it.
         */
        var baseUrl: String = System.getProperty("search.baseUrl") ?: "https://sugg.search.yahoo.net/"

        private var client: RetrofitClient? = null

        val instance: RetrofitClient
            // Synchronized so two threads cannot build clients at once. The cached client is
            // reused only while its url equals baseUrl; once baseUrl is reset, the next read
            // builds and caches a new client.
            @Synchronized get() = client?.takeIf { it.url == baseUrl }
                ?: RetrofitClient(baseUrl).also { client = it }
    }
}
