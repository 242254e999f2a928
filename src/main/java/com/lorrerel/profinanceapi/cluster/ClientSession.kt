package com.lorrerel.profinanceapi.cluster

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.client.connection.ClientConnection
import com.lorrerel.profinanceapi.client.connection.ErrorListener
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager
import com.lorrerel.profinanceapi.models.enums.EConnectionsError
import com.lorrerel.profinanceapi.models.enums.ErrorCode
import com.lorrerel.profinanceapi.models.records.ServerInfo
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler
import com.lorrerel.profinanceapi.pfix.connector.PFixConnector
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage
import com.lorrerel.profinanceapi.pfix.messages.ClusterNodeMessage
import com.lorrerel.profinanceapi.group.ClusterNodeGroupBean
import com.lorrerel.profinanceapi.pfix.messages.CrossCourseMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixDataMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixVerificationMessage
import com.lorrerel.profinanceapi.pfix.messages.ReconnectMessage
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage

/**
 * One logged-on session with the trading server over its trading connection. Messages arriving on
 * the connection go to the MessageListener.
 */
class ClientSession(private val serverInfo: ServerInfo, private val connectionManager: ConnectionManager) : ErrorListener, PFixConnector {
    val handler = PFixDataClientHandler(TRADE_PORT, null, this)

    @Volatile
    var isStopping: Boolean = false
        private set
    @Volatile
    private var retrying = false

    val isActive: Boolean
        get() = !isStopping && handler.isConnected

    /** Connects on a thread of its own and sends the logon once the connection is up. */
    fun start() {
        isStopping = false
        Thread({
            handler.connect(serverInfo, serverInfo.secure, serverInfo.alias, false)
            if (!isStopping && handler.isConnected) {
                ServerApi.INSTANCE.requestManager.sendLogonRequest(handler)
            }
        }, "ClientSession").start()
    }

    fun stop() {
        isStopping = true
        handler.disconnect()
    }

    override fun disconnect() = stop()

    /** The trading connection serves the whole session: it is the session's connection and the one it logs on through. */
    override fun getConnection(): ClientConnection = handler

    override fun getActiveConnection(): PFixDataClientHandler = handler

    override fun getClusterNode(): ClusterNode? = ServerApi.INSTANCE.repositoryManager.dataCache.clusterRepository.findActiveNode()

    override fun setVerificationPassword(verificationPassword: String?) {
        connectionManager.verificationCode = verificationPassword
    }

    override fun setTwoFactorAuthType(twoFactorAuthType: Byte) {
        connectionManager.verificationType = twoFactorAuthType.toString()
    }

    fun send(message: PFixAbstractMessage) {
        handler.send(message)
    }

    /** Quote requests go on the trading connection, which serves every route. */
    fun sendQuote(message: PFixAbstractMessage, routeId: Int) {
        handler.send(message)
    }

    fun ping() {
        handler.sendHeartbeat()
    }

    /** Closes the connection without ending the session, before it is opened again. */
    fun reset() {
        handler.disconnect()
    }

    fun setRetrying(retrying: Boolean) {
        this.retrying = retrying
        handler.setRetrying(retrying)
    }

    fun notifyError(cause: Throwable?, error: EConnectionsError) {
        connectionManager.reportConnectionError(cause, error)
    }

    override fun onError(e: Throwable) {
        if (!isStopping) connectionManager.onConnectionLost(e.localizedMessage ?: e.toString())
    }

    /** The logon answer: the session id the server gives this client. */
    fun handle(dataHandler: PFixDataClientHandler, message: PFixDataMessage) {
        // the server's trading password mode, which the lock and change trading password items follow
        connectionManager.tradePasswordMode = (message.getFieldValue(PFixField.FIELD_TRADING_PASSWORD_MODE) as? Number)?.toInt()
            ?: com.lorrerel.profinanceapi.models.enums.TradingPassword.Companion.none()
        connectionManager.onLogon((message.getFieldValue(PFixField.FIELD_USER_ID) as? Number)?.toInt() ?: 0)
        // the news feeds' last day, and their news from now on
        val news = ServerApi.INSTANCE.repositoryManager.newsRepository
        val feeds = news.newsFeeds.keys.toIntArray()
        if (feeds.isNotEmpty()) {
            news.`requestNews$ProfinanceApi_release`(feeds)
            news.`subscribeNews$ProfinanceApi_release`(feeds)
        }
    }

    /** A reject while the logon waits for its answer is the logon's refusal: the sign-in is told why. */
    fun handle(message: BusinessRejectMessage) {
        if (connectionManager.state != ConnectionManager.STATE_CONNECTING) return
        connectionManager.onConnectError(if (message.errorCode.toInt() == ErrorCode.LOGIN_PASSWORD_NOT_VALID.errorCode) EConnectionsError.ERROR_USER_PASSWORD_NOT_VALID
            else EConnectionsError.ERROR_UNKNOWN.apply { value = message.text })
    }

    /** The logon's answer when the server asks for the second factor's code: the sign-in asks the user for it. */
    fun handle(message: PFixVerificationMessage) {
        if (connectionManager.state == ConnectionManager.STATE_CONNECTING) connectionManager.requestVerification(message)
    }

    /** The server asks the client to connect again, for example to another node. */
    fun handle(message: ReconnectMessage, dataHandler: PFixDataClientHandler) {
        connectionManager.onConnectionLost(message.getFieldValue(PFixField.FIELD_REASON) as? String ?: "Reconnect")
    }

    fun handle(dataHandler: PFixDataClientHandler, message: CrossCourseMessage) {
        val pair = message.getFieldValue(PFixField.FIELD_SYMBOL) as? String ?: return
        val rate = message.getFieldValue(PFixField.FIELD_RATE) as? Number ?: return
        ServerApi.INSTANCE.repositoryManager.setupDataCache.crossRates[pair] = rate.toDouble()
    }

    /** The cluster's nodes by node id, as the server announces them. */
    val clusterNodes = java.util.concurrent.ConcurrentHashMap<Int, ClusterNodeGroupBean>()

    fun handle(dataHandler: PFixDataClientHandler, message: ClusterNodeMessage) {
        for (node in message.getGroup(30) ?: return) {
            if (node is ClusterNodeGroupBean) clusterNodes[node.nodeId] = node
        }
    }

    fun handle(message: RouteMessage) {
        val repository = ServerApi.INSTANCE.repositoryManager
        repository.setupDataCache.routes[message.routeID] = message
        // the route's quotes arrive under its quote route (itself when it has none)
        repository.setupDataCache.routeIdsBySourceId.getOrPut(message.quoteRouteId) { HashSet() }.add(message.routeID)
        repository.newsRepository.`addRouteFeed$ProfinanceApi_release`(message)
    }

    companion object {
        /** Port id of the trading connection; cluster nodes use their node ids. */
        const val TRADE_PORT = 0
    }
}
