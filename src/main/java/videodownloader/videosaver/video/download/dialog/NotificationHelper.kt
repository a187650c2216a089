/*
 * Posts download notifications on one low-importance channel, "download_channel", which the
 * constructor creates on Android 8 and later so that every builder's channelId resolves. All three
 * posting methods use notificationId 1, so each call replaces whatever this helper last showed: a
 * plain progress bar, a completion message that opens MainActivity when tapped, or a custom-layout
 * progress view. Each method builds its notification first and posts it only when
 * POST_NOTIFICATIONS is granted; otherwise nothing is shown and no error is raised.
 */
package videodownloader.videosaver.video.download.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.ui.main.MainActivity

class NotificationHelper(private val context: Context) {

    /**
     * Every builder below uses this ID, so it must match the channel created in
     * createNotificationChannel.
     */
    private val channelId = "download_channel"
    /**
     * The ID is fixed, so a later notify with it updates the same entry instead of adding a new
     * one.
     */
    private val notificationId = 1

    init {
        createNotificationChannel() // Gọi createNotificationChannel khi khởi tạo
    }

    /**
     * Channels exist only from API 26 (O). Creating a channel whose ID already exists does not add
     * a duplicate, so calling this again is harmless.
     */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW // Mức độ ưu tiên thấp
            val channel = NotificationChannel(channelId, "Download Channel", importance).apply {
                description = "Notification channel for download progress"
            }
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }
    /**
     * This does the same as the no-argument version but uses the passed context, looking the
     * manager up by service name.
     */
    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW  // Mức độ ưu tiên thấp
            val channel = NotificationChannel(channelId, "Download Channel", importance).apply {
                description = "Notification channel for download progress"
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    // Hiển thị thông báo
    fun showNotification(progress: Int, isFinished: Boolean) {
        // This builds a determinate bar out of 100. For example, progress 40 shows "Progress: 40%"
        // with the bar 40% full. Values outside 0–100 are not clamped here.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentTitle("Download in Progress")
            .setContentText("Progress: $progress%")
            .setSmallIcon(R.drawable.ic_check_save)
            .setProgress(100, progress, false)
            .setOngoing(true)

        // When finished, the text changes, setProgress(0, 0, false) removes the bar, and the
        // ongoing flag is cleared so the user can dismiss it.
        if (isFinished) {
            notificationBuilder.setContentText("Download Completed")
                .setProgress(0, 0, false)
                .setOngoing(false)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // The notification is built before this check, but it is simply dropped when the
        // permission is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
    /**
     * A tap opens MainActivity with "key_request_id" = fileName, the name of the file in the
     * download folder, which MainActivity plays.
     */
    fun completeNotification(context: Context, fileName: String? = null) {
        // If fileName is null, the extra is put with a null value.
        val intent = Intent(context, MainActivity::class.java).putExtra("key_request_id", fileName)
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle("Download Complete")
            .setContentText("Your file has been downloaded.")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setPriority(NotificationCompat.PRIORITY_LOW) // Đặt mức ưu tiên thấp
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
            .build()

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        }
    }

    /**
     * This suppresses the lint check on the custom layout used by RemoteViews.
     */
    @SuppressLint("RemoteViewLayout")
    fun showProgressNotification(context: Context, progress: Int) {
        // Tạo RemoteViews để hiển thị tiến độ trong thông báo
        val notificationLayout = RemoteViews(context.packageName, R.layout.noti_download_task)
        // Cập nhật nội dung của thông báo
        notificationLayout.setTextViewText(R.id.notification_title, "Downloading... $progress%")
        // The bar's maximum is 100, so progress is read as a percentage. For example, 75 fills
        // three quarters of it.
        notificationLayout.setProgressBar(R.id.notification_progress, 100, progress, false)

        // This notification has no content title and no ongoing flag; the custom view carries the
        // text.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setCustomContentView(notificationLayout)
            .setPriority(NotificationCompat.PRIORITY_LOW) // Ưu tiên thấp
            .build()

        // Because it shares notificationId 1, a posted update here replaces any earlier progress
        // or completion notification.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        }
    }
}
