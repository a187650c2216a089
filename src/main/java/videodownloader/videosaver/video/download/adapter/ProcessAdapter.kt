/*
 * Lists download tasks that are still running. Each row shows a thumbnail decoded from the task's
 * base64 first frame, its file name and a delete button that logs an event and hands the task to
 * onRemoveTask. Live progress comes from a database LiveData looked up by the task id. It is
 * observed forever and kept in the row's tag as a pair, so the next bind of that row can detach
 * it. update is a separate path that changes the progress of an in-memory item matched by filePath
 * and redraws only that row.
 */
package videodownloader.videosaver.video.download.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import videodownloader.videosaver.video.download.app.appContext
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.base.base64ToBitmap
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.database.model.DownloadTask
import videodownloader.videosaver.video.download.databinding.ItemProcessViewBinding
import videodownloader.videosaver.video.download.utils.formatSize
import videodownloader.videosaver.video.download.utils.logEvent

class ProcessAdapter(
    var onRemoveTask: (task: DownloadTask) -> Unit
) :
    BaseAdapter<DownloadTask, ItemProcessViewBinding>() {
    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemProcessViewBinding, item: DownloadTask, position: Int) =
        binding.run {
            imageVidewData.setImageBitmap(item.firstFrame!!.base64ToBitmap())
            Log.d("onRemoveTask", "onRemoveTask:item:" + item)
            tvNameView.text = item.fileName
            // Track the task in the database: hide the row once finished, otherwise show progress.
            // The row follows one task at a time: a rebound row drops the previous task's observer.
            (root.tag as? Pair<LiveData<DownloadTask?>, Observer<DownloadTask?>>)?.let { (data, observer) -> data.removeObserver(observer) }
            // The row is driven by the database query for this id, not by the snapshot passed in
            // as item.
            val task = database.downloadTask().getItem(item.id)
            // Null emissions are ignored, which leaves the row as it was last drawn.
            root.tag = task to Observer<DownloadTask?> { tk -> tk ?: return@Observer
                // A finished task hides the whole row instead of showing full progress.
                if (tk.isSuccess) root.gone()
                else {
                    progressBar.progress = tk.progress
                    // progress is read as a percentage of size. For example, progress 25 with size
                    // 4000 gives 0.25 * 4000 = 1000, so the text reads
                    // formatSize(1000)/formatSize(4000).
                    tvSize.text = "${
                        formatSize((tk.progress / 100.0f * tk.size).toLong())
                    }/${formatSize(tk.size)}"
                }
            }.also { task.observeForever(it) }

            // The callback receives the bound item, not the latest database value.
            imageView3.click {
                appContext.logEvent("process_delete_click")
                onRemoveTask.invoke(item)
            }

        }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemProcessViewBinding {
        return ItemProcessViewBinding.inflate(inflater, parent, false)
    }

    /**
     * The item is found by filePath, not by id. notifyItemChanged runs bind again for that
     * position, which re-attaches the database observer.
     */
    fun update(url: String, progress: Int) {
        val index = items.indexOfFirst {
            it.filePath == url
        }
        items[index].progress = progress
        notifyItemChanged(index)
    }
}
