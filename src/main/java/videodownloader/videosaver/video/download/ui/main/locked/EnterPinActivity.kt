/*
 * Checks a four-character PIN typed on a custom keypad against the stored passwordLocked value,
 * and opens LockedVideoActivity when they match. Key presses only change the passwordEnter
 * LiveData. Its observer redraws the four digit boxes and runs the check. The box list must be
 * filled in initView before the first observed value arrives.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.passwordLocked
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.delays
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivityEnterPinBinding
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.widget.TextView2

class EnterPinActivity : BaseActivity<ActivityEnterPinBinding>(ActivityEnterPinBinding::inflate) {
    /**
     * Filled in initView with the four digit boxes in order, so indexes 0 to 3 match PIN
     * positions.
     */
    private var listTextView: MutableList<TextView2> = mutableListOf()
    private val passwordEnter = MutableLiveData("")

    /**
     * Clears every box, then writes one character per box, so after a backspace the dropped
     * position is left empty. Only a full four characters triggers the check, and shorter input
     * hides the error text.
     */
    private fun updatePinDisplay(password: String) {
        listTextView.forEach { it.text = "" }

        password.forEachIndexed { index, char ->
            listTextView[index].text = char.toString()
            updateView(index, char.toString())
        }
        if (password.length == 4) {
            if (password == passwordLocked) {
                // After a one-second pause, starts the locked screen and finishes this one, so
                // pressing back does not return to PIN entry.
                delays(1000) {
                    val intent = Intent(this, LockedVideoActivity::class.java)
                    val bundle = Bundle()
                    intent.putExtras(bundle)
                    startActivity(intent, bundle)
                    finish()
                }
            } else {
                binding.tvWrongPass.visible()
            }
        } else {
            binding.tvWrongPass.gone()
        }
    }


    /**
     * Gives the box at index the selected background and every other box the default one. It is
     * called once per character in order, so the last typed position stays highlighted.
     */
    private fun updateView(index: Int, s: String) {
        listTextView.forEachIndexed { position, textView ->
            textView.setBackgroundResource(if (((s.isEmpty() && index == position) || index == position)) R.drawable.bg_edit_se_light else R.drawable.bg_edit_de_light)
        }
    }

    override fun backPress() {
        finish()
    }

    override fun initView() {
        listTextView = mutableListOf(
            binding.pw01, binding.pw02, binding.pw03, binding.pw04
        )
        passwordEnter.observe(this) {
            updatePinDisplay(it)
        }
    }

    override fun onClick() {
        binding.keypad.setOnKeyPressListener { key ->
            val currentText = passwordEnter.value ?: ""
            // "-1" is the keypad's backspace code, and any other key is appended up to four
            // characters. For example, "123" plus "4" gives "1234", and later keys are ignored.
            if (key == "-1") {
                // Backspace key
                if (currentText.isNotEmpty()) {
                    passwordEnter.postValue(currentText.dropLast(1))
                }
            } else {
                if (currentText.length < 4) {
                    passwordEnter.postValue(currentText + key)
                }
            }
        }
        binding.icBack.click {
            backPress()
        }
        binding.tvForgotPins.click {
            // Shows ForgetFragment over the activity's whole content area.
            replaceFragment(ForgetFragment(), android.R.id.content, true)
            logEvent(this, "private_forgot_pin_click")
        }
    }
}
