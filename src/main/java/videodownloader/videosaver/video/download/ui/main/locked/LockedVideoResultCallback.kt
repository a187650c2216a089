/*
 * Reports the result of a move or delete started from LockedVideoActivity. On success it shows a
 * toast chosen by activity.type, reruns the main and private video queries and bumps the
 * activity's count; on failure it shows a short toast.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.widget.Toast
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.ui.main.MainActivity

class LockedVideoResultCallback(private val activity: LockedVideoActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            setToast(
                activity.getString(
                    if (activity.type == "Delete") R.string.video_has_been_deleted else R.string.video_has_been_move_to_private_folder
                )
            )
            MainActivity.Companion.QueryAllVideo(activity).execute()
            activity.QueryAllPrivateVideo().execute()
            // The count grows by one for each successful call; a failed call leaves it unchanged.
            activity.count = activity.count + 1
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.cant_delete_now),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
