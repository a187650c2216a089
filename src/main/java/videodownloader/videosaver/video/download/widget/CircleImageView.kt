/*
 * Draws an image clipped to the largest circle that fits inside the padding, with a background
 * circle under it and an optional stroked ring on top. The civ_* attributes are read once at
 * construction into two paints and a flag. Each onDraw derives the radii from the current size and
 * padding, so nothing else has to be recomputed on resize.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import videodownloader.videosaver.video.download.R

/**
 * ImageView that shows its image inside a circle (civ_* attributes): a background colour under it
 * and an optional ring around it. Without civ_border_overlay the image circle shrinks by the ring
 * width, so the ring does not cover the image.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The stroke width is the ring's width; because a stroke is centred on its path, onDraw draws
     * the ring half a width inside the outer edge.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw and reset first, so onDraw allocates no Path.
     */
    private val clipPath = Path()
    /**
     * When true, the image keeps the full radius and the ring is drawn over its rim.
     */
    private val borderOverlay: Boolean

    init {
        // Missing attributes fall back to a black ring of width 0, which onDraw skips, and a
        // transparent background.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderPaint.color = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        borderPaint.strokeWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0).toFloat()
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        circlePaint.color = a.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT)
        // The TypedArray must be recycled once read; all values were copied into fields above.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        // The circle fits the shorter side of the padded content box, so a wide view still gets a
        // circle, centred horizontally.
        val outer = minOf(contentWidth, contentHeight) / 2f
        val border = borderPaint.strokeWidth
        // With a 100 x 100 view, no padding and a 4 px border, outer is 50 and inner is 46. The
        // ring then spans 46 to 50, leaving the image uncovered; with overlay, inner is 50 and the
        // ring covers the image's outer 4 px.
        val inner = if (borderOverlay) outer else outer - border
        // The background is drawn before the image, so it only shows where the image is
        // transparent or does not reach.
        canvas.drawCircle(cx, cy, inner, circlePaint)
        clipPath.reset()
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW)
        // Saving before clipping lets restore remove the clip, so the ring drawn afterwards is not
        // cut to the inner circle.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        // Radius outer minus half the stroke puts the ring's outer edge exactly on outer; in the
        // example above that is 48.
        if (border > 0) canvas.drawCircle(cx, cy, outer - border / 2, borderPaint)
    }
}
