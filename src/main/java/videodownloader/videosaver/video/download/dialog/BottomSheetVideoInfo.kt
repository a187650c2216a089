/*
 * Shows a video's details in a bottom sheet and lets the user rename it and queue it for download.
 * init takes a VideoSource, starts a name lookup and a metadata fetch, and the fetch's callbacks
 * post into this sheet's LiveData fields. onBind observes those fields to fill in the thumbnail,
 * duration and resolution list. Values posted before onBind are kept, because LiveData hands each
 * new observer its latest value. The download button checks storage permissions, then in a
 * background coroutine starts the download through syncFile and saves a DownloadTask row built
 * from the shared videoModel.
 */
package videodownloader.videosaver.video.download.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.Resolution
import videodownloader.videosaver.video.download.adapter.ResolutionAdapter
import videodownloader.videosaver.video.download.app.appContext
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.delay
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.app.syncFile
import videodownloader.videosaver.video.download.base.BaseBottomSheet
import videodownloader.videosaver.video.download.base.bitmapToBase64
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.isApi33toHigher
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.database.model.DownloadTask
import videodownloader.videosaver.video.download.database.model.VideoModel
import videodownloader.videosaver.video.download.databinding.BottomSheetDownloadBinding
import videodownloader.videosaver.video.download.downloadsync.internal.database.DatabaseInstance
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.utils.downloadDir as defaultDownloadDir
import videodownloader.videosaver.video.download.utils.estimateVideoSize
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.viewmodel.DownloadViewModel
import videodownloader.videosaver.video.download.viewmodel.getUrlType
import videodownloader.videosaver.video.download.web.VideoSource

/**
 * Per-video state lives in fields that last as long as the instance: clear or onDismiss put the
 * view back to its loading state, and the next init replaces the source. hostActivity may be null
 * at construction, but the download coroutine dereferences it with !! when the download limit is
 * hit.
 */
@SuppressLint("SetTextI18n")
class BottomSheetVideoInfo(var hostActivity: FragmentActivity? = null) :
    BaseBottomSheet<BottomSheetDownloadBinding>(hostActivity) {

    /**
     * Both start as placeholders, -1 and null. The callbacks in init overwrite them, and the
     * observers in onBind turn them into the duration text and the thumbnail.
     */
    val duration: MutableLiveData<Long> = MutableLiveData(-1)
    val firstFrame: MutableLiveData<Bitmap?> = MutableLiveData(null)

    /**
     * Resets the sheet for the next video. It shows the loading layout again, and calling init
     * with an empty url drops the old source and frame.
     */
    fun clear() {
        visible(binding.llParsingUrl)
        init(VideoSource(""))
        isShow = false
    }

    /**
     * True from onBind until clear or onDismiss; setShow lets outside code set it directly.
     */
    private var isShow: Boolean = false
    fun isShow(): Boolean {
        return isShow
    }

    fun setShow(isShow: Boolean) {
        this.isShow = isShow
    }

    override fun initView(inflater: LayoutInflater, group: ViewGroup?): BottomSheetDownloadBinding {
        return BottomSheetDownloadBinding.inflate(inflater)
    }

    var resolutionAdapter: ResolutionAdapter? = null


    override fun onBind(binding: BottomSheetDownloadBinding) {
        isShow = true
        logEvent(requireContext(), "download_view")
        // Observed for this view only: each onBind adds observers, which go when the sheet closes.
        fileName.observe(viewLifecycleOwner) { newName ->
            videoModel.fileName = newName.toString()
            binding.tvContent.text = newName

        }
        // The creation time is the moment the view is bound, not when init ran or when the
        // download starts.
        videoModel.creationDate = System.currentTimeMillis()


        // A new adapter is built on each bind. It is attached to the list only after the
        // resolution observer is registered.
        resolutionAdapter = ResolutionAdapter(requireContext())
        firstFrame.observe(viewLifecycleOwner) { img ->
            if (img != null) {
                // The loading layout hides only once a real frame arrives; the null that init sets
                // leaves it showing.
                binding.imageVidewData.setImageBitmap(img)
                gone(binding.llParsingUrl)

            }
        }
        duration.observe(viewLifecycleOwner) {
            binding.txtLong.text = downloadModel.convertMillieToHhMmSs(it)
        }
        bitRate.observe(viewLifecycleOwner) {
            // The estimate reads duration's value at the moment the bitrate changes and is not
            // redone when duration arrives later, so the result depends on the order of the
            // callbacks.
            calculatedFileSizes.postValue(estimateVideoSize(it, duration.value!!).toMutableList())
        }

        click(binding.icCloseApp) {
            dismiss()
        }


        resolution.observe(viewLifecycleOwner) {
            // -1 is the starting value and means no resolution has been reported yet.
            if (it != -1) {
                // sizeTotal is fileSize's value right now; the rows are not recomputed when
                // fileSize changes later.
                val sizeTotal = fileSize.value ?: 0L
                // Enables the row whose number matches. For 720, "720P" becomes "720", which
                // equals "720", so only that row is enabled. A height with no row, such as 540,
                // enables none.
                listDefaults.forEach { row ->
                    row.isEnable = row.name.replace("P", "") == it.toString()
                }
                // Other rows scale linearly with their height. With a 100000000-byte file at 720,
                // 1080P gets 100000000*1080/720 = 150000000 and 360P gets 50000000. Multiplying
                // before dividing keeps the Long result exact up to truncation. Rows whose name
                // does not parse keep their size.
                listDefaults.forEach { row ->
                    val name = row.name.replace("P", "").toIntOrNull()
                    if (name == null || name == it) {
                        if (name == it) {
                            row.size = sizeTotal.toString()
                        }

                    } else {
                        row.size = ((sizeTotal * name) / it).toString()
                    }
                }
                resolutionAdapter?.submitList(listDefaults)
            }

        }
        binding.rcvListDownload.adapter = resolutionAdapter

        binding.btnRename.setOnClickListener {
            logEvent(appContext, "download_rename_click")
            DialogRenameFile(requireContext(), fileName.value.toString(),
                object : EventHandler {
                    // The dialog's name goes straight to the text and the model. The posted name
                    // without ".mp4" then reaches the fileName observer, which overwrites both. So
                    // "clip.mp4" shows briefly, then "clip" remains.
                    override fun <T> onRename(newName: String) {
                        binding.tvContent.text = newName
                        videoModel.fileName = newName
                        // The dialog adds ".mp4"; the saved name adds videoSource.type itself.
                        fileName.postValue(newName.removeSuffix(".mp4"))
                    }
                }).show()
        }

        click(binding.btnDownLoad) {
            delay(500L) {
                logEvent(appContext, "download_click")
            }
            // Without permission, the permissions are requested and the sheet still dismisses, so
            // the user must tap download again after granting them.
            if (checkGrantedFile) {
                GlobalScope.launch {
                    try {
                        val count: Int =
                            DatabaseInstance.getInstance(appContext).downloadDao()
                                .getCountByRun()
                        Log.d("CountDownload", "Download:$count")
                        // With more than 3 counted downloads the task is not created. The toast
                        // runs on the UI thread because this block runs in a background coroutine,
                        // through the sheet's activity: the sheet may have closed by now.
                        if (count > 3) {
                            hostActivity!!.runOnUiThread {
                                setToast(hostActivity!!.getString(R.string.please_wait_to_download))
                            }
                            return@launch

                        }
                        // A missing folder is created and then replaced by the default folder
                        // anyway, so in that case the file goes to the default folder.
                        if (!MainActivity.downloadDir!!.exists()) {
                            MainActivity.downloadDir!!.mkdirs()
                            MainActivity.downloadDir = defaultDownloadDir
                        }
                        // The name is fileName's current value with videoSource.type appended as
                        // is; no separator is added here.
                        val file =
                            File(MainActivity.downloadDir, "${fileName.value}${videoSource.type}")
                        videoModel.filePath = file.absolutePath
                        // Every field comes from videoModel, so the task holds whatever the
                        // metadata callbacks had written by the time of the tap.
                        val itemDownload = DownloadTask().apply {
                            this.filePath = videoModel.filePath
                            this.urlVideo = videoSource.url
                            this.duration = videoModel.duration
                            this.size = videoModel.size
                            this.format = videoModel.format
                            this.fileName = videoModel.fileName.toString()
                            this.firstFrame = videoModel.firstFrame
                            // The task starts as not done, not downloading, at progress 0.
                            isSuccess = false
                            isDownloading = false
                            progress = 0
                            // This replaces the filePath set above with whatever syncFile.download
                            // returns, turned to a string. The row is inserted only after this
                            // call returns.
                            filePath = syncFile.download(
                                this.urlVideo, MainActivity.downloadDir!!.absolutePath, file.name
                            ).toString()
                        }


                        database.downloadTask().insertItem(itemDownload)


                    } catch (e: IOException) {
                        // Only IOException is caught; it is logged and no row is inserted.
                        Log.e("DownloadError", e.toString())
                    }

                }

            } else {
                // Request code 4. Each list matches a branch of checkGrantedFile: the three media
                // permissions from API 33 on, and the legacy read/write pair below it.
                ActivityCompat.requestPermissions(
                    requireActivity(), if (isApi33toHigher()) {
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO,
                            android.Manifest.permission.READ_MEDIA_AUDIO,
                        )
                    } else {
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }, 4
                )
            }
            // Runs at once in both branches, without waiting for the coroutine or the permission
            // result.
            dismiss()
        }
    }

    /**
     * A getter, so permissions are checked again on each access. requireContext means the sheet
     * must be attached when it is read.
     */
    val checkGrantedFile: Boolean
        get() {
            // The legacy read/write pair suffices on any API level. Otherwise, on API 33 and up,
            // all three media permissions must be granted.
            return if ((ContextCompat.checkSelfPermission(
                    requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            ) true
            else if (isApi33toHigher()) {
                !(
                        ContextCompat.checkSelfPermission(
                            requireContext(), android.Manifest.permission.READ_MEDIA_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            requireContext(), android.Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED)
            } else false

        }

    private var urlVideo: String = ""


    private var videoSource: VideoSource = VideoSource()
    /**
     * One instance serves the sheet's whole lifetime. init overwrites only its url, and the other
     * fields change only as callbacks arrive.
     */
    private val videoModel: VideoModel = VideoModel()


    /**
     * Starts as a timestamped default fixed at construction. init replaces it with a type-based
     * name, and a rename replaces it with the user's name.
     */
    var fileName: MutableLiveData<String> =
        MutableLiveData("Video_Download_" + System.currentTimeMillis())


    /**
     * An empty url only resets the source, model url and first frame. No name or metadata fetch
     * starts, which clear() relies on.
     */
    fun init(source: VideoSource) {
        urlVideo = source.url
        videoSource = source
        videoModel.urlVideo = source.url
        // The previous video's frame goes, so the sheet shows loading until this one's arrives.
        firstFrame.value = null
        if (source.url != "") {
            Log.d("Video_Download", "UrlVideo: ${source.url}")
            // The name is built on the IO dispatcher, so getUrlType never runs on the main thread.
            // postValue then delivers the name to observers on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    val name = getUrlType(source.url) + "_" + System.currentTimeMillis()
                    Log.d("FileNames", "name: $name")
                    fileName.postValue(name)

                }
            }
            // Each callback writes its value to videoModel for the saved task and posts it to a
            // LiveData for the view. postValue lets the callbacks run on any thread.
            downloadModel.getMediaMetadata(source.url, object : DownloadViewModel.MediaMetadataCallback {
                override fun onDurationRetrieved(duration: Long) {
                    videoModel.duration = duration
                    this@BottomSheetVideoInfo.duration.postValue(duration)
                }

                override fun onBitRate(bitrate: Int?) {
                    // A null bitrate is stored in the model as -1 but posted as null.
                    videoModel.bitrate = bitrate ?: -1
                    this@BottomSheetVideoInfo.bitRate.postValue(bitrate)
                }


                override fun onResolution(
                    resolution: Int, fileSize: Long
                ) {
                    // not used
                }

                override fun onResolution(width: Int, height: Int) {
                    // Stored as width and height joined by "x"; for example, 1920 and 1080 give
                    // "1920x1080".
                    videoModel.resolution = "${width}x${height}"
                }

                override fun onResolution(resolution: Int) {
                    // This value drives the resolution list in onBind.
                    this@BottomSheetVideoInfo.resolution.postValue(resolution)
                }

                override fun onFileSize(size: Long) {
                    videoModel.size = size
                    fileSize.postValue(size)

                }

                override fun onFirstFrame(bitmap: Bitmap) {
                    // The frame is kept as Base64 text for the saved task and as a Bitmap for the
                    // thumbnail.
                    videoModel.firstFrame = bitmap.bitmapToBase64()
                    firstFrame.postValue(bitmap)
                }

                override fun onFinish() {
                    // onFinished only changes to true; nothing shown here sets it back.
                    onFinished.postValue(true)
                }
            })
        }


    }


    /**
     * Holds -1 until onFileSize posts.
     */
    val fileSize: MutableLiveData<Long> = MutableLiveData(-1)
    private val calculatedFileSizes: MutableLiveData<List<String>> = MutableLiveData(arrayListOf())

    val resolution: MutableLiveData<Int> = MutableLiveData(-1)
    val bitRate: MutableLiveData<Int> = MutableLiveData(-1)
    val onFinished: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Four fixed rows shared across videos. The resolution observer rewrites their isEnable and
     * size in place, so values from an earlier video remain until overwritten. Each name must be a
     * number followed by "P" for matching and scaling.
     */
    val listDefaults = listOf(
        Resolution(0, name = "1080P", size = "0", isEnable = false),
        Resolution(0, name = "720P", size = "0", isEnable = false),
        Resolution(0, name = "480P", size = "0", isEnable = false),
        Resolution(0, name = "360P", size = "0", isEnable = false),
    )


    /**
     * Shows the loading layout again so the next bind starts from it, and clears isShow. Unlike
     * clear, it leaves the source and frame in place.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        visible(binding.llParsingUrl)
        isShow = false

    }
}
