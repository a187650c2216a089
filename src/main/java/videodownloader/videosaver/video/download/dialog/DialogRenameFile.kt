/*
 * Lets the user rename a file. The old name, minus its last extension, fills the field. Save sends
 * the typed name to eventHandler.onRename with disallowed characters turned into underscores and
 * ".mp4" appended. An empty entry shows a toast and keeps the dialog open, while Cancel closes it
 * with no callback.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.databinding.DialogRenameFileBinding

class DialogRenameFile(
    context: Context,
    private var fileName: String = "",
    private var eventHandler: EventHandler? = null
) : BaseDialog<DialogRenameFileBinding>(context, false) {
    var safeFileName: String = "abc"

    override fun initViews() {
        // "clip.v2.mov" becomes "clip.v2"; an empty fileName gives an empty field and replaces the
        // "abc" default.
        safeFileName = if (fileName.isNotEmpty()) removeFileExtension(fileName) else ""
        binding.edtEmail.setText(safeFileName)

        binding.btnSave.setOnClickListener {
            val input = binding.edtEmail.text.toString()
            if (input.isEmpty()) {

                context.getString(R.string.please_enter_your_name).setToast()
                return@setOnClickListener
            }
            // "my clip!" is sent as "my_clip_.mp4". With no eventHandler the name is dropped, but
            // the dialog still closes.
            eventHandler?.onRename<String>("${sanitizeFileName(input)}.mp4")
            dismiss()
        }
        binding.edtEmail.clearFocus()
        binding.edtEmail.requestFocus()
        showKeyboard(binding.edtEmail)
        binding.ivClearText.setOnClickListener {
            binding.edtEmail.setText("")
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun setBinding(): ViewBinding {
        return DialogRenameFileBinding.inflate(layoutInflater)
    }

    private fun removeFileExtension(fileName: String): String {
        // Matches a final dot plus the non-dot characters after it, so "a." stays unchanged and
        // ".mp4" on its own becomes empty.
        val regex = Regex("\\.[^\\.]+$")
        return fileName.replace(regex, "")
    }

    // Redraw the text views directly under the root after a text refresh
    override fun refreshText() {
        super.refreshText()
        val root: ViewGroup = binding.root
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                childAt.postInvalidate()
            }
        }
    }

    fun sanitizeFileName(fileName: String): String {
        // Spaces and non-ASCII letters become underscores, while dots stay, so a typed "x.mp4"
        // ends up as "x.mp4.mp4".
        return fileName.replace(
            "[^a-zA-Z0-9._-]".toRegex(),
            "_"
        ) // Replace disallowed characters with `_`
    }
}
