/*
 * Thin wrappers that send named events to Firebase Analytics. Each one builds a Bundle of
 * parameters and does nothing when the context is null.
 */
package videodownloader.videosaver.video.download.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun logEvent(context: Context?, nameEvent: String?) {
    val bundle = Bundle().apply {
        // The event name is used as both the parameter key and its value.
        putString(nameEvent,nameEvent)
    }
    context?.let { FirebaseAnalytics.getInstance(it).logEvent(nameEvent!!,bundle) }
}
/**
 * The extension compiles to the same JVM signature as logEvent(Context?, String?), so it needs its
 * own JVM name.
 */
@JvmName("logEventOn")
fun Context.logEvent(nameEvent: String) = logEvent(this, nameEvent)

fun logEvent(context: Context?,nameEvent: String?,param:String?,value:String?) {
    val bundle = Bundle().apply {
        putString(param,value)
    }
    context?.let { FirebaseAnalytics.getInstance(it).logEvent(nameEvent!!,bundle) }
}
fun logEvent(context: Context?,nameEvent: String?,param: String?,value: Long?) {
    context?.let {
        val bundle = Bundle().apply {
            putLong(param,value!!)
        }
        FirebaseAnalytics.getInstance(it).logEvent(nameEvent!!,bundle)
    }
}
fun logEvent(context: Context?,nameEvent: String?,bundle: Bundle?) {
    context?.let { FirebaseAnalytics.getInstance(it).logEvent(nameEvent!!,bundle) }
}
