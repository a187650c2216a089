/*
 * Collects a four-digit PIN from an on-screen keypad and, when it matches passwordLocked, opens
 * EnterNewPinFragment. Each key press edits passwordEnter, and its observer redraws the four digit
 * boxes and checks any entry of length four. When the top-level isSetUpNewPin flag becomes true,
 * the activity finishes and sets the flag back to false.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import androidx.lifecycle.MutableLiveData
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.passwordLocked
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.delays
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.databinding.ActivityModifyPinBinding
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.widget.TextView2

class ModifyPinActivity : BaseActivity<ActivityModifyPinBinding>(ActivityModifyPinBinding::inflate) {
    private var listTextView = mutableListOf<TextView2>()
    val passwordEnter = MutableLiveData("")

    /**
     * Clears every box, then fills one box per character. Each updateView call moves the
     * highlight, so the last filled box stays highlighted. An empty entry leaves the highlights as
     * they were. At length four, a match opens the new-PIN fragment after one second and a
     * mismatch shows the wrong-PIN text. Shorter entries hide that text.
     */
    private fun updatePinDisplay(password: String) {
        for (item in listTextView) item.text = ""
        var count = 0
        password.forEach { cha ->
            listTextView[count].text = "$cha"
            updateView(count, "$cha")
            count++
        }
        if (password.length == 4) {
            if (password == passwordLocked) {
                delays(1000) {
                    addFragment(EnterNewPinFragment(), addToBackstack = true)
                }
            } else binding.tvWrongPass.visible()
        } else binding.tvWrongPass.gone()
    }
    private fun updateView(index: Int, s: String) {
        listTextView.forEachIndexed { i, textView ->
            if(s.isEmpty() &&  index == i || index == i)
                textView.setBackgroundResource(R.drawable.bg_edit_se_light)
            else textView.setBackgroundResource(R.drawable.bg_edit_de_light)
        }
    }
    override fun backPress() {
        finish()
    }

    override fun initView() {
        isSetUpNewPin.observe(this) {
            if (it) {
                finish()
                isSetUpNewPin.postValue(false)
            }
        }
        listTextView = mutableListOf(binding.pw01, binding.pw02, binding.pw03, binding.pw04)
        passwordEnter.observe(this) {
           updatePinDisplay(it)
        }
    }

    override fun onClick() {
        binding.keypad.setOnKeyPressListener { key ->
            var number = passwordEnter.value ?: ""
            // "-1" is sent by the keypad's delete key
            if (key == "-1") {
                if (number.isNotEmpty()) {
                    number = number.dropLast(1)
                    passwordEnter.postValue(number)
                }
            } else {
                // Caps the entry at four characters, which keeps listTextView[count] in range in
                // updatePinDisplay.
                if (number.length < 4) {
                    number += key
                    passwordEnter.postValue(number)
                }
            }
        }
        binding.icBack.click { backPress() }
        binding.tvForgotPins.click {
            replaceFragment(ForgetFragment(), android.R.id.content, true)
            logEvent("private_forgot_pin_click")
        }
    }


}

/**
 * A top-level LiveData, so it outlives this activity; initView treats true as a one-time signal
 * and resets it.
 */
val isSetUpNewPin = MutableLiveData(false)
