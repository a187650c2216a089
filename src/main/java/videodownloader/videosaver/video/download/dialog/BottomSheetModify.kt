/*
 * Shows a bottom sheet of actions for one item (share, delete, rename, and either lock or unlock)
 * and forwards each tap to an OnModifyListener before closing. initView supplies the inflated
 * layout, and onBind sets the lock label and click handlers. modifyType decides both that label
 * and which lock callback fires.
 */
package videodownloader.videosaver.video.download.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseBottomSheet
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.BottomSheetModifyBinding

class BottomSheetModify(
    var hostActivity: FragmentActivity? = null,
    var modifyType: ModifyType = ModifyType.DEFAULT,
    var onModifyListener: OnModifyListener? = null
) : BaseBottomSheet<BottomSheetModifyBinding>(hostActivity) {
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return BottomSheetModifyBinding.inflate(inflater)
    }

    override fun onBind(binding: BottomSheetModifyBinding) {
            // Any modifyType other than DEFAULT gets the unlock label, matching the branch in the
            // llMoveToLock handler below.
            binding.txtPrivate.setText(
                getString(
                    if (modifyType == ModifyType.DEFAULT) R.string.move_to_private_folder
                    else R.string.unlock
                )
            )
            // Each action calls the listener, which may be null, and then dismisses, so the sheet
            // closes even when nothing listens.
            binding.llShare.click {
                onModifyListener?.onShare()
                dismiss()
            }
            binding.llDelete.click {
                onModifyListener?.onDelete()
                dismiss()
            }
            binding.llRename.click {
                onModifyListener?.onRename()
                dismiss()
            }
            binding.llMoveToLock.click {
                // Lock for DEFAULT, unlock otherwise; keep this test in step with the label above,
                // or the button would say one thing and do another.
                if(modifyType == ModifyType.DEFAULT){
                    onModifyListener?.onLock()
                }else{
                    onModifyListener?.onUnlock()
                }
                dismiss()
            }
            // imageView5 only closes the sheet without notifying the listener.
            binding.imageView5.click {
                dismiss()
            }
    }
}
