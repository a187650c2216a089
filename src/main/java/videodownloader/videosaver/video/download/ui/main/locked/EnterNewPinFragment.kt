/*
 * Collects a new four-digit PIN from an on-screen keypad and passes it to `EnterReNewPinFragment`
 * to be confirmed. Key presses update the `passwordEnter` LiveData, and its observer redraws the
 * four digit boxes, records the text in `password` and enables the save button only at four
 * digits. Save waits one second, then adds the confirm screen with the PIN under "new_password".
 * The fragment closes itself on back or on the icon, or when `isSetUpNewPin` emits true.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.delays
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.setAllEnabled
import videodownloader.videosaver.video.download.databinding.FragmentEnterNewPinBinding
import videodownloader.videosaver.video.download.widget.TextView2
import videodownloader.videosaver.video.download.widget.fromColor

class EnterNewPinFragment : BaseFragment<FragmentEnterNewPinBinding>() {
    /**
     * Read when save is pressed; it is written only by `updatePinDisplay` and only when the
     * entered text has at least one character.
     */
    var password = ""
    private var listTextView = mutableListOf<TextView2>()
    private val passwordEnter = MutableLiveData("")


    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentEnterNewPinBinding {
        return FragmentEnterNewPinBinding.inflate(inflater)
    }

    /**
     * Clears all four boxes, then writes each character into its box. For example, "12" fills
     * boxes 1 and 2, and because `updateView` runs for each character, the highlight ends on the
     * box holding the last digit.
     */
    private fun updatePinDisplay(password: String) {
        listTextView.forEach {
            it.text = ""
        }
        password.forEachIndexed { index, c ->
            this.password = password
            listTextView[index].setText(c.toString())
            updateView(index, c.toString())
        }
        // Only a full PIN enables save with the white and black tints; any shorter length disables
        // it and shows the grey tints.
        if (password.length == 4) {
            binding.savePin.setTintDarkColor("#ffffff".fromColor())
            binding.savePin.setTintLightColor("#000000".fromColor())
            binding.savePin.setAllEnabled(true)
        } else {
            binding.savePin.setAllEnabled(false)
            binding.savePin.setTintDarkColor("#B6B6B4".fromColor())
            binding.savePin.setTintLightColor("#D8D8D8".fromColor())
        }
        // Any change to the entry hides the wrong-password message.
        binding.tvWrongPass.gone()
    }

    /**
     * Gives the box at `index` the selected background and every other box the default one.
     */
    private fun updateView(index: Int, s: String) {
        listTextView.forEachIndexed { position, it ->
            if ((s.isEmpty() && index == position) || index == position) {
                it.setBackgroundResource(R.drawable.bg_edit_se_light)
            } else {
                it.setBackgroundResource(R.drawable.bg_edit_de_light)
            }
        }
    }

    fun backPress() {
        closeFragment(this)
    }

    override fun initView() {
        isSetUpNewPin.observe(this) {
            if (it) {
                closeFragment(this)
            }
        }
        notFullView()
        // The order of this list decides which box holds which digit: index 0 is `pw01`, up to
        // index 3, which is `pw04`.
        listTextView = mutableListOf(binding.pw01, binding.pw02, binding.pw03, binding.pw04)
        passwordEnter.observe(this
        ) { password ->
            updatePinDisplay(
                password
            )
        }
        isSetUpNewPin.observe(this) {
            if (it) closeFragment(this)
        }
    }

    override fun onClick() {
        binding.keypad.setOnKeyPressListener { key ->
            val currentPassword: String = passwordEnter.value ?: ""
            when (key) {
                "-1" -> {
                    if (currentPassword.isNotEmpty()) {
                        passwordEnter.postValue(currentPassword.dropLast(1))
                    }
                }

                else -> {
                    // Digits are appended only while fewer than four are entered. For example,
                    // "123" plus "4" gives "1234", and later keys are ignored until a digit is
                    // removed.
                    if (currentPassword.length < 4) {
                        passwordEnter.postValue(currentPassword + key)
                    }
                }
            }
        }
        // The callback is bound to the view lifecycle, so it is removed along with the view and
        // stops catching back presses after that.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPress()
                }
            }
        )
        binding.icBack.click {
            backPress()
        }
        binding.savePin.click {
            // After a 1000 ms delay the confirm fragment is added to the back stack, with the
            // current `password` passed in a map under "new_password".
            delays(1000) {
                addFragment(
                    EnterReNewPinFragment().newInstance(hashMapOf<String, Serializable>("new_password" to password)), addToBackStack = true
                )
            }
        }
    }
}
