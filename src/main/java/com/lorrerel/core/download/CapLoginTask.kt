/*
 * Checks a login against the server on this background thread and reports the outcome on the main
 * thread. run() opens a ClientConnection with the two listeners built at construction, records the
 * login on the connection manager and sends a user-settings request. The reply arrives in
 * messageListener, and failures arrive in exceptionListener or the catch block. The 444 reply, a
 * listener exception and a ProtocolException each post one callback to the main looper and then
 * interrupt this thread.
 */
package com.lorrerel.core.download

import android.os.Handler
import android.os.Looper
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.messaging.MessageFactory
import com.lorrerel.profinanceapi.client.connection.ClientConnection
import com.lorrerel.profinanceapi.pfix.client.IClientMessageListener
import com.lorrerel.profinanceapi.pfix.client.IExceptionListener
import com.lorrerel.profinanceapi.errors.ProtocolException
import com.lorrerel.profinanceapi.pfix.messages.PFixVerificationMessage

class CapLoginTask(
        private val login: String,
        private val onSuccess: () -> Unit,
        private val onError: (String) -> Unit
) : Thread() {

    private val messageListener = IClientMessageListener { message, connection ->
        // 444: response to the verification request
        if (message.code == 444) {
            // The reply is saved to the user settings repository before its error is checked, so
            // it is stored even when verification fails.
            val userSettings = message as PFixVerificationMessage
            ServerApi.repositoryManager.userSettingsRepository.save(userSettings)
            Handler(Looper.getMainLooper()).post {
                // A null errorMessage means success; any non-null text, even an empty one, goes to
                // onError.
                if (userSettings.errorMessage == null) {
                    onSuccess()
                } else {
                    userSettings.errorMessage?.let {
                        onError(it)
                    }
                }

                interrupt()
            }
        }
    }

    private val exceptionListener = IExceptionListener { t ->
        Handler(Looper.getMainLooper()).post {
            onError(t.message ?: "")
            interrupt()
        }
    }

    override fun run() {
        val client = ClientConnection(-1, messageListener, exceptionListener)
        val serverInfo = AppSession.serverInfo
        try {
            client.connect(serverInfo, true, "ICupVerification", true)
            val message = MessageFactory.createUserSettings(login)
            ServerApi.connectionManager.login = login
            client.send(message)
        } catch (e: ProtocolException) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                onError("")
                interrupt()
            }
        }
    }
}
