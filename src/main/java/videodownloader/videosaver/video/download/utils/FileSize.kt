/*
 * Helpers for video files: size and duration text, size estimates per resolution, sharing,
 * deleting, and locating or moving files. getDownloadDir picks the download folder by Android
 * version and creates it on demand. freeFile picks a name that does not clash, and both
 * moveVideoToPrivateFolder variants use it before copying into .private_videos and deleting the
 * source. Errors are mostly logged and turned into false, null or a 0 callback rather than thrown.
 */
package videodownloader.videosaver.video.download.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import videodownloader.videosaver.video.download.app.appContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

/**
 * Keeps only the digits and parses them, so "a12b3" gives 123; a string with no digits, or a value
 * beyond Int range, gives null.
 */
fun getNumbersFromString(str: String): Int? {
    val regex = "[^0-9]".toRegex()
    return regex.replace(str, "").toIntOrNull()
}
fun getStringSizeLengthFile(size: Long): String? {
    val df = DecimalFormat("0.00")
    val sizeKb = 1024.0f
    val sizeMb = sizeKb * sizeKb
    val sizeGb = sizeMb * sizeKb
    val sizeTerra = sizeGb * sizeKb
    // The Long is divided by a Float, so 1536 bytes gives "1.50 KB". Anything under 1 MB, zero
    // included, is shown in KB, and sizes of 1 TB or more return an empty string.
    return if (size.toFloat() < sizeMb) df.format(size / sizeKb) + " KB" else if (size.toFloat() < sizeGb) df.format(
        size / sizeMb
    ) + " MB" else if (size.toFloat() < sizeTerra) df.format(size / sizeGb) + " GB" else ""
}

fun shareFile(file: File, context: Context) {
    // The authority packageName + ".fileprovider" must match a FileProvider declared for this app,
    // or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(
        context,
        context.packageName + ".fileprovider",
        file
    )
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    // Falls back to a generic binary type when the resolver cannot name one.
    shareIntent.type = context.contentResolver.getType(uri) ?: "application/octet-stream"
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(shareIntent, "Share file using"))

}
/**
 * The extension has the same JVM signature as shareFile(File, Context), so it needs another JVM
 * name.
 */
@JvmName("shareFileWith")
fun File.shareFile(context: Context) = shareFile(this, context)

@SuppressLint("DefaultLocale")
fun estimateVideoSize( durationInSeconds: Long): List<String> {
    val resolutions = listOf(
        360,
        480,
        720,
        1080,
    )

    val videoList = mutableListOf<String>()

    // Each height gets a bitrate from the table below and one formatted size, so the list always
    // has four entries, ordered 360, 480, 720, 1080.
    for (height in resolutions) {
        val bitrate = when {
            height <= 240 -> 250 // bitrates Kbps
            height <= 360 -> 300
            height <= 480 -> 420
            height <= 720 -> 700
            else -> 1000
        }

        // Divides the bitrate by 8, scales it by duration in minutes and by height squared over
        // 640*480. For 720 at 700 over 60 seconds: 87.5 * 1 * 518400 / 307200 = 147.66, shown as
        // "147.66 MB".
        val sizeFile = (bitrate / 8.0) * durationInSeconds / 60.0 * height * height / (640.0 * 480.0)

        // The unit switch divides by 1000, not 1024, so 1500 gives "1.50 GB".
        val size: String = if (sizeFile >= 1000) {
            // file > 1 GB
            String.format("%.2f GB", sizeFile / 1000.0)
        } else {
            // file < 1 GB
            String.format("%.2f MB", sizeFile)
        }
        videoList.add(size)
    }

    return videoList
}

@SuppressLint("DefaultLocale")
fun estimateVideoSize(bitRate: Int, durationInSeconds: Long): List<String> {
    val resolutions = listOf(
        360,
        480,
        720,
        1080,
    )

    val videoList = mutableListOf<String>()

    for (height in resolutions) {

        val sizeFile = (bitRate / 8.0) * durationInSeconds / 60.0 * height * height / (640.0 * 480.0)

        val size: String = if (sizeFile >= 1000) {
            // file > 1 GB
            String.format("%.2f GB", sizeFile / 1000.0)
        } else {
            // file < 1 GB
            String.format("%.2f MB", sizeFile)
        }
        videoList.add(size)
    }

    return videoList
}
@SuppressLint("DefaultLocale")
fun formatDuration(durationInSeconds: Long): String {
    // 3725 seconds gives "1:02:05"; under an hour the hours part is dropped, so 125 gives "02:05".
    val hours = durationInSeconds / 3600
    val minutes = (durationInSeconds % 3600) / 60
    val seconds = durationInSeconds % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}
@SuppressLint("DefaultLocale")
fun formatSize(bytes: Long): String {
    val kilobytes = bytes.toDouble() / 1024
    val megabytes = kilobytes / 1024
    val gigabytes = megabytes / 1024

    // Picks the largest unit that is at least 1, dividing by 1024 at each step: 1536 gives "1.50
    // KB" and 500 gives "500 bytes".
    return when {
        gigabytes >= 1 -> String.format("%.2f GB", gigabytes)
        megabytes >= 1 -> String.format("%.2f MB", megabytes)
        kilobytes >= 1 -> String.format("%.2f KB", kilobytes)
        else -> String.format("%d bytes", bytes)
    }
}
@JvmName("formatSizeOf")
fun Long.formatSize() = formatSize(this)

fun fileExists(filePath: String): Boolean {
    // Tạo đối tượng File từ đường dẫn
    val file = File(filePath)

    // Kiểm tra xem file có tồn tại không
    return file.exists()
}
fun deleteFile(filePath: String):Boolean {
    val file = File(filePath)
    // A missing file returns false without logging, the same result as a failed delete.
    return if (file.exists()) {
        try {
            val deleted = file.delete()
            Log.d("FinishFragment", if (deleted) "File success" else "File not deleted")
            deleted
        } catch (e: Exception) {
            Log.d("FinishFragment", "File error: ${e.message}")
            e.printStackTrace()
            false
        }
    } else {
        false
    }
}
fun deleteContentUri(contentResolver: ContentResolver, uri: Uri): Boolean {
    return try {
        val rows = contentResolver.delete(uri, null, null)
        Log.d("Delete", "Content: $rows")
        // True only if the resolver reports at least one row removed.
        rows > 0
    } catch (e: Exception) {
        Log.d("Delete", "Content error: ${e.message}")
        e.printStackTrace()
        false
    }
}
@Suppress("DEPRECATION")
fun getDownloadDir(): File? {
    return try {
        // From Android 10 the folder sits under the app-specific external files directory; before
        // that it sits in the public Downloads directory.
        val downloadFolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "VideosDownloader")
        } else {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "VideosDownloader"
            )
        }
        // make folder if folder not exists
        if (!downloadFolder.exists()) {
            if (!downloadFolder.mkdirs()) {
                Log.e("ErrorMkdir", "Failed to create directory: ${downloadFolder.path}")
                // Returns null when the folder cannot be created, so callers must handle a null
                // directory.
                return null
            }
        }
        Log.d("FolderPath", "Folder path: ${downloadFolder.absolutePath}")
        downloadFolder
    } catch (e: Exception) {
        Log.e("ErrorMkdir", "Error getting folder path: ${e.message}")
        e.printStackTrace()
        null
    }
}
/**
 * Same as getDownloadDir(), resolved again on every read.
 */
@get:JvmName("downloadDirValue")
val downloadDir: File? get() = getDownloadDir()

/**
 * The file named name in dir if none is there yet, else the first free "a (1).mp4", "a (2).mp4", ...
 * so that a move into dir never overwrites a video already there.
 */
fun freeFile(dir: File?, name: String): File {
    // The dot is added only when there is an extension, so a name like "clip" is numbered as "clip
    // (1)".
    val ext = File(name).extension.let { if (it.isEmpty()) "" else ".$it" }
    var file = File(dir, name)
    var n = 0
    while (file.exists()) file = File(dir, "${File(name).nameWithoutExtension} (${++n})$ext")
    return file
}

fun moveVideoToPrivateFolder(context: Context, sourcePath: String?) {
    try {
        val file = File(sourcePath)
        val privateDir = File(context.filesDir, ".private_videos")
        if (!privateDir.exists()) {
            privateDir.mkdir()
        }
        //moving file
        val privateFile = freeFile(privateDir, file.name)
        // Copy through FileInputStream and FileOutputStream, closing both with use
        FileInputStream(file).use { `in` ->
            FileOutputStream(privateFile).use { out ->
                val buffer = ByteArray(1024)
                var read: Int
                // Copies chunk by chunk until read returns -1 at end of file.
                while (`in`.read(buffer).also { read = it } > 0) {
                    out.write(buffer, 0, read)
                }
                // Delete the source file after copying
                val deleteSuccess = file.delete()
                if (deleteSuccess) {
                    Log.d("FileMove", "Source file deleted successfully: ${privateFile.absolutePath}")
                } else {
                    Log.d("FileMove", "Failed to delete the source file")
                }
            }
        }
    } catch (e: IOException) {
        // Only IOException is caught here; a copy that fails midway can leave part of the file in
        // the private folder.
        Log.e("FileMove", "Error moving file: ${e.message}")
        e.printStackTrace()
    }
}
fun moveVideoToPrivateFolder(context: Context, sourcePath: String?,onData:(Int)->Unit) {
    try {
        val file = File(sourcePath)
        val privateDir = File(context.filesDir, ".private_videos")

        if (!privateDir.exists()) {
            privateDir.mkdir()
        }

        val privateFile = freeFile(privateDir, file.name)

        FileInputStream(file).use { `in` ->
            FileOutputStream(privateFile).use { out ->
                val buffer = ByteArray(1024)
                var read: Int
                while (`in`.read(buffer).also { read = it } > 0) {
                    out.write(buffer, 0, read)
                }

                val deleteSuccess = file.delete()
                if (deleteSuccess) {
                    Log.d("FileMove", "Source file deleted successfully: ${privateFile.absolutePath}")
                } else {
                    Log.d("FileMove", "Failed to delete the source file")
                }
                // Reports 1 only when the copy finished and the source was deleted, and 0 when
                // deletion failed; this runs while both streams are still open.
                onData(if (deleteSuccess) 1 else 0)
            }
        }
    } catch (e: IOException) {
        Log.e("FileMove", "Error moving file: ${e.message}")
        // Only an IOException from opening, copying or deleting reaches here; other exception
        // types propagate to the caller.
        onData(0) // Return 0 if error occurred
        e.printStackTrace()
    }
}
