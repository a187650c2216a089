/*
 * Runs downloads through a per-id job map guarded by one lock. download inserts a QUEUED row and
 * calls start, which cancels any older job for that id and launches a new one that waits for it
 * before fetch streams the body to disk. fetch checks under the lock that it is still the current
 * job before it marks RUNNING, writes progress, or finishes as SUCCESS or FAILED, so a stale job
 * never writes a paused, cleared or restarted download. Every store change goes through update,
 * which republishes the full list.
 */
package videodownloader.videosaver.video.download.downloadsync

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import videodownloader.videosaver.video.download.dialog.NotificationHelper
import videodownloader.videosaver.video.download.downloadsync.internal.database.DatabaseInstance

/**
 * The app's download engine. Each download is fetched with OkHttp on the IO dispatcher into
 * File(path, fileName); its state lives in DatabaseInstance's store, and observeDownloads emits
 * the stored list after every change.
 */
class SyncFile private constructor(private val context: Context, config: NotificationConfig?) {

    private val dao = DatabaseInstance.getInstance(context).downloadDao()
    private val client = OkHttpClient()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notifier = if (config?.enabled == true) NotificationHelper(context) else null

    /**
     * Guards jobs and every store write, so the emitted list always follows the last write.
     */
    private val lock = Any()
    /**
     * Holds the latest job per id. It is read and written only inside update, since HashMap is not
     * thread-safe.
     */
    private val jobs = HashMap<Int, Job>()
    private val calls = ConcurrentHashMap<Int, Call>()
    private val downloads: MutableStateFlow<List<DownloadModel>>

    /**
     * Rows still QUEUED or RUNNING have no job in this new instance, so they are set PAUSED before
     * the first list is published.
     */
    init {
        dao.pauseRunning()
        downloads = MutableStateFlow(dao.getAll())
    }

    /**
     * Stores a new download, starts it and returns its id.
     */
    fun download(url: String, path: String, fileName: String, tag: String = ""): Int {
        val id = update { dao.insert(url, path, fileName, tag) }
        start(id)
        return id
    }

    fun observeDownloads(): Flow<List<DownloadModel>> = downloads

    /**
     * Stops the transfer and keeps the bytes written so far for resume.
     */
    fun pause(id: Int) {
        update<Unit> {
            // The call is cancelled as well as the job because cancelling the job alone cannot
            // stop a read that is blocked in the socket.
            jobs[id]?.cancel()
            calls.remove(id)?.cancel()
            val status = dao.get(id)?.status
            if (status == Status.QUEUED || status == Status.RUNNING) dao.setStatus(id, Status.PAUSED)
        }
    }

    /**
     * Continues after the bytes already in the file, asking the server for the rest (HTTP Range).
     */
    fun resume(id: Int) = start(id)

    fun retry(id: Int) = start(id)

    /**
     * Forgets the download. The file goes too, unless the download finished.
     */
    fun clearDb(id: Int) {
        val (job, item) = update {
            calls.remove(id)?.cancel()
            jobs.remove(id)?.apply { cancel() } to dao.get(id)?.also { dao.delete(id) }
        }
        // Only an unfinished download loses its file. The delete waits for the cancelled job, so
        // that job cannot write the file again after it is removed.
        if (item != null && item.status != Status.SUCCESS) {
            scope.launch {
                job?.join()
                File(item.path, item.fileName).delete()
            }
        }
    }

    private fun start(id: Int) {
        update<Unit> {
            // Unknown ids, such as one already cleared, are ignored.
            if (dao.get(id) != null) {
                val previous = jobs[id]
                previous?.cancel()
                calls.remove(id)?.cancel()
                dao.setStatus(id, Status.QUEUED)
                // The job is stored while the lock is held. Its first isCurrent check needs the
                // same lock, so that check always finds the job.
                jobs[id] = scope.launch {
                    // The file has one writer at a time.
                    previous?.join()
                    fetch(id)
                }
            }
        }
    }

    private suspend fun fetch(id: Int) {
        val me = currentCoroutineContext()[Job]
        val item = dao.get(id) ?: return
        val file = File(item.path, item.fileName)
        try {
            file.parentFile?.mkdirs()
            // File.length gives 0 for a missing file. With 1000 bytes on disk the request asks for
            // bytes=1000-; with none it asks for the whole file.
            val done = file.length()
            val request = Request.Builder().url(item.url)
                .apply { if (done > 0) header("Range", "bytes=$done-") }
                .build()
            val call = client.newCall(request)
            val started = update {
                val current = isCurrent(id, me)
                if (current) {
                    calls[id] = call
                    dao.setStatus(id, Status.RUNNING)
                }
                current
            }
            if (!started) return
            call.execute().use { response ->
                // The file already holds every byte: there is nothing after its end.
                if (response.code == 416 && done > 0) return finish(id, me, done)
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body = response.body ?: throw IOException("No body")
                // 206 carries the rest of the file; 200 carries all of it, so the file starts over.
                val append = response.code == 206
                var written = if (append) done else 0L
                val length = body.contentLength()
                // Example: 1000 bytes on disk and a 206 of 4000 bytes give a total of 5000, and
                // writing resumes at 1000. A 200 of 5000 bytes truncates the file and counts from
                // 0. An unknown length of -1 gives a total of 0.
                val total = if (length < 0) 0L else written + length
                var progress = -1
                FileOutputStream(file, append).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        // A pause or restart cancels the job, and this then throws
                        // CancellationException between chunks.
                        currentCoroutineContext().ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        written += read
                        // Held below 100 until the download is marked SUCCESS.
                        val percent = if (total > 0) minOf(99L, written * 100 / total).toInt() else 0
                        // Progress is stored only when the whole percent changes, so a download
                        // makes at most about a hundred writes and list emissions.
                        if (percent != progress) {
                            progress = percent
                            update<Unit> { if (isCurrent(id, me)) dao.setProgress(id, percent, total) }
                            notifier?.showNotification(percent, false)
                        }
                    }
                }
                finish(id, me, written)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // After a pause, the cancelled call can make read throw an IOException rather than
            // CancellationException. The job is no longer active by then, so isCurrent is false
            // and the row stays PAUSED.
            update<Unit> {
                if (isCurrent(id, me)) {
                    jobs.remove(id)
                    calls.remove(id)
                    dao.setStatus(id, Status.FAILED)
                }
            }
        }
    }

    private fun finish(id: Int, me: Job?, total: Long) {
        // Only the current job marks 100 and SUCCESS. The notification is posted outside the lock,
        // using the stored file name.
        val fileName = update {
            if (isCurrent(id, me)) {
                jobs.remove(id)
                calls.remove(id)
                dao.setProgress(id, 100, total)
                dao.setStatus(id, Status.SUCCESS)
                dao.get(id)?.fileName
            } else null
        }
        if (fileName != null) notifier?.completeNotification(context, fileName)
    }

    /**
     * False once the job was paused, cleared or replaced by a newer start.
     */
    private fun isCurrent(id: Int, me: Job?): Boolean = me != null && me.isActive && jobs[id] === me

    private fun <T> update(block: () -> T): T = synchronized(lock) {
        // The list is reread after every block, reads included, so collectors get the store's
        // state right after the last write.
        block().also { downloads.value = dao.getAll() }
    }

    class Builder {
        private var config: NotificationConfig? = null

        fun setNotificationConfig(config: NotificationConfig): Builder = apply { this.config = config }

        fun build(context: Context): SyncFile = SyncFile(context.applicationContext, config)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
