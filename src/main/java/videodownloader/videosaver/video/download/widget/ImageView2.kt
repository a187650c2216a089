/*
 * Tints an image and sets its background colour according to whether the configuration is in night
 * mode. At inflation the four colours are read from styleable attributes, each falling back to the
 * view's current tint or background colour. updateColors then picks the dark or light pair and
 * applies it. It runs only from init when attributes are present and from the four setters, each
 * of which changes one colour and reapplies both.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import videodownloader.videosaver.video.download.R

class ImageView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var tintDark: Int = "#ffffff".fromColor()
    private var tintLight: Int = "#ffffff".fromColor()
    private var backgroundDark: Int = 0
    private var backgroundLight: Int = 0

    private fun currentBackgroundColor(): Int {
        // A background that is not a plain ColorDrawable yields 0, which is fully transparent.
        return (background as? ColorDrawable)?.color ?: 0
    }

    private fun currentTintColor(): Int {
        // With no tint list set, the fallback is black.
        return imageTintList?.defaultColor ?: Color.BLACK
    }

    init {
        init(context,attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, as when the view is built in code, nothing is applied until a setter
        // is called.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                it, R.styleable.ImageView2,
                defStyleAttr, 0
            )

            tintDark = typedArray.getColor(R.styleable.ImageView2_tintDark, currentTintColor())
            tintLight = typedArray.getColor(R.styleable.ImageView2_tintLight, currentTintColor())
            backgroundDark =
                typedArray.getColor(R.styleable.ImageView2_backgroundDark, currentBackgroundColor())
            backgroundLight = typedArray.getColor(
                R.styleable.ImageView2_backgroundLight, currentBackgroundColor()
            )
            typedArray.recycle()

            updateColors()
        }
    }

    private fun updateColors() {
        val uiMode = context.resources.configuration.uiMode
        // Only the night bits of uiMode are compared, so other mode flags do not affect the
        // choice.
        val isDarkMode = (uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
                == android.content.res.Configuration.UI_MODE_NIGHT_YES)

        val currentIconColor = if (isDarkMode) tintDark else tintLight
        val currentBackgroundColor = if (isDarkMode) backgroundDark else backgroundLight

        imageTintList = android.content.res.ColorStateList.valueOf(currentIconColor)
        // Replaces any existing background drawable with a plain colour.
        setBackgroundColor(currentBackgroundColor)
    }

    fun setBackgroundDarkColor(color: Int) {
        this.backgroundDark = color
        updateColors()
    }

    fun setBackgroundLightColor(color: Int) {
        this.backgroundLight = color
        updateColors()
    }

    fun setTintDarkColor(color: Int) {
        this.tintDark = color
        updateColors()
    }

    fun setTintLightColor(color: Int) {
        this.tintLight = color
        updateColors()
    }
}
