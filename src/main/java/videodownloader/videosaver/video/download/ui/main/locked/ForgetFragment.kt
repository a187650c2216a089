/*
 * Lets a user recover the app's lock by email: the retrieve button checks the typed address
 * against the stored locked email, then mails a freshly generated code and, once the mail is sent,
 * stores that code as the lock password. The checks run in order (empty, malformed, mismatched),
 * and each ends with a toast and an early return. A progress view is shown while the mail is
 * pending and is hidden on both success and failure. The back icon and the retrieve dialog both
 * leave through closeFragment.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.currentOptCode
import videodownloader.videosaver.video.download.app.emailLocked
import videodownloader.videosaver.video.download.app.generateRandomPass
import videodownloader.videosaver.video.download.app.passwordLocked
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.FragmentForgetBinding
import videodownloader.videosaver.video.download.dialog.DialogRetrievePin
import videodownloader.videosaver.video.download.mail.MailSender
import videodownloader.videosaver.video.download.utils.logEvent

class ForgetFragment : BaseFragment<FragmentForgetBinding>() {

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentForgetBinding {
        // Inflates with the fragment's own layoutInflater and ignores the inflater and container
        // passed in, so the root is not attached to a parent here.
        return FragmentForgetBinding.inflate(layoutInflater)
    }

    override fun initView() {
       notFullView()
    }

    fun isValidEmail(email: String): Boolean {
        return sequenceOf(email).filter { it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches() }
            .any()
    }

    override fun onClick() {

        // The back icon registers a back-press callback that closes this fragment, then presses
        // back, so the callback closes it at once and goes with its view
        binding.icBack.click {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        closeFragment(this@ForgetFragment)
                    }
                })
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.retrieve.click {

            logEvent(requireContext(), "private_retrieve_click")
            hideKeyboard()
            // The text is compared exactly as typed, with no trimming or case folding, against
            // emailLocked below.
            val mail = binding.edtEmail.text.toString()
            if (mail.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_mail_data),
                    Toast.LENGTH_SHORT
                ).show()
                return@click
            }
            if (!isValidEmail(mail)) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_valid_email),
                    Toast.LENGTH_SHORT
                ).show()
                return@click
            } else {
                if (mail != emailLocked) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.wrong_email),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@click
                } else {
                    binding.progress.visible()
                    // Read once into pass, so the mailed body, currentOptCode and the stored
                    // password all carry the same value.
                    val pass = generateRandomPass
                    currentOptCode = pass.toString()
                    MailSender.to(mail)
                        .subject(getString(R.string.app_name) + " ")
                        .body("Your password has been set to: $pass")
                        .success {
                            // The mailed code becomes the new lock password
                            passwordLocked = pass.toString()
                            // Closing this fragment is handed to the dialog as its callback rather
                            // than done here.
                            DialogRetrievePin(requireContext()) {
                                closeFragment(this@ForgetFragment)
                            }.show()
                            binding.progress.gone()
                        }
                        .fail {
                            // On failure the lock password stays as it was, though currentOptCode
                            // already holds the new code set before sending.
                            binding.progress.gone()
                            getString(R.string.we_can_sent_otp_now).apply {
                                setToast(this)
                            }
                        }
                        .send()
                }
            }
        }


    }


}
