/*
 * Hosts the main screen. A bottom bar drives a four-page pager with swiping off, and the chosen
 * page name goes into the currentView preference that backPress reads. Delete and move-to-private
 * walk the selected videos from dataModel.listSelectVideo, count each item in deleteSuccess and
 * post isDeleteSuccess; that observer ends the batch when the count reaches countData. On Android
 * 10 and later, deletion goes through a content URI and can fall back to a system consent prompt.
 * QueryAllVideo scans the download directory for videos, drops files already in the download
 * database and posts the list.
 */
package videodownloader.videosaver.video.download.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.UnstableApi

import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.FragmentAdapter
import videodownloader.videosaver.video.download.ads.IsNetWork
import videodownloader.videosaver.video.download.app.Asynchronous
import videodownloader.videosaver.video.download.app.appContext
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.delay
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.app.lastTabModelId
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.app.sharedPreference
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.isApi33toHigher
import videodownloader.videosaver.video.download.base.launchActivity
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivityMainBinding
import videodownloader.videosaver.video.download.dialog.BottomSheetVideoInfo
import videodownloader.videosaver.video.download.dialog.DialogDeleteAllFile
import videodownloader.videosaver.video.download.dialog.DialogLoading
import videodownloader.videosaver.video.download.dialog.DialogMovePrivate
import videodownloader.videosaver.video.download.dialog.DialogNoInternet
import videodownloader.videosaver.video.download.dialog.QuitAppDialog
import videodownloader.videosaver.video.download.downloadsync.internal.database.DatabaseInstance
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.ui.main.fragment.FinishFragment
import videodownloader.videosaver.video.download.ui.main.fragment.HomeFragment2
import videodownloader.videosaver.video.download.ui.main.fragment.ProcessFragment
import videodownloader.videosaver.video.download.ui.main.fragment.SettingFragment
import videodownloader.videosaver.video.download.utils.downloadDir as initialDownloadDir
import videodownloader.videosaver.video.download.utils.formatSize
import videodownloader.videosaver.video.download.utils.freeFile
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.widget.BottomSheetView

/**
 * Kept in shared preferences, so the last tab name survives restarts; the default is "Home".
 */
var currentView: String
    get() = sharedPreference.getString("currentView", "Home")
    set(value) {
        sharedPreference.putString("currentView", value)
    }

/**
 * Persisted flag for a running QueryAllVideo scan. onResume and the other scan triggers skip
 * starting a scan while it is true.
 */
var lastScanner: Boolean
    get() = sharedPreference.getBoolean("lastScanner", false)
    set(value) {
        sharedPreference.putBoolean("lastScanner", value)
    }

class MainActivity :
    BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private var dialogLoading: DialogLoading? = null

    /** Hỗ trợ xóa file trên Android 10+. tự khởi tạo sau */
    lateinit var deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>

    /** pending file sẽ xóa khi khởi chạy lại intent*/
    private var pendingDeleteFile: File? = null

    /** run thành công*/
    private var deleteSuccess = 0

    /** dialog xóa video đã chọn all*/
    private var dialogDeleteAllFile: DialogDeleteAllFile? = null

    /**
     * The order matches bottom bar positions 0 to 3 in onItemSelected: home, process, finished,
     * settings.
     */
    private val listFragmentHome: MutableList<BaseFragment<*>> =
        arrayListOf(HomeFragment2(), ProcessFragment(), FinishFragment(), SettingFragment())

    /** số phần tử selected*/
    private var countData = 0

    /** danh sách các video đã chọn cần xóa */
    private var listVideoSelect: List<ItemFile> = ArrayList()

    /**
     * Each post only wakes the observer set up in initView; that observer ignores the value and
     * checks only the deleteSuccess count.
     */
    private val isDeleteSuccess = MutableLiveData(false)

    var type: String = "Delete"

    /**
     * Hàm xóa 1 item file
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun deleteFileItem(file: File, callback: (Int) -> Unit) {
        // Remembered so that deleteRequestLauncher can delete this file again after the user
        // grants access.
        pendingDeleteFile = file
        val filePath = file.absolutePath
        // The MediaStore lookup by path comes first. If the file is not indexed there, a
        // FileProvider URI is tried, and that is non-null only when the file exists. When both are
        // null, the file is deleted directly.
        val fileUri = getMediaStoreUri(filePath) ?: getUriFromFile(file.absolutePath)

        if (fileUri != null) {
            try {
                val deletedRows = contentResolver.delete(fileUri, null, null)
                // Zero rows means the provider removed nothing, so it is reported as -1.
                if (deletedRows > 0) {
                    callback(1)
                } else {
                    callback(-1)
                }
            } catch (e: SecurityException) {
                // Only a RecoverableSecurityException carries a consent intent. When that intent
                // is launched, callback is not called here; the launcher's result handler retries
                // pendingDeleteFile instead.
                val intentSender = (e as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender
                if (intentSender != null) {
                    deleteRequestLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                    Log.d("TAG", "${fileUri.path}")
                } else {
                    setToast(getString(R.string.storage_permission_denied))
                    callback(-1)
                }
            } catch (e: Exception) {
                callback(-1)
            }
        } else {
            if (file.delete()) {
                callback(1)
            } else {
                callback(-1)
            }
        }
    }

    /**
     * Builds a content URI under the authority packageName + ".fileprovider"; a file that does not
     * exist gives null.
     */
    private fun getUriFromFile(filePath: String): Uri? {
        val file = File(filePath)
        return if (file.exists()) {
            FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )
        } else {
            null
        }
    }

    override fun backPress() {
        // The four tab names count as top level and ask before finishAffinity closes the whole
        // task. Any other currentView value sends the back press on to dataModel.onBackInWeb.
        if (currentView == "Home" || currentView =="Process" ||  currentView == "Settings" || currentView == "Finish") {
            QuitAppDialog(this) {
                finishAffinity()
            }.show()
        } else {
            dataModel.onBackInWeb.postValue(true)
        }
    }

    /**
     *  hàm lấy cấu trúc uri dựa trên _ID
     */

    fun getMediaStoreUri(filePath: String): Uri? {
        // Truy vấn MediaStore để lấy URI dựa trên đường dẫn tệp
        val projection = arrayOf(MediaStore.Video.Media._ID)
        // Matches the DATA column, which holds the absolute path; the path is bound as a query
        // argument.
        val selection = MediaStore.Video.Media.DATA + " = ?"
        val selectionArgs = arrayOf(filePath)
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)

        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val id = it.getLong(columnIndex)
                return ContentUris.withAppendedId(uri, id)
            }
        }
        // Null when the cursor is null or empty, meaning the path is not indexed as a video.
        return null
    }


    @OptIn(UnstableApi::class)
    @SuppressLint("SetTextI18n")
    override fun initView() {
        if (!IsNetWork.haveNetworkConnection(this)) {
            DialogNoInternet(this).show()
        }
        bottomSheetVideoInfo = BottomSheetVideoInfo(this)
        tabModel.refreshTabModel()
        dialogLoading = DialogLoading(this)
        // Confirm callback: countData becomes the batch size and deleteSuccess restarts at zero,
        // so the observer's equality check matches only after the last item of this batch.
        dialogDeleteAllFile = DialogDeleteAllFile(this) {
            // đây là dialog đồng ý xóa các item file đã chọn
            countData = listVideoSelect.size
            deleteSuccess = 0
            dialogLoading?.show()
            // The loading dialog also gets a dismissal through delay, separate from the observer's
            // own dismissal.
            delay(10000) {
                dialogLoading?.dismiss()
            }
            for (item in listVideoSelect) {
                // Below Android 10 the file is removed directly; from Android 10 on it goes
                // through deleteFileItem's content-URI path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        item.file?.delete()
                        setToast(getString(R.string.video_has_been_deleted))
                    } catch (e: IOException) {
                        setToast(getString(R.string.cant_delete_now))
                    }
                } else {
                    deleteFileItem(item.file!!) { result ->
                        val message = if (result == 1) {
                            getString(R.string.video_has_been_deleted)
                        } else {
                            getString(R.string.cant_delete_now)
                        }
                        setToast(message)
                    }
                }
                // The counter goes up once per item after its delete is started, whatever the
                // outcome, so a batch of 3 reaches 3 when the loop ends.
                deleteSuccess++
                isDeleteSuccess.postValue(true)
            }

        }
        // registerForActivityResult must run before the activity reaches STARTED. deleteFileItem
        // launches this launcher when the user's consent is needed.
        deleteRequestLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // After consent, the remembered file is deleted again. On Android 10 and later
                // this second try goes through deleteFileItem, which sets pendingDeleteFile to the
                // same file again.
                pendingDeleteFile?.let { file ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        deleteFileItem(file) { success ->
                            Log.d("TAG", "$success")
                            isDeleteSuccess.postValue(true)
                        }
                    } else {
                        // Dưới Android 10, xử lý xóa tệp trực tiếp
                        try {
                            val realFile = File(pendingDeleteFile!!.absolutePath)
                            if (realFile.exists()) {
                                realFile.delete()
                                setToast(getString(R.string.video_has_been_deleted))
                            } else {
                                setToast(getString(R.string.cant_delete_now))
                            }
                            isDeleteSuccess.postValue(true)
                        } catch (e: Exception) {
                            setToast(getString(R.string.cant_delete_now))
                        }
                    }
                }
            } else {
                // Hoạt động xóa không được cho phép
                setToast(getString(R.string.storage_permission_denied))
            }
        }
        // nhận biết lần deletetion thứ n và khởi tạo query
        isDeleteSuccess.observeForever {
            // Take countData 2: after the first item, deleteSuccess is 1 and nothing happens. At 2
            // the selection is emptied, the bar is hidden and a rescan starts if none is running.
            // The empty list also makes the listSelectVideo observer set countData back to 0.
            if (deleteSuccess == countData) {
                dataModel.listSelectVideo.postValue(mutableListOf())
                binding.layoutSelector.gone()
                // xóa xong thì khởi tạo truy vấn lại
                if (!lastScanner) QueryAllVideo(this).execute()
                delay(1500) {
                    dialogLoading?.dismiss()
                }
            }
        }

        // mở video được yêu cầu qua key_request_id
        val key = "${getData("key_request_id")}"
        // The string template turns a null result into "null", which is why both values are
        // checked.
        if (key != "" && key != "null") {
            CoroutineScope(Dispatchers.Main).launch {
                // The key is a file name inside the companion's downloadDir; when downloadDir is
                // null the template makes the path start with "null/".
                val file = File("${downloadDir}/${key}")
                Log.d("FileData", "File ${file.absolutePath}")
                runOnUiThread {
                    if (!file.exists()) {
                        setToast(getString(R.string.can_play_video_now))
                    } else {
                        launchActivity<VideoPlayerActivity>(hashMapOf("path" to file.absolutePath))
                    }
                }
            }
        }

        // A theme change sends the pager back to page 0.
        dataModel.onThemeChange.observe(this) {
            if (it) {
                binding.viewPagerItem.setCurrentItem(0)
            }
        }
        // Keeps lastTabModelId in step with the current tab and ignores null values.
        tabModel.currentTabModel.observeForever {
            if (it != null) {
                lastTabModelId = it.tabId
            }
        }

        // Each change rebuilds the selection state. The selector bar shows only for a non-empty
        // list, countData follows the size, and the label is the formatted sum of fileSize
        // followed by the selected text.
        dataModel.listSelectVideo.observeForever {
            val size = it.size

            if (size != 0) {
                binding.layoutSelector.visible()
            } else {
                binding.layoutSelector.gone()
            }
            countData = it.size
            var total = 0L
            for (item in it) {

                total += item.fileSize
            }

            binding.tvSizeSelect.text = total.formatSize() + getString(R.string.selected)
            // Stored for the delete and move actions, which iterate this list.
            listVideoSelect = it
        }

        with(binding) {

            deleteVideo.click {
                dialogDeleteAllFile?.show()
            }
            lockedVideo.click {
                // deleteSuccess restarts at 0 while countData keeps the size set by the
                // listSelectVideo observer, so the same observer ends the move batch.
                DialogMovePrivate(this@MainActivity) {
                    deleteSuccess = 0
                    for (item in listVideoSelect) {
                        // Results for each file are ignored; only the counter tracks whether the
                        // batch is done.
                        moveVideoToPrivateFolder(this@MainActivity, item.file?.absolutePath) {}
                        deleteSuccess++
                        isDeleteSuccess.postValue(true)
                    }
                }.show()
            }

            binding.bottomSheet.onItemSelected(object : BottomSheetView.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    when (position) {
                        0 -> {
                            currentView = "Home"
                        }

                        1 -> {
                            currentView = "Process"
                            logEvent(appContext, "home_process_click")
                        }

                        2 -> {
                            currentView = "Finish"
                            // The Finish tab needs media read access. Android 13 and later ask for
                            // the three READ_MEDIA permissions, and older versions ask for
                            // external storage read and write. If access is already granted, a
                            // scan starts unless one is running.
                            if (!checkGrantedFile) {
                                if (isApi33toHigher()) {
                                    ActivityCompat.requestPermissions(
                                        this@MainActivity,
                                        arrayOf(
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO,
                                            Manifest.permission.READ_MEDIA_AUDIO
                                        ),
                                        CODE_PERMISSION_STORAGE
                                    )
                                } else {
                                    ActivityCompat.requestPermissions(
                                        this@MainActivity,
                                        arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        ),
                                        CODE_PERMISSION_STORAGE
                                    )
                                }
                            } else {
                                if (!lastScanner) QueryAllVideo(this@MainActivity).execute()
                            }
                            logEvent(appContext, "home_finished_click")
                        }

                        3 -> {
                            currentView = "Settings"
                            logEvent(appContext, "home_setting_click")
                        }

                    }
                    // Runs for every position, after the work for that tab above.
                    binding.viewPagerItem.setCurrentItem(position)
                }
            })


            // Keeps one page on each side of the current one alive.
            viewPagerItem.offscreenPageLimit = 1
            viewPagerItem.apply {
                adapter = FragmentAdapter(this@MainActivity, listFragmentHome)
                setCurrentItem(0)
                // tắt vuốt chuyển trang
                isUserInputEnabled = false
            }
        }
    }

    fun moveVideoToPrivateFolder(context: Context, sourcePath: String?, onData: (Int) -> Unit) {
        val sourceFile = File(sourcePath)
        // Lives under the app's internal filesDir, which is private to the app; mkdir creates only
        // this last folder.
        val privateFolder = File(context.filesDir, ".private_videos")
        if (!privateFolder.exists()) {
            privateFolder.mkdir()
        }

        // Keeps the source name, numbered when a private file already has it.
        val targetFile = freeFile(privateFolder, sourceFile.name)
        try {
            FileInputStream(sourceFile).use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which
                    // stops the loop.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }

                    // The source is removed only after the whole copy has been written: directly
                    // below Android 10, otherwise through deleteFileItem.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (sourceFile.delete()) {
                            Log.d("FileMove", "Source file deleted successfully: ${targetFile.absolutePath}")
                            onData(1)
                        } else {
                            Log.d("FileMove", "Failed to delete the source file")
                            onData(0)
                        }
                    } else {
                        deleteFileItem(sourceFile) { result ->
                            val message = if (result == 1) {
                                getString(R.string.video_has_been_move_to_private_folder)
                            } else {
                                getString(R.string.can_move_to_private_folder)
                            }
                            setToast(message)
                            // This callback passes 1 to onData whatever the delete result; only
                            // the toast shows the outcome.
                            onData(1)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // An IOException while opening, reading or writing reports 0 to onData.
            Log.e("FileMove", "Error moving file: ${e.message}")
            onData(0)
            e.printStackTrace()
        }
    }


    override fun onClick() {

    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing the persisted flag stops a scan cut off by teardown from blocking scans on the
        // next launch.
        lastScanner = false
    }

    final override fun onResume() {
        super.onResume()
        // Rescans each time the screen returns, provided file access is granted and no scan is
        // running.
        if (checkGrantedFile && !lastScanner) {
            QueryAllVideo(this).execute()
        }
    }

    companion object {

        /** đường dẫn thư mục download mặt định*/
        var downloadDir: File? = initialDownloadDir
        var bottomSheetVideoInfo: BottomSheetVideoInfo? = null

        /**
         * hàm thực hiện quét các file video trong thư mục download
         */
        class QueryAllVideo(var context: Context) : Asynchronous<Void>() {

            override fun onPreExecute() {
                // Raised here and cleared in onPostExecute; the other scan triggers read it to
                // avoid starting a second scan.
                lastScanner = true
            }

            override fun doInBackground() {
                getVideoFiles()
            }

            override fun onPostExecute(result: Any?) {
                lastScanner = false
            }

            /**
             * hàm lấy danh sách các video trong thư mục hiện tại
             */
            private fun getVideoFiles() {
                try {
                    // Re-reads the utils download directory on each scan, replacing whatever the
                    // companion field held.
                    downloadDir = initialDownloadDir
                    if (downloadDir != null) {
                        if (downloadDir!!.exists() && downloadDir!!.isDirectory) {
                            Log.d("QueryAllVideo", "Checking directory: ${downloadDir!!.absolutePath}")

                            // List to store metadata results
                            val metadataList = mutableListOf<ItemFile>()
                            var id = 0
                            // Keeps files whose extension maps to a MIME type containing "video";
                            // mp4 gives video/mp4, while an unknown extension gives null and the
                            // file is dropped. The newest modification time comes first.
                            val files = downloadDir!!.listFiles(FileFilter { file ->
                                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                    file.extension
                                )
                                mimeType?.contains("video") == true
                            })?.sortedByDescending { it.lastModified() }

                            if (files != null) {
                                // CountDownLatch to ensure all tasks are finished before processing metadataList
                                val latch = CountDownLatch(files.size)

                                for (file in files) {
                                    id++
                                    Log.d("QueryAllVideo", "Found file: ${file.name} at ${file.absolutePath}")
                                    // Each callback looks up the download database by file name on
                                    // IO. It keeps the item only when the count is 0 or less, and
                                    // it counts the latch down once whether or not the item is
                                    // kept.
                                    downloadModel.getVideoMetadata(file.absolutePath) { metadata ->
                                        Log.d("TestVideo", "Download: $metadata")
                                        metadata.apply {
                                            this.id = id
                                            createTime = file.lastModified().toString()
                                            this.file = file
                                            isSelected = false
                                            fileName = file.name
                                        }
                                        CoroutineScope(Dispatchers.Main).launch {
                                            val isCheck = withContext(Dispatchers.IO) {
                                                DatabaseInstance.getInstance(context).downloadDao().getEntityByPath(file.name)
                                            }
                                            if (isCheck <= 0) {
                                                synchronized(metadataList) {
                                                    metadataList.add(metadata)
                                                }
                                            }
                                            latch.countDown()
                                        }

                                    }
                                }

                                // Chờ tất cả các tác vụ bất đồng bộ hoàn thành
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Waits on an IO thread so that the main thread, where the
                                    // callbacks count down, is not blocked.
                                    latch.await()
                                    withContext(Dispatchers.Main) {
                                        if (metadataList.size > 1) {
                                            // createTime holds lastModified milliseconds as a
                                            // string, so it is parsed back to Long. As strings
                                            // "900" would sort above "2000", but as numbers 2000
                                            // comes first.
                                            metadataList.sortByDescending { it.createTime.toLong() }
                                        }
                                        Log.d("TestVideo", "Download: $metadataList")
                                        // An empty array gives a latch of 0, so an empty list is
                                        // posted right away and observers see a cleared result.
                                        dataModel.listVideoQuery.postValue(metadataList)
                                    }
                                }
                            } else {
                                Log.d("QueryAllVideo", "No video files found.")
                            }
                        } else {
                            Log.e("QueryAllVideo", "Private directory does not exist or is not a directory.")
                            // Create new directory if needed
                            downloadDir!!.mkdir()
                            downloadDir = initialDownloadDir // Retry with the directory
                            getVideoFiles() // Call recursively
                            Log.e("DownloadDirError", "Download directory does not exist or is not a directory.")
                        }
                    } else {
                        Log.e("DownloadDirError", "Failed to get download directory.")
                    }
                } catch (e: IOException) {
                    Log.e("QueryAllVideo", "Error while reading files: ${e.message}")
                }
            }

        }
    }

}
