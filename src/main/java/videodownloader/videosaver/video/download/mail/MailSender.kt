/*
 * Works as a fluent builder. to picks the recipient; subject, body, success and fail set the rest;
 * send delivers with the values set before it.
 */
package videodownloader.videosaver.video.download.mail

import jakarta.mail.Message
import jakarta.mail.Session
import jakarta.mail.Transport
import jakarta.mail.internet.InternetAddress
import jakarta.mail.internet.MimeMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends one plain-text mail over SMTP off the main thread, then calls success or fail on the main
 * thread. The server is read from system properties at send time: mail.smtp.host (default
 * localhost), mail.smtp.port (default 25), mail.from, and mail.smtp.user / mail.smtp.password
 * when the server needs a login. No account ships with the app.
 */
class MailSender private constructor(private val recipient: String) {
    /**
     * If these are never set, the mail has an empty subject and body and both callbacks do
     * nothing.
     */
    private var mailSubject = ""
    private var mailBody = ""
    private var onSuccess: () -> Unit = {}
    private var onFail: () -> Unit = {}

    fun subject(subject: String) = apply { mailSubject = subject }
    fun body(body: String) = apply { mailBody = body }
    fun success(callback: () -> Unit) = apply { onSuccess = callback }
    fun fail(callback: () -> Unit) = apply { onFail = callback }

    fun send() {
        // Launched on Main so the result branch runs there. withContext only moves the SMTP work
        // to IO and then returns.
        CoroutineScope(Dispatchers.Main).launch {
            val sent = withContext(Dispatchers.IO) {
                // Any failure, from a bad address to a refused login, becomes false and so calls
                // onFail.
                runCatching {
                    val message = MimeMessage(Session.getInstance(System.getProperties()))
                    // With no argument, the sender comes from the session's properties.
                    message.setFrom()
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipient))
                    message.subject = mailSubject
                    message.setText(mailBody)
                    Transport.send(message, System.getProperty("mail.smtp.user"), System.getProperty("mail.smtp.password"))
                }.isSuccess
            }
            if (sent) onSuccess() else onFail()
        }
    }

    companion object {
        fun to(recipient: String) = MailSender(recipient)
    }
}
