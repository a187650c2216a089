/*
 * Compound view that inflates a player layout and passes playback, seek, volume and time-listener
 * calls to the inner videoPalyer. Tapping the root briefly shows a control overlay. In that
 * overlay the state button toggles playback and the two skip buttons move ten seconds either way.
 * A state listener keeps the state icon in step with the player, and the player's runner is
 * removed when the view is detached.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.slider.Slider
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.delay
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.CustomLayoutViewBinding

class VideoPlayer  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stores the source on the player and also loads it through setVideoUri.
     */
    fun setResources(value: String) {
        binding.videoPalyer.uriSource = value
        binding.videoPalyer.setVideoUri(value)
    }

    var isVolume: Boolean
        get() = binding.videoPalyer.isVolume()
        set(value) {
            if (value) binding.videoPalyer.onVolume()
            else binding.videoPalyer.offVolume()
        }

    /**
     * Assigned in the init block below, which must stay above isPlaying: Kotlin runs property
     * initializers and init blocks in declaration order, and the initializer of isPlaying reads
     * binding.
     */
    internal var binding: CustomLayoutViewBinding

    init {
        binding = CustomLayoutViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // The overlay starts hidden; each tap on the root shows it and schedules hiding it again
        // through delay with 2000.
        binding.ctlOverlay.gone()
        binding.root.click {
            binding.ctlOverlay.visible()
            delay(2000) {
                binding.ctlOverlay.gone()
            }
        }
        binding.ivPlayerState.setOnClickListener {
            togglePlayback()
        }

        binding.videoPalyer.onStateChange(object : AspectVideoView.OnStateChangedListener {
            override fun onPlayChanged(isPlayer: Boolean) {
                super.onPlayChanged(isPlayer)
                // Sets ic_video_player whatever isPlayer is; ic_video_pause is set only on stop,
                // and togglePlayback uses the same icon pairing.
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_player)
            }

            override fun onReadyStateChanged() {
                super.onReadyStateChanged()
            }

            override fun onStoppedStateChanged() {
                binding.ivPlayerState.setImageResource(R.drawable.ic_video_pause)
            }

        })

        binding.ivNextTime.setOnClickListener {
            skipForward()
        }

        binding.ivPrevTime.setOnClickListener {
            skipBackward()
        }
    }

    // Set initial states
    var isPlaying: Boolean = binding.videoPalyer.isPlaying()
        get() = binding.videoPalyer.isPlaying()
        set(value) {
            field = value
            if (value) binding.videoPalyer.play()
            else binding.videoPalyer.pause()
        }

    private fun togglePlayback() {
        // Checked first so that a finished video restarts from the beginning rather than simply
        // resuming.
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

    private fun skipForward() {
        // Past the end it clamps to totalDuration and pauses. For example, with currentTime 55000
        // and totalDuration 60000, newTime is 65000, which is greater, so the player seeks to
        // 60000 and shows ic_video_pause.
        val newTime = binding.videoPalyer.currentTime + 10000 // Tăng 10 giây
        if (newTime > binding.videoPalyer.totalDuration) {
            binding.videoPalyer.seekTo(binding.videoPalyer.totalDuration)
            binding.videoPalyer.pause()
            binding.ivPlayerState.setImageResource(R.drawable.ic_video_pause)
        } else {
            binding.videoPalyer.seekTo(newTime)
        }
    }

    private fun skipBackward() {
        // Any lower limit is left to seekTo; at currentTime 3000 it receives -7000.
        val newTime = binding.videoPalyer.currentTime - 10000
        binding.videoPalyer.seekTo(newTime) // Lùi 10 giây
    }

    fun moveTo(time: Long) {
        binding.videoPalyer.seekTo(time)
    }

    fun moveTo(currentTime: Long, totalTime: Long) {
        binding.videoPalyer.seekTo(currentTime, totalTime)
    }

    fun attachToSlider(slider: Slider, totalTime: Long) {
        binding.videoPalyer.attachToSlider(slider, totalTime)
    }

    /**
     * Unlike the moveTo overloads, this goes through restartWithTime on the player.
     */
    fun moveToTime(currentTime: Long, totalTime: Long) {
        binding.videoPalyer.restartWithTime(currentTime, totalTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the player's runner when the view leaves the window; removeRunner below offers
        // the same call to callers.
        binding.videoPalyer.removeRunner()
    }

    fun onStop() {
        // onStop calls the player's stop, whereas onPause only pauses it.
        binding.videoPalyer.stop()
    }

    fun onTimeChanged(onTimeChanged: AspectVideoView.OnTimeChangedListener) {
        binding.videoPalyer.onTimeChanged(onTimeChanged)
    }

    fun removeRunner() {
        binding.videoPalyer.removeRunner()
    }

    fun onPause() {
        binding.videoPalyer.pause()
    }

    fun onPlay() {
        binding.videoPalyer.play()
    }
}
