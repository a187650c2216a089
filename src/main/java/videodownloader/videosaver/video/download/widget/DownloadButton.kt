/*
 * Draws a download icon centred in the view and, while active, three red rings pulsing out from
 * the centre. startAnimation switches to the enabled image and starts three looping
 * ValueAnimators, delayed via a main-thread Handler so they run out of step. Each animator writes
 * one radius field and invalidates, and onDraw reads those fields to size and fade the rings.
 * stopAnimation removes pending starts, cancels the animators and shows the disabled image. A
 * touch-down inside the icon's bounds is reported to the listener together with the current
 * isDisable flag.
 */
package videodownloader.videosaver.video.download.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import videodownloader.videosaver.video.download.R

class DownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Loaded from drawables in init and replaced by 60%-scaled copies in onSizeChanged; onDraw and
     * onTouchEvent centre the icon using these sizes.
     */
    private lateinit var bitmapImage: Bitmap
    private lateinit var disableImage: Bitmap
    /**
     * Starts true, so the view shows only the disabled image, with no rings, until startAnimation;
     * every assignment triggers a redraw.
     */
    var isDisable = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Ring radii in pixels, written by the animator update listeners and read by onDraw.
     */
    private var arcRadius = 0f
    internal var arcRadius1 = 0f
    internal var arcRadius2 = 0f

    init {
        // A failure to load either drawable is only printed; onDraw checks bitmapImage with
        // isInitialized and catches its own exceptions.
        try {
            val drawable1 = ContextCompat.getDrawable(context, R.drawable.img_download_video)
            val drawable2 = ContextCompat.getDrawable(context, R.drawable.img_download_video_dis)!!
            requireNotNull(drawable1) { "Drawable resource not found" }
            bitmapImage = drawable1.toBitmap()
            disableImage = drawable2.toBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The running ring animators, kept so that stopAnimation can cancel them.
     */
    private val animators = ArrayList<ValueAnimator>()

    private fun createArcAnimator(updateFunction: (Float) -> Unit): ValueAnimator {
        // The value scales half the shorter side. For a 200x100 view that half is 50, so the
        // radius runs from 25 to 75 every 1500 ms, repeating until stopAnimation.
        return ValueAnimator.ofFloat(0.5f, 1.5f).apply {
            // Registering before start is what lets startAnimation detect running rings and
            // stopAnimation cancel them.
            animators.add(this)
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                updateFunction(animation.animatedValue as Float)
                this@DownloadButton.invalidate()
            }
        }
    }

    /**
     * Bound to the main looper so the delayed ring starts run on the UI thread; stopAnimation
     * clears whatever is still queued here.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Three expanding rings, started with a delay so they pulse one after another
    private fun setupAnimators() {
        // The rings start at 0, 600 and 1000 ms. The half-side uses integer division, so a 101x101
        // view gives 50, not 50.5.
        createArcAnimator { value ->
            arcRadius = value * (width.coerceAtMost(height) / 2)
        }.start()
        handler.postDelayed(
            {
                createArcAnimator { value ->
                    arcRadius1 = value * (width.coerceAtMost(height) / 2)
                }.start()
            },
            600
        )
        handler.postDelayed({
            createArcAnimator { value ->
                arcRadius2 = value * (width.coerceAtMost(height) / 2)
            }.start()
        }, 1000)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // Disabled state draws only the grey icon, so any radius values left over are ignored.
            if (isDisable) {
                val left = (width - disableImage.width) / 2f
                val top = (height - disableImage.height) / 2f
                val paintBitmap = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isAntiAlias = true
                }
                canvas.drawBitmap(disableImage, left, top, paintBitmap)
            } else {
                if (!::bitmapImage.isInitialized) return
                val left = (width - bitmapImage.width) / 2f
                val top = (height - bitmapImage.height) / 2f
                val paintBitmap = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isAntiAlias = true
                }
                canvas.drawBitmap(bitmapImage, left, top, paintBitmap)

                val paint1 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = "EA0000".fromColor()
                    style = Paint.Style.STROKE
                    strokeWidth = 6f
                }
                val paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = "EA0000".fromColor()
                    style = Paint.Style.STROKE
                    strokeWidth = 6f
                }
                val paint3 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = "EA0000".fromColor()
                    style = Paint.Style.STROKE
                    strokeWidth = 6f
                }
                // Worked example for a 200x100 view: maxRadius is 50, so a radius above 45 gets
                // alpha 0x0c, above 42.5 gets 0x19, above 40 gets 0x7f, and anything else is fully
                // opaque. Rings beyond 45, up to 75, stay nearly invisible.
                val maxRadius = (width.coerceAtMost(height) / 2).toFloat()
                // Rings fade out as they approach the edge of the view
                paint1.alpha = when {
                    arcRadius > maxRadius * 0.9f -> 0x0c
                    arcRadius > maxRadius * 0.85f -> 0x19
                    arcRadius > maxRadius * 0.8f -> 0x7f
                    else -> 0xff
                }

                paint2.alpha = when {
                    arcRadius1 > maxRadius * 0.9f -> 0x0c
                    arcRadius1 > maxRadius * 0.85f -> 0x19
                    arcRadius1 > maxRadius * 0.8f -> 0x7f
                    else -> 0xff
                }

                paint3.alpha = when {
                    arcRadius2 > maxRadius * 0.9f -> 0x0c
                    arcRadius2 > maxRadius * 0.85f -> 0x19
                    arcRadius2 > maxRadius * 0.8f -> 0x7f
                    else -> 0xff
                }
                // Each ring's bounding square is centred on the view's midpoint, using integer
                // halves of width and height.
                val arcRect1 = RectF(width / 2 - arcRadius, height / 2 - arcRadius, width / 2 + arcRadius, height / 2 + arcRadius)
                canvas.drawArc(arcRect1, 0f, 360f, true, paint1)
                val arcRect2 = RectF(width / 2 - arcRadius1, height / 2 - arcRadius1, width / 2 + arcRadius1, height / 2 + arcRadius1)
                canvas.drawArc(arcRect2, 0f, 360f, true, paint2)
                val arcRect3 = RectF(width / 2 - arcRadius2, height / 2 - arcRadius2, width / 2 + arcRadius2, height / 2 + arcRadius2)
                canvas.drawArc(arcRect3, 0f, 360f, true, paint3)


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both images are rescaled to 60% of each side without filtering, e.g. 200x100 gives 120x60,
     * so the icon stretches with the view's aspect ratio.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        try {
            bitmapImage = Bitmap.createScaledBitmap(bitmapImage, (w * 0.6).toInt(), (h * 0.6f).toInt(), false)
            disableImage = Bitmap.createScaledBitmap(disableImage, (w * 0.6).toInt(), (h * 0.6f).toInt(), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // The hit box comes from bitmapImage in both states, which matches the disabled
                // icon because both are scaled to the same size.
                val left = (width - bitmapImage.width) / 2f
                val top = (height - bitmapImage.height) / 2f
                val right = left + bitmapImage.width
                val bottom = top + bitmapImage.height

                // Only a down event inside the icon is consumed; the listener receives isDisable,
                // which is true while the disabled image is shown.
                if (x in left..right && y in top..bottom) {
                    onTouchListener?.onDownload(isDisable)
                    return true
                }
            }
        }
        // Touches outside the icon and all other actions fall through to View's default handling.
        return super.onTouchEvent(event)
    }

    private var onTouchListener: OnTouchListener? = null

    /**
     * Keeps one listener; a new call replaces the old one and null removes it.
     */
    fun setOnTouchListener(listener: OnTouchListener?) {
        onTouchListener = listener
    }

    interface OnTouchListener {
        fun onDownload(enabled: Boolean)
    }


    fun startAnimation() {
        isDisable = false
        // Rings already running (or about to start) go on; a second start adds none.
        if (animators.isEmpty()) setupAnimators()
        invalidate()
    }

    fun stopAnimation() {
        isDisable = true
        // Drops ring starts still waiting on the handler and cancels the running rings. With
        // isDisable true, onDraw no longer draws any rings.
        handler.removeCallbacksAndMessages(null)
        animators.forEach { it.cancel() }
        animators.clear()
        invalidate()
    }

}
