/*
 * Holds shared, reassignable light and dark colour ints, parsed when the object is first accessed;
 * changes made by any caller are seen everywhere.
 */
package videodownloader.videosaver.video.download.widget

import android.graphics.Color

object ColorUtil {
    var lightIconColor = Color.parseColor("#0A44D9")
    var darkIconColor = Color.parseColor("#ffffff")

    var lightBgColor = Color.parseColor("#F5F7FF")
    var darkBgColor = Color.parseColor("#444D5B")

    var darkMainColor = Color.parseColor("#001120")
    var lightMainColor = Color.parseColor("#ffffff")
}
