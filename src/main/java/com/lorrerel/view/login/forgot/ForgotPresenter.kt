/*
 * Presenter for the forgot-password screen: it checks the typed login (and email), checks for an
 * active network, then either routes to the recovery screen or sends a change-recovery-password
 * request on a background thread. Each press method stores its inputs in the login and email
 * fields before validating, and getLogin returns the stored login. The request thread opens a
 * ClientConnection and sends one request. The response handler, the error listener and the
 * ProtocolException path each interrupt that thread, disconnect, and post an alert to the UI.
 * isNetworkDisconnected and setupToolbar need an attached view whose currentActivity is a
 * LoginActivity.
 */
package com.lorrerel.view.login.forgot

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.lorrerel.colmex.R
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager
import com.lorrerel.core.managers.strings.StringManager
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
import kotlin.concurrent.thread

class ForgotPresenter(private val context: Context, private val router: LoginRouter) : BaseMvpPresenterImpl<ForgotView>() {
    /**
     * Replaced on every getRecoverKey call; the previous thread is interrupted first, so a newer
     * request supersedes an older one.
     */
    @Volatile
    private var requestThread: Thread? = null
    /**
     * Stored before validation, so getLogin returns even an invalid login; it is empty until a
     * press method runs.
     */
    private var login = ""
    private var email = ""

    fun alreadyHaveBtnPress(login: String) {
        this.login = login

        // Checks run in order and the first failure picks the alert, e.g. an empty login with no
        // network shows only the empty-login text.
        val alertText = when {
            !FieldValidator.validateLogin(login) -> context.getString(R.string.empty_login)
            isNetworkDisconnected() -> context.getString(R.string.Login_NetworkAlertText)
            else -> {
                // Returning here skips showAlert, so a passing login and network only navigate.
                router.goToRecover()
                return
            }
        }

        showAlert(alertText)
    }

    fun recoverPress(login: String, email: String) {
        this.login = login
        this.email = email

        // Order is login, then email, then network; the request starts only when all three pass.
        val alertText = when {
            !FieldValidator.validateLogin(login) -> context.getString(R.string.empty_login)
            !FieldValidator.validateEmail(email) -> context.getString(R.string.reg_email_error)
            isNetworkDisconnected() -> context.getString(R.string.Login_NetworkAlertText)
            else -> {
                getRecoverKey(login, email)
                return
            }
        }
        showAlert(alertText)
    }

    private fun showAlert(text: String) {
        DialogManager.createAlertNotification {
            appendMessage { text }
        }
    }

    private fun getRecoverKey(login: String, email: String) {
        requestThread?.interrupt()

        requestThread = thread {
            // Starts null because the handlers below capture it before the connection is built;
            // they see the instance once it is assigned.
            var connection: ClientConnection? = null
            // The thread running this request, so its handlers act only on it.
            val ownThread = Thread.currentThread()

            val onMessage = object : ResponseHandler {
                override fun handle(message: Message, client: ClientConnection) {
                    try {
                        // 462 is the change recovery password response
                        if (message.code == 462) {
                            val response = message as PFixChangeRecoveryPasswordResponseMessage
                            runOnUiThread {
                                when {
                                    response.status == ResponseStatus.STATUS_OK -> {
                                        showAlert(StringManager.getString(R.string.wrong_password_to_email))
                                        router.goToRecover()
                                    }
                                    else -> {
                                        // A non-OK status builds its alert from the status
                                        // together with the minimum password length.
                                        showAlert(createLocalizedString(response.status, response.minPasswordLength))
                                    }
                                }
                            }
                        }
                        // Runs for every message code, so the first message of any kind ends the
                        // request, even one that is not 462.
                        ownThread.interrupt()
                        connection?.disconnect()
                    } catch (e: Exception) {
                        // Any exception from the cast, dispatch or disconnect is rethrown wrapped
                        // in a RuntimeException.
                        throw RuntimeException(e)
                    }
                }
            }

            val onError = object : ErrorListener {
                override fun onError(e: Throwable) {
                    ownThread.interrupt()
                    connection?.disconnect()

                    runOnUiThread {
                        // Falls back to the localized connection-issue text when the error has no
                        // message.
                        showAlert(e.message ?: context.resources.getString(R.string.сonnection_issue))
                    }
                }
            }

            connection = ClientConnection(-1, onMessage, onError)
            val request = MessageFactory.createChangeRecoveryPasswordRequest(SequenceCounter.nextValue(), login, email)

            try {
                // If connect throws a ProtocolException, send is skipped; other exception types
                // are not caught here.
                connection.connect(ConnectionManager.getServerAddress(), true, "BrandRequest", true)
                connection.send(request)
            } catch (exception: ProtocolException) {
                ownThread.interrupt()
                connection.disconnect()
                ServerApi.getErrorLogger().error("ForgotPresenter", exception)
                runOnUiThread {
                    showAlert(exception.message ?: context.resources.getString(R.string.сonnection_issue))
                }
            }
        }
    }

    private fun isNetworkDisconnected(): Boolean {
        // The cast throws if view is null or its activity is not a LoginActivity; a null
        // activeNetworkInfo counts as disconnected.
        val cm = (view?.currentActivity as LoginActivity).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo == null
    }

    fun setupToolbar() {
        // Besides the title, hides the language button and shows the back button in the activity
        // toolbar.
        view?.setTitle(R.string.forgot_title)

        (view?.currentActivity as LoginActivity).findViewById<Button>(com.lorrerel.R.id.btnLang)!!.visibility = View.GONE
        (view?.currentActivity as LoginActivity).findViewById<ImageButton>(com.lorrerel.R.id.btnBack)!!.visibility = View.VISIBLE
    }

    fun getLogin(): String {
        return login
    }

    fun backPress() {
        router.back(1)
    }
}
