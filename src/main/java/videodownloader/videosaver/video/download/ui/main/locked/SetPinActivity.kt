/*
 * Collects a four-digit PIN from an on-screen keypad, then an email, and stores both with a setup
 * flag before opening LockedVideoActivity. Keypad presses edit the passwordEnter LiveData, whose
 * observer redraws the four digit boxes and enables the save button only at four digits. Tapping
 * save swaps the PIN layout for the email layout, and the email back button clears the PIN and
 * swaps back. Nothing is persisted until the email passes the pattern check.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.emailLocked
import videodownloader.videosaver.video.download.app.isSetupPass
import videodownloader.videosaver.video.download.app.passwordLocked
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.delays
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.setAllEnabled
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivitySetPinBinding
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.widget.TextView2
import videodownloader.videosaver.video.download.widget.fromColor

class SetPinActivity : BaseActivity<ActivitySetPinBinding>(ActivitySetPinBinding::inflate) {
    /**
     * Starts empty and never exceeds four characters, because the keypad handler only appends
     * while the length is below four.
     */
    val passwordEnter: MutableLiveData<String> = MutableLiveData("")

    override fun backPress() {
        finish()
    }

    override fun initView() {
        logEvent(this, "private_set_pin_lock_view")
        // updatePinDisplay indexes this list by digit position, so it must hold the four boxes in
        // display order.
        listTextView = mutableListOf(
            binding.pw01, binding.pw02, binding.pw03, binding.pw04
        )
        passwordEnter.observe(this) { password ->
            updatePinDisplay(password)
        }
    }

    private var listTextView: MutableList<TextView2> = mutableListOf()

    /**
     * Only the box at position index gets the selected background and all others get the default
     * one, since the empty-string test only ever adds cases where index == i already holds.
     */
    private fun updateView(index: Int, string: String) {
        for ((i, textView) in listTextView.withIndex()) {
            if ((string.isEmpty() && index == i) || index == i) {
                textView.setBackgroundResource(R.drawable.bg_edit_se_light)
            } else {
                textView.setBackgroundResource(R.drawable.bg_edit_de_light)
            }
        }
    }

    /**
     * Empty input returns false without running the platform email pattern.
     */
    fun isValidEmail(email: String): Boolean {
        return if (email.isEmpty()) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    override fun onClick() {
        binding.keypad.setOnKeyPressListener {
            val current = passwordEnter.value ?: ""

            // The keypad reports the delete key as "-1" and every other key as its digit text,
            // which is appended.
            if (it == "-1") {
                if (current.isNotEmpty()) {
                    // Xóa số cuối cùng
                    passwordEnter.postValue(current.dropLast(1))
                }
            } else {
                // Thêm số
                if (current.length < 4) {
                    passwordEnter.postValue(current + it)
                }
            }
        }
        click(binding.icBack) { backPress() }
        click(binding.icBackSetMail) {
            gone(binding.llSetEmail)
            visible(binding.layouSetPin)
            // Emptying the PIN makes the observer blank the boxes and disable save again, so the
            // user must re-enter all four digits.
            passwordEnter.postValue("")
            listTextView.forEach {
                it.text = ""
            }
            hideKeyboard()
        }
        click(binding.ivClearText) { binding.edtEmail.setText("") }
        click(binding.tvSetMail) {
            val email = binding.edtEmail.text.toString()
            if (email.isNotEmpty()) {
                if (isValidEmail(email)) {
                    // The PIN, email and setup flag are stored only once the email is valid.
                    passwordLocked = passwordEnter.value.toString()
                    isSetupPass = true
                    emailLocked = email
                    logEvent(this, "private_set_email_next_click")
                    // After 500 ms the locked video screen opens and this activity finishes, so
                    // back does not return to PIN setup.
                    delays(500) {
                        val intent = Intent(this, LockedVideoActivity::class.java)
                        val bundle = Bundle()
                        intent.putExtras(bundle)
                        startActivity(intent, bundle)
                        finish()
                    }
                } else {
                    Toast.makeText(this, getString(R.string.enter_valid_email), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // An empty field gets this message, while a non-empty invalid one gets the Toast
                // above.
                setToast(getString(R.string.required_email_enter))
            }
        }
        click(binding.savePin) {
            gone(binding.layouSetPin)
            visible(binding.llSetEmail)
            logEvent(this, "private_set_email_view")
        }
    }

    /**
     * For "123", boxes 0 to 2 show 1, 2 and 3, box 3 stays blank, box 2 ends highlighted as the
     * last updateView call, and save stays disabled.
     */
    private fun updatePinDisplay(password: String) {
        // Reset tất cả text
        listTextView.forEach {
            it.text = ""
        }
        var i = 0
        password.forEachIndexed { _, c ->
            listTextView[i].text = c.toString()
            updateView(i, c.toString())
            i++
        }

        // Exactly four digits enable save with white and black tints; any shorter PIN disables it
        // with grey tints.
        if (password.length == 4) {
            binding.savePin.apply {
                setTintDarkColor(fromColor("#ffffff"))
                setTintLightColor(fromColor("#000000"))
                setAllEnabled(true)
            }
        } else {
            binding.savePin.apply {
                setAllEnabled(false)
                setTintDarkColor(fromColor("#B6B6B4"))
                setTintLightColor(fromColor("#D8D8D8"))
            }
        }
    }
}
