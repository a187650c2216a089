/*
 * A custom View draws a bottom navigation bar of four fixed items over a theme-dependent
 * background drawable and reports taps through a listener. initListShape lays the items out as a
 * row of RectFs in listRectDraw, giving the selected item double width. onDraw reads those rects
 * to paint a rounded highlight and a tinted icon for each item, and a single-line label for the
 * selected item only. A tap in onTouchEvent, or a call to setSelectedIndex, sets selectedIndex and
 * rebuilds the rects before the redraw. listRectDraw stays empty until the posted layout or
 * onSizeChanged runs, and onDraw paints only the background until then.
 */
package videodownloader.videosaver.video.download.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.getCurrentTheme

class BottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onDraw draws iconResSe for the selected item and iconResDe for every other item.
     */
    data class Item(
        val text: String,
        val iconResSe: Int,
        val iconResDe: Int,
        val iconColor: Int
    )

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    private val items = listOf(
        Item(context.getString(R.string.home), R.drawable.ic_nav_home_se, R.drawable.ic_home_nav_de, Color.WHITE),
        Item(context.getString(R.string.process), R.drawable.ic_nav_process_se, R.drawable.ic_nav_process_de, Color.GRAY),
        Item(context.getString(R.string.finished), R.drawable.ic_nav_finish_se, R.drawable.ic_nav_finish_de, Color.GRAY),
        Item(context.getString(R.string.settings), R.drawable.ic_nav_setting_se, R.drawable.ic_nav_setting_de, Color.GRAY)
    )

    private var selectedIndex = 0

    private val paint = Paint()
    private lateinit var bgDrawable: Drawable
    private val listRectDraw: ArrayList<RectF> = ArrayList()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.create(context.resources.getFont(R.font.rb_500), Typeface.NORMAL)
    }

    private var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * The row fills 90% of the width in n+1 equal shares, with the selected item taking two. For a
     * width of 1000 and four items, each default item is 180 and the selected one 360, so the row
     * spans 900.
     */
    private val defaultItemWidth
        get() = width * .9f / (items.size + 1)
    private val selectedItemWidth
        get() = defaultItemWidth * 2

    private var handler: Handler? = null
    private var isLongPress: Boolean = false
    /**
     * These 500 ms serve as both the long-press timeout and the minimum gap between accepted taps.
     */
    private val clickThreshold = 500
    private var timeDelay = System.currentTimeMillis()

    init {
        run {
            paint.isAntiAlias = true
            paint.textSize = 35f
            bgDrawable =
                ContextCompat.getDrawable(context,if (getCurrentTheme() == -1)  R.drawable.bg_view_nav_dark else R.drawable.bg_view_nav_light)!!
            // Layout needs the measured size, so the shapes are built once the view is attached,
            // for the item selected by then
            post { initListShape(selectedIndex) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bgDrawable.setBounds(0, 0, width, height)
        bgDrawable.draw(canvas)

        if (listRectDraw.isNotEmpty() && items.isNotEmpty()) {
            items.forEachIndexed { index, item ->
                val rectF = listRectDraw[index]
                val left = rectF.left
                val right = rectF.right
                val top = rectF.top
                val bottom = rectF.bottom
                // Only the selected item gets a visible pill: theme 1 paints it #104FCA, any other
                // theme paints it white, and unselected items get transparent paint.
                paint.color = if (index == selectedIndex) if (getCurrentTheme() == 1) fromColor("#104FCA") else fromColor("#ffffff") else Color.TRANSPARENT

                // The pill is inset by 20% of the rect height at the top and bottom, and its
                // corner radius is 40% of the view height.
                canvas.drawRoundRect(left, top + rectF.height() * 0.2f, right, bottom - rectF.height() * 0.2f, height * 0.4f, height * 0.4f, paint)

                // The icon is a square of 7.5% of the view width, centered vertically in the rect.
                val iconSize = width * .075f
                var iconLeft: Int
                var iconRight: Int
                val iconTop = (top + (bottom - top - iconSize) / 2).toInt()
                val iconBottom = (top + (bottom - top + iconSize) / 2).toInt()

                ContextCompat.getDrawable(context, if (index == selectedIndex) item.iconResSe else item.iconResDe)!!.apply {
                    val tint = if (getCurrentTheme() == -1) {
                        if (index == selectedIndex) {
                            fromColor("#104FCA")
                        } else {
                            fromColor("#9DB2CE")
                        }
                    } else {
                        if (index == selectedIndex) {
                            fromColor("#ffffff")
                        } else {
                            fromColor("#9DB2CE")
                        }
                    }
                    setTint(tint)
                    // The selected icon sits 15% of the rect width in from its left edge, leaving
                    // room for the label. Other icons are centered horizontally.
                    if (index == selectedIndex) {
                        iconLeft = (left + rectF.width() * .15f).toInt()
                        iconRight = (rectF.width() * .15f + iconSize + left).toInt()
                    } else {
                        iconLeft = (left + (right - left - iconSize) / 2).toInt()
                        iconRight = (left + (right - left + iconSize) / 2).toInt()
                    }
                    setBounds(iconLeft, iconTop, iconRight, iconBottom)
                    draw(canvas)
                }

                if (index == selectedIndex) {
                    // The label starts 5% of the rect width past the icon's right edge and gets
                    // 55% of the rect width. Text that does not fit is ellipsized on one line.
                    val textLeft = rectF.width() * .05f + iconRight
                    val textTop = height / 2f + height * .09f

                    val textWidth = (rectF.width() * .55f).toInt()
                    textPaint.textSize = width * .036f
                    textPaint.color = if (getCurrentTheme() == -1) fromColor("#104FCA") else fromColor("#ffffff")
                    val staticLayout = StaticLayout.Builder.obtain(item.text, 0, item.text.length, textPaint, textWidth)
                        .setMaxLines(1)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .build()

                    canvas.run {
                        save()
                        // The canvas is shifted so the layout's top lies 0.75 of its height above
                        // a point 9% of the view height below the vertical center. This roughly
                        // centers the text beside the icon.
                        translate(textLeft, textTop - staticLayout.height * .75f)
                        staticLayout.draw(canvas)
                        restore()
                    }
                }
            }
        }
    }


    fun onItemSelected(onSelected: OnItemSelectedListener) {
        this.onItemSelectedListener = onSelected
    }

    // The rects follow the view's size, e.g. on rotation
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initListShape(selectedIndex)
    }

    // One rect per item laid out left to right; the item at id gets twice the default width
    private fun initListShape(id: Int) {
        listRectDraw.clear()

        // Layout starts after a 5% left margin, and each rect begins where the previous one ended.
        // With a width of 1000, the row runs from 50 to 950.
        var previousRight = width * 0.05f
        items.forEachIndexed { index, _ ->
            val rect = if (id == index) {
                RectF(previousRight, 0f, previousRight + selectedItemWidth, height.toFloat())
            } else {
                RectF(previousRight, 0f, previousRight + defaultItemWidth, height.toFloat())
            }
            listRectDraw.add(rect)
            previousRight = rect.right
        }

        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Each press posts a delayed callback that flags a long press after clickThreshold. UP
            // and CANCEL remove it, so only presses held at least 500 ms are treated as long.
            MotionEvent.ACTION_DOWN -> {
                isLongPress = false
                handler = Handler(Looper.getMainLooper()).apply {
                    postDelayed({ isLongPress = true }, clickThreshold.toLong())
                }
            }

            MotionEvent.ACTION_UP -> {
                handler?.removeCallbacksAndMessages(null)
                val currentTime = System.currentTimeMillis()
                // A tap within 500 ms of the last accepted one is swallowed. timeDelay starts at
                // construction time, so taps in the first 500 ms after creation are ignored as
                // well.
                if (currentTime - timeDelay < clickThreshold) {
                    return true
                }
                timeDelay = currentTime

                if (!isLongPress) {
                    val x = event.x
                    // The hit test uses x only, over the half-open range [left, right). Taps in
                    // the side margins return -1 and change nothing.
                    val selectedItem = listRectDraw.indexOfFirst { x >= it.left && x < it.right }
                    if (selectedItem != -1) {
                        selectedIndex = selectedItem
                        initListShape(selectedItem)
                        invalidate()
                        onItemSelectedListener?.onItemSelected(selectedItem)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                handler?.removeCallbacksAndMessages(null)
            }
        }
        // Every event is consumed, so this view keeps receiving the rest of each gesture.
        return true
    }

    /**
     * Unlike a tap, this does not notify the listener. An index outside the item range widens no
     * rect and highlights nothing.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
        initListShape(index)
        invalidate()
    }
}
