/*
 * Text view that takes its text color from two custom attributes, picked by the night-mode bit of
 * the current configuration. It can also set a custom hint color and underline its starting text.
 * Attributes are read once, during construction, and updateTextColor can be called again later to
 * reapply the matching color.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import videodownloader.videosaver.video.download.R

class TextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both colors default to the color the superclass constructor has already resolved, so an
     * unset attribute keeps the normal text color.
     */
    private var textColorDark: Int = currentTextColor
    private var textColorLight: Int = currentTextColor
    private var underlineText: Boolean = false

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attrs nothing is read, and the inherited text and hint colors stay as they are.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.TextView2, defStyleAttr, 0
            )

            textColorDark = typedArray.getColor(R.styleable.TextView2_textColorDark, currentTextColor)
            textColorLight = typedArray.getColor(R.styleable.TextView2_textColorLight, currentTextColor)
            val hintTextColor = typedArray.getColor(R.styleable.TextView2_textColorHint, currentHintTextColor)
            underlineText = typedArray.getBoolean(R.styleable.TextView2_underlineText, false)

            // The typed array is recycled only after every value has been read out of it.
            typedArray.recycle()

            // Áp dụng textColor hiện tại theo UI mode
            updateTextColor()
            setHintTextColor(hintTextColor)

            // The span covers only the text present at construction, so text set later is not
            // underlined.
            if (underlineText) {
                val spannableString = SpannableString(text)
                spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
                text = spannableString
            }
        }
    }

    fun updateTextColor() {
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only UI_MODE_NIGHT_YES selects the dark color; both NO and UNDEFINED fall back to the
        // light one.
        val colorToUse = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> textColorDark
            else -> textColorLight
        }
        setTextColor(colorToUse)
    }
}
