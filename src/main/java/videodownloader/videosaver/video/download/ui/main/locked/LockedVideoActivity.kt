/*
 * Lists the videos kept in a hidden ".private_videos" folder under the app's internal files
 * directory. From this screen the user can play, rename, select, unlock (copy back to the public
 * download folder) or delete them. QueryAllPrivateVideo rescans that folder off the main thread
 * and posts the result into listVideosLocked, whose observer feeds finishedAdapter for normal mode
 * and modifyAdapter for selection mode. Selection state lives in listSelectedVideo, in each
 * ItemFile's isSelected flag and in isSelectAll. On API 29+ deletions go through the
 * ContentResolver, and a RecoverableSecurityException leads to a system prompt whose result
 * retries the delete on the URI saved in fileUri.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.annotation.SuppressLint
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.FinishType
import videodownloader.videosaver.video.download.adapter.FinishedAdapter
import videodownloader.videosaver.video.download.adapter.OnFinishedItemListener
import videodownloader.videosaver.video.download.app.Asynchronous
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivityLockedVideoBinding
import videodownloader.videosaver.video.download.dialog.BottomSheetModify
import videodownloader.videosaver.video.download.dialog.DialogDeleteAllFile
import videodownloader.videosaver.video.download.dialog.ModifyType
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.main.VideoPlayerActivity
import videodownloader.videosaver.video.download.utils.downloadDir
import videodownloader.videosaver.video.download.utils.formatSize
import videodownloader.videosaver.video.download.utils.freeFile
import videodownloader.videosaver.video.download.utils.logEvent

class LockedVideoActivity : BaseActivity<ActivityLockedVideoBinding>(ActivityLockedVideoBinding::inflate) {

    /**
     * URI of the latest delete attempt, set by deleteFileItem and performDelete, so a retry after
     * the user grants access knows which item to delete again. A second delete started before the
     * first prompt returns replaces it.
     */
    private var fileUri: Uri? = null
    /**
     * Registered in initView; deleteFileItem launches it with the system's access prompt, and its
     * result handler retries delete on fileUri.
     */
    lateinit var deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>
    // Live data cho danh sách video
    private val listVideosLocked = MutableLiveData<MutableList<ItemFile>>(mutableListOf())
    /**
     * Items ticked in selection mode, kept alongside each item's isSelected flag; its size drives
     * the "selected" counter, and getTotalSize sums its files.
     */
    var listSelectedVideo = mutableListOf<ItemFile>()
    /**
     * True when every item in modifyAdapter is selected; its observer swaps the select-all icon,
     * and the icSelectModify click reads it to choose between selecting and clearing everything.
     */
    private val isSelectAll = MutableLiveData(false)
    /**
     * Adapter position of the last "more" click, used together with currentFileSelected to patch
     * that row in both adapters once a rename permission result comes back OK.
     */
    private var indexSelected = -1
    private var currentFileSelected: ItemFile? = null
    private lateinit var renamePermissionLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Name stored by rename and written into currentFileSelected by the rename permission result
     * handler.
     */
    private var newName: String = ""
    /**
     * Source and target of the pending rename; toFile keeps the source's parent folder.
     */
    var fromFile: File? = null
    var toFile: File? = null
    /**
     * Observed forever in initView; any posted value, true or false, triggers a new scan of the
     * private folder.
     */
    val isDeleteSuccess = MutableLiveData<Boolean>(false)
    var finishedAdapter: FinishedAdapter? = null
    var modifyAdapter: FinishedAdapter? = null
    /**
     * Request code for the startIntentSenderForResult path in delete; onActivityResult matches on
     * it to retry.
     */
    private val REQUEST_CODE_PERMISSIONS = 1001
    /**
     * Number of items deleteFiles has processed; the delete dialog zeroes it before each batch and
     * deleteFiles fires its callback once it reaches the batch size.
     */
    var count = 0
    var type = "Delete"

    override fun backPress() {
        // Sets result code 1 before finishing; the back icon routes here.
        setResult(1)
        finish()
    }

    /**
     * Deletes one content URI and reports through callback whether at least one row went away. On
     * RecoverableSecurityException the system prompt is started with REQUEST_CODE_PERMISSIONS and
     * callback is not called here; onActivityResult later retries delete on fileUri with its own
     * callback. Any other SecurityException reports false.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun delete(uri: Uri, callback: (Boolean) -> Unit) {
        try {
            // Thực hiện xoá file
            val rowsDeleted = contentResolver.delete(uri, null, null)

            // Trả về kết quả: true nếu xoá thành công, false nếu không
            callback(rowsDeleted > 0)
        } catch (e: SecurityException) {
            // Kiểm tra nếu là RecoverableSecurityException
            if (e is RecoverableSecurityException) {
                // Lấy hành động phục hồi (user action)
                val intentSender = e.userAction.actionIntent.intentSender
                // If the prompt cannot be sent, failure is reported at once so the caller still
                // gets an answer.
                try {
                    // Yêu cầu người dùng cấp quyền
                    this.startIntentSenderForResult(intentSender, REQUEST_CODE_PERMISSIONS, null, 0, 0, 0, null)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                    // Trả về kết quả false nếu không thể gửi intent
                    Log.d("Delete", "Exception: ${sendEx.message}")
                    callback(false)
                }
            } else {
                // Trả về false cho các exception khác
                callback(false)
                Log.d("Delete", "Detected security exception: ${e.message}")
            }
        }
    }
    /**
     * Like delete, but reports 1 when a row was removed and -1 otherwise, and asks for access
     * through deleteRequestLauncher. fileUri is stored first so the launcher's handler can retry;
     * on that path function is not called from here, and the retry reports to
     * LockedVideoResultCallback instead.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun deleteFileItem(uri: Uri, function: (Int?) -> Unit) {
        fileUri = uri
        try {
            // Zero rows deleted, for instance a URI that no longer matches anything, counts as
            // failure.
            val success = contentResolver.delete(uri, null, null) > 0
            function(if (success) 1 else -1)
        } catch (e: SecurityException) {
            val intent = (e as? RecoverableSecurityException)?.userAction?.actionIntent
            if (intent != null) {
                val intentSenderRequest = IntentSenderRequest.Builder(intent).build()
                deleteRequestLauncher.launch(intentSenderRequest)
                Log.d("TAG", uri.path.toString())
            } else {
                setToast(getString(R.string.storage_permission_denied))
                function(-1)
            }
        } catch (e: Exception) {
            // Exceptions other than SecurityException also map to -1.
            function(-1)
        }
    }
    /**
     * Reads the legacy file path (_data) column of the first matching row. Returns null when the
     * query gives no cursor or no rows, or throws; the cursor is closed on each of those exits.
     */
    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Video.Media.DATA
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                val path = cursor.getString(columnIndex)
                cursor.close()
                return path
            }
            cursor?.close()
        } catch (e: Exception) {
            Log.e("GetDataColumn", "Error getting data column: ${e.message}")
            cursor?.close()
        }
        return null
    }


    /**
     * Turns a picked URI into a filesystem path. Document URIs are decoded by provider authority,
     * plain content URIs query their _data column, file URIs return their path, and any other
     * scheme gives null.
     */
    private fun getPath(context: Context, uri: Uri): String? {
        return if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":")
                    val type = split[0]
                    // For "primary:Movies/a.mp4" the split gives ["primary", "Movies/a.mp4"], so
                    // the result is the external storage root plus "/Movies/a.mp4"; ids on other
                    // volumes give null.
                    if ("primary".equals(type, ignoreCase = true)) "${Environment.getExternalStorageDirectory()}/${split[1]}" else null
                }
                isDownloadsDocument(uri) -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    // "raw:" ids already carry a full path, returned with the prefix removed;
                    // other ids are numeric row ids looked up in the public downloads table.
                    if (id.startsWith("raw:")) {
                        id.removePrefix("raw:")
                    } else {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id.toLong())
                        getDataColumn(context, contentUri, null, null)
                    }
                }
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A media id such as "video:42" splits into ["video", "42"], and 42 is matched
                    // against _id in the external video table.
                    val split = docId.split(":")
                    val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    getDataColumn(context, contentUri, selection, selectionArgs)
                }
                else -> null
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            uri.path
        } else {
            null
        }
    }

    /**
     * Collects paths from a picker result: every clipData entry when several items were chosen,
     * otherwise the single data URI. URIs getPath cannot resolve are logged and skipped, so the
     * list can be shorter than the selection; a null intent gives an empty list.
     */
    private fun getSelectedVideos(data: Intent?): List<String> {
        val filePaths = mutableListOf<String>()

        data?.let {
            it.clipData?.let { clipData ->
                val count = clipData.itemCount
                for (i in 0 until count) {
                    val uri = clipData.getItemAt(i).uri
                    getPath(this, uri)?.let { path ->
                        filePaths.add(path)
                    } ?: run {
                        Log.e("GetAllClipData", "Failed to get file path for URI: $uri")
                    }
                }
            } ?: run {
                val uri = it.data
                uri?.let { singleUri -> getPath(this, singleUri) }?.let { path ->
                    filePaths.add(path)
                } ?: run {
                    Log.e("GetAllClipData", "Failed to get file path for URI: $uri")
                }
            }
        }

        return filePaths
    }
    /**
     * Builds a content URI under the "<package>.fileprovider" authority for an existing file, or
     * null when the file is missing; callers use it when getMediaStoreUri finds no row.
     */
    fun getUriFromFile(filePath: String): Uri? {
        val file = File(filePath)
        if (file.exists()) {
            return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        }
        return null
    }

    /**
     * Finds the video row whose _data equals the given absolute path and returns its content URI
     * from the _ID, or null when nothing matches; the cursor is closed by use.
     */
    fun getMediaStoreUri(filePath: String): Uri? {
        val projection = arrayOf(MediaStore.Video.Media._ID)
        val selection = MediaStore.Video.Media.DATA + " = ?"
        val selectionArgs = arrayOf(filePath)
        val queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        contentResolver.query(queryUri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val videoId = cursor.getLong(columnIndex)
                return ContentUris.withAppendedId(queryUri, videoId)
            }
        }
        return null
    }

    /**
     * These three authority checks pick how getPath decodes a document id.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
    /**
     * Copies the source into .private_videos under filesDir, creating the folder on first use,
     * then removes the original. Below API 29 the file is deleted directly and onData gets 1 or 0.
     * From API 29 removal goes through performDelete, whose outcome is shown by its refresh or
     * toast instead of onData. An IOException while copying reports 0.
     */
    private fun moveVideoToPrivateFolder(context: Context, sourcePath: String, onData: (Int) -> Unit) {
        val sourceFile = File(sourcePath)
        // The URI is looked up before copying because the lookup matches on the source path.
        val id = getMediaStoreUri(sourceFile.absolutePath) ?: getUriFromFile(sourceFile.absolutePath)
        val privateDir = File(context.filesDir, ".private_videos")
        if (!privateDir.exists()) {
            privateDir.mkdir()
        }
        // The destination keeps the source name, numbered when an earlier file has that name.
        val destFile = freeFile(privateDir, sourceFile.name)

        try {
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destFile).use { output ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of file, which ends the loop; each pass writes only
                    // the bytes just read.
                    while (input.read(buffer).also { length = it } > 0) {
                        output.write(buffer, 0, length)
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val deleted = if (sourceFile.delete()) {
                            Log.d("FileMove", "Source file deleted successfully: ${destFile.absolutePath}")
                            1
                        } else {
                            Log.d("FileMove", "Failed to delete the source file")
                            0
                        }
                        onData(deleted)
                    } else {
                        id?.let {
                            performDelete(it)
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

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun performDelete(uri: Uri) {
        fileUri = uri
        delete(uri) { success ->
            if (success) {
                QueryAllPrivateVideo().execute()
                Log.d("ModifyData", "Success deleting")
            } else {
                Log.e("ModifyData", "File could not be deleted: ${uri.path}")
                Toast.makeText(this, getString(R.string.cant_delete_now), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Deletes each existing file of the batch, through performDelete on API 29+ (skipped when no
     * URI can be found) and File.delete below. Because count is a field, the caller zeroes it
     * first. When it reaches the batch size, the selection is cleared, the selector bar hidden and
     * callback gets the count. Missing files are logged and not counted, so callback fires only
     * when every file existed. An exception ends the rest of the batch and is only logged.
     */
    fun deleteFiles(itemFiles: List<ItemFile>, callback: (Int) -> Unit) {
        try {
            for (itemFile in itemFiles) {
                val file = itemFile.file
                if (file != null) {
                    if (file.exists()) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val id = getMediaStoreUri(file.absolutePath) ?: getUriFromFile(file.absolutePath)
                            if (id != null) {
                                performDelete(id)
                            }
                        } else {
                            val deleted = file.delete()
                            val message = if (deleted) {
                                "File already exists to delete:${itemFile.file}"
                            } else {
                                "Failed to delete: ${file.path}"
                            }
                            Log.d("DeleteFile", message)

                        }
                        count++
                        if (count >= itemFiles.size) {
                            listSelectedVideo.clear()
                            if (listSelectedVideo.size != 0) {
                                visible(binding.layoutSelector)
                            } else {
                                gone(binding.layoutSelector)
                            }
                            callback(count)
                        }
                    } else {
                        Log.d("DeleteFile", "File does not exist: ${file.path}")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("DeleteFile", "Error deleting files: ${e.message}")
        }
    }
    @SuppressLint("Recycle")
    fun getFilePathToMediaID(filePath: String, context: Context): Long {
        val cr = context.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val selection = MediaStore.Files.FileColumns.DATA + "=?"
        val selArgs = arrayOf(filePath)

        val projection = arrayOf(MediaStore.Video.Media._ID)

        var id = 0L

        cr.query(uri, projection, selection, selArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                id = cursor.getLong(columnIndex)
            }
        }

        return id
    }

    /**
     * Renames with File.renameTo; callback gets 1, after a success toast, or -1 when the rename
     * fails.
     */
    private fun renameFileLegacy(from: File, to: File, callback: (Int) -> Unit) {
        val result = if (from.renameTo(to)) {
            Toast.makeText(this, getString(R.string.rename_success), Toast.LENGTH_SHORT).show()
            1
        } else { -1 }
        callback(result)
    }

    /**
     * Xử lý đổi tên file trên Scoped Storage với API >= 30.
     * Android 30+ sẽ dùng MediaStore.createWriteRequest(...)
     */
    private fun renameFileScopedStorage(from: File, to: File) {
        // Maps the path to its MediaStore id and asks for write access to that video URI; the
        // rename itself happens in renamePermissionLauncher's handler.
        val list = arrayListOf<Uri>()
        val fileId = getFilePathToMediaID(from.absolutePath, this)
        val videoUri = ContentUris.withAppendedId(
            MediaStore.Video.Media.getContentUri("external"),
            fileId
        )
        list.add(videoUri)
        requestRenamePermission(list)
    }

    /**
     * Gọi request rename (API >= 30) dựa vào MediaStore.createWriteRequest
     */
    private fun requestRenamePermission(uris: ArrayList<Uri>) {
        // createWriteRequest exists only from API 30; the result arrives in
        // renamePermissionLauncher. rename() no longer comes here (see rename).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val writeRequest = MediaStore.createWriteRequest(contentResolver, uris)
            try {
                renamePermissionLauncher.launch(
                    IntentSenderRequest.Builder(writeRequest.intentSender).build()
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Loads the list, reloads it whenever dataModel.lockedChange posts true, then registers both
     * launchers and builds both adapters. It also wires the observers that keep the header, empty
     * state and lists in step with listVideosLocked and isSelectAll. registerForActivityResult has
     * to be called before the activity reaches STARTED, so the launchers are set up here.
     */
    override fun initView() {
        logEvent(this, "private_view")
        QueryAllPrivateVideo().execute()

        // Only true triggers a reload; false or null posts are ignored.
        dataModel.lockedChange.observe(this){
            if (it == true){
                QueryAllPrivateVideo().execute()
            }
        }
        // Starts the counter and size label from the current, normally empty, selection.
        binding.tvCountSize.text = getString(R.string.selected) + " " +  listSelectedVideo.size
        getTotalSize(this.listSelectedVideo)

        // Đăng ký launcher để nhận kết quả permission rename
        renamePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // User đã cấp quyền => thực hiện đổi tên
                fromFile?.renameTo(toFile!!)
                // The same currentFileSelected object is patched once per adapter so both lists
                // show the new name before the rescan replaces them. currentFileSelected and
                // toFile come from onModify and rename, and the !! calls throw if this result
                // arrives without them.
                finishedAdapter?.changeItemWithPos(
                    indexSelected,
                    currentFileSelected!!.apply {
                        fileName = newName
                        file = toFile
                    })
                modifyAdapter?.changeItemWithPos(
                    indexSelected,
                    currentFileSelected!!.apply {
                        fileName = newName
                        file = toFile
                    })

                QueryAllPrivateVideo().execute()
            } else {
                // Người dùng hủy
                Toast.makeText(
                    this,
                    getString(R.string.rename_faild),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Retry after the user accepted the prompt from deleteFileItem; it deletes fileUri again
        // and reports to LockedVideoResultCallback.
        deleteRequestLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                fileUri?.let { delete(it, LockedVideoResultCallback(this)) }
            } else {
                setToast(getString(R.string.storage_permission_denied))
            }
        }

        // observeForever delivers the current value at once, and the field starts as false, so
        // registering this already triggers a second scan besides the one at the top of initView.
        isDeleteSuccess.observeForever{
            QueryAllPrivateVideo().execute()
        }

        // Normal list. Tapping plays the video, and "more" opens BottomSheetModify for the private
        // type with a LockedVideoModifyListener holding the item, its file and its position. The
        // select and remove hooks only call the defaults.
        finishedAdapter = FinishedAdapter(FinishType.DEFAULT, object : OnFinishedItemListener {
            override fun onPlay(data: ItemFile) {
                logEvent(this@LockedVideoActivity, "private_view_video_click")
                // The player gets the absolute path under the "path" extra; an item without a file
                // sends an empty string.
                launchWithExtras(
                    Intent(this@LockedVideoActivity, VideoPlayerActivity::class.java),
                    hashMapOf("path" to data.file?.absolutePath.orEmpty())
                )
            }

            override fun onModify(dataFile: ItemFile, index: Int) {
                super.onModify(dataFile, index)
                val file = dataFile.file
                currentFileSelected = dataFile
                indexSelected = index
                logEvent(this@LockedVideoActivity, "private_more_click")
                BottomSheetModify(
                    this@LockedVideoActivity,
                    ModifyType.PRIVATE,
                    LockedVideoModifyListener(index, file, dataFile, this@LockedVideoActivity)
                ).show()
            }


            override fun onSelect(file: ItemFile, i: Int) {
                super.onSelect(file, i)

            }

            override fun onRemove(file: ItemFile, i: Int) {
                super.onRemove(file, i)
            }
        })

        // Selection list. Select and remove keep listSelectedVideo, the item's flag, the row, the
        // select-all flag, the counter and the size label in step. Select-all becomes true when
        // the selection size equals the adapter's item count, for instance 3 of 3.
        modifyAdapter = FinishedAdapter(FinishType.SELECT, object : OnFinishedItemListener {
            override fun onPlay(data: ItemFile) {
                logEvent(this@LockedVideoActivity, "private_view_video_click")
                launchWithExtras(
                    Intent(this@LockedVideoActivity, VideoPlayerActivity::class.java),
                    hashMapOf("path" to data.file!!.absolutePath)
                )
            }

            override fun onModify(file: ItemFile, i: Int) {
                super.onModify(file, i)
            }

            override fun onSelect(data: ItemFile, i: Int) {
                super.onSelect(data, i)
                listSelectedVideo.add(data)
                data.isSelected = true
                modifyAdapter?.changeItemWithPos(i, data)
                // postValue hands the flag to the main thread later, so the icon changes after
                // this handler returns.
                isSelectAll.postValue(modifyAdapter?.items?.size == listSelectedVideo.size)
                if (listSelectedVideo.size != 0) {
                    visible( binding.layoutSelector)
                } else {
                    gone( binding.layoutSelector)
                }
                binding.tvCountSize.text = getString(R.string.selected) + " " +  listSelectedVideo.size
                getTotalSize(this@LockedVideoActivity.listSelectedVideo)
            }

            override fun onRemove(data: ItemFile, i: Int) {
                super.onRemove(data, i)
                listSelectedVideo.remove(data)
                data.isSelected = false
                modifyAdapter?.changeItemWithPos(i, data)
                isSelectAll.postValue(modifyAdapter?.items?.size == listSelectedVideo.size)
                binding.tvCountSize.text = getString(R.string.selected) + " " +  listSelectedVideo.size
                getTotalSize(this@LockedVideoActivity.listSelectedVideo)

                if ( listSelectedVideo.size != 0) {
                    visible( binding.layoutSelector)
                } else {
                    gone( binding.layoutSelector)
                }
            }
        })

        // Observing thay đổi trạng thái select all
        isSelectAll.observeForever {
            binding.icSelectModify.setImageResource(
                if (it) R.drawable.ic_deselect_all_finish
                else R.drawable.ic_select_all_finish
            )
        }

        // Observing thay đổi danh sách video
        listVideosLocked.observeForever { videos ->
            if (videos.isEmpty()) {
                // Empty list: the empty-state view and default header are shown, and the list,
                // selection header and select button are hidden.
                gone(binding.layoutModify)
                visible(binding.layoutDefaults)
                gone(binding.rcvListItem)
                visible( binding.llNoData)
                gone(binding.icSelectAll)
            } else {
                visible( binding.layoutDefaults)
                gone( binding.llNoData)
                visible( binding.rcvListItem)
                visible( binding.icSelectAll)
            }
            // Both adapters are fed the same list on every change, so a rescan also resets what
            // selection mode displays.
            finishedAdapter?.submitList(videos)
            modifyAdapter?.submitList(videos)
        }
        // rcvListItem shows normal mode and rcvListSelect shows selection mode.
        binding.rcvListItem.adapter = finishedAdapter
        binding.rcvListSelect.adapter = modifyAdapter
        binding.icModifyPin.setOnClickListener {
            logEvent(this@LockedVideoActivity, "private_modify_pin_click")
            startActivity(Intent(this@LockedVideoActivity, ModifyPinActivity::class.java))
        }

    }
    /**
     * Answers the prompt that delete starts with REQUEST_CODE_PERMISSIONS. On OK the URI in
     * fileUri is deleted again and a success rescans the folder; any other result shows a toast.
     * If the retry throws RecoverableSecurityException again, delete starts the prompt again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (resultCode == Activity.RESULT_OK) {
                fileUri?.let { delete(it) { success ->
                    if (success) {
                        QueryAllPrivateVideo().execute()
                    }
                } }
            } else {
                Toast.makeText(this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick() {
        // Wires the header and selection buttons: icSelectAll enters selection mode,
        // icCloseSelectAll and cancelSelect leave it, and icSelectModify toggles all. unLocked
        // copies the selection back out, and deleteVideo deletes it after confirmation.
        binding.icBack.click {
            backPress()
        }
        binding.icCloseSelectAll.click {
            backPress()
        }
        binding.icSelectAll.setOnClickListener{
            logEvent(this, "private_select_click")
            // Entering selection mode keeps the selector bar hidden until an item is picked.
            gone(binding.layoutDefaults)
            gone(binding.layoutSelector)
            visible(binding.layoutModify)
        }
        binding.icCloseSelectAll.click{
           visible( binding.layoutDefaults)
           gone( binding.layoutModify)
           listSelectedVideo.clear()
           isSelectAll.postValue(false)
           // Flags are reset on the items before they are resubmitted to modifyAdapter, so no row
           // stays ticked.
           finishedAdapter?.items?.forEach { it.isSelected = false }
           modifyAdapter?.submitList(finishedAdapter?.items ?: mutableListOf())
        }
        binding.icSelectModify.click{
            // Comparing with false also excludes a null value. This branch selects every item now
            // in modifyAdapter; the other clears the flags on listVideosLocked and resubmits that
            // list.
            if (isSelectAll.value == false){
                listSelectedVideo.clear()
                listSelectedVideo.addAll(modifyAdapter?.items ?: mutableListOf())
                listSelectedVideo.forEach {
                    it.isSelected = true
                }
                isSelectAll.postValue(true)
                // The selection list itself becomes modifyAdapter's list; it holds the same items
                // as before, now flagged.
                modifyAdapter?.submitList(listSelectedVideo)
            } else {
                listSelectedVideo.clear()
                isSelectAll.postValue(false)
                listVideosLocked.value?.forEach { it.isSelected = false }
                modifyAdapter?.submitList(listVideosLocked.value ?: mutableListOf())
            }
            binding.tvCountSize.text = getString(R.string.selected) + " " + listSelectedVideo.size
            getTotalSize(listSelectedVideo)
            if ( listSelectedVideo.size != 0) {
                visible( binding.layoutSelector)
            } else {
                gone( binding.layoutSelector)
            }
        }
        binding.btnChooseVideo.setOnClickListener {
            Log.d("PickVideo", "Pick video")
            // An explicit SelectedVideoActivity component is targeted, so type, action and the
            // multiple flag travel only as intent data for that screen.
            val intent = Intent(
                this@LockedVideoActivity,
                SelectedVideoActivity::class.java
            )
            intent.type = "video/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // With empty extras, only the intent's own type, action and EXTRA_ALLOW_MULTIPLE reach
            // the started screen.
            launchWithExtras(intent, hashMapOf())
        }

        binding.cancelSelect.click{
            logEvent(this, "private_select_cancel_click")
            closeSelection()
        }
        binding.unLocked.click{
            // An IntRef acts as a mutable counter shared by the callbacks. The selection is cleared
            // once they have reported as many times as there are selected items, so a copy is
            // iterated.
            val count : Ref.IntRef =  Ref.IntRef()
            listSelectedVideo.toList().forEach {
                moveVideoToPublicFolder(it.file?.absolutePath, LockedVideoUnlockCallback(count, this@LockedVideoActivity))
            }
        }
        binding.deleteVideo.click{
            DialogDeleteAllFile(this) {
                // count is zeroed because deleteFiles compares the field with the batch size. A
                // copy of the selection is passed because deleteFiles clears listSelectedVideo
                // when it finishes.
                count = 0
                deleteFiles(listSelectedVideo.toList(), LockedVideoDeleteCallback(this@LockedVideoActivity))
            }.show()
        }
    }

    /**
     * The default header again, with no video selected: after cancel, unlock selected and delete
     * selected.
     */
    @SuppressLint("SetTextI18n")
    fun closeSelection() {
        visible( binding.layoutDefaults)
        gone( binding.layoutModify)
        listSelectedVideo.clear()
        isSelectAll.postValue(false)
        finishedAdapter?.items?.forEach { it.isSelected = false }
        binding.tvCountSize.text = getString(R.string.selected) + " " +  listSelectedVideo.size
        getTotalSize(this@LockedVideoActivity.listSelectedVideo)
        // modifyAdapter gets finishedAdapter's items, with flags already reset, so both lists
        // match again.
        modifyAdapter?.submitList(finishedAdapter?.items ?: mutableListOf())
    }

    /**
     * Renames a private video in place, the same way at every API level.
     */
    fun rename(file: File, newName: String?, function: (Int?) -> Unit) {
        // A null or empty name fails at once with -1 and changes no state.
        if (newName.isNullOrEmpty()) {
            function(-1)
            return
        }
        this.newName = newName
        fromFile = File(file.absolutePath)
        // toFile keeps the parent folder and takes newName as given, so the extension must be part
        // of it. For example, renaming "a.mp4" to "b" leaves a file with no extension, which
        // getVideoFiles' MIME filter then skips.
        toFile = File(file.parent, newName)
        // Private videos live in the app's own storage, where MediaStore has no row to ask write
        // access for, so the rename is done directly at every API level and the result goes to
        // function.
        renameFileLegacy(fromFile!!, toFile!!) { function(it) }
    }
    /**
     * Background query + display of private videos
     */
    inner class QueryAllPrivateVideo : Asynchronous<Void>() {

        override fun onPreExecute() {
            visible( binding.progressLoad) // Hiển thị ProgressBar
        }

        override fun doInBackground() {
            // getVideoFiles blocks this background thread on a latch until the metadata callbacks
            // have counted it down.
            getVideoFiles()
        }

        override fun onPostExecute(result: Any?) {
            gone( binding.progressLoad) // Ẩn ProgressBar
        }

        private fun getVideoFiles() {
            // Lists the files of .private_videos whose extension maps to a video MIME type, newest
            // first, then requests metadata for each. It waits on a CountDownLatch sized to the
            // file count, then posts the built list. With zero video files the latch starts at 0,
            // await returns at once and an empty list is posted. A missing folder posts nothing,
            // so the list keeps its previous value.
            val privateDir = File(filesDir, ".private_videos")
            if (privateDir.exists() && privateDir.isDirectory) {
                Log.d("QueryAllVideo", "Checking directory: ${privateDir.absolutePath}")
                val listItemFile = mutableListOf<ItemFile>()
                val countFile = Ref.IntRef()

                // Only video files, newest first
                val videoFiles = privateDir.listFiles(FileFilter { file ->
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                    // Extensions with no known MIME type give null and are left out.
                    mimeType?.startsWith("video") ?: false
                })?.sortedByDescending { it.lastModified() }

                videoFiles?.let { files ->
                    val latch = CountDownLatch(files.size)

                    for (file in files) {
                        // countFile counts files handed out so far and is shared with each
                        // LockedVideoFileCallback, which also receives the file, the result list
                        // and the latch.
                        countFile.element++
                        Log.d("QueryAllVideo", "Found file: ${file.name} at ${file.absolutePath}")
                        downloadModel.getVideoMetadata(file.absolutePath, LockedVideoFileCallback(countFile, file, listItemFile, latch))
                    }

                    latch.await()
                    Log.d("TestVideo", "Download: $listItemFile")
                    // postValue is used because this runs off the main thread; the observer in
                    // initView then updates the screen.
                    listVideosLocked.postValue(listItemFile)
                } ?: Log.d("QueryAllVideo", "No video files found.")
            } else {
                Log.e("QueryAllVideo", "Private directory does not exist or is not a directory.")
            }
        }
    }

    /**
     * Copies a private video into MainActivity.downloadDir under a name chosen by freeFile, then
     * removes the source. Below API 29 File.delete runs and onData gets 1 or 0. From API 29
     * performDelete runs and onData gets 1 whatever the deletion outcome. A null path does nothing
     * and never calls onData. An IOException while copying reports 0.
     */
    fun moveVideoToPublicFolder(sourcePath: String?, onData: (Int) -> Unit) {
        val sourceFile = sourcePath?.let { File(it) }
        if (sourceFile != null) {
            // mkdir creates only the last folder level, so the parent of downloadDir has to exist
            // already.
            if (!MainActivity.downloadDir!!.exists()) {
                MainActivity.downloadDir!!.mkdir()
                MainActivity.downloadDir = downloadDir
            }
            // The URI is looked up before copying, since the lookup matches on the source path.
            val id = getMediaStoreUri(sourceFile.absolutePath) ?: getUriFromFile(sourceFile.absolutePath)
            val destinationFile = freeFile(MainActivity.downloadDir, sourceFile.name)
            try {
                FileInputStream(sourceFile).use { inputStream ->
                    FileOutputStream(destinationFile).use { outputStream ->
                        val buffer = ByteArray(1024)
                        var length: Int
                        // Same copy loop as moveVideoToPrivateFolder: read returns -1 at end of
                        // file, and only the bytes read are written.
                        while (inputStream.read(buffer).also { length = it } > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val deleted = if (sourceFile.delete()) {
                                Log.d("FileMove", "Source file deleted successfully: ${destinationFile.absolutePath}")
                                1
                            } else {
                                Log.d("FileMove", "Failed to delete the source file")
                                0
                            }
                            onData(deleted)
                        } else {
                            id?.let {
                                performDelete(it)
                            }
                            onData(1)
                        }
                    }
                }
            } catch (e: IOException) {
                Log.e("FileMove", "Error moving file: ${e.message}")
                onData(0)
                e.printStackTrace()
            }
        }
    }

    // Copies the extras into a bundle, attaches it to the intent and starts the activity with it
    private fun launchWithExtras(intent: Intent, extras: Map<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in extras) {
            // Each value goes in through its typed setter. String is matched before CharSequence,
            // so strings are stored as strings. Any other type, including null, throws
            // IllegalArgumentException.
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
        // The same bundle is also passed as the startActivity options argument.
        startActivity(intent, bundle)
    }

    /**
     * Sums the file sizes of the list. A null file counts as 0, and File.length also gives 0 for a
     * missing file. For example, 1,048,576 and 524,288 bytes sum to 1,572,864 before formatSize
     * turns the total into text.
     */
    fun getTotalSize(list: MutableList<ItemFile>) {
        val totalSize = list.sumOf { it.file?.length() ?: 0L }
        binding.tvSizeSelect.text = formatSize(totalSize) + " " + getString(R.string.selected)
    }

}
