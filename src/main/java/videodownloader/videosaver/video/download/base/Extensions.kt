/*
 * Small extension and top-level helpers for views, text fields, bitmaps, Base64 thumbnails, API
 * level checks and activity launching. The bitmap helpers chain: bitmapToBase64 scales, toBase64
 * encodes the PNG, and base64ToBitmap reverses the encoding.
 */
package videodownloader.videosaver.video.download.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.graphics.scale
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import kotlin.reflect.KClass
import videodownloader.videosaver.video.download.app.delay
import videodownloader.videosaver.video.download.app.downloadModel

/*
 * Helpers shared by activities, fragments, dialogs, adapters and widgets. Where callers use both an
 * extension and a plain function form, the plain form delegates, and @JvmName keeps the two apart
 * on the JVM.
 */

fun View.click(action: () -> Unit) = setOnClickListener { action() }

@JvmName("clickView")
fun click(view: View, action: () -> Unit) = view.click(action)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

/**
 * Enables or disables the view and, for a ViewGroup, every view inside it.
 */
fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    // The recursion reaches nested groups at any depth. Enabling a parent therefore also
    // re-enables children that were disabled on their own.
    if (this is ViewGroup) children.forEach { it.setAllEnabled(enabled) }
}

/**
 * Loads a drawable resource through Glide.
 */
fun ImageView.loadImage(resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/**
 * TIRAMISU is Android 13, API 33.
 */
fun isApi33toHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * M is Android 6.0, API 23.
 */
fun isApi23toHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/**
 * Width and height of the display in pixels.
 */
fun getScreenDimensions(context: Context): Pair<Int, Int> =
    context.resources.displayMetrics.let { it.widthPixels to it.heightPixels }

/**
 * DownloadViewModel.convertMillieToHhMmSs, as an extension.
 */
fun Long.convertMillieToHhMmSs(): String = downloadModel.convertMillieToHhMmSs(this)

@JvmName("convertMillis")
fun convertMillieToHhMmSs(millis: Long) = millis.convertMillieToHhMmSs()

/**
 * action gets the text as it is after each change.
 */
fun EditText.afterTextChanged(action: (String) -> Unit) {
    // doAfterTextChanged passes the Editable, and action gets its current string content.
    doAfterTextChanged { action(it.toString()) }
}

/**
 * action gets the text as it is before each change.
 */
fun EditText.beforeTextChanged(action: (String) -> Unit) {
    doBeforeTextChanged { text, _, _, _ -> action(text.toString()) }
}

/**
 * Encodes the bitmap as PNG in Base64 (Base64.DEFAULT).
 */
fun Bitmap.toBase64(): String {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    // Base64.DEFAULT wraps lines, and base64ToBitmap decodes with the same flag, so the two
    // helpers read each other's output.
    return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
}

@JvmName("toBase64Of")
fun toBase64(bitmap: Bitmap) = bitmap.toBase64()

/**
 * For thumbnails kept in a database row (tab snapshots, first frames): PNG keeps the transparent
 * parts of a capture as they are, and at most 640 px on the longer side keeps even a detailed
 * full-HD frame well below the 2 MB that a row may hold when it is read.
 */
fun Bitmap.bitmapToBase64(): String {
    // The longer side decides the scale. A 1920x1080 frame gives a ratio of 640/1920, about 0.333,
    // and becomes 640x360. A 500x300 bitmap gives a ratio of 1.28 and is encoded unscaled.
    val ratio = 640f / maxOf(width, height)
    // toInt truncates the scaled sizes toward zero.
    return (if (ratio < 1) scale((width * ratio).toInt(), (height * ratio).toInt()) else this).toBase64()
}

@JvmName("bitmapToBase64Of")
fun bitmapToBase64(bitmap: Bitmap) = bitmap.bitmapToBase64()

/**
 * Null when the text is not Base64 or does not hold an image.
 */
fun String.base64ToBitmap(): Bitmap? = runCatching {
    // decode throws IllegalArgumentException on malformed Base64, which runCatching turns into
    // null. decodeByteArray returns null for bytes that are not an image.
    val bytes = Base64.decode(this, Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}.getOrNull()

@JvmName("base64ToBitmapOf")
fun base64ToBitmap(base64: String) = base64.base64ToBitmap()

/**
 * Draws the view into a bitmap once it is laid out (at once if it already is). The bitmap is null
 * when the view cannot be drawn, for example at zero size.
 */
fun View.captureViewAfterLayout(onCaptured: (Bitmap?) -> Unit) = doOnLayout {
    // doOnLayout fires once, so later relayouts do not capture again.
    onCaptured(runCatching { drawToBitmap() }.getOrNull())
}

@JvmName("captureLaidOutView")
fun captureViewAfterLayout(view: View, onCaptured: (Bitmap?) -> Unit) = view.captureViewAfterLayout(onCaptured)

/**
 * Same as app.delay: runs action on the main thread after time milliseconds.
 */
fun delays(time: Long, action: () -> Unit) = delay(time, action)

/**
 * Starts T with extras (put into the intent with bundleOf) and then init applied to the intent.
 */
inline fun <reified T : Activity> Context.launchActivity(
    extras: HashMap<String, *>? = null,
    noinline init: Intent.() -> Unit = {}
) = launchActivity(T::class, extras, init)

/**
 * Every launchActivity call ends here: the extras are added first and init runs after them, so
 * init can overwrite any extra.
 */
fun Context.launchActivity(
    activity: KClass<out Activity>,
    extras: HashMap<String, *>? = null,
    init: Intent.() -> Unit = {}
) {
    val intent = Intent(this, activity.java)
    // A null extras map adds nothing to the intent.
    extras?.let { intent.putExtras(bundleOf(*it.toList().toTypedArray())) }
    intent.init()
    // When the receiver is not an Activity, init must add FLAG_ACTIVITY_NEW_TASK, because Android
    // refuses the start otherwise.
    startActivity(intent)
}
