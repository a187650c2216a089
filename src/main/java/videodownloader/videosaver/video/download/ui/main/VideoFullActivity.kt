/*
 * Plays one local video file full-screen with a self-hiding control overlay, then returns the
 * playback position when the screen closes. onGetData posts the path, start position and total
 * length into LiveData fields. Observers registered in initView react to those values: the path
 * queries metadata and loads the player, the reported resolution sizes layoutSize to the screen,
 * and the start pair seeks and attaches the slider. Because LiveData hands a new observer its
 * latest value, these posts take effect whichever of onGetData and initView runs first. The
 * player's time callback keeps currentTimeRunning and totalTimeRunning current, and backPress
 * posts that pair to dataModel.currentTime before finishing.
 */
package videodownloader.videosaver.video.download.ui.main

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.io.File
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.delay
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.convertMillieToHhMmSs
import videodownloader.videosaver.video.download.base.getScreenDimensions
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivityVideoFullBinding
import videodownloader.videosaver.video.download.viewmodel.DownloadViewModel
import videodownloader.videosaver.video.download.widget.AspectVideoView

class VideoFullActivity : BaseActivity<ActivityVideoFullBinding>(ActivityVideoFullBinding::inflate) {
    /**
     * An empty string means no path yet, and the observer skips it.
     */
    private var onFilePath: MutableLiveData<String> = MutableLiveData("")
    private var duration: MutableLiveData<Long> = MutableLiveData(-1L)
    /**
     * Filled with the duration from the metadata callback in initView; nothing in this class
     * observes it.
     */
    internal val totalTime: MutableLiveData<Long> = MutableLiveData(-1L)
    /**
     * Holds (start position, total length) from onGetData; -1 in either slot means not yet known.
     */
    private val initTimeData: MutableLiveData<Pair<Long, Long>> = MutableLiveData(Pair(-1L, -1L))
    /**
     * Holds (width, height) from metadata; the sizing observer waits until neither value is -1.
     */
    internal var videoSize: MutableLiveData<Pair<Int,Int>> = MutableLiveData(Pair(-1,-1))
    internal val aspectRatio = MutableLiveData<Float>(-1f)
    /**
     * Updated on every player tick and read by backPress, so leaving before the first tick posts
     * (-1, -1).
     */
    private var currentTimeRunning: Long = -1L
    private var totalTimeRunning: Long = -1L

    override fun backPress() {
        Log.d("TAG_DURATION", "Data backpress: $currentTimeRunning $totalTimeRunning")
        // The pair is posted before finish so the receiver of dataModel.currentTime gets the last
        // position shown here.
        dataModel.currentTime.postValue(Pair(currentTimeRunning,totalTimeRunning))
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.root.setPadding(0,0,0,0)
        // The overlay starts visible and hides itself after 2000 ms.
        delay(2000) {
            binding.ctlOverlay.gone()
        }
        // Screen size is read once here and reused by every later run of the sizing observer.
        val screenData = getScreenDimensions(applicationContext)

        onFilePath.observeForever {
            if (it.isNotEmpty()){
                downloadModel.getMediaMetadata(it, object : DownloadViewModel.MediaMetadataCallback {
                    override fun onResolution(width: Int, height: Int) {
                        super.onResolution(width, height)
                        // Always the long side over the short side, so both 1280x720 and 720x1280
                        // give about 1.78.
                        aspectRatio.postValue( if (width>height) width.toFloat() / height else height.toFloat() / width )
                        videoSize.postValue(Pair(width,height))
                        Log.d("onResolution","onResolution1:${width.toFloat()}x${height.toFloat()}")
                    }

                    override fun onDurationRetrieved(duration: Long) {
                        totalTime.postValue(duration)
                    }

                })
                // The metadata query above is issued even when the file turns out to be missing;
                // only the name and player load wait for the existence check.
                val file = File(it)
                if (file.exists()){
                    binding.videoName.text = file.name
                    binding.videoPalyer.setVideoUri(file.absolutePath)
                }
            }
        }
        videoSize.observeForever { size ->
            if (size.first != -1 && size.second != -1){
                // Posting defers the sizing until after layout, so the layoutDefaults.width read
                // in the portrait branch is a measured width.
                binding.layoutDefaults.post {
                    val screenWidth: Int = screenData.first
                    var screenHeight = screenData.second
                    val layoutParams = binding.layoutSize.layoutParams
                    // Landscape fits height first. On a 2400x1080 screen, a 1920x1080 video gives
                    // scale 1 and a 1920x1080 box. A 3840x1080 video overflows the width, so the
                    // scale becomes 0.625, giving 2400x675.
                    if (screenWidth > screenHeight) {
                        var data: Float = (screenHeight.toFloat() / size.second)
                        var scaledWidth: Float = size.first * data
                        if (scaledWidth > screenWidth) {
                            data = screenWidth.toFloat() / size.first
                            screenHeight = (size.second * data).toInt()
                            scaledWidth = screenWidth.toFloat()
                        }
                        layoutParams.width = scaledWidth.toInt()
                        layoutParams.height = screenHeight
                        Log.d("onResolution","Landscape mode: Data $data -- ${scaledWidth}x${screenHeight.toFloat()}")
                    } else {
                        // Portrait mode
                        var data:Float
                        // Portrait fits the container width first. With width 1080, a 720x1280
                        // video gives scale 1.5 and a 1080x1920 box if the screen is taller than
                        // 1920. A 1080x4000 video on a 2400-high screen rescales to 0.6, giving
                        // 648x2400.
                        var layoutWidth = binding.layoutDefaults.width
                        data = layoutWidth.toFloat() / size.first
                        var scaledHeight = size.second * data
                        if (scaledHeight > screenHeight) {
                            data = screenHeight.toFloat() / size.second
                            layoutWidth = (size.first * data).toInt()
                            scaledHeight = screenHeight.toFloat()
                        }
                        layoutParams.width = layoutWidth
                        layoutParams.height = scaledHeight.toInt()
                        Log.d("onResolution","Portrait mode: Data $data -- ${layoutWidth.toFloat()}x${scaledHeight}")

                    }
                    // Reassigning layoutParams is what makes the view apply the new size.
                    binding.layoutSize.layoutParams = layoutParams
                }

            }
        }

        // A start position of 0 or more with a known total seeks, sets the total label and
        // attaches the slider. The -1 of a player that reported no time yet skips all three.
        initTimeData.observeForever { time ->
            if (time.first>=0 &&time.second>0){
                Log.d("TAG_DURATION","Data run value: $time")
                binding.videoPalyer.seekTo(time.first, time.second)
                binding.totalTime.text = convertMillieToHhMmSs(time.second)
                binding.videoPalyer.attachToSlider(
                    binding.slider,
                    time.second
                )
            }
        }

        // Every tick stores both values for backPress and refreshes the elapsed-time label.
        binding.videoPalyer.onTimeChanged(object:AspectVideoView.OnTimeChangedListener{
            override fun onTimeChanged(currentTime: Long, totalDuration: Long) {
                currentTimeRunning = currentTime
                totalTimeRunning= totalDuration
                binding.timeCurrent.text = convertMillieToHhMmSs(currentTime)

            }
        })
        // These callbacks keep the play/pause icon in step with changes the player reports itself.
        binding.videoPalyer.onStateChange(object:AspectVideoView.OnStateChangedListener{
            override fun onPlayChanged(isPlayer: Boolean) {
                super.onPlayChanged(isPlayer)
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_player)
            }
            override fun onStoppedStateChanged() {
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_pause)
            }
        })
        binding.ivFullScreen.click {
            backPress()
        }

    }



    override fun onClick() {
        binding.ivBackPress.click {
            backPress()
        }

        // Each tap shows the overlay and schedules its own 2000 ms hide.
        binding.root.click {
            binding.ctlOverlay.apply {
                visible()
                delay(2000) {
                    binding.ctlOverlay.gone()
                }
            }
        }

        // Toggles sound and swaps the icon to match the new state.
        binding.ivVolumes.click {
            if (binding.videoPalyer.isVolume()){
               binding.videoPalyer.setVolume(false)
                binding.ivVolumes.setImageResource(R.drawable.ic_off_volume)
            }else{
                binding.videoPalyer.setVolume(true)
                binding.ivVolumes.setImageResource(R.drawable.ic_volume_video)
            }

        }

        binding.ivNextTime.setOnClickListener {
            val nextTime = binding.videoPalyer.currentTime + 10000
            val totalDuration = binding.videoPalyer.totalDuration
            // Skips are clamped at the end. At 55000 of 60000 ms, the target 65000 seeks to 60000,
            // pauses and shows the pause icon.
            if (nextTime>totalDuration){
                binding.videoPalyer.seekTo(totalDuration)
                binding.videoPalyer.pause()
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_pause)
            }else{
                binding.videoPalyer.seekTo(nextTime)
            }
        }
        binding.ivPrevTime.setOnClickListener {
            val nextTime = binding.videoPalyer.currentTime
            // No lower bound is applied here: at 4000 ms this passes -6000 to seekTo.
            binding.videoPalyer.seekTo(nextTime -10000)
        }
        // Runs once when onClick is called, before any tap. It uses the same three-way choice as
        // the play button, so the player's state flips right away.
        if (binding.videoPalyer.isEndVideo()) {
            binding.videoPalyer.restartVideo()
            binding.ivPlayerState.setImageResource(R.drawable.ic_video_player)
        } else if (binding.videoPalyer.isPlaying()) {
            binding.videoPalyer.pause()
            binding.ivPlayerState.setImageResource(R.drawable.ic_video_pause)
        } else {
            binding.videoPalyer.play()
            binding.ivPlayerState.setImageResource(R.drawable.ic_video_player)
        }
        // Three cases: a finished video restarts, a playing one pauses, and anything else starts
        // playing.
        binding.ivPlayerState.setOnClickListener {
            if (binding.videoPalyer.isEndVideo()) {
                binding.videoPalyer.restartVideo()
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_player)
            } else if (binding.videoPalyer.isPlaying()) {
                binding.videoPalyer.pause()
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_pause)
            } else {
                binding.videoPalyer.play()
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_player)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the player's runner once the window is detached.
        binding.videoPalyer.removeRunner()
    }

    override fun onGetData() {
        onFilePath.postValue("${getData("path")}")
        // toLong throws NumberFormatException when the extra is missing or not a whole number,
        // because interpolation turns null into the text "null".
        val currentDuration:Long =  "${getData("duration")}".toLong()
        val totalDuration:Long =  "${getData("totalTime")}".toLong()

        // The observer only acts on this pair when the start is 0 or more and the total is above
        // 0.
        initTimeData.postValue(Pair(currentDuration,totalDuration))
        Log.d("TAG_DURATION","onGet: $currentDuration")

    }
}
