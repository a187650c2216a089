/*
 * Plays one local video whose path arrives through getData("path"), and sizes its container to the
 * video's resolution. Posting the path to filePath triggers an observer that requests metadata
 * from downloadModel and loads the file into the player. The metadata callbacks post to
 * aspectRatio, videoSize and duration, whose observers resize the layout and attach the slider.
 * The player's time listener keeps the latest position in currentTimeRunning and totalTimeRunning
 * so the full-screen button can hand it to VideoFullActivity. The observers on filePath, videoSize
 * and duration use observeForever, so they are not bound to this activity's lifecycle.
 */
package videodownloader.videosaver.video.download.ui.main

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import java.io.File
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.convertMillieToHhMmSs
import videodownloader.videosaver.video.download.base.getScreenDimensions
import videodownloader.videosaver.video.download.databinding.ActivityVideoPlayerBinding
import videodownloader.videosaver.video.download.viewmodel.DownloadViewModel
import videodownloader.videosaver.video.download.widget.AspectVideoView

class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerBinding>(ActivityVideoPlayerBinding::inflate) {

    /**
     * Starts empty, and its observer ignores empty strings, so nothing loads until onGetData posts
     * a path.
     */
    private var filePath = MutableLiveData("")
    val aspectRatio = MutableLiveData(-1f)
    var duration = MutableLiveData(-1L)
    /**
     * The (-1, -1) pair means the size is still unknown; the videoSize observer skips layout while
     * either side is -1.
     */
    var videoSize = MutableLiveData(Pair(-1, -1))

    private var timeMills: Long = 0L
    /**
     * Both stay -1 until the player's time listener first fires, and they are passed to full
     * screen as they are.
     */
    private var currentTimeRunning: Long = -1L
    private var totalTimeRunning: Long = -1L

    private val startActivityForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    data.getLongExtra("duration", -1)
                    data.getLongExtra("totalTime", -1)
                }
            }
        }

    override fun backPress() {
        // The result is set before finish so the launching screen receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initView() {

        filePath.observeForever {
            if (it.isNotEmpty()) {
                downloadModel.getMediaMetadata(it, object : DownloadViewModel.MediaMetadataCallback {
                    override fun onResolution(width: Int, height: Int) {
                        super.onResolution(width, height)
                        // This is the long side divided by the short side, so it is at least 1:
                        // both 1920x1080 and 1080x1920 give about 1.78.
                        aspectRatio.postValue(if (width > height) width.toFloat() / height else height.toFloat() / width)
                        videoSize.postValue(Pair(width, height))
                        Log.d("onResolution", "onResolution1:${width.toFloat()}x${height.toFloat()}")
                    }

                    override fun onDurationRetrieved(duration: Long) {
                        this@VideoPlayerActivity.duration.postValue(duration)
                    }
                })
                // The metadata request is made even for a missing file; the name and player source
                // are only set when the file exists.
                val file = File(it)
                if (file.exists()) {
                    binding.videoName.text = file.name
                    binding.videoPlayer.setResources(file.absolutePath)
                }
            }
        }

        videoSize.observeForever {
            if (!(it.first == -1 || it.second == -1)) {
                // Fit the video to the container width, capped at 75% of the screen height
                binding.layoutDefaults.post {
                    var targetWidth = binding.layoutDefaults.width
                    var videoScaleFactor = targetWidth.toFloat() / it.first
                    var targetHeight = it.second * videoScaleFactor
                    val maxHeight = getScreenDimensions(this).second.toFloat() * 0.75f

                    // For a 1080 px container, 1920x1080 gives a scale of 0.5625 and a height of
                    // 607.5. With a 2400 px screen the cap is 1800, so portrait 1080x1920 (height
                    // 1920) is capped to 1800, and the width becomes 1012.
                    if (targetHeight > maxHeight) {
                        videoScaleFactor = maxHeight / it.second
                        targetWidth = (it.first.toFloat() * videoScaleFactor).toInt()
                        targetHeight = maxHeight
                    }

                    Log.d("onResolution", "onResolution2:Data ${videoScaleFactor} -- ${targetWidth.toFloat()}x${targetHeight}")

                    val layoutParams: ViewGroup.LayoutParams = binding.layoutSize.layoutParams
                    // Only the height is applied, truncated by toInt, so 607.5 becomes 607;
                    // targetWidth appears only in the log.
                    layoutParams.height = targetHeight.toInt()

                    binding.layoutSize.layoutParams = layoutParams
                }
            }
        }

        duration.observeForever {
            timeMills = it / 100
            if (it != -1L) {
                // The slider is attached only once a real duration has arrived, never for the -1
                // sentinel.
                binding.videoPlayer.attachToSlider(binding.slider, it)
                binding.totalTime.text = downloadModel.convertMillieToHhMmSs(it)
            }
        }
    }

    /**
     * Maps a time linearly onto 0 to 100; for example, 30000 within 0 to 120000 gives 25.
     */
    fun calculateSliderValue(timeInMillis: Long, minMillis: Long, maxMillis: Long): Float {
        val minValue = 0f
        val maxValue = 100f
        return (timeInMillis - minMillis).toFloat() / (maxMillis - minMillis) * (maxValue - minValue)
    }

    override fun onClick() {
        binding.ivBackPress.click {
            backPress()
        }

        binding.ivVolumes.click {
            if (binding.videoPlayer.isVolume) {
                binding.videoPlayer.isVolume = false
                binding.ivVolumes.setImageResource(R.drawable.ic_off_volume)
            } else {
                binding.videoPlayer.isVolume = true
                binding.ivVolumes.setImageResource(R.drawable.ic_volume_video)
            }
        }

        binding.ivFullScreen.click {
            // The inline player stops before full screen opens, and the last reported position
            // goes with the intent.
            binding.videoPlayer.onStop()
            val intent = Intent(this, VideoFullActivity::class.java)
            intent.putExtra("path", filePath.value)
            Log.d("TAG_DURATION", currentTimeRunning.toString())
            intent.putExtra("duration", currentTimeRunning)
            intent.putExtra("totalTime", totalTimeRunning)
            startActivityForResultLauncher.launch(intent)
        }

        binding.videoPlayer.onTimeChanged(object : AspectVideoView.OnTimeChangedListener {
            override fun onTimeChanged(newTime: Long, totalDuration: Long) {
                currentTimeRunning = newTime
                totalTimeRunning = totalDuration
                binding.timeCurrent.text = convertMillieToHhMmSs(newTime)
            }
        })
        // Every emission reloads the source from filePath. Playing and seeking happen only when
        // neither value is -1.
        dataModel.currentTime.observe(this) {
            binding.videoPlayer.setResources(filePath.value.toString())
            if (it.first != -1L && it.second != -1L) {
                binding.videoPlayer.onPlay()
                Log.d("TAG_DURATION", "onGet02: ${it.second}, totalTime: ${it.first}")
                binding.videoPlayer.moveToTime(it.first, it.second)
            }
        }
    }

    override fun onGetData() {
        // postValue delivers the path to the observer later on the main thread. If getData returns
        // null, toString yields the text "null", which passes the isNotEmpty check.
        filePath.postValue(getData("path").toString())
    }
}
