/*
 * Gives a ConstraintLayout a rounded, stroked GradientDrawable background whose fill and stroke
 * colors each have a dark and a light variant. The constructor reads six values from the
 * CustomLinearLayout styleable into fields, falling back to sdp dimensions and app colors, then
 * builds the background once. Each setter stores its value and, while the background is still a
 * GradientDrawable, patches that drawable in place, but only when the value belongs to the mode
 * the configuration reports at that moment.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import videodownloader.videosaver.video.download.R

class CornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Radius in pixels, applied to all four corners of the background drawable.
     */
    private var cornerRadius: Float = 0f
    private var strokeColorDark: Int = 0
    private var strokeColorLight: Int = 0
    /**
     * Stroke width in pixels, shared by both modes.
     */
    private var strokeWidth: Int = 0
    private var backgroundColorDark: Int = 0
    private var backgroundColorLight: Int = 0

    init {
        // Lấy các thuộc tính từ XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout)
        // getDimension keeps a fractional pixel value, while the fallback is the whole-pixel size
        // of the _5sdp resource.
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
        // Recycling comes after all six reads, and updateBackground after that, because the
        // drawable is built from the fields just filled.
        typedArray.recycle()

        updateBackground()
    }

    /**
     * Only the night bits of uiMode count: for uiMode 0x21 (night yes plus normal type), masking
     * with 0x30 leaves 0x20, which equals UI_MODE_NIGHT_YES, so the result is true.
     */
    private fun isDarkMode(): Boolean {
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Builds a fresh drawable and replaces the whole background, taking each color from the pair
     * member that matches the current mode.
     */
    private fun updateBackground() {
        val strokeColor = if (isDarkMode()) strokeColorDark else strokeColorLight
        val backgroundColor = if (isDarkMode()) backgroundColorDark else backgroundColorLight

        val drawable = GradientDrawable().apply {
            setColor(backgroundColor)
            this.cornerRadius = this@CornerConstraintLayout.cornerRadius
            setStroke(strokeWidth, strokeColor)
        }

        background = drawable
    }

    // Các hàm setter (để thay đổi thuộc tính linh hoạt trong Java/Kotlin)
    fun setCornerRadius(radius: Float) {
        // The as? cast means only the field changes when the background is no longer a
        // GradientDrawable.
        cornerRadius = radius
        (background as? GradientDrawable)?.cornerRadius = radius
    }

    fun setStrokeColorDark(strokeColorDark: Int) {
        this.strokeColorDark = strokeColorDark
        // A new dark stroke color changes the drawn stroke only while in dark mode; in light mode
        // it is just stored in the field that updateBackground reads.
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
        // The width is reapplied together with the current mode's stroke color, since setStroke
        // takes both.
        strokeWidth = width
        (background as? GradientDrawable)?.setStroke(
            width,
            if (isDarkMode()) strokeColorDark else strokeColorLight
        )
    }

    fun setBackgroundColorDark(color: Int) {
        backgroundColorDark = color
        // As with the stroke colors, only the pair member matching the current mode is painted
        // right away.
        if (isDarkMode()) (background as? GradientDrawable)?.setColor(color)
    }

    fun setBackgroundColorLight(color: Int) {
        backgroundColorLight = color
        if (!isDarkMode()) (background as? GradientDrawable)?.setColor(color)
    }
}
