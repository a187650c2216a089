/*
 * Shows the downloads that are in progress and sends each action on an item to syncFile. initView
 * logs a view event, starts observing, then builds a FilesAdapter whose listener maps each click
 * to a syncFile call, and attaches it to the RecyclerView. The observer collects
 * syncFile.observeDownloads() while the fragment is started and switches between the list and an
 * empty-state layout. The lateinit processAdapter is shared by the listener setup and the
 * collector.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.app.syncFile
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.FragmentProcessBinding
import videodownloader.videosaver.video.download.downloadsync.DownloadModel
import videodownloader.videosaver.video.download.ui.main.adapter.FilesAdapter
import videodownloader.videosaver.video.download.utils.logEvent

class ProcessFragment : BaseFragment<FragmentProcessBinding>() {
    private lateinit var processAdapter: FilesAdapter
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentProcessBinding {
        return FragmentProcessBinding.inflate(inflater)
    }

    private fun observer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
            // starts a fresh collect each time it returns. The block runs inside the view's
            // lifecycleScope.
            this@ProcessFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                syncFile.observeDownloads().collect {
                    // An empty emission hides the list without calling submitList. The adapter
                    // keeps its last items, but they are hidden behind the no-task layout.
                    if (it.isNotEmpty()) {
                        binding.llNoTask.gone()
                        binding.rcvProcess.visible()
                        processAdapter.submitList(it)
                    } else {
                        binding.llNoTask.visible()
                        binding.rcvProcess.gone()
                    }
                }
            }
        }
    }

    override fun initView() {
        logEvent(requireContext(),"process_view")
        observer()
        processAdapter = FilesAdapter(object : FilesAdapter.FileClickListener {
            override fun onDownloadClick(downloadItem: DownloadModel) {
                syncFile.download(
                    downloadItem.url,
                    downloadItem.path,
                    downloadItem.fileName,
                    downloadItem.tag
                )
            }

            // Cancel only clears the sync record by id and shows a toast. Unlike delete, it does
            // not call downloadModel.deleteByPath.
            override fun onCancelClick(downloadItem: DownloadModel) {
                syncFile.clearDb(downloadItem.id)
                setToast(getString(R.string.stopted_download))
            }

            override fun onPauseClick(downloadItem: DownloadModel) {
               //pause
                syncFile.pause(downloadItem.id)

            }

            override fun onResumeClick(downloadItem: DownloadModel) {
                syncFile.resume(downloadItem.id)
            }

            // Delete clears the sync record first and then removes the entry through downloadModel
            // by its path.
            override fun onDeleteClick(downloadItem: DownloadModel) {
                syncFile.clearDb(downloadItem.id)
                downloadModel.deleteByPath(downloadItem)

            }

            override fun onRetryClick(downloadItem: DownloadModel) {
                syncFile.retry(downloadItem.id)

            }

            override fun onFileClick(downloadItem: DownloadModel) {

            }

        })
        binding.rcvProcess.adapter = processAdapter

    }

    override fun onClick() {
    }

    override fun reInitText() {
        // Walks only the direct children of the given group, so TextViews inside nested layouts
        // are not reached. Each TextView gets invalidate for an immediate redraw request and
        // postInvalidate for one queued on the UI loop.
        fun reInitTextView(parent: ViewGroup) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child is TextView) {
                    child.invalidate()
                    child.postInvalidate()
                }

            }
        }
        reInitTextView(binding.root)

    }
}
