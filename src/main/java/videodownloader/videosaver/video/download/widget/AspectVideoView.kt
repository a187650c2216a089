package videodownloader.videosaver.video.download.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.slider.Slider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videodownloader.videosaver.video.download.base.delays
import videodownloader.videosaver.video.download.base.getScreenDimensions
import videodownloader.videosaver.video.download.model.ItemFile
import wseemann.media.FFmpegMediaMetadataRetriever

/**
 * Hosts a SurfaceView that fills the frame and that the ExoPlayer renders into. Playback goes
 * through the wrapper methods, progress is pushed to an attached Slider once a second, and
 * metadata is read separately on the IO dispatcher.
 */
@SuppressLint("ClickableViewAccessibility")
class AspectVideoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Public so callers can reach the ExoPlayer directly; it is released both in
	 * onDetachedFromWindow and in removeRunner.
	 */
	val player: ExoPlayer = ExoPlayer.Builder(context).build()
	private val surfaceView: SurfaceView = SurfaceView(context).apply {
		layoutParams = LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT
		)
	}

	private var slider: Slider? = null
	private val handler = Handler(Looper.getMainLooper())
	/**
	 * Reschedules itself every 1000 ms on the main looper until its callbacks are removed.
	 * attachToSlider posts it, so each call to attachToSlider starts another chain.
	 */
	private val updateSliderRunnable = object : Runnable {
		override fun run() {
			updateSlider()
			handler.postDelayed(this, 1000)
		}
	}
	/**
	 * Duration in milliseconds, used for seek bounds and the slider percentage. It starts at -1
	 * from init and is set by attachToSlider, by seekTo(position, totalDuration) and by
	 * restartWithTime.
	 */
	private var durationVideo: Long = 0L
	var uriSource = ""
	/**
	 * Set to true on STATE_ENDED or a player error, and back to false on STATE_READY.
	 */
	var isEndVideo = false

	@JvmName("isEndVideoNow")
	fun isEndVideo() = isEndVideo

	/**
	 * Filled asynchronously by the metadata callback in setVideoUri. It reads 0 until that
	 * callback runs, and -1 if the duration could not be read.
	 */
	private var totalTime: Long = 0L
	private var totalSize: Long = 0L

	interface OnTimeChangedListener {
		fun onTimeChanged(currentTime: Long, totalDuration: Long)
	}

	var timeChangedListener: OnTimeChangedListener? = null
	var stateChangedListener: OnStateChangedListener? = null

	interface OnStateChangedListener {
		fun onReadyStateChanged() {}
		fun onPlayChanged(isPlayer: Boolean) {}
		fun onStoppedStateChanged() {}
	}

	init {
		addView(surfaceView)
		player.setVideoSurfaceView(surfaceView)
		player.playWhenReady = true
		player.addListener(object : Player.Listener {
			override fun onPlaybackStateChanged(playbackState: Int) {
				super.onPlaybackStateChanged(playbackState)
				when (playbackState) {
					Player.STATE_READY -> {
						isEndVideo = false
						stateChangedListener?.onReadyStateChanged()
					}
					// The listener is notified before the rewind and pause, so a later play()
					// resumes from the start.
					Player.STATE_ENDED -> {
						Log.d("AspectRatioVideoView", "Video playback ended")
						isEndVideo = true
						stateChangedListener?.onStoppedStateChanged()
						player.seekTo(0) // Reset to start
						player.pause() // Pause the video
					}
				}
			}

			override fun onPlayerError(error: PlaybackException) {
				// Error handling
				Log.e("AspectRatioVideoView", "Playback error: ${error.message}")
				isEndVideo = true
				stateChangedListener?.onStoppedStateChanged()
			}
		})

		uriSource = ""
		// With -1 here, the one-argument seekTo sends every position to 0 until a duration is
		// supplied; for example, position 5000 is greater than -1, so it goes to 0.
		durationVideo = -1L
	}

	/**
	 * Non-positive or out-of-range positions fall back to 0. With durationVideo at 60000,
	 * seekTo(70000) restarts at 0 while seekTo(30000) seeks there. Either way, playback resumes
	 * afterwards.
	 */
	fun seekTo(position: Long) {
		if (position > durationVideo || position <= 0) {
			player.seekTo(0)
		} else {
			player.seekTo(position)
		}
		player.playWhenReady = true
	}

	fun seekTo(position: Long, totalDuration: Long) {
		durationVideo = totalDuration
		if (position > durationVideo || position <= 0) {
			player.seekTo(0)
		} else {
			player.seekTo(position)
		}
		player.playWhenReady = true
	}

	/**
	 * Behaves like seekTo(time, totalDuration); durationVideo is assigned twice with the same
	 * value.
	 */
	fun restartWithTime(time: Long, totalDuration: Long) {
		durationVideo = totalDuration
		seekTo(time, durationVideo)
	}

	/**
	 * Converts the position to the 0..100 range set in attachToSlider; for example, 30000 of
	 * 120000 ms gives 25f, and anything past the end is clamped to 100f. It does nothing while
	 * durationVideo is not positive.
	 */
	private fun updateSlider() {
		slider?.let { slider ->
			val currentPosition = player.currentPosition
			if (durationVideo > 0) {
				val progress = (currentPosition.toFloat() / durationVideo * 100).let {
					if (it >= 100) 100f else it
				}
				slider.value = progress
				timeChangedListener?.onTimeChanged(currentPosition, durationVideo)
			}
		}
	}

	/**
	 * Progress updates start only after this call; it fixes the slider range at 0..100 and stores
	 * the duration that updateSlider divides by.
	 */
	fun attachToSlider(slider: Slider, duration: Long) {
		this.slider = slider
		this.slider?.apply {
			this.valueFrom = 0f
			this.valueTo = 100f
		}
		this.durationVideo = duration
		Log.d("Attach", "duration: $duration")
		this.slider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
			override fun onStartTrackingTouch(slider: Slider) {
				Log.d("Attach", "Start tracking: ${slider.value}")
			}

			override fun onStopTrackingTouch(slider: Slider) {
				// Uses the duration captured at attach time, not the current durationVideo; a
				// slider value of 50 with a duration of 60000 gives 30000.
				val targetPosition = (duration * (slider.value / 100)).toLong()
				Log.d("Attach", "Stop tracking: ${slider.value} - $targetPosition")
				// Targets under 100 ms are not sought. Larger targets seek, and
				// onPlayChanged(true) fires, through delays with 500.
				if (targetPosition >= 100) {
					delays(500) {
						this@AspectVideoView.player.seekTo(targetPosition)
						stateChangedListener?.onPlayChanged(true)
					}
				}
				player.playWhenReady = true
			}
		})
		handler.post(updateSliderRunnable)
	}

	val currentTime: Long
		get() {
			return player.currentPosition
		}

	/**
	 * Returns the metadata duration from setVideoUri, not durationVideo.
	 */
	val totalDuration: Long
		get() {
			return totalTime
		}

	@SuppressLint("SuspiciousIndentation")
	fun getVideoMetadata(uri: String, callback: (itemFile: ItemFile) -> Unit) {
		val item = ItemFile()
		// Launched on Main, but all the work, including both callback calls, runs inside
		// withContext(Dispatchers.IO), so callers receive the item on a background thread.
		CoroutineScope(Dispatchers.Main).launch {
			withContext(Dispatchers.IO) {
				val retriever = FFmpegMediaMetadataRetriever()
				try {
					// Set the data source
					retriever.setDataSource(uri)
					// Extract video duration
					try {
						val durationMs =
							retriever.extractMetadata("duration")
						Log.d("initDurationVideo", "Duration: $durationMs")

						// A missing duration makes the !! throw, and the catch turns that into
						// "-1".
						item.timeLong = durationMs!!
					} catch (e: Exception) {
						item.timeLong = "-1"
					}

					// Extract video file size (in bytes)
					try {
						val fileSizeBytes =
							retriever.extractMetadata("filesize")?.toLong() ?: 0L

						Log.d(
							"initDurationVideo",
							"File size: $fileSizeBytes bytes"
						)
						item.fileSize = fileSizeBytes
					} catch (e: Exception) {
						e.printStackTrace()
						Log.d("initDurationVideo", "Error 0099: ${e.message}")
					}

					// Extract video bitrate
					try {
						// The bitrate is only logged and is not stored on the item.
						val bitrate =
							retriever.extractMetadata("bitrate")
						Log.d("initDurationVideo", "Bitrate: $bitrate")

					} catch (e: Exception) {
						e.printStackTrace()
						Log.d("initDurationVideo", "Error 0100: ${e.message}")
					}

					// Retrieve the first frame (at 0 microseconds)
					val firstFrameBitmap = retriever.getFrameAtTime(
						0, // Time in microseconds (0 = first frame)
						FFmpegMediaMetadataRetriever.OPTION_CLOSEST
					)
					// When no frame can be decoded, firstFrame keeps its default.
					if (firstFrameBitmap != null) {
						Log.d(
							"initDurationVideo",
							"Dowler: firstFrameBitmap: ${firstFrameBitmap.width}, ${firstFrameBitmap.height}"
						)
						item.firstFrame = firstFrameBitmap
					} else {
						Log.d(
							"initDurationVideo",
							"Error1000: Unable to retrieve first frame"
						)
					}
					try {
						// Missing or non-numeric dimensions become 0, giving "0 x 0".
						val intWidth = retriever.extractMetadata("video_width")?.toIntOrNull()
							?: 0
						val intHeight = retriever.extractMetadata("video_height")?.toIntOrNull()
							?: 0
						item.resolution = "$intWidth x $intHeight"
					} catch (e: Exception) {
						e.printStackTrace()
					}
					callback.invoke(item)
				} catch (e: Exception) {
					e.printStackTrace()
					Log.d("initDurationVideo", "Error_1001: ${e.message}")
						// If setDataSource or the frame lookup throws, the callback still receives
						// the partly filled item, so consumers see default fields for anything not
						// read.
						callback.invoke(item)
				} finally {
					// Runs after the callback returns on both paths.
					retriever.release() // Release resources when done
				}
			}
		}
	}

	fun isPlaying(): Boolean {
		return player.isPlaying
	}

	/**
	 * Any non-zero volume counts as on.
	 */
	fun isVolume() = player.volume > 0

	fun offVolume() {
		setVolume(false)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Releases the player when the view leaves the window and stops the slider chain.
		player.release()
		handler.removeCallbacks(updateSliderRunnable)
	}

	fun onStateChange(onTimeChangedListener: OnStateChangedListener) {
		this.stateChangedListener = onTimeChangedListener
		invalidate()
	}

	fun onTimeChanged(onTimeChangedListener: OnTimeChangedListener) {
		this.timeChangedListener = onTimeChangedListener
		invalidate()
	}

	fun onVolume() {
		setVolume(true)
	}

	fun pause() {
		player.playWhenReady = false
		player.pause()
	}

	fun play() {
		// An ended player is rewound before playing, in case the STATE_ENDED handler has not
		// already done so.
		if (player.playbackState == Player.STATE_ENDED) {
			player.seekTo(0) // Restart if video has ended
		}
		player.playWhenReady = true
		player.play()
	}

	/**
	 * Performs the same teardown as onDetachedFromWindow, for callers that finish with the view
	 * before it is detached.
	 */
	fun removeRunner() {
		player.release()
		handler.removeCallbacks(updateSliderRunnable)
	}

	fun restartVideo() {
		Log.d("AspectRatioVideoView", "Attempting to restart video")
		// Only the ENDED and IDLE states are restarted; in any other state this only logs.
		if (player.playbackState == Player.STATE_ENDED || player.playbackState == Player.STATE_IDLE) {
			Log.d("AspectRatioVideoView", "Video has ended, restarting")
			player.seekTo(0)
			player.playWhenReady = true
		} else {
			Log.d("AspectRatioVideoView", "Video is not in ended state: ${player.playbackState}")
		}
	}

	fun setVideoSize(videoWidth: Int, videoHeight: Int) {
		Log.d("AspectRatioVideoView", "Setting video size - Width: $videoWidth, Height: $videoHeight")
		// Posted, so the sizing runs in a later main-thread message rather than inside the caller.
		post {
			// Lấy kích thước màn hình thiết bị
			val (screenWidth, screenHeight) = getScreenDimensions(context)
			Log.d("AspectRatioVideoView", "Device dimensions: $screenWidth, $screenHeight")

			if (screenWidth > 0 && screenHeight > 0) {
				// The surface gets an exact pixel size and is centred only horizontally. A 1080
				// screen with a 720 video gives a leftMargin of 180, and a wider video yields a
				// negative margin; the top margin stays 0.
				val layoutParams = LayoutParams(videoWidth, videoHeight).apply {
					// Đưa view vào chính giữa màn hình
					leftMargin = (screenWidth - videoWidth) / 2
				}

				surfaceView.layoutParams = layoutParams
				Log.d("AspectRatioVideoView", "LayoutParams - LeftMargin: ${layoutParams.leftMargin}, TopMargin: ${layoutParams.topMargin}")

				requestLayout()
			} else {
				Log.w("AspectRatioVideoView", "View dimensions are not yet available.")
			}
		}
	}

	/**
	 * Prepares and autoplays the item, then reads metadata in the background to fill totalTime and
	 * totalSize; durationVideo is not changed here.
	 */
	fun setVideoUri(uri: String) {
		Log.d("AspectRatioVideoView", "Setting video URI: $uri")
		uriSource = uri
		val mediaItem = MediaItem.fromUri(uri)
		player.setMediaItem(mediaItem)
		player.prepare()
		player.playWhenReady = true
		getVideoMetadata(uri) {
			// totalTime and totalSize are written from the IO thread that runs the callback.
			totalTime = it.timeLong.toLongOrNull() ?: 0L
			totalSize = it.fileSize
		}
	}

	fun setVolume(value: Boolean) {
		player.volume = if (value) 1f else 0f
	}

	/**
	 * After stop the player is in STATE_IDLE, one of the states restartVideo accepts.
	 */
	fun stop() {
		player.playWhenReady = false
		player.stop()
		player.seekTo(0) // Reset to start
	}

}
