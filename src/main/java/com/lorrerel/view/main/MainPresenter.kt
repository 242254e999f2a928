/*
 * Presenter for the main screen that ties the menu presenter, the router, dialogs and server
 * connection events together. Its init block waits for the menu presenter to be ready, then
 * chooses the portfolio or trading panel and start screen. attachView gives weak references of the
 * view's context, activity and fragment manager to DialogManager and the router, which the later
 * dialog and routing calls use. onResume rebuilds all event-bus subscriptions, most of them
 * delivered on the main thread, and acts on the current connection state; onDestroy disposes them.
 * Broker messages queued on the server API become dialogs, and while one is open a connection-loss
 * event is held in logoutSessionEvent and replayed when a dialog closes. A Handler-based
 * inactivity timer, restarted by each user interaction, shows a confirmation dialog with a
 * countdown.
 */
package com.lorrerel.view.main

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.core.content.ContextCompat
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.logging.ErrorLogger
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.core.menu.Menu
import com.lorrerel.core.models.data.ChangeBiometricEvent
import com.lorrerel.core.models.data.ChangeInactivityPeriodSetting
import com.lorrerel.core.models.data.NotificationMessage
import com.lorrerel.core.models.data.ShowNotificationEvent
import com.lorrerel.core.models.data.XMLReportEvent
import com.lorrerel.core.services.notification.NotificationPresenter
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.events2.AccountChangeEvent
import com.lorrerel.profinanceapi.events2.AccountUpdatedEvent
import com.lorrerel.profinanceapi.events2.AlertAddEvent
import com.lorrerel.profinanceapi.events2.AlertDeleteEvent
import com.lorrerel.profinanceapi.events2.AlertExecuteEvent
import com.lorrerel.profinanceapi.events2.BrokerMailEvent
import com.lorrerel.profinanceapi.events2.BusinessMessageRejectEvent
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.ExternalLinkRemove
import com.lorrerel.profinanceapi.events2.ExternalLinkUpdate
import com.lorrerel.profinanceapi.models.messages.NotificationHolder
import com.lorrerel.profinanceapi.events2.OrderChangeEvent
import com.lorrerel.profinanceapi.events2.OvernightMarginMessageEvent
import com.lorrerel.profinanceapi.events2.PositionChangeEvent
import com.lorrerel.profinanceapi.events2.ReadNewsEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.AccountType
import com.lorrerel.profinanceapi.models.enums.AlertPriceType
import com.lorrerel.profinanceapi.models.enums.BrokerMessageType
import com.lorrerel.profinanceapi.models.enums.EAlertImportance
import com.lorrerel.profinanceapi.models.enums.EConnectionsError
import com.lorrerel.profinanceapi.models.enums.TradeStatus
import com.lorrerel.profinanceapi.pfix.messages.OvernightMarginMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage
import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.utils.enums.AppType
import com.lorrerel.utils.extensions.OrderMessagesKt
import com.lorrerel.utils.extensions.weak
import com.lorrerel.utils.toLocalizedError
import com.lorrerel.view.main.menu.MenuPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.concurrent.TimeUnit

class MainPresenter(
    private val context: Context,
    private val router: MainRouter,
    val menuPresenter: MenuPresenter,
    private val presenterNotification: NotificationPresenter
) : BaseMvpPresenterImpl<MainView>() {
    /**
     * Holds every event-bus subscription made in onResume. It is cleared at the start of onResume
     * and in onDestroy but not in onPause, so the handlers keep running while the screen is
     * paused.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The handler and runnable stay null until initUserInactivityChecker builds them, and
     * onUserInteraction does nothing while they are null. The ChangeInactivityPeriodSetting
     * handler sets both back to null.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Read once when the presenter is built. For example, an inactivity period of 5 minutes gives
     * 300000 ms. Zero or less turns the checker off, because initUserInactivityChecker then builds
     * nothing.
     */
    private val timeToShowConfirmationDialog = TimeUnit.MINUTES.toMillis(ServerApi.instance().connectionManager.inactivityPeriod)
    /**
     * Only the latest held-back connection-loss event is kept, because each new one overwrites
     * this field.
     */
    private var logoutSessionEvent: SessionEvent? = null
    /**
     * Set to false when a broker message dialog is created, and set back to true by
     * processHeldBackLogoutEvent when any of that dialog's listeners runs.
     */
    private var shouldShowLogoutSessionEvent = true

    init {
        menuPresenter.setRefreshListener { view?.refreshView() }
        // initBrokerMessage shows menuPresenter.menu, so both calls wait until the menu presenter
        // reports that it is ready.
        menuPresenter.setOnReady {
            initAccountPanel()
            initBrokerMessage()
        }
    }

    fun onNewIntent(intent: Intent) {
        presenterNotification.onNewIntent(intent)
    }

    fun pressMenuItem(menu: Menu) {
        // The view is refreshed after selecting so that it redraws with the new selection.
        menuPresenter.select(menu)
        view?.refreshView()
    }

    /**
     * Init account panel for portfolio or trading presentation.
     */
    fun initAccountPanel() {
        if (AppSession.AccountSession.appType == AppType.PORTFOLIO_APP) {
            view?.showPortfolioPanel()
        } else {
            view?.showTradingPanel()
        }
    }

    fun onBackPress() {
        router.onBackPress()
    }

    fun initBrokerMessage() {
        // Routes to the start screen of the current app type, shows the menu and may show
        // onboarding. Only the trading branch also refreshes the view here.
        if (AppSession.AccountSession.appType == AppType.PORTFOLIO_APP) {
            router.showPortfolioStart()
        } else {
            router.showTradingStart()
            view?.refreshView()
        }
        view?.showMenu(menuPresenter.menu)
        showOnBoarding()
    }

    /**
     * Method that runs as a result of subscribe without internet
     */
    private fun connectionLostProcess(eConnectionsError: EConnectionsError?) {
        // State 0 is read again by onResume, which then routes to the start fragment after the app
        // returns from the background.
        ServerApi.connectionManager.state = 0
        // A null error, including one dropped by the as? cast in processSessionEvent, falls back
        // to the generic connection-lost text.
        val message = eConnectionsError?.toLocalizedError(context)
                ?: context.getString(R.string.ConnectionLost)
        DialogManager.createAlertNotification {
            appendMessage { message }
            setOkListener {
                // A wrong-activation error starts reactivation. Every other error sends the user
                // back to the start screen.
                if (eConnectionsError === EConnectionsError.ERROR_WRONG_ACTIVATION) {
                    ServerApi.connectionManager.reactivate()
                } else {
                    router.showStartFragment()
                }
            }
        }
    }

    fun initUserInactivityChecker() {
        // Only prepares the handler and runnable. Nothing is scheduled until onUserInteraction
        // posts the runnable. It returns without building anything when the period is zero or less
        // or when the session disables inactivity checks.
        if (timeToShowConfirmationDialog > 0) {
            if (AppSession.AccountSession.isInactivityCheckDisabled) {
                return
            }
            // Handler() with no arguments binds to the Looper of the calling thread.
            handler = Handler()
            runnable = Runnable {
                DialogManager.createConfirmationWithTimer {
                    setTitle { context.getString(R.string.connection) }
                    // The setOnLogout callback restarts the inactivity countdown through
                    // onUserInteraction.
                    setOnLogout { onUserInteraction() }
                    setOnCancel { router.showStartFragment() }
                    setOnTimerFinish {
                        // Reconnection is re-enabled here because onPause disables it.
                        ServerApi.connectionManager.setReconnectEnabled(true)
                        router.showStartFragment()
                    }
                }
            }
        }
    }

    override fun detachView() {
        // Pending log entries are flushed before the base class drops the view.
        ErrorLogger.flush()
        super.detachView()
    }

    override fun attachView(view: MainView) {
        super.attachView(view)
        // Weak references let DialogManager and the router reach the activity without holding it
        // after it is destroyed.
        DialogManager.init(view.context.weak())
        router.init(view.activity.weak(), view.activity.supportFragmentManager.weak())
        ErrorLogger.start()
    }

    /**
     * Called both from the SessionEvent subscription and when a held-back event is replayed.
     * Connection errors open an alert, reconnect states show banners, trade and branding changes
     * refresh the view or menu, and unlisted types are ignored.
     */
    private fun processSessionEvent(its: SessionEvent) {
        when (its.type) {
            ConnectionState.CONNECT_ERROR, ConnectionState.CONNECTION_LOST -> {
                val obj = its.obj
                // obj becomes null when it is not an EConnectionsError, which leads to the generic
                // message.
                connectionLostProcess(obj as? EConnectionsError)
            }
            ConnectionState.RECONNECT -> {
                view?.let {
                    // This is the same reconnect banner that onResume shows for connection state
                    // 4.
                    it.showNotification(NotificationMessage(context.getString(R.string.main_internet_reconnect), R.drawable.notification_background_reconnect, false))
                }
            }
            ConnectionState.END_OF_RECONNECT -> {
                view?.let {
                    it.showNotification(NotificationMessage(context.getString(R.string.main_internet_connected), R.drawable.notification_background_internet_connect, true))
                }
                view?.refreshView()
            }
            ConnectionState.NOTIFICATION -> {
                val notHolder = its.obj as NotificationHolder
                DialogManager.createAlertNotification { appendMessage { notHolder.text } }
            }
            ConnectionState.TRADE_ALLOWED -> {
                view?.refreshView()
            }
            ConnectionState.BRANDING_UPDATED -> {
                menuPresenter.refresh()
            }
            else -> {}
        }
    }

    private fun isAnswerCorrect(txt: PFixTextMessage, answer: String): Boolean{
        // When there is at most one answer, or the label is the text "null", the label must equal
        // the first answer. For example, answers ["Yes"] with "Yes" gives true and with "No" gives
        // false. With two or more answers and any other label, the result is always true.
        return if (txt.answers.size <= 1 || answer == "null")
            txt.answers[0] == answer
        else
            true
    }

    override fun onPause() {
        // Reconnecting stops while paused. setOnTimerFinish in the inactivity dialog turns it back
        // on.
        ServerApi.connectionManager.stopReconnecting()
        ServerApi.connectionManager.setReconnectEnabled(false)
        ErrorLogger.pause()
        // Only the pending post is removed. The handler and runnable are kept, so
        // onUserInteraction can schedule again after resume.
        runnable?.apply {
            handler?.removeCallbacks(this)
        }
    }

    fun onDestroy() {
        mCompositeDisposable.clear()
    }

    // Shows the queued broker messages: OK messages first, then questions, then yes/no messages.
    @Synchronized fun showStartFragment() {
        // Each queue is drained completely, with one dialog per message, so calling this again
        // with empty queues does nothing. @Synchronized stops two callers from removing messages
        // from the same queues at once.
        while (ServerApi.instance().brokerBox.brokerOKMessages.isNotEmpty()) {
            // From here on, connection-loss events are held back until a dialog listener runs.
            shouldShowLogoutSessionEvent = false
            val txt = ServerApi.instance().brokerBox.brokerOKMessages.remove() as PFixTextMessage
            DialogManager.createBrokerMessage {
                setTitle { txt.title }
                setMessage { txt }
                setWelcome { true }
                setCancelListener {
                    processHeldBackLogoutEvent()
                    router.showStartFragment()
                }
            }
        }
        while (ServerApi.instance().brokerBox.brokerQuestionMessages.isNotEmpty()) {
            shouldShowLogoutSessionEvent = false
            val txt = ServerApi.instance().brokerBox.brokerQuestionMessages.remove() as PFixTextMessage
            DialogManager.createBrokerMessage {
                setTitle { txt.title }
                setMessage { txt }
                setWelcome { false }
                setCancelListener {
                    processHeldBackLogoutEvent()
                    router.showStartFragment()
                }
                setOkListener {
                    processHeldBackLogoutEvent()
                    // Confirming a question sends a chat copy of the message back through the
                    // broker box.
                    ServerApi.instance().brokerBox.onInCommandChat(txt.copyForChat())
                }
            }
        }
        while (ServerApi.instance().brokerBox.brokerYnMessages.isNotEmpty()) {
            shouldShowLogoutSessionEvent = false
            val txt = ServerApi.instance().brokerBox.brokerYnMessages.remove() as PFixTextMessage
            DialogManager.createBrokerMessage {
                setTitle { txt.title }
                setMessage { txt }
                // Only messages whose type equals BROKER_WELCOME are shown as welcome dialogs.
                setWelcome { txt.type == BrokerMessageType.BROKER_WELCOME.type }
                setCancelListener {
                    processHeldBackLogoutEvent()
                    router.showStartFragment()
                }
                setOnAnswerListener { answerLabel ->
                    processHeldBackLogoutEvent()
                    // An answer goes to the server only when isAnswerCorrect accepts it. The
                    // dialog's held-back event is processed either way.
                    if(isAnswerCorrect(txt, answerLabel))
                        ServerApi.instance().brokerBox.brokerQuestionMessageAnswer(txt, answerLabel)
                }
            }
        }
    }

    /** A broker dialog is closed, so the connection loss that was held back while it was open is processed now. */
    private fun processHeldBackLogoutEvent() {
        // The flag is reset as soon as any broker dialog closes, even if others from the same
        // batch are still open. The field is cleared before the replay, so the held event runs
        // only once.
        shouldShowLogoutSessionEvent = true
        logoutSessionEvent?.let {
            logoutSessionEvent = null
            processSessionEvent(it)
        }
    }

    fun onUserInteraction() {
        // Cancels the pending post and schedules a fresh one, so the dialog appears
        // timeToShowConfirmationDialog ms after the last interaction.
        runnable?.let {
            handler?.removeCallbacks(it)
            handler?.postDelayed(it, timeToShowConfirmationDialog)
        }
    }

    private fun showOnBoarding() {
        when {
            // Onboarding shows only when the intro flag for the current app type is true. The flag
            // is cleared first, so later calls return early.
            AppSession.AccountSession.appType == AppType.TRADING_APP && AppSession.AccountSession.isTradingIntroShown -> {
                AppSession.AccountSession.isTradingIntroShown = false
            }
            AppSession.AccountSession.appType == AppType.PORTFOLIO_APP && AppSession.AccountSession.isPortfolioIntroShown -> {
                AppSession.AccountSession.isPortfolioIntroShown = false
            }
            else -> return
        }

        router.showOnBoarding()
    }

    private fun refreshMenu() {
        menuPresenter.refresh()
        view?.refreshView()
    }

    override fun onResume() {
        // Clearing first stops subscriptions from piling up when onResume runs more than once.
        mCompositeDisposable.clear()
        refreshMenu()

        mCompositeDisposable.add(
            EventBus.observe(ExternalLinkUpdate::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                refreshMenu()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(ExternalLinkRemove::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                refreshMenu()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(AccountChangeEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                view?.refreshView()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(AccountUpdatedEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                view?.refreshView()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(ReadNewsEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                view?.refreshView()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(PositionChangeEvent::class.java).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                view?.refreshView()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(OrderChangeEvent::class.java).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                view?.refreshView()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(AlertAddEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                view?.refreshView()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(AlertDeleteEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                view?.refreshView()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(BusinessMessageRejectEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { event1 ->
                view?.showRejectMessage(event1.reject)
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(BrokerMailEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // A new broker mail drains the message queues into dialogs.
                showStartFragment()
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(SessionEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { aBoolean ->
                if (aBoolean.type == ConnectionState.CONNECTION_LOST || aBoolean.type == ConnectionState.CONNECT_ERROR) {
                    if (!shouldShowLogoutSessionEvent) {
                        logoutSessionEvent = aBoolean
                        return@subscribe
                    }
                } else if (aBoolean.type == ConnectionState.END_OF_RECONNECT) {
                    // A finished reconnect discards any held-back loss, so a stale loss dialog is
                    // not shown after the connection has recovered.
                    logoutSessionEvent = null
                }
                processSessionEvent(aBoolean)
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(OvernightMarginMessageEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                showOvernightMarginMessage(event.message)
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(ShowNotificationEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { event->
                view?.showNotification(event.notificationMessage)
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(XMLReportEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { eventItem ->
                eventItem.getEventItem().let {
                    // A TRADING or REFUSED report opens the account info when trading is allowed.
                    // Otherwise REFUSED or RISK shows an alert. For example, REFUSED with trading
                    // not allowed gives the alert.
                    if ((it.status == TradeStatus.TRADING || it.status == TradeStatus.REFUSED) && AppSession.AccountSession.isTradingAllowed) {
                        router.showAccountInfo(it.account, true)
                    } else if (it.status == TradeStatus.REFUSED || it.status == TradeStatus.RISK) {
                        DialogManager.createAlertNotification {
                            title { _ -> it.title ?: "" }
                            appendMessage { _ -> it.message ?: "" }
                        }
                    }
                }
            }
        )

        mCompositeDisposable.add(
            EventBus.observe(AlertExecuteEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { alert ->
                val alertEntity = alert.getAlert()
                val messageText =
                        if (alertEntity.priceType == AlertPriceType.PLACE_ORDER_NOTIFY){
                            // The trailing "?" is removed from the confirmation text so that it
                            // fits the already-sent message.
                            var orderMessage = alertEntity.getOrder()?.let { OrderMessagesKt.getGenerateTradingConfirmation(it) }
                            orderMessage = orderMessage?.removeSuffix("?")
                            "${alertEntity.text};\n" +
                                    String.format(context.getString(R.string.alerts_order_has_been_send), orderMessage)
                        }
                        else {
                            alertEntity.text
                        }

                DialogManager.createAlertNotification {
                    // The block for title supplies the title string. The block for alertImportance
                    // supplies the icon: HIGH gives red, LOW gives green, and any other importance
                    // gives yellow.
                    title { StringManager.getString(R.string.alert) }
                    appendMessage { messageText }
                    alertImportance {
                        when (alertEntity.alertImportance) {
                            EAlertImportance.HIGH -> ContextCompat.getDrawable(context, R.drawable.alert_red)
                            EAlertImportance.LOW -> ContextCompat.getDrawable(context, R.drawable.alert_green)
                            else -> ContextCompat.getDrawable(context, R.drawable.alert_yellow)
                        }
                    }
                }
            }
        )
        // Acts on the connection state at resume time. State 0, which connectionLostProcess also
        // sets, routes to the start screen. State 2 drains the broker message queues, and state 4
        // shows the reconnect banner. Other values do nothing.
        val connState = ServerApi.connectionManager.state
        when (connState) {
            0 -> router.showStartFragment()
            2 -> showStartFragment()
            4 -> view?.showNotification(NotificationMessage(context.getString(R.string.main_internet_reconnect), R.drawable.notification_background_reconnect, false))
        }

        mCompositeDisposable.add(EventBus.observe(ChangeInactivityPeriodSetting::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Selecting the setting cancels the pending post and drops the handler and
                    // runnable. From then on onUserInteraction does nothing.
                    if (it.getSelected()) {
                        runnable?.apply {
                            handler?.removeCallbacks(this)
                        }
                        handler = null
                        runnable = null
                    } else if (!it.getSelected()) {
                        // The order matters: onUserInteraction does nothing until
                        // initUserInactivityChecker has built the runnable.
                        initUserInactivityChecker()
                        onUserInteraction()
                    }
                })
        // This subscription has no observeOn, so it runs on the thread that emits the event.
        mCompositeDisposable.add(EventBus.observe(ChangeBiometricEvent::class.java)
                .subscribe { AppSession.setBiometricEnabled(ServerApi.connectionManager.currentLogin, it.selected) })
    }

    private fun showOvernightMarginMessage(overnightMessage : OvernightMarginMessage){
        try {
            // When the account is not known, the method returns and no dialog is shown.
            val account = ServerApi.instance().accountManager.getAccount(overnightMessage.accountId)
                    ?: return
            val warnMessage = String.format(context.getString(R.string.overnight_warning),
                    DateFormatter.format(Date(overnightMessage.timestamp), DateStyle.SHORT))
            val message = StringBuilder(warnMessage)
                    .append("\n\n")
                    .append(context.getString(R.string.oe_account))
                    .append(": ").append(account.accountNumber).append("\n")
                    .append(context.getString(R.string.overnight_available_margin))
                    .append(": ").append(NumberFormatter.formatDouble(overnightMessage.availableMargin, 2, 2, true)).append("\n")
                    .append(context.getString(R.string.overnight_maitenance_margin))
                    .append(": ").append(NumberFormatter.formatDouble(overnightMessage.maintenanceMargin, 2, 2, true)).append("\n")
            val accountType = account.accountType
            // A multi-asset account starts from 0.0, so it always takes the margin from the
            // message. Other accounts use the asset group's available cash, or 0.0 when it is
            // absent.
            var availableMargin = if(accountType != null &&
                    accountType.toInt() == AccountType.MULTI_ASSET.ordinal) 0.0 else account.assetGroup?.availableCash ?: 0.0

            // A zero value, whether from the multi-asset rule or from an account with no cash, is
            // replaced by the message's available margin.
            if(availableMargin == 0.0)
                availableMargin = overnightMessage.availableMargin

            // For example, available cash of 1500.0 and a maintenance margin of 400.0 give a
            // margin of 1100.0.
            val margin = availableMargin - overnightMessage.maintenanceMargin

            message.append(context.getString(R.string.overnight_margin))
                    .append(": ").append(NumberFormatter.formatDouble(margin, 2, 2, true))
                    .append("\n")

            DialogManager.createAlertNotification {
                appendMessage { message.toString() }
            }
        } catch (e: Exception) {
            // On any exception the method logs it and shows no dialog.
            ErrorLogger.log("Exception:",e)
        }
    }

}
