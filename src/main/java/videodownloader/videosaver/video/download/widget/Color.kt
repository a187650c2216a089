/*
 * Parses hex colour strings, ignoring any '#' and spaces, into Android colour ints.
 */
package videodownloader.videosaver.video.download.widget

import android.graphics.Color

fun fromColor(code:String) : Int{
    return Color.parseColor("#${code.replace("#","").replace(" ","")}")
}

/**
 * JvmName is needed because both functions would otherwise compile to the same static
 * fromColor(String) JVM signature.
 */
@JvmName("fromColorOf")
fun String.fromColor(): Int = fromColor(this)
