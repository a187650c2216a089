/*
 * Shows a star bar whose face image follows the chosen rating. Rate Us runs the caller's onRate
 * and then dismisses; Not Now only dismisses.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogRatingAppBinding

/**
 * Star rating dialog. Rate Us calls onRate and closes; Not Now only closes.
 */
class RatingDialog(context: Context, private val onRate: () -> Unit) :
    BaseDialog<DialogRatingAppBinding>(context, true) {

    /**
     * Face shown for 0 to 5 stars.
     */
    private val faces = intArrayOf(
        R.drawable.rating_0, R.drawable.rating_1, R.drawable.rating_2,
        R.drawable.rating_3, R.drawable.rating_4, R.drawable.rating_5
    )

    override fun setBinding(): ViewBinding {
        return DialogRatingAppBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // toInt drops a half star, so 3.5 stars shows the 3-star face. coerceIn keeps the index
        // inside the six-entry faces array.
        binding.rtb.setOnRatingBarChangeListener { _, rating, _ ->
            binding.imgIcon.setImageResource(faces[rating.toInt().coerceIn(0, 5)])
        }
        click(binding.btnRateUs) {
            onRate()
            dismiss()
        }
        click(binding.btnNotNow) {
            dismiss()
        }
    }
}
