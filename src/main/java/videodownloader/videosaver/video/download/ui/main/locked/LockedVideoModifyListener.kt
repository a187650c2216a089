/*
 * Handles the more-menu actions for one private video at a known list position: rename, share,
 * unlock and delete. Each action logs an analytics event and then works through
 * LockedVideoActivity. Rename and delete open dialogs, and those dialogs' EventHandler callbacks
 * update the activity's adapters. Unlock and delete first set activity.type, which
 * LockedVideoResultCallback reads to choose its toast text. Deletion deletes the file directly
 * below Android 10 and goes through a content URI from Android 10 on.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.os.Build
import java.io.File
import java.io.IOException
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.dialog.DialogDeleteFile
import videodownloader.videosaver.video.download.dialog.DialogRenameFile
import videodownloader.videosaver.video.download.dialog.EventHandler
import videodownloader.videosaver.video.download.dialog.OnModifyListener
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.utils.shareFile

class LockedVideoModifyListener(
    private val modifyPosition: Int,
    private val modifyFile: File?,
    private val modifyItem: ItemFile,
    private val modifyActivity: LockedVideoActivity,
) : OnModifyListener {

    override fun onRename() {
        super.onRename()
        val activity = modifyActivity
        activity.logEvent("private_more_rename_click")
        val file = modifyFile
        // The dialog is seeded with the current file name, or an empty string when modifyFile is
        // null.
        DialogRenameFile(activity, file?.name ?: "", object : EventHandler {
            override fun <T> onRename(newName: String) {
                // The rename callback reports 1 for success; any other value shows the failure
                // toast and leaves the lists untouched.
                activity.rename(file!!, newName) {
                    if (it == 1) {
                        activity.finishedAdapter?.let { adapter ->
                            modifyItem.fileName = newName
                            // The item takes the activity's toFile instead of modifyFile, which
                            // still names the file before the rename.
                            modifyItem.file = activity.toFile
                            adapter.changeItemWithPos(modifyPosition, modifyItem)
                        }
                        // When both adapters exist, each gets the same edit at modifyPosition, so
                        // that position must be valid in each list.
                        activity.modifyAdapter?.let { adapter ->
                            modifyItem.fileName = newName
                            modifyItem.file = activity.toFile
                            adapter.changeItemWithPos(modifyPosition, modifyItem)
                        }
                        // A fresh query reloads the private list from storage after the in-place
                        // edit.
                        activity.QueryAllPrivateVideo().execute()
                    } else {
                        setToast(activity.getString(R.string.rename_faild))
                    }
                }

            }
        }).show()

    }

    override fun onShare() {
        val activity = modifyActivity
        activity.logEvent("private_more_share_click")
        val file = modifyFile
        file!!.shareFile(activity)
    }

    override fun onUnlock() {
        super.onUnlock()
        val activity = modifyActivity
        activity.logEvent("private_more_unlock_click")
        // LockedVideoResultCallback only tells "Delete" apart from every other value when it picks
        // its message.
        activity.type = "Unlocked"
        val file = modifyFile
        // After the move, both the main video query and the private query run again, so both
        // screens show the file in its new folder.
        activity.moveVideoToPublicFolder(file?.absolutePath, onData = {
            MainActivity.Companion.QueryAllVideo(activity).execute()
            activity.QueryAllPrivateVideo().execute()
        })
    }

    override fun onLock() {
        super.onLock()
    }

    override fun onDelete() {
        super.onDelete()
        val activity = modifyActivity
        activity.logEvent("private_more_delete_click")
        // The type is set before the dialog opens, so any result reported later is read as a
        // delete.
        activity.type = "Delete"
        val file = modifyItem
        DialogDeleteFile(file.file!!,activity,object :EventHandler{
            override fun <T> onDelete(data: T) {
                super.onDelete(data)
                // Below API 29 the file is removed with File.delete; a false result shows a toast
                // and returns before any list change.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        // A file that stays keeps its rows.
                        if (!file.file!!.delete()) {
                            setToast(activity.getString(R.string.cant_delete_now))
                            return
                        }
                        setToast(activity.getString(R.string.video_has_been_deleted))
                    } catch (e: IOException) {
                        setToast(activity.getString(R.string.cant_delete_now))
                    }
                    // The item is removed by identity, not by modifyPosition, so the removal stays
                    // correct even if positions have shifted.
                    activity.finishedAdapter?.removeItem(file)
                    activity.modifyAdapter?.removeItem(file)
                    // The select-all icon is hidden once the finished list is empty; a null
                    // adapter gives a null size, and the icon stays.
                    if (activity.finishedAdapter?.items?.size == 0) {
                        activity.binding.icSelectAll.gone()
                    }
                } else {
                    // Prefer the MediaStore entry, fall back to a URI built from the file path
                    val uri = activity.getMediaStoreUri(file.file!!.absolutePath ?: return) ?:activity.getUriFromFile(file.file!!.absolutePath)
                    if (uri != null) {
                        // deleteFileItem reports 1 for success; the rows are removed whatever the
                        // result, and only the toast text differs.
                        activity.deleteFileItem(uri) { isSuccess ->
                            setToast(
                                activity.getString(
                                    if (isSuccess == 1) R.string.video_has_been_deleted else R.string.cant_delete_now
                                )
                            )
                            activity.finishedAdapter?.removeItem(file)
                            activity.modifyAdapter?.removeItem(file)
                            if (activity.finishedAdapter?.items?.size == 0) {
                                activity.binding.icSelectAll.gone()
                            }
                        }
                    }
                }
            }
        }).show()
    }
}
