/*
 * Keeps the access and refresh tokens and refreshes the access token in the background. init
 * stores new values and restarts a one-thread scheduler. Each scheduled run opens a short
 * entry-point connection, sends the refresh token, and on a code-451 reply calls init again, which
 * reschedules from the new lifetime. accessTokenError and accessTokenInvalidate clear the tokens,
 * stop the schedule and report to the connection manager. entryPointData tracks the current
 * refresh connection until disconnectConnection releases it.
 */
package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.EConnectionsError
import com.lorrerel.profinanceapi.messaging.MessageFactory
import com.lorrerel.profinanceapi.client.connection.ErrorListener
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler
import com.lorrerel.profinanceapi.client.connection.ClientConnection
import com.lorrerel.profinanceapi.client.connection.ResponseHandler
import com.lorrerel.profinanceapi.errors.ProtocolException
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage
import com.lorrerel.profinanceapi.pfix.messages.Message
import com.lorrerel.profinanceapi.pfix.messages.PFixRefreshTokenMessage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class Token {

    private var accessTokenLifeTimeSeconds: Long = 0
    private var refreshTokenLifeTimeSeconds: Long = 0
    private var entryPointData: PFixDataClientHandler? = null
    var accessToken: String = ""
        private set
    private var refreshToken: String = ""
    private var scheduleTask: ScheduledFuture<*>? = null

    /**
     * With a single thread, scheduled refreshes never overlap each other. A refresh started
     * through updateAccessToken runs on its own thread and can overlap a scheduled one.
     */
    private val scheduledPool: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private val updateTokenTask = Runnable { this.sendRefreshToken() }

    /**
     * Checks only that a token is present, not whether its lifetime has run out.
     */
    internal val isValid: Boolean
        get() = accessToken.isNotEmpty()

    private fun startUpdateToken() {
        // Refresh thirty seconds before the access token expires
        var period = ((accessTokenLifeTimeSeconds - THIRTY_SECONDS) * MILLISECONDS_IN_ONE_SECONDS)
        // A token that lives thirty seconds or less is refreshed when it expires
        if (period <= 0) period = accessTokenLifeTimeSeconds * MILLISECONDS_IN_ONE_SECONDS
        // A lifetime of zero, as after clear, schedules nothing.
        if (period <= 0) return
        // A successful refresh calls init, which cancels this task and schedules a new one from
        // the new lifetime.
        scheduleTask = scheduledPool.scheduleWithFixedDelay(updateTokenTask, period, period, TimeUnit.MILLISECONDS)
    }

    internal fun init(
        accessToken: String,
        refreshToken: String,
        accessTokenLifeTimeSeconds: Long,
        refreshTokenLifeTimeSeconds: Long
    ) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        this.accessTokenLifeTimeSeconds = accessTokenLifeTimeSeconds
        this.refreshTokenLifeTimeSeconds = refreshTokenLifeTimeSeconds
        // Stopping first leaves only one repeating task active; otherwise each init would add
        // another one.
        stopUpdateToken()
        startUpdateToken()
    }

    /**
     * Runs on a new thread so the caller does not wait for the connect. The callbacks run off the
     * caller's thread.
     */
    internal fun updateAccessToken(onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        Thread {
            sendRefreshToken(onSuccess, onError)
        }.start()
    }

    fun accessTokenError(businessMessage: BusinessRejectMessage) {
        clear()
        stopUpdateToken()
        ServerApi.connectionManager.onConnectError(businessMessage.text)
    }

    /**
     * The listeners read handler when they are called, so they see the handler assigned below.
     */
    private fun sendRefreshToken(onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        var handler: PFixDataClientHandler? = null
        val msgHandler = object: ResponseHandler {
            override fun handle(message: Message, session: ClientConnection?) {
                try {
                    // Replies with any other code are ignored.
                    if (message.code == 451) {
                        // A failed cast or a failed init goes to the catch, which disconnects and
                        // calls onError but leaves the schedule running.
                        refreshTokenMessageProcessing(message as PFixRefreshTokenMessage)
                        disconnectConnection(handler)
                        onSuccess.invoke()
                    }
                } catch (e: Exception) {
                    ServerApi.loggerManager.log("Token", e)
                    disconnectConnection(handler)
                    onError.invoke()
                }
            }
        }
        val errHandler = object: ErrorListener {
            override fun onError(throwable: Throwable?) {
                disconnectConnection(handler)
                // A connection error stops scheduled refreshes, unlike a failure inside the
                // response handler.
                stopUpdateToken()
                onError.invoke()
            }
        }
        handler = PFixDataClientHandler(-1, msgHandler, errHandler)
        entryPointData = handler
        try {
            // Connects to the current server with that server's secure flag. A ProtocolException
            // from the connect or the send is handled the same way as a connection error.
            handler?.connect(ServerApi.settingManager.currentServerInfo, ServerApi.settingManager.currentServerInfo.secure, "ENTRY_POINT", false)
            handler?.send(getRefreshMessage())
        } catch (e: ProtocolException) {
            disconnectConnection(handler)
            stopUpdateToken()
            onError.invoke()
            ServerApi.loggerManager.log("Token", e)
        }
    }

    internal fun stopUpdateToken() {
        // Passing false lets a refresh that is already running finish. Nothing happens if no task
        // was ever scheduled.
        scheduleTask?.cancel(false)
    }

    /**
     * Does not stop the schedule by itself; both callers here pair it with stopUpdateToken.
     */
    internal fun clear() {
        accessToken = ""
        refreshToken = ""
        accessTokenLifeTimeSeconds = 0
        refreshTokenLifeTimeSeconds = 0
    }

    private fun getRefreshMessage(): PFixRefreshTokenMessage {
        return MessageFactory.createRefreshTokenMessage(refreshToken)
    }

    private fun refreshTokenMessageProcessing(message: PFixRefreshTokenMessage) {
        init(
            message.accessToken, message.refreshToken, message.accessTokenLifeTimeSeconds, message.refreshTokenLifeTimeSeconds)
    }

    fun accessTokenInvalidate() {
        clear()
        stopUpdateToken()
        ServerApi.connectionManager.onConnectError(error = EConnectionsError.ERROR_ACCESS_TOKEN_INVALIDATE)
    }

    @Synchronized
    private fun disconnectConnection(handler: PFixDataClientHandler?) {
        handler?.disconnect()
        // The field is cleared only if it still points to this handler, so closing an older
        // connection does not drop a newer one.
        if (entryPointData === handler) entryPointData = null
    }

    companion object {
        private const val THIRTY_SECONDS = 30
        private const val MILLISECONDS_IN_ONE_SECONDS = 1000
    }
}
