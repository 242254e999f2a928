package com.lorrerel.profinanceapi.managers.connection

import com.lorrerel.profinanceapi.Scheduler
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.client.connection.ClientConnection
import com.lorrerel.profinanceapi.cluster.ClientSession
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.models.enums.EConnectionsError
import com.lorrerel.profinanceapi.models.enums.TradingPassword
import com.lorrerel.profinanceapi.models.records.Token
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Logs the user on to the trading server named by the app's connection settings, keeps the
 * session's state, sends the library's requests on it and reconnects when it is lost. Every change
 * of state goes out on the bus as a SessionEvent.
 */
class ConnectionManager {
    /** STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED. */
    @Volatile
    var state: Int = STATE_DISCONNECTED
    val mState: Int
        get() = state
    val connectionState: Int
        get() = state

    var currentLogin: String = ""
    var login: String
        get() = currentLogin
        set(value) {
            currentLogin = value
        }
    var password: String = ""
    /** The server's trading password mode (TradingPassword: one-time, unlock or without password). */
    var tradePasswordMode: Int = TradingPassword.Companion.none()
    /** True while trading is unlocked: the password box's state, which the server's trading unlock answer sets. */
    val isTradingUnlocked: Boolean
        get() = ServerApi.INSTANCE.repositoryManager.passwordBox.isTradeAllow
    /** TradingPassword's state: not required, required, or confirmed. */
    val tradingPasswordState: Int
        get() = when {
            tradePasswordMode == TradingPassword.Companion.none() -> TradingPassword.Companion.notRequired
            isTradingUnlocked -> TradingPassword.Companion.confirmedState
            else -> 1
        }
    var externalAccount: String = ""
    var isExploreMode: Boolean = false
    var defaultAccountName: String? = null
    /** Id of this client in the session, sent as the sender of text messages. */
    var sessionId: Int = 0
    var publicIp: String? = null
    /** Reports the public IP above once PublicIpResolver has stored it. */
    val networkManager = NetworkManager(this)
    var timeZone: TimeZone = TimeZone.getDefault()
    var hasWarning: Boolean = false
    fun hasWarning(): Boolean = hasWarning
    /** An explore-mode session, without the user's own credentials. */
    val isRestricted: Boolean
        get() = isExploreMode
    /** The account the user trades on now. */
    val account: com.lorrerel.profinanceapi.models.records.Account?
        get() = ServerApi.INSTANCE.repositoryManager.dataCache.account
    /** Minutes without use after which the app disconnects. */
    var inactivityPeriod: Long = DEFAULT_INACTIVITY_MINUTES
    /** True when the last disconnect was for inactivity; the logout text says so. */
    var isInactivityDisconnect: Boolean = false
    val token = Token()
    /** The running session's data: routes, symbols, accounts. */
    val dataCache get() = ServerApi.INSTANCE.repositoryManager.dataCache
    /** Sends the chart's quote history requests. */
    val historyService: com.lorrerel.profinanceapi.request.RequestManager get() = ServerApi.INSTANCE.requestManager
    /** The session's quote updater and subscriptions, as the order entry screen reaches them. */
    val quoteUpdater get() = ServerApi.INSTANCE.repositoryManager.quoteUpdater
    val subscribeBox get() = ServerApi.INSTANCE.repositoryManager.subscribeBox
    /** The order entry's names of the cache of symbols and of what requests an instrument's full info. */
    val symbolCache get() = dataCache
    val instrumentRequester get() = ServerApi.INSTANCE.repositoryManager.instrumentProcessor
    /** The snapshot box, under the name the order entry reads the snapshots left by. */
    val snapshotCounter get() = ServerApi.INSTANCE.repositoryManager.snapshotRepository

    @Volatile
    var clientSession: ClientSession? = null
        private set
    @Volatile
    private var reconnectEnabled = true
    private var reconnectTask: ScheduledFuture<*>? = null
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    val connector: ClientSession?
        get() = clientSession
    val isConnected: Boolean
        get() = state == STATE_CONNECTED
    val isOffline: Boolean
        get() = state != STATE_CONNECTED

    /** True while the session is opened again after it was lost: its logon ends the reconnect, not a sign-in. */
    @Volatile
    private var isReconnect = false

    /** Opens a session for the given user on the server the settings name. */
    @JvmOverloads
    fun connect(login: String, password: String, externalAccount: String, isExploreMode: Boolean, isReconnect: Boolean = false) {
        this.isReconnect = isReconnect
        stopReconnecting()
        clientSession?.stop()
        currentLogin = login
        this.password = password
        this.externalAccount = externalAccount
        this.isExploreMode = isExploreMode
        // a new sign-in's logon carries no second-factor code typed at an earlier, refused one (a reconnect keeps it)
        if (!isReconnect) verificationCode = null
        isInactivityDisconnect = false
        reconnectEnabled = true
        state = STATE_CONNECTING
        ServerApi.INSTANCE.repositoryManager.beginSession()
        val session = ClientSession(ServerApi.INSTANCE.settingManager.currentServerInfo, this)
        clientSession = session
        session.start()
    }

    /** The server accepted the logon: the session's data is complete and trading can start. */
    fun onLogon(sessionId: Int) {
        this.sessionId = sessionId
        // the instruments of the initial data become symbols before the app reads the session
        ServerApi.INSTANCE.repositoryManager.symbolBox.saveSymbols()
        state = STATE_CONNECTED
        ServerApi.INSTANCE.repositoryManager.completeSession()
        // the kept user lists, and on a new install the favourites as the first list, once the symbols are known
        ServerApi.INSTANCE.repositoryManager.symbolBox.uploadUserLists()
        ServerApi.INSTANCE.repositoryManager.symbolBox.uploadFavorites()
        // positions that came before the logon data are stored now that their symbols are known
        ServerApi.INSTANCE.repositoryManager.positionBox.`processTempPositions$ProfinanceApi_release`()
        // and orders that came before it get their symbols (the orders list names and formats them by it)
        ServerApi.INSTANCE.repositoryManager.setupDataCache.let { cache -> cache.orders.values.forEach { it.symbolInfo = it.symbolInfo ?: cache.symbolMap[it.symbolID] } }
        // the positions' profits, the account figures, the pings and subscription checks run while the session lasts
        Scheduler.INSTANCE.`stop$ProfinanceApi_release`()
        Scheduler.INSTANCE.`start$ProfinanceApi_release`()
        publish(if (isReconnect) ConnectionState.END_OF_RECONNECT else ConnectionState.FINISH, null)
    }

    @Synchronized
    fun disconnect() {
        Scheduler.INSTANCE.`stop$ProfinanceApi_release`()
        reconnectEnabled = false
        stopReconnecting()
        clientSession?.stop()
        clientSession = null
        state = STATE_DISCONNECTED
    }

    /** Ends the session and forgets the user and everything the session loaded. */
    fun logout() {
        disconnect()
        currentLogin = ""
        password = ""
        verificationCode = null
        token.clear()
        ServerApi.INSTANCE.repositoryManager.clear()
    }

    /** The session's state under the name the screens read it by (STATE_CONNECTED is 2). */
    val connectionStatus: Int
        get() = state

    /** The state the app puts the session in (STATE_CONNECTED once it has taken over after the logon). */
    fun setConnectionStatus(status: Int) {
        state = status
    }

    /** True when the settings let the app connect to a server whose certificate is not trusted. */
    fun isSslAccepted(): Boolean = ServerApi.INSTANCE.settingManager.isAllowUnverifiedSert == true

    /** The second-factor code the server asked for, with its kind; the next logon carries it (the password box's verified logon sets them). */
    var verificationCode: String? = null
    var verificationType: String? = null

    /** The server asks for the second factor's code before it accepts the logon. */
    fun requestVerification(message: PFixAbstractMessage) = publish(ConnectionState.REQUEST_VERIFICATION, message)

    fun setReconnectEnabled(enabled: Boolean) {
        reconnectEnabled = enabled
    }

    /** Opens the session again with the same user, unless reconnecting is switched off. */
    @Synchronized
    fun reconnect() {
        if (!reconnectEnabled || currentLogin.isEmpty()) return
        publish(ConnectionState.RECONNECT, null)
        connect(currentLogin, password, externalAccount, isExploreMode, true)
    }

    /** After a disconnect for inactivity the user comes back: the session is opened again. */
    fun reactivate() {
        isInactivityDisconnect = false
        reconnectEnabled = true
        reconnect()
    }

    fun stopReconnecting() {
        reconnectTask?.cancel(false)
        reconnectTask = null
    }

    fun isTradingAllowed(): Boolean = state == STATE_CONNECTED

    fun sendTradeMessage(message: PFixAbstractMessage) {
        clientSession?.send(message)
    }

    fun sendQuoteMessage(message: PFixAbstractMessage, routeId: Int) {
        clientSession?.sendQuote(message, routeId)
    }

    fun sendMessage(message: PFixAbstractMessage, connection: ClientConnection) {
        connection.send(message)
    }

    /** The connection broke: the app is told, and the session is opened again after a pause. */
    fun onConnectionLost(reason: String) {
        state = STATE_DISCONNECTED
        publish(ConnectionState.CONNECTION_LOST, reason)
        if (reconnectEnabled) {
            stopReconnecting()
            reconnectTask = scheduler.schedule({ reconnect() }, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS)
        }
    }

    /** The server refused the logon or the connection could not be made. */
    fun onConnectError(text: String?) {
        state = STATE_DISCONNECTED
        clientSession?.stop()
        clientSession = null
        publish(ConnectionState.CONNECT_ERROR, text)
    }

    fun onConnectError(error: EConnectionsError) {
        state = STATE_DISCONNECTED
        clientSession?.stop()
        clientSession = null
        publish(ConnectionState.CONNECT_ERROR, error)
    }

    fun reportConnectionError(cause: Throwable?, error: EConnectionsError) {
        onConnectError(error)
    }

    /** The server's certificate was not accepted. */
    fun onConnectSSLError() {
        state = STATE_DISCONNECTED
        publish(ConnectionState.CONNECTION_LOST_SSL, null)
    }

    private fun publish(type: ConnectionState, obj: Any?) {
        ServerApi.INSTANCE.busManager.publish(SessionEvent(type, obj))
    }

    companion object {
        /** The server the app's connection settings name, for requests sent on a connection of their own. */
        @JvmStatic
        fun getServerAddress(): com.lorrerel.profinanceapi.models.records.ServerInfo = ServerApi.INSTANCE.settingManager.currentServerInfo

        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val DEFAULT_INACTIVITY_MINUTES = 30L
        const val RECONNECT_DELAY_SECONDS = 5L
    }
}
