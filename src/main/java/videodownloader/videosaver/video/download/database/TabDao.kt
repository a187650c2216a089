/*
 * Stores the open browser tabs in TabScreen, one row per tabId. A tab is inserted once, then its
 * image, URL, title and TagName are rewritten in place, and it is deleted by its key. Both getItem
 * and findTabById look up a single tab and return null when the tabId has no row.
 */
package videodownloader.videosaver.video.download.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import videodownloader.videosaver.video.download.database.model.FragmentTag
import videodownloader.videosaver.video.download.database.model.TabModel

@Dao
interface TabDao {

    @Query("SELECT * FROM TabScreen WHERE tabId= :tabId")
    suspend fun getItem(tabId: Int): TabModel?

    @Query("SELECT * FROM TabScreen where tabId = :tabId")
    suspend fun findTabById(tabId: Int): TabModel?

    @Query("SELECT * FROM TabScreen")
    suspend fun getAllItems(): List<TabModel>

    /**
     * The result is one above the largest tabId now stored. For example, with tabs 1, 2 and 5 it
     * returns 6, even though 3 and 4 are free.
     */
    @Query("SELECT MAX(tabId) + 1 FROM TabScreen")
    suspend fun getNextId(): Int

    /**
     * A tab whose tabId already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tab: TabModel)

    @Query("UPDATE TabScreen SET  Image = :image, LastUrl = :lastUrl, Title = :title , TagName = :tagType WHERE tabId = :tabId")
    suspend fun update(tabId: Int, image: String, lastUrl: String, title : String , tagType : FragmentTag)

    /**
     * Changes only the title and TagName, leaving Image and LastUrl as they were.
     */
    @Query("UPDATE TabScreen SET Title = :title , TagName = :tagType WHERE tabId = :tabId")
    suspend fun updateType(tabId: Int, title: String, tagType: FragmentTag)

    /**
     * Room matches the row to delete by the tab's primary key tabId, not by its other fields.
     */
    @Delete
    suspend fun delete(tab: TabModel)

}
