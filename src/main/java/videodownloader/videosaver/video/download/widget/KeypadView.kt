/*
 * Draws a square keypad of twelve slots in three columns and four rows, and turns a lifted finger
 * into a label callback. onMeasure must run before drawing or touch handling does anything. It
 * fixes the square side, derives the circle radius and gap from it, fills buttonCenters in
 * row-major order so each index matches the buttons list, and scales the icon. onDraw paints every
 * centre with colours chosen by the theme, and onTouchEvent tests a lift against the same centres
 * and radius. The theme is read once for the icon and again on every draw for the colours.
 */
package videodownloader.videosaver.video.download.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import videodownloader.videosaver.video.download.app.getCurrentTheme
import videodownloader.videosaver.video.download.base.base64ToBitmap

/**
 * Square 3×4 keypad; clicks are reported through setOnKeyPressListener with the button's label.
 */
class KeypadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Both are set in onMeasure, to a tenth and a twentieth of the side, and stay zero until then.
     */
    private var buttonRadius = 0f
    private var buttonSpacing = 0f
    /**
     * Fill paint for the circles only. onDraw overwrites its colour before each use, and labels
     * are drawn with a separate paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFFEAF1FC.toInt()
        textSize = 60f
        textAlign = Paint.Align.CENTER
    }

    /**
     * Embedded image data for the icon; the theme at construction decides which of the two strings
     * is decoded.
     */
    private val bitmapLight =
        "iVBORw0KGgoAAAANSUhEUgAAAIEAAACACAYAAAAs/Ar1AAAACXBIWXMAACxLAAAsSwGlPZapAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAYMSURBVHgB7Z1Pcts2FIcfKLtdlr2BcoN449SThe19xlVOEPkEcU9g+wRxTxDmBJGbTrdVF51U3ti9gXoDrrqISqIAqTSqx7IIECDxoN83k7GTwMOx9emBxPtjIgAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAHkBQZKSjj0MqBkfqO3uq/nxD3JHyLyrpjna+muaTvZw8EIUE6eg2pfLTaxJirP46pHiZUlm8yz8cZOQQ1hIsX/wr9eK/oq1CzqksL13JwFaCdPTHGcnkXH9KW4uSQZTH+eRgTi1IiCHpyeyNEuANbbUAGjEkObhNX8xG1AJ2kSD9/uat+jAm8H8SOc7fP3tHFrCRoNr/5SclgGhlfdQUxXH+88GUDGEhQS3A4lf16VMCj5GTKPZM7xGCvyeAAEaon9XgreHXhC1BdfAjF7cEAUw4Sl98PDL5gmAlqAUY6AgwJGDGYHBusjxICSBAa4yiQXASQABHJIPGT1FBSZCOfn8KARwh6LD50kCoBdjVAmz5KaBDxO63TTKPQUQCCOCLv4dNVvUuQfpy9goC+GJn2GgV9UglQCkyAn4oRKM3Vm+RoEoFQ4Ag6EWCdDQ7X6aCQQB0LkEtgLggEAydSgABwqQzCSBAuHQiQV0O1rsAmToa28uv94XKuT8hUf5AOv/e6fXFcY/XX4v3E8MgysGkvMx/enZx/587O6R6/Pq35IuSTvMP+9mmZd4igS4GCaMeUM4fegE0+eT5HYnFMfl8R64R4L/rS2lVF+gSLxKsVAONqW+k/POx//YqwiMCfFkjptQzziXgWA7mRYQmAgSCUwmW5WBhCSCSw0rMDTgVwUQAIY+oZ5xJsFIMEloE0K1qjcqtnIhgIEB1YxhAC50TCYKvBhLiTD2m+hfBVID6yaR3WkvAphxMiAuvItgJEET6vH0kkIP3xKUczJcIjAXQtJKgOgrm1hPgWgTmAmisJai3Aaa5AFciRCCAxj4SlMkFcaatCJEIoLGSoIoCMUwHsRUhIgE0dpFAD4aKBWMRdp/EJIDGToKE+EeBVYxEaDZBjFMZve09QXxdwgYibIJbH4WxBOnoRgsQZ4+AAxE4NtJYRIIi7iaRFiJw7aRiOb3MOxYicG6lM5fgn2Rb2sWiG/m7DnMJdsogiiO9YlEQ0kmpmidstoM5xUyLiiCuIhhLsByPFmc0cFASxlEE2xvDO4oNhzWB3ESwk0CU1xQTRrkAlTdpACcRLCPB1xnFsiUYJ4MGt52UqnWIlQTV+bmk3psmWmObDfRdqtYx9odFSXFFnKNB23RwRCJYS1A9JYjykjjiqh4gEhFaHRvnk+90NJgSJ1wXhEQgQvvcgShOicsBkq+KIOYitJag3hYK/U3NKWR8l4QxFsFJFjF4EbqqCTQWoXhJAeAslRyuCOvnE9zHSTrYSISDaXTzCWoRdvcopGPlDfMJPuO0HsCkHiHG+QTVQZLY1RGBTX7BS0GIw5pF33ipLNIi5Nf7eyGEuk3zCbxWBDURIab5BA+h9uJxACKsnU/QSUnYIyKEMp+gkxKq9OTmSl3pNfVLRovFj/kvz+9WfsH2GXVXE9j99RtOL+usji4dzS7UTRCLPTIa+h5hd598oh7ThOSZa4icTkvOIUKYdN53ABHCo5fmk1qEarYvCIDeOpCqNHSdgQQ902sbmjpmziCCR6SYN1nWey9iLcJC5xvi72wKlCAaUjm3cAXNzk6j/E0wXcnL/LqOCHMCLrhrOlUlqNZ0NlVKHJD0W9Olwc0ngAiOSBZZ46UUIBChJSoKVNtrQ4KdVAIRWpAUmdFyCpgVEeLrgvZHVj12GxD8zKJl3SJEaITUbxrjvAyLwVVf6hblhMB6RHK6HCJi9mXEjPRklkUxV9k16vjddBv4DLsRdlXdIlLRq+RtBNCwHdOWjm7G6lFIl6sNaXupuphstoBVWM/qq0bH6N+7sH3bQ67HAiy7wlsTxcDGFRkOKebIoI+Ck3KixwU1zQs0IbqpnfUA7kRJUaiPUQgxp2SgHo8HU5cvPAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAG/kXdgRwvP7AJFwAAAAASUVORK5CYII="
    private val bitmapDark =
        "iVBORw0KGgoAAAANSUhEUgAAAIEAAACACAYAAAAs/Ar1AAAACXBIWXMAACxLAAAsSwGlPZapAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAWRSURBVHgB7d3tcRs3EAbgVSb/o3RAd2BXIKqDuIJAFcSqQHAFVgc6d5BUYLoCyRXoUkHSwXp3DhrRMyYJ4PDN95nB8IfPOp7uFY53WIBEAAAAAAAAAAAAAAAAAAAAAAAAAAAAP3FBg2Hmjbxspb2V9hv1719pT9J2FxcX/1MGQ4RATvylvPwlzUjb0Lh20j5LGCZKqOsQuJN/L+1POi+ztI+pwtBtCCQAH+TlTtolna9Z2rWEYaYVfqEOSQA+yYu2cw6A2kh7lN/HH7RCdz2BHPADLdd++JGRHuEzRegmBO76rwFYlfrB6aVhR4G6CIELwBdabvvgML2FfBf6GaH5zwQIQJCX3jJI0yFwD34eCQEIsZXf2zbkPzQbAhcA7QE2BKHuQjZuMgQIwGpBvUFzIUAAkvG+i2oqBBIAvfYjAGlc+W7YzC3iXgDO/SlgSr/7jDw20RMgANlsfDaqHgIJgI4AIgB5bHw2+pUqcgGYCHLx+sOq1hO4oeCJoLoqIZAA6MOMTwRNKB4CFwBL0IyiIUAA2lQsBAhAu4qEwJWDWapromWsXR+QvZF2S8v4e8n9X1fcfz1aDsb12QPv7a20/zi/Y/vPyVBN8gYuuY0APJ94n7mDYE/sf+J8DHnIcjng12ogQ/V9O/aP0jvr7J5rytM169wAe2KbHVWWPATcYTlYpiD4BKAJSUPAr7UALQXgygXzqMRBCAnAlipLFoJGA6A0AF7lVomC4B0AXkZPx5hCpwGQ9sxt86674/gPi7bAPkIYKoH7CMCLnEGwGX92LEMlyI4euS85gmAz/MwUDOUmO7njPqUMgk34s1IzlBMvl4GepQiCTfAzcjI+723N3YGlvln2DMKBu4bQu4CxSui4/15gX0yPYCP+Tw3G5z3G1hhuaRzaI+hf+8dTG2qPINu+8V1AijvpAWIvB6OtERRyaRgqACo2BCPOEvYOwik9BUAFh8Ad4KhzBFYHobcAqJieYPRJItFB6DEAqsvVywoIDkKvAVAIwWHDLfl7CELwc8EFIZkrlLKKCcFMY4uuCOo1CMEhcMujjVoqvbokrMcgxF4Onmg8yWoCewtCbAj+obGEDAZtfLbrKQixIZhonEtC6GjgI68bfWxOVAjc8/OoxZQbEzscbEcLQhRehpNrDZGmYAOO9dBwcIni1TUM5SY7+cB9sgHHeOrktRwEQyXIjr5wX2zAsfmetFaDYKgE7qvk3AYcV+jJajEIhkrhPoJgA44n9iS1FgRDJXHbQbABx7H25IQEYct5GSqN2wzCc8D7T/XXGRKEifMxPu8h6SiiG1d4R209Vv7msxGnrQcIqUfYUWXJh5LdgyR9ONLN+ALnKQhJVrOYW5Z6Ag2CNO0RWniqeMVH1ifgvBVBPkHYUmVZi0okCIbqB+Hg+gRcpiTsYBB4pPUJTpGDvef6Hnj5pb8sqnXHZZ/ePVTYv/E5P8Xq6Hi5TeviGjmQG58v1S5WY+hG605O9YLyihaaIghtKl5tjCC0p0rJuQvCLUETqs07kCDcy8sNQXVVJ5+4T64IQj6zz0bVZyC5IOjTxVHnMjQPX445tn6+HFO5qlztEWaCFJ58V1VpakKqG4rWEciZYK2vvhs2NysZQUhm8t2wyanpCMJqX93l1Uuz6xMgCKtMIRs3vUjFXhBGnAWdy+QzcriviyVZuMOv1KlkpuVr9+aQ/9TFcjV7dYt/ExxzExoA1c2aRa5u8T2NMRs6Bw3AjiJ0t3CVq1vEUPQr7SW9KogO6XaZNlc/p+VqGzpf+oH5fcwlYF+3S9i55OvnhHO8POhf/62W9a8NgBpiwUZe1hGy0q5o7J5BHwXrh+PJd1zAx3CrdrrRyA0tt5Mb6t9MS7e/S3niAQAAAAAAAAAAAAAAAAAAAAAAAAAATvoOXM10V0O0wMIAAAAASUVORK5CYII="

    /**
     * Size of the scaled icon, used to centre it on its slot.
     */
    private var bmWidth = 0
    private var bmHeight = 0

    /**
     * Decoded once at construction: theme 1 picks the first string and any other value the second.
     * The !! makes construction throw if decoding yields null.
     */
    private var bitmap: Bitmap = (if (getCurrentTheme() == 1) bitmapLight.base64ToBitmap()
    else bitmapDark.base64ToBitmap())!!

    /** The decoded icon, which each measure pass scales anew. */
    private val icon = bitmap

    /**
     * Labels by slot index, in row-major order to match buttonCenters. The empty label marks a
     * slot that is neither drawn nor reported. "-1" is drawn as the icon but still reported by its
     * label.
     */
    private val buttons = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "-1")
    /**
     * Empty until the first measure pass, so drawing and touches do nothing before layout.
     */
    private var buttonCenters = mutableListOf<Pair<Float, Float>>()

    /**
     * Only one listener is held; a later call replaces it.
     */
    private var onKeyPressListener: ((String) -> Unit)? = null

    fun setOnKeyPressListener(listener: (String) -> Unit) {
        onKeyPressListener = listener
    }

    init {
        // Without this, the default View.onTouchEvent would not claim ACTION_DOWN, and the
        // ACTION_UP that onTouchEvent tests would never arrive.
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Text size follows the view width, so at width 850 the labels are 85 px, equal to the
        // radius.
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = width * 0.1f
            color = fromColor(if (getCurrentTheme() == 1) "#000000" else "#ffffff")
        }
        // Colours are re-read on every draw, so a theme change shows on the next redraw, while the
        // icon stays as decoded.
        paint.color =
            fromColor(if (getCurrentTheme() == 1) "#DBE7FF" else "#252F41")

        buttonCenters.forEachIndexed { index, (cx, cy) ->
            val label = buttons[index]
            if (label == "") return@forEachIndexed
            if (label != "-1") {
                canvas.drawCircle(cx, cy, buttonRadius, paint)
                val textWidth = textPaint.measureText(label)
                // The label is shifted left by half its measured width, and its baseline sits half
                // that width below the centre. For a 60 px wide label at (212.5, 106.25), the text
                // starts at x 182.5 on baseline 136.25.
                canvas.drawText(label, cx - textWidth / 2f, cy + textPaint.measureText(label) / 2f, textPaint)
            } else {
                // Integer halves of the icon size place it. For a 93 px icon at (637.5, 743.75),
                // its corner lands at (591.5, 697.75).
                canvas.drawBitmap(bitmap, cx - bmWidth / 2, cy - bmHeight / 2, Paint(Paint.ANTI_ALIAS_FLAG))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The smaller of the two offered sizes becomes both sides, so the keypad is always square;
        // the spec modes are not consulted.
        val size = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(size, size)

        // === Auto layout grid ===
        val columns = 3
        val rows = 4
        // For size 850: radius 85 and spacing 42.5, so totalWidth = 510 + 85 = 595 and
        // totalHeight = 680 + 127.5 = 807.5, which fits the side.
        this.buttonRadius = size / 10f
        this.buttonSpacing = size / 20f

        val totalWidth = columns * 2 * buttonRadius + (columns - 1) * buttonSpacing
        val totalHeight = rows * 2 * buttonRadius + (rows - 1) * buttonSpacing

        // The grid is centred: continuing the example, startX = 127.5 - 42.5 = 85 and
        // startY = 21.25 - 42.5 = -21.25, so the first row centres at -21.25 + 42.5 + 85 = 106.25
        // and the last row's circles end at 828.75.
        val startX = (size - totalWidth) / 2f - buttonSpacing
        val startY = (size - totalHeight) / 2f - buttonSpacing

        // Cleared so that repeated measure passes replace the centres instead of appending, which
        // keeps index i aligned with buttons[i].
        buttonCenters.clear()
        for (row in 0 until rows) {
            for (col in 0 until columns) {
                // Each step is one diameter plus one gap, 170 + 42.5 = 212.5 in the example, which
                // puts the columns at 212.5, 425 and 637.5.
                val cx = startX + buttonSpacing + buttonRadius + col * (2 * buttonRadius + buttonSpacing)
                val cy = startY + buttonSpacing + buttonRadius + row * (2 * buttonRadius + buttonSpacing)
                buttonCenters.add(Pair(cx, cy))
            }
        }
        val DEFAULT_BITMAP_SIZE = 1.1f
        // With radius 85 the icon becomes 93×93.
        val scaledSize = (buttonRadius * DEFAULT_BITMAP_SIZE).toInt()
        // A zero-sized measure pass cannot produce a bitmap; keep the current one. Each pass scales
        // the decoded icon, and the copy it replaces is released.
        if (scaledSize > 0) {
            if (bitmap !== icon) bitmap.recycle()
            // Passing false turns filtering off, so scaling samples the nearest source pixels.
            bitmap = Bitmap.createScaledBitmap(
                icon,
                scaledSize,  // Bitmap width
                scaledSize,  // Bitmap height
                false
            )
        }
        // Read back after scaling, or kept from the earlier bitmap when the pass was skipped.
        // Before any scaled pass, these hold the decoded icon's own size.
        this.bmWidth = bitmap.width
        this.bmHeight = bitmap.height
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the lift is tested, so a press that starts on one circle and ends on another
        // reports the second.
        if (event.action == MotionEvent.ACTION_UP) {
            buttonCenters.forEachIndexed { index, (cx, cy) ->
                val distance = hypot((event.x - cx).toDouble(), (event.y - cy).toDouble())
                // A touch on the boundary counts as a hit. With a positive side the gap keeps the
                // circles apart, so at most one label fires per lift.
                if (distance <= buttonRadius) {
                    val label = buttons[index]
                    if (label != "")
                    onKeyPressListener?.invoke(label)
                }
            }
        }
        // Returning the default result keeps normal click handling, which also performs the view's
        // click on release.
        return super.onTouchEvent(event)
    }
}
