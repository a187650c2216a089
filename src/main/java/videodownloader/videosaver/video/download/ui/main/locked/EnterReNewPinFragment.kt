/*
 * Confirms a new PIN by having the user retype the value passed in as the "new_password" argument,
 * and saves it to passwordLocked on a match. As on the entry screen, keypad presses change
 * passwordEnter, and its observer redraws the four boxes. Here a full PIN enables the save button
 * instead of being checked at once. On success the fragment closes itself and posts true to
 * isSetUpNewPin.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.passwordLocked
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.setAllEnabled
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.FragmentReEnterNewPinBinding
import videodownloader.videosaver.video.download.widget.TextView2
import videodownloader.videosaver.video.download.widget.fromColor

class EnterReNewPinFragment : BaseFragment<FragmentReEnterNewPinBinding>() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?): FragmentReEnterNewPinBinding {
        return FragmentReEnterNewPinBinding.inflate(inflater)
    }

    private var listTextView: MutableList<TextView2> = mutableListOf()
    /**
     * Holds the characters typed so far, between 0 and 4 of them.
     */
    val passwordEnter = MutableLiveData("")
    /**
     * PIN chosen in the previous step, compared with the retyped value when save is pressed.
     */
    var newPassword: String = ""
    var savePass = ""

    /**
     * Runs on every change to passwordEnter. Exactly four characters enable savePin with its
     * active tints, and any other length disables it and greys it out. The error text is hidden on
     * each change, so it stays visible only until the next key press.
     */
    private fun updatePinDisplay(password: String) {
        listTextView.forEach { it.text = "" }
        password.forEachIndexed { index, char ->
            listTextView[index].text = char.toString()
            updateView(index, char.toString())
        }
        if (password.length == 4) {
            binding.savePin.setTintDarkColor("#ffffff".fromColor())
            binding.savePin.setTintLightColor("#000000".fromColor())
            binding.savePin.setAllEnabled(true)
        } else {
            binding.savePin.setAllEnabled(false)
            binding.savePin.setTintDarkColor("#B6B6B4".fromColor())
            binding.savePin.setTintLightColor("#D8D8D8".fromColor())
        }
        binding.tvWrongPass.gone()
        // The handler compares the password captured at this update, so it is attached again on
        // every change to see the latest input.
        binding.savePin.click {
            if (password == newPassword) {
                // Only a matching retype is stored. A mismatch keeps the fragment open and shows
                // the error text.
                passwordLocked = newPassword
                closeFragment(this)
                isSetUpNewPin.postValue(true)
            } else {
                binding.tvWrongPass.visible()
            }
        }
    }

    private fun updateView(index: Int, s: String) {
        listTextView.forEachIndexed { position, textView ->
            textView.setBackgroundResource(if (((s.isEmpty() && index == position) || index == position)) R.drawable.bg_edit_se_light else R.drawable.bg_edit_de_light)
        }
    }

    fun backPress() {
        closeFragment(this)
    }

    override fun initView() {
        // Routes the system back action to backPress while this fragment's view exists, so only
        // the fragment closes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPress()
            }
        })
        notFullView()
        // The string template turns a missing argument into the text "null".
        newPassword = "${getData("new_password")}"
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
            if (key == "-1") {
                // Backspace key
                if (currentText.isNotEmpty()) {
                    passwordEnter.postValue(currentText.dropLast(1))
                }
            } else {
                // Caps input at four characters, the same limit that enables saving. The "-1" key
                // above is backspace.
                if (currentText.length < 4) {
                    passwordEnter.postValue(currentText + key)
                }
            }
        }
        binding.icBack.click {
            backPress()
        }
    }
}
