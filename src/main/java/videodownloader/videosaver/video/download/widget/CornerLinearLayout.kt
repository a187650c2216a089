/*
 * Wraps a LinearLayout in a rounded GradientDrawable with a stroke, keeping separate fill and
 * stroke colors for dark and light mode. Initialization pulls six attributes from the
 * CustomLinearLayout styleable into fields, with sdp sizes and app colors as fallbacks, and then
 * creates the background a single time. Later setters update a field and, if the background is
 * still a GradientDrawable, modify that drawable directly, and only when the value matches the
 * mode the configuration currently reports.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import videodownloader.videosaver.video.download.R

class CornerLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Corner radius in pixels used for every corner of the drawable.
     */
    private var cornerRadius: Float = 0f
    private var strokeColorDark: Int = 0
    private var strokeColorLight: Int = 0
    /**
     * Stroke width in pixels, common to dark and light mode.
     */
    private var strokeWidth: Int = 0
    private var backgroundColorDark: Int = 0
    private var backgroundColorLight: Int = 0

    init {
        // Lấy các thuộc tính từ XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout)
        // The attribute is read as a float pixel value; the default is the integer pixel size of
        // _5sdp.
        cornerRadius = typedArray.getDimension(
            R.styleable.CustomLinearLayout_cornerRadius,
            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp).toFloat()
        )
        strokeColorDark = typedArray.getColor(
            R.styleable.CustomLinearLayout_strokeColorDark,
            ContextCompat.getColor(context, R.color.white)
        )
        strokeColorLight = typedArray.getColor(
            R.styleable.CustomLinearLayout_strokeColorLight,
            ContextCompat.getColor(context, R.color.black)
        )
        strokeWidth = typedArray.getDimensionPixelSize(
            R.styleable.CustomLinearLayout_strokeWidth,
            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp)
        )
        backgroundColorDark = typedArray.getColor(
            R.styleable.CustomLinearLayout_backgroundColorDark,
            ContextCompat.getColor(context, R.color.white)
        )
        backgroundColorLight = typedArray.getColor(
            R.styleable.CustomLinearLayout_backgroundColorLight,
            ContextCompat.getColor(context, R.color.white)
        )
        // The TypedArray is recycled only after every read, and updateBackground runs last because
        // it builds the drawable from these fields.
        typedArray.recycle()

        updateBackground()
    }

    /**
     * Masking isolates the night bits: uiMode 0x11 (night no plus normal type) masked with 0x30
     * gives 0x10, which is not UI_MODE_NIGHT_YES, so light mode is chosen.
     */
    private fun isDarkMode(): Boolean {
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Replaces the background with a new drawable, taking fill and stroke from whichever pair
     * member the current mode selects.
     */
    private fun updateBackground() {
        val strokeColor = if (isDarkMode()) strokeColorDark else strokeColorLight
        val backgroundColor = if (isDarkMode()) backgroundColorDark else backgroundColorLight

        val drawable = GradientDrawable().apply {
            setColor(backgroundColor)
            this.cornerRadius = this@CornerLinearLayout.cornerRadius
            setStroke(strokeWidth, strokeColor)
        }

        background = drawable
    }

    // Các hàm setter (để thay đổi thuộc tính linh hoạt trong Java/Kotlin)
    fun setCornerRadius(radius: Float) {
        // If something else has replaced the background, the safe cast skips the drawable and only
        // the stored radius changes.
        cornerRadius = radius
        (background as? GradientDrawable)?.cornerRadius = radius
    }

    fun setStrokeColorDark(strokeColorDark: Int) {
        this.strokeColorDark = strokeColorDark
        // The drawn stroke changes only in dark mode; otherwise the color is only stored in the
        // field that updateBackground reads.
        if (isDarkMode()) (background as? GradientDrawable)?.setStroke(
            strokeWidth,
            strokeColorDark
        )
    }

    fun setStrokeColorLight(strokeColorLight: Int) {
        this.strokeColorLight = strokeColorLight
        if (!isDarkMode()) (background as? GradientDrawable)?.setStroke(
            strokeWidth,
            strokeColorLight
        )
    }

    fun setStrokeWidth(width: Int) {
        // setStroke needs a color as well as a width, so the current mode's stroke color is passed
        // again.
        strokeWidth = width
        (background as? GradientDrawable)?.setStroke(
            width,
            if (isDarkMode()) strokeColorDark else strokeColorLight
        )
    }

    fun setBackgroundColorDark(color: Int) {
        backgroundColorDark = color
        // The fill is repainted only when this color belongs to the active mode.
        if (isDarkMode()) (background as? GradientDrawable)?.setColor(color)
    }

    fun setBackgroundColorLight(color: Int) {
        backgroundColorLight = color
        if (!isDarkMode()) (background as? GradientDrawable)?.setColor(color)
    }
}
