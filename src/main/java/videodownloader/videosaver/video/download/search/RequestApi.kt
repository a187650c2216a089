/*
 * Retrofit interface with one GET call to the relative path sg/? that sends output, nresults and
 * command as query parameters and returns a Call of SearchModel.
 */
package videodownloader.videosaver.video.download.search

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RequestApi {
    @GET("sg/?")
    fun getSearchResult(
        @Query("output") output: String?,
        @Query("nresults") nresults: Int,
        @Query("command") command: String?
    ): Call<SearchModel>?
}
