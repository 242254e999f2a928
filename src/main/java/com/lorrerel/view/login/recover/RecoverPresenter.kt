/*
 * Handles the password-recovery form. recoverPress checks connectivity and the three fields in a
 * fixed order and alerts on the first failure. Otherwise setNewPassword sends a request on a
 * background thread, built from the login held by ForgotPresenter plus the key and new password.
 * Responses and errors are shown as dialogs on the UI thread, and a successful change lets the
 * user move to the next recovery step. requestThread holds the latest request thread, which the
 * next request interrupts.
 */
package com.lorrerel.view.login.recover

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.ResponseStatus
import com.lorrerel.profinanceapi.messaging.MessageFactory
import com.lorrerel.profinanceapi.client.connection.ClientConnection
import com.lorrerel.profinanceapi.client.connection.ErrorListener
import com.lorrerel.profinanceapi.client.connection.ResponseHandler
import com.lorrerel.profinanceapi.errors.ProtocolException
import com.lorrerel.profinanceapi.pfix.messages.Message
import com.lorrerel.profinanceapi.pfix.messages.PFixChangeRecoveryPasswordResponseMessage
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.FieldValidator
import com.lorrerel.utils.createLocalizedString
import com.lorrerel.utils.runOnUiThread
import com.lorrerel.view.login.LoginActivity
import com.lorrerel.view.login.LoginRouter
import com.lorrerel.view.login.forgot.ForgotPresenter
import kotlin.concurrent.thread

class RecoverPresenter(private val context: Context,
                       private val router: LoginRouter,
                       private val forgotPresenter: ForgotPresenter) :
        BaseMvpPresenterImpl<RecoverView>() {

    /**
     * Marked volatile so that a thread started by one call is seen by whichever thread makes the
     * next call.
     */
    @Volatile
    private var requestThread: Thread? = null

    private fun setNewPassword(key: String, newPassword: String) {

        // Interrupts any earlier request thread before replacing it, so only the newest request
        // thread is tracked here.
        requestThread?.interrupt()
        requestThread = thread {

            // Declared nullable before the handlers so their closures can disconnect it once it is
            // assigned below.
            var client: ClientConnection? = null
            // The thread running this request, so its handlers act only on it.
            val ownThread = Thread.currentThread()
            val responseHandler: ResponseHandler = object : ResponseHandler {

                // Only the change-recovery-password response is acted on; messages with any other
                // code are ignored.
                override fun handle(message: Message, connection: ClientConnection) {
                    try {
                        when (message.code) {
                            // change recovery password response
                            462 -> {
                                (message as PFixChangeRecoveryPasswordResponseMessage).run {
                                    runOnUiThread {
                                        // The localized text is derived from the response status
                                        // and the server's minimum password length.
                                        val outputMessage = createLocalizedString(status, minPasswordLength)
                                        // On success the dialog's OK button advances to the next
                                        // recovery step; any other status shows a plain alert with
                                        // the same text.
                                        if (status == ResponseStatus.STATUS_OK)
                                            DialogManager.createAlertNotification {
                                                appendMessage { outputMessage }
                                                setOkListener { router.goToNextRecover() }
                                            }
                                        else
                                            showAlert(outputMessage)
                                    }
                                    // The UI work has already been posted, so the thread is
                                    // interrupted and the connection closed before leaving the
                                    // handler.
                                    ownThread.interrupt()
                                    client?.disconnect()
                                    return
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while handling is rethrown unchecked, wrapping the original
                        // exception.
                        throw RuntimeException(e)
                    }
                }
            }
            
            val errorListener: ErrorListener = object : ErrorListener {

                // Any connection error ends the request the same way a response does, then shows
                // the generic network alert.
                override fun onError(exception: Throwable) {
                    ownThread.interrupt()
                    client?.disconnect()
                    runOnUiThread { showAlert(context.getString(R.string.Login_NetworkAlertText)) }
                }
            }

            client = ClientConnection(-1, responseHandler, errorListener)
            // The request takes the next value from SequenceCounter, then the login entered on the
            // forgot screen, the key and the new password.
            val request = MessageFactory.create(SequenceCounter.nextValue(),
                    forgotPresenter.getLogin(),
                    key,
                    newPassword)

            try {
                // Connect must succeed before send. A ProtocolException from either step is logged
                // under the request name and reported as a network problem.
                client.connect(AppSession.connectionSettings(),
                        true,
                        "RecoveryPasswordRequest",
                        true)
                client.send(request)
            } catch (e: ProtocolException) {
                ownThread.interrupt()
                client?.disconnect()
                ServerApi.getErrorLogger().error("RecoveryPasswordRequest", e)
                runOnUiThread { showAlert(context.getString(R.string.Login_NetworkAlertText)) }
            }

        }
    }

    fun recoverPress(key: String, newPassword: String, confirmPassword: String) {

        var alertMessage: String
        // The checks run in order and only the first failure is reported. For example, with a
        // network present, an empty key and mismatched passwords, only the empty-key alert
        // appears.
        when {
            isNetworkDisconnected() -> alertMessage = context.getString(R.string.Login_NetworkAlertText)
            !FieldValidator.validateString(key) -> alertMessage = context.getString(R.string.empty_key)
            !FieldValidator.validateString(newPassword) -> alertMessage = context.getString(R.string.empty_new_password)
            !FieldValidator.validateString(confirmPassword) -> alertMessage = context.getString(R.string.empty_confirm_password)
            !FieldValidator.validatePasswordCheck(newPassword, confirmPassword) -> alertMessage = context.getString(R.string.confirm_password_mismatch)
            else -> {
                // Returning here skips the alert below, since results now arrive through the
                // request thread.
                setNewPassword(key, newPassword)
                return
            }
        }
        showAlert(alertMessage)
    }

    private fun showAlert(alertMessage: String) {
        DialogManager.createAlertNotification {
            appendMessage { alertMessage }
        }
    }

    fun setupToolbar() {

        // setup toolbar
        view?.setTitle(R.string.forgot_title)

        // hide language button
        val btnLang = (view?.getCurrentActivity() as LoginActivity)
                .findViewById<Button>(com.lorrerel.R.id.btnLang)!!
        btnLang.visibility = View.GONE

        // show back button
        val btnBack = (view?.getCurrentActivity() as LoginActivity)
                .findViewById<ImageButton>(com.lorrerel.R.id.btnBack)!!
        btnBack.visibility = View.VISIBLE
    }

    fun backPress() {
        // Pops a single screen, returning to the previous step rather than the start screen.
        router.back(1)
    }

    private fun isNetworkDisconnected(): Boolean {
        val activity = view?.getCurrentActivity() as LoginActivity
        val conMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is treated as disconnected; the cast requires the current activity
        // to be a LoginActivity.
        return conMgr.activeNetworkInfo == null
    }

    companion object {

    }

}
