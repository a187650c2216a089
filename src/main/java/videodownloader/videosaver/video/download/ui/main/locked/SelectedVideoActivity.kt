/*
 * Shows the video list published through dataModel.listVideoQuery and lets the user move one video
 * into a hidden folder under the app's internal files directory. A move copies the bytes and then
 * removes the original. On Android Q and later that removal is a ContentResolver delete, which may
 * first need the user's consent through deleteRequestLauncher; on older versions the source file
 * is deleted directly. The Uri being deleted is kept in fileUri so the launcher callback can retry
 * the same delete after consent, and isDeleteSuccess then triggers a fresh QueryAllVideo and a
 * lockedChange signal. deleteRequestLauncher is lateinit and is only assigned in initView, so no
 * delete can run before initView.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.ItemEventHandler
import videodownloader.videosaver.video.download.adapter.SelectLockAdapter
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivitySelectedVideoBinding
import videodownloader.videosaver.video.download.dialog.DialogMovePrivate
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.ui.main.MainActivity.Companion.QueryAllVideo
import videodownloader.videosaver.video.download.ui.main.VideoPlayerActivity
import videodownloader.videosaver.video.download.utils.freeFile

class SelectedVideoActivity : BaseActivity<ActivitySelectedVideoBinding>(ActivitySelectedVideoBinding::inflate) {

    /**
     * Launches the system consent prompt raised by a RecoverableSecurityException; its result is
     * handled by the callback registered in initView.
     */
    private lateinit var deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>

    var modifyAdapter: SelectLockAdapter? = null

    private var listSelectedVideo: MutableList<ItemFile?> = mutableListOf()
    private var listSelectedLivedVideo: MutableLiveData<MutableList<ItemFile?>?> = MutableLiveData(mutableListOf())
    private var isSelectAll: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set to true after a delete completes in the consent callback; its observer in initView
     * reloads the video list.
     */
    val isDeleteSuccess = MutableLiveData(false)
   /**
    * Last Uri handed to deleteFileItem, stored before the delete is tried, so the consent callback
    * knows which item to delete again.
    */
   private var fileUri: Uri? = null


    /**
     * Finds a video by matching the MediaStore DATA column exactly against the given path and
     * builds its content Uri from the first row's _ID, for example ID 42 gives
     * EXTERNAL_CONTENT_URI with /42 appended. Returns null when no row matches or the query
     * returns no cursor.
     */
    fun getMediaStoreUri(filePath: String): Uri? {
        // Initialize the URI as null
        var uri: Uri? = null
        // Define the projection to get the media ID (unique identifier)
        val projection = arrayOf(MediaStore.MediaColumns._ID)
        // Selection criteria with a WHERE clause on the file path
        val selection = "${MediaStore.MediaColumns.DATA} = ?"
        val selectionArgs = arrayOf(filePath)
        // Query the media store
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            // Check if the cursor has rows and move to the first one
            if (cursor.moveToFirst()) {
                // Get the media ID from the cursor
                val mediaId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                // Construct the content URI using the media ID
                uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    mediaId
                )
            }
        }
        return uri
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun deleteFileItem(uri: Uri, function: (Int) -> Unit) {
        fileUri = uri
        try {
            val rowsDeleted: Int = contentResolver.delete(uri, null, null)
            val result: Int = if (rowsDeleted > 0) {
                -1
            } else {
                0
            }
            function.invoke(result)
            return
        } catch (securityException: SecurityException) {
            // Only a RecoverableSecurityException carries a user action; any other
            // SecurityException gives a null request and ends in the permission-denied toast.
            val recoverableSecurityException = securityException as? RecoverableSecurityException
            val permissionRequest =
                recoverableSecurityException?.userAction?.actionIntent
            if (permissionRequest != null) {
                val request = IntentSenderRequest.Builder(permissionRequest).build()
                deleteRequestLauncher.launch(request)
                Log.d("TAG", uri.path.toString())
                return
            } else {
                setToast(getString(R.string.storage_permission_denied))
            }
        } catch (exception: Exception) {
            Log.e("TAG", "error: ${exception.message}")
        }
        // Reached after a non-recoverable SecurityException or any other exception, so the caller
        // still gets a result of 0.
        function.invoke(0)
    }

    /**
     * Returns a FileProvider Uri under the authority "<package>.fileprovider" when the file
     * exists, otherwise null. moveVideoToPrivateFolder uses it only when the MediaStore lookup
     * finds nothing.
     */
    private fun getUriFromFile(filePath: String): Uri? {
        val file = File(filePath)
        return if (file.exists()) {
            FileProvider.getUriForFile(this, "${this.packageName}.fileprovider", file)
        } else {
            null
        }
    }

    /**
     * Reports RESULT_OK to the caller whether or not anything was moved.
     */
    override fun backPress() {
        setResult(RESULT_OK)
        finish()
    }

    var type = "Delete"
    override fun initView() {
        modifyAdapter = SelectLockAdapter(object : ItemEventHandler {
            override fun <T, T1> onDelete(data: T, i: T1?) {
                super.onDelete(data, i)
            }

            override fun <T, T1> onConfirm(data: T, data1: T1?) {
                super.onConfirm(data, data1)
            }

            override fun <T, T1> onCancel(data: T, data1: T1?) {
                super.onCancel(data, data1)
            }

            override fun <T, T1> onRename(name: String, data: T1?) {
                super.onRename<T, T1>(name, data)
            }

            override fun <T, T1> onRetry(data: T, data1: T1?) {
                super.onRetry(data, data1)
            }

            // The casts throw ClassCastException if the adapter passes anything other than an
            // ItemFile and an Int. The move starts only after the user confirms in
            // DialogMovePrivate.
            override fun <T, T1> onLock(data: T, data1: T1?) {
                super.onLock(data, data1)
                data as ItemFile
                data1 as Int
                DialogMovePrivate(
                    this@SelectedVideoActivity
                ) {
                    moveVideoToPrivateFolder(
                        data.file!!.absolutePath,
                    ) {
                        // Runs only when the move reports back. If a consent prompt was launched
                        // instead, the item stays in the adapter until the list is reloaded.
                        modifyAdapter?.removeItem(data)
                    }
                    // Runs as soon as moveVideoToPrivateFolder returns, which can be before a
                    // consent-gated delete of the original has happened.
                    QueryAllVideo(this@SelectedVideoActivity).execute()
                    dataModel.lockedChange.postValue(true)
                }.show()
            }

            // Sends the file's absolute path under the key "path". Any value whose type is not
            // listed in the when would throw IllegalArgumentException.
            override fun <T, T1> onPlay(data: T, data1: T1?) {
                super.onPlay(data, data1)
                val parameters = HashMap<String, Any?>()
                parameters["path"] = (data as ItemFile).file!!.absolutePath
                val intent = Intent(this@SelectedVideoActivity, VideoPlayerActivity::class.java)
                // Copy the parameters into a bundle of extras
                val bundle = Bundle()
                for ((key, value) in parameters) {
                    when (value) {
                        is Int -> bundle.putInt(key, value)
                        is String -> bundle.putString(key, value)
                        is Boolean -> bundle.putBoolean(key, value)
                        is Float -> bundle.putFloat(key, value)
                        is Long -> bundle.putLong(key, value)
                        is Double -> bundle.putDouble(key, value)
                        is Char -> bundle.putChar(key, value)
                        is CharSequence -> bundle.putCharSequence(key, value)
                        is Bundle -> bundle.putBundle(key, value)
                        else -> throw IllegalArgumentException("Unsupported bundle component (${value?.javaClass})")
                    }
                }
                intent.putExtras(bundle)
                this@SelectedVideoActivity.startActivity(intent, bundle)
            }

            override fun <T, T1> onShare(data: T, data1: T1?) {
                super.onShare(data, data1)
            }

            override fun <T, T1> onDownload(data: T, data1: T1?) {
                super.onDownload(data, data1)
            }

            override fun <T, T1> onPause(data: T, data1: T1?) {
                super.onPause(data, data1)
            }
        })

        // After consent (RESULT_OK), repeats the delete on fileUri. On Q and later it calls
        // deleteFileItem again; otherwise it treats the Uri's path as a filesystem path and
        // deletes that file.
        deleteRequestLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Does nothing if no delete was ever attempted.
                val uri = fileUri ?: return@registerForActivityResult
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    deleteFileItem(uri) {
                        Log.d("TAG", it.toString())
                        // Posted whatever the delete result, -1 or 0, so the list is reloaded
                        // either way.
                        isDeleteSuccess.postValue(true)
                    }
                } else {
                    try {
                        val filePath = uri.path?.let { it1 -> File(it1).toString() }
                        val file = File(filePath!!)
                        if (file.exists()) {
                            file.delete()
                            setToast(getString(R.string.video_has_been_deleted))
                        } else {
                            setToast(getString(R.string.cant_delete_now))
                        }
                        // Posted even when the file no longer existed.
                        isDeleteSuccess.postValue(true)
                    } catch (exception: Exception) {
                        setToast(getString(R.string.cant_delete_now))
                    }
                }
            } else {
                setToast(getString(R.string.storage_permission_denied))
            }
        }


        // A null list is ignored. An empty list shows the placeholder but does not clear the
        // adapter, which keeps its previous items hidden.
        dataModel.listVideoQuery.observe(this) { data ->
            data?.let { videoList ->
                if (videoList.isEmpty()) {
                    binding.llNoData.visible()
                    binding.rcvListSelect.gone()
                } else {
                    binding.llNoData.gone()
                    binding.rcvListSelect.visible()
                    modifyAdapter?.submitList(videoList)
                }
            }
        }


        // The observer ignores the value. Because the LiveData starts at false, it also runs once
        // when the activity first becomes active, which gives an initial query.
        isDeleteSuccess.observe(this) {
            QueryAllVideo(this).execute()
            dataModel.lockedChange.postValue(true)
        }
        binding.rcvListSelect.adapter = modifyAdapter
    }

    /**
     * Works out the Uri to delete before copying: the MediaStore Uri first, the FileProvider Uri
     * as a fallback. A null sourcePath throws at the !! on the next line.
     */
    fun moveVideoToPrivateFolder(sourcePath: String?, onData: (Int) -> Unit) {
        val sourceFile = File(sourcePath!!)
        val mediaStoreUri = getMediaStoreUri(sourceFile.absolutePath) ?: getUriFromFile(
            sourceFile.absolutePath
        )
        // mkdir creates only this last level; its parent filesDir is the app's internal directory.
        val privateDir = File(filesDir, ".private_videos")
        if (!privateDir.exists()) {
            privateDir.mkdir()
        }

        // Keeps the source name, numbered when a private video already has it.
        val destinationFile = freeFile(privateDir, sourceFile.name)
        // Copies 1024 bytes at a time. read returns -1 at end of stream, which stops the loop.
        try {
            FileInputStream(sourceFile).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                    // The delete runs while both streams are still open, inside the use blocks.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Throws NullPointerException when neither lookup produced a Uri. That is
                        // not an IOException, so the catch below does not handle it.
                        deleteFileItem(mediaStoreUri!!) {
                            if (it == -1) {
                                setToast(getString(R.string.video_has_been_move_to_private_folder))

                            } else {
                                setToast(getString(R.string.can_move_to_private_folder))
                            }
                            // Reports 1 whether or not the original was deleted; the two toasts
                            // are the only difference.
                            onData(1)
                        }

                    } else {
                        // Before Q, the original is removed straight from the filesystem. A failed
                        // delete reports 0, even though the copy already exists.
                        val deleteSuccess = sourceFile.delete()
                        if (deleteSuccess) {
                            Log.d("FileMove", "Source file deleted successfully: ${destinationFile.absolutePath}")
                            onData(1)
                        } else {
                            Log.d("FileMove", "Failed to delete the source file")
                            onData(0)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Log.e("FileMove", "Error moving file: ${e.message}")
            onData(0)
            e.printStackTrace()
        }


    }

    /**
     * The close icon behaves like back, finishing with RESULT_OK.
     */
    override fun onClick() {
        binding.icCloseSelectAll.click {
            backPress()
        }
    }
}
