/*
 * Shows downloads as RecyclerView rows, each with a name, status icon, stored thumbnail, progress
 * bar and downloaded/total size, and passes taps to a FileClickListener. ListAdapter uses
 * DiffCallback to match rows by id and rebind only the rows that changed. onBindViewHolder hands
 * each item to ViewHolder.bind. bind reads the thumbnail from the database on the main dispatcher.
 * The status of the bound item decides which callback a tap calls.
 */
package videodownloader.videosaver.video.download.ui.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.base.base64ToBitmap
import videodownloader.videosaver.video.download.databinding.ItemProcessViewBinding
import videodownloader.videosaver.video.download.downloadsync.DownloadModel
import videodownloader.videosaver.video.download.downloadsync.Status

class FilesAdapter(private val listener: FileClickListener) :
    ListAdapter<DownloadModel, FilesAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<DownloadModel>() {
        override fun areItemsTheSame(oldItem: DownloadModel, newItem: DownloadModel): Boolean {
            // Entries with the same id are one row even if their progress or status changed, so
            // the row is updated in place rather than removed and added again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DownloadModel,
            newItem: DownloadModel
        ): Boolean {
            // Any difference that DownloadModel's equals detects, such as a new progress value,
            // makes DiffUtil rebind that row.
            return oldItem == newItem
        }
    }

    interface FileClickListener {
        fun onFileClick(downloadItem: DownloadModel)
        fun onDeleteClick(downloadItem: DownloadModel)
        fun onDownloadClick(downloadItem: DownloadModel)
        fun onCancelClick(downloadItem: DownloadModel)
        fun onPauseClick(downloadItem: DownloadModel)
        fun onResumeClick(downloadItem: DownloadModel)
        fun onRetryClick(downloadItem: DownloadModel)
    }

    inner class ViewHolder(val binding: ItemProcessViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(downloadModel: DownloadModel) {
            binding.tvNameView.text = downloadModel.fileName

            // PAUSED, CANCELLED, FAILED and SUCCESS show the continue icon, and any other status
            // shows the pause icon.
            binding.ivStateView.setImageResource(
                when (downloadModel.status) {
                    Status.PAUSED -> R.drawable.ic_continue_process
                    Status.CANCELLED -> R.drawable.ic_continue_process
                    Status.FAILED -> R.drawable.ic_continue_process
                    Status.SUCCESS -> R.drawable.ic_continue_process
                    else -> R.drawable.ic_pause_process
                }
            )
          // Load the stored thumbnail for this download, or show a placeholder. The row is
          // marked with its download, so a lookup that ends after the row was rebound does nothing.
          binding.imageVidewData.tag = downloadModel.id
          CoroutineScope(Dispatchers.Main).launch{
              val dao = database.downloadTask()
              // The thumbnail is looked up with the download id, as text, for its key.
              val image =  dao.getImageByPath(downloadModel.id.toString())
              if (binding.imageVidewData.tag != downloadModel.id) return@launch
              // A null or empty stored string falls back to the placeholder image and is not
              // decoded.
              if(image!=null &&image!="")
              {
                  binding.imageVidewData.setImageBitmap(base64ToBitmap(image))
              }else
              {
                  binding.imageVidewData.setImageResource(R.drawable.img_no_vid)
              }
          }
            binding.progressBar.progress = downloadModel.progress

            // Dividing by 100F keeps the fraction from being cut to zero by integer division. For
            // total 2000 and progress 25, the downloaded part is 2000 * 0.25 = 500, shown as the
            // text for 500, a slash, and the text for 2000.
            binding.tvSize.text =
                Util.getTotalLengthText((downloadModel.total * (downloadModel.progress / 100F)).toInt()) +
                        "/" +
                        Util.getTotalLengthText(downloadModel.total)

            if (downloadModel.progress >= 100) {
                    listener.onDeleteClick(downloadModel)
            }
            // Click listeners are set again on every bind, so a recycled row reports the item it
            // shows now and not an earlier one.
            binding.imageView3.setOnClickListener{
                listener.onCancelClick(downloadModel)
            }
            binding.ivStateView.setOnClickListener {
                // PAUSED resumes, FAILED and CANCELLED retry; every other status goes to
                // onPauseClick.
                when (downloadModel.status) {
                    Status.PAUSED -> listener.onResumeClick(downloadModel)
                    Status.FAILED, Status.CANCELLED -> listener.onRetryClick(downloadModel)
                    else -> listener.onPauseClick(downloadModel)
                }
            }

            // A tap anywhere else on the row reports the item through onFileClick.
            binding.root.setOnClickListener {
                listener.onFileClick(downloadModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProcessViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // currentList is the list last submitted to ListAdapter, so position indexes the same data
        // that DiffUtil compared.
        holder.bind(currentList[position])
    }
}
