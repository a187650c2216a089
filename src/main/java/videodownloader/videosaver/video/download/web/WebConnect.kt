package videodownloader.videosaver.video.download.web

import android.util.Patterns
import videodownloader.videosaver.video.download.app.searchEngine
import java.net.URLEncoder

class WebConnect(private val key: String) {
    fun query(): String {
        var query = key
        if (!Patterns.WEB_URL.matcher(query).matches()) {
            // Not a URL: search for the text with the chosen engine
            val searchURL: String
            // searchEngine must exactly equal one of the six listed names; any other value throws
            // IllegalArgumentException.
            when (searchEngine) {
                "Bing" -> {
                    searchURL = "https://www.bing.com/search?q="
                }

                "Baidu" -> {
                    searchURL = "http://www.baidu.com/s?ie="
                }

                "Yahoo" -> {
                    searchURL = "https://www.yahoo.com/search?q="
                }

                "DuckDuckGo" -> {
                    searchURL = "https://duckduckgo.com/?t=h_&q="
                }

                "CocCoc" -> {
                    searchURL = "https://coccoc.com/search?query="
                }

                "Google" -> {
                    searchURL = "https://google.com/search?q="
                }

                else -> throw IllegalArgumentException("Unknown search engine: $searchEngine")
            }
            query = searchURL + URLEncoder.encode(key, "UTF-8")
        } else if (!query.contains("http")) {
            query = "http://" + query
        }
        return query
    }
}
