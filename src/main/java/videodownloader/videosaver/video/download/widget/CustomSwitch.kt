/*
 * Draws a pill-shaped on/off switch and keeps its boolean state. Colours for on and off, track and
 * thumb, are taken from attributes for dark or light mode once, in init. Taps go through
 * performClick, which flips the state, redraws and notifies the single listener. setState is the
 * silent path for code that sets the value itself. onDraw only reads state and the four colours,
 * so any change just needs invalidate.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import videodownloader.videosaver.video.download.R

/**
 * On/off toggle drawn as a rounded track with a round thumb (TrackerStyle attributes). A tap flips
 * the state and reports it to the listener; setState changes it without reporting.
 */
class CustomSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called only from performClick, never from setState or init.
     */
    interface OnStateChangeListener {
        fun onStateChanged(state: Boolean)
    }

    /**
     * True is on; it picks the track and thumb colour and which end the thumb sits at.
     */
    private var state = false
    private var listener: OnStateChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fixed at construction, so a day/night change is seen only when the view is created again.
     */
    private val trackOn: Int
    private val trackOff: Int
    private val thumbOn: Int
    private val thumbOff: Int

    init {
        // As in the other widgets here, dark or light colours are picked once, at construction.
        val dark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        val a = context.obtainStyledAttributes(attrs, R.styleable.TrackerStyle, defStyleAttr, 0)
        // stateTrack sets the starting state; no listener can exist yet, so nothing is reported.
        state = a.getBoolean(R.styleable.TrackerStyle_stateTrack, false)
        // Each colour reads only the attribute for the current mode, falling back to the hex
        // default when the layout leaves it unset.
        trackOn = a.getColor(
            if (dark) R.styleable.TrackerStyle_trackColorDarkOn else R.styleable.TrackerStyle_trackColorLightOn,
            fromColor("#104FCA")
        )
        trackOff = a.getColor(
            if (dark) R.styleable.TrackerStyle_trackColorDarkOff else R.styleable.TrackerStyle_trackColorLightOff,
            fromColor(if (dark) "#444D5B" else "#D8D8D8")
        )
        thumbOn = a.getColor(
            if (dark) R.styleable.TrackerStyle_thumbColorDarkOn else R.styleable.TrackerStyle_thumbColorLightOn,
            fromColor("#ffffff")
        )
        thumbOff = a.getColor(
            if (dark) R.styleable.TrackerStyle_thumbColorDarkOff else R.styleable.TrackerStyle_thumbColorLightOff,
            fromColor("#ffffff")
        )
        a.recycle()
        // Makes the view take taps, so the framework calls performClick.
        isClickable = true
    }

    /**
     * For code that already knows the value, such as restoring a saved setting; the listener is
     * not called back.
     */
    fun setState(state: Boolean) {
        this.state = state
        invalidate()
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    fun onStateChangeListener(listener: OnStateChangeListener) {
        this.listener = listener
    }

    /**
     * The state flips before the listener runs, so the listener receives the new value.
     * super.performClick then runs any OnClickListener and sends the accessibility click event.
     */
    override fun performClick(): Boolean {
        state = !state
        invalidate()
        listener?.onStateChanged(state)
        return super.performClick()
    }

    /**
     * wrap_content gets 48 x 28 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps the 48 x 28 dp default within an AT_MOST limit and yields to an
        // EXACTLY size. At density 2 the default is 96 x 56 px.
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height rounds the track's ends fully. At 96 x 56 px the radius is 28 and the
        // thumb radius is about 18.7; the thumb's centre is at x 28 when off and 68 when on.
        val radius = height / 2f
        paint.color = if (state) trackOn else trackOff
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        paint.color = if (state) thumbOn else thumbOff
        // The thumb sits inside the track with a margin of a sixth of the height.
        canvas.drawCircle(if (state) width - radius else radius, radius, radius * 2 / 3, paint)
    }
}
