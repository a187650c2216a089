/*
 * Builds the search engine choices: each entry pairs a fixed id with a name read from string
 * resources and a selection flag, and getEngine returns a new list of five entries, none selected,
 * on every call.
 */
package videodownloader.videosaver.video.download.model

import android.content.Context
import videodownloader.videosaver.video.download.R

data class SearchEngine(
    var id: String = "",
    var name: String = "",
    var isSelect: Boolean = false
)

fun getEngine(context: Context): MutableList<SearchEngine> {
    val listEngine = mutableListOf<SearchEngine>()
    /**
     * The id is a literal, so it stays the same in every locale while the shown name is
     * translated.
     */
    listEngine.add(SearchEngine("Google", context.getString(R.string.google), false))
    listEngine.add(SearchEngine("Bing", context.getString(R.string.bing), false))
    listEngine.add(SearchEngine("Yahoo", context.getString(R.string.yahoo), false))
    listEngine.add(SearchEngine("DuckDuckGo", context.getString(R.string.duckduck), false))
    listEngine.add(SearchEngine("CocCoc", context.getString(R.string.coc_coc), false))
    return listEngine
}
