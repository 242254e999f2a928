package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.accountrules.AccountRules
import com.lorrerel.profinanceapi.boxes.DataBranding
import com.lorrerel.profinanceapi.boxes.DataCache
import com.lorrerel.profinanceapi.boxes.PositionBox
import com.lorrerel.profinanceapi.boxes.InstrumentProcessor
import com.lorrerel.profinanceapi.boxes.SymbolBox
import com.lorrerel.profinanceapi.boxes.AlertBox
import com.lorrerel.profinanceapi.boxes.BrokerBox
import com.lorrerel.profinanceapi.boxes.CrossRatesBox
import com.lorrerel.profinanceapi.boxes.Level2Box
import com.lorrerel.profinanceapi.boxes.NewsBox
import com.lorrerel.profinanceapi.boxes.OrderBox
import com.lorrerel.profinanceapi.boxes.PortfolioBox
import com.lorrerel.profinanceapi.boxes.QuoteUpdater
import com.lorrerel.profinanceapi.boxes.ReportBox
import com.lorrerel.profinanceapi.boxes.SnapshotBox
import com.lorrerel.profinanceapi.boxes.SubscribeBox

/**
 * Holds what the library knows: the data cache of the running session, the one being filled while
 * a (re)connection loads.
 */
class RepositoryManager {
    /** Whether the trading password was confirmed in this session. */
    val tradePasswordState: TradePasswordState
        get() = TradePasswordState(com.lorrerel.profinanceapi.ServerApi.connectionManager.isTradingUnlocked)

    class TradePasswordState(val isUnlocked: Boolean)

    /** The cache the app reads: the last session whose initial data was complete. */
    var dataCache = DataCache()
        private set
    /** The cache the boxes fill while a session's initial data arrives. */
    var setupDataCache = dataCache
        private set

    /** The running session's cache under the name the orders screen reads it by. */
    val storage: DataCache
        get() = dataCache

    /** The running session's cache under the name the boxes read it by. */
    val repository: DataCache
        get() = dataCache

    /** The running session's cache under the name the trading ideas screens read it by. */
    val cache: DataCache
        get() = dataCache

    /** The running session's cache under the name the portfolio screens read it by. */
    val state: DataCache
        get() = dataCache

    /** The cache the portfolio box keeps the portfolio service's messages in. */
    val portfolioStore: DataCache
        get() = setupDataCache
    val accountStore: DataCache
        get() = setupDataCache

    /** Turns the portfolio service's messages into models and statistics and asks for them. */
    val portfolioBox = PortfolioBox()
    /** The portfolio box under the name the portfolio screens ask for models by. */
    val portfolioRequests: PortfolioBox
        get() = portfolioBox
    /** The portfolio box under the name the message listener hands the portfolio messages to. */
    val portfolioRepository: PortfolioBox
        get() = portfolioBox

    /** The running session's symbols (DataCache.symbols), under the name the screens read them by. */
    val symbolRepository: DataCache
        get() = dataCache

    /** The running session's symbols under the names the order rows and the close action read them by. */
    val symbolManager: DataCache
        get() = dataCache
    val symbolCache: DataCache
        get() = dataCache

    /** The orders' box under the name the close and cancel actions reach it by. */
    val orderOperations: OrderBox
        get() = orderBox

    /** The order settings the confirmations read: the current account's rules allow trailing stops. */
    val orderSettings: OrderSettings
        get() = OrderSettings(accessRules.allowTrailing)

    class OrderSettings(val isTrailingStopEnabled: Boolean)

    /** The cache the session's messages are kept in, under the name the message listener reaches it by. */
    val cacheRepository: DataCache
        get() = setupDataCache

    /** Quote subscriptions of the running session. */
    var subscribeBox = SubscribeBox(dataCache)
        private set

    /** The level 2 book of the symbol the market depth shows; the quote updater reads its best quotes. */
    val level2Box = Level2Box()
    val quote2Cache: Level2Box
        get() = level2Box
    /** Applies the quotes the server sends to the symbols of the cache being filled. */
    var quoteUpdater = QuoteUpdater(setupDataCache)
        private set
    /** Turns the server's instrument messages into instruments of the cache being filled. */
    var instrumentProcessor = InstrumentProcessor(setupDataCache)
        private set
    /** Builds the symbols of each instrument per route and keeps the user lists. */
    val symbolBox: SymbolBox by lazy { SymbolBox() }
    /** The symbol box under the name the instrument processor saves instruments by. */
    val instrumentRepository: SymbolBox
        get() = symbolBox
    /** The symbol box under the names the watchlist (its user lists) and the lookup (its unfixed lists) reach it by. */
    val userListStorage: SymbolBox
        get() = symbolBox
    val instrumentBox: SymbolBox
        get() = symbolBox

    /** Places the user's orders and keeps those the server sends, with their trades. */
    val orderBox = OrderBox()
    val orderRepository: OrderBox
        get() = orderBox
    val orderStore: OrderBox
        get() = orderBox
    val orderManager: OrderBox
        get() = orderBox

    /** Keeps the market data products (125), their documents (127) and the user's requests about them (129). */
    val productRepository = com.lorrerel.profinanceapi.boxes.ProductBox()

    /** The cache being filled, under the names the product box keeps the products in and reads the symbols of. */
    val accountDataCache: DataCache
        get() = setupDataCache
    val marketDataCache: DataCache
        get() = setupDataCache

    /** The delays of the running session's quote subscriptions. */
    val delayManager = DelayManager()

    inner class DelayManager {
        /** Minutes the server delays the symbol's quotes of that level by; 0 when they are live or unknown. */
        fun getDelay(symbolId: com.lorrerel.profinanceapi.models.keys.SymbolID, level: com.lorrerel.profinanceapi.models.enums.SubscribeLevel): Int =
            dataCache.subscribeStatuses[com.lorrerel.profinanceapi.models.keys.SymbolSubscription(symbolId, level)]?.delayPeriod ?: 0
    }

    /** Keeps the risk plans (123) the server sends in the cache being filled. */
    val riskRepository = com.lorrerel.profinanceapi.boxes.RiskPlanBox()

    /** The cache being filled, under the names the risk plan box reaches it by. */
    val setupStorage = SetupStorage()

    inner class SetupStorage {
        val dataCache: DataCache
            get() = setupDataCache
        val instrumentCache: DataCache
            get() = setupDataCache
    }

    /** The trading signals whose details the user opened. */
    val subscriptions = SignalSubscriptions()

    class SignalSubscriptions {
        /** Opening a signal's details reports it seen: the ideas list marks it read. */
        fun subscribe(signalId: Long) {
            com.lorrerel.profinanceapi.ServerApi.INSTANCE.busManager.publish(com.lorrerel.profinanceapi.events2.TradingIdeaSignalSeenEvent(signalId))
        }
    }

    /** Keeps the open positions the server sends (17, 18) and changes, closes or exercises them. */
    val positionBox: PositionBox by lazy { PositionBox() }
    val positionRepository: PositionBox
        get() = positionBox
    val positionManager: PositionBox
        get() = positionBox
    val positionOperations: PositionBox
        get() = positionBox

    /** The cache the app reads now (= dataCache), under the name the position box reads it by. */
    val currentDataCache: DataCache
        get() = dataCache

    /** The quote updater under the name the message listener reaches it by. */
    val quoteRepository: QuoteUpdater
        get() = quoteUpdater

    /** The boxes that keep what the server sends, under the names the message listener reaches them by. */
    val alertRepository = AlertBox()
    val newsRepository = NewsBox()
    val reportRepository = ReportBox()
    val brokerBox = BrokerBox()
    /** Quote snapshots on request and how many the user may still ask for (the server's property 52). */
    val snapshotRepository = SnapshotBox()
    val propertyRepository: SnapshotBox
        get() = snapshotRepository

    /** The password jobs: the changes, the trading unlock, the verified logon and the server's answers to them. */
    val passwordBox = com.lorrerel.profinanceapi.boxes.PasswordBox()

    /** The password changes of the signed-in user. */
    fun passwordApi(): PasswordApi = passwordBox
    /** The chat's texts carry the broker's messages: they go to the broker box. */
    val chatRepository: BrokerBox
        get() = brokerBox
    /** Cross rates are read from and written to the cache being filled. */
    val crossRateRepository: CrossRatesBox
        get() = CrossRatesBox(setupDataCache)
    val crossRatesBox: CrossRatesBox
        get() = crossRateRepository
    /** The cross rates under the scheduler's name. */
    val crossRates: CrossRatesBox
        get() = crossRateRepository

    /** The account's plans (commission 409, spread 413, cross-rate 477, custodial), under the name the message listener hands them by. */
    val commissionRepository: com.lorrerel.profinanceapi.boxes.PlansBox by lazy { com.lorrerel.profinanceapi.boxes.PlansBox() }

    /** The cache being filled and the running session's, under the names the plans box keeps and reads the plans by. */
    val setupData: DataCache
        get() = setupDataCache
    val dataBox: DataCache
        get() = dataCache

    /** The plans' markups the scheduler prices positions with: the plans box's cross-rate plans. */
    val planStore: com.lorrerel.profinanceapi.boxes.PlanStore by lazy { com.lorrerel.profinanceapi.boxes.PlanStore(commissionRepository) }

    /** Recomputes the asset groups' derived figures after the scheduler refreshed their positions. */
    val accountUpdater = AccountUpdater()

    inner class AccountUpdater {
        fun update() {
            for (account in dataCache.accounts.values) for (group in account.assetAccountGroups.values) group.recalculateValues(account)
        }
    }

    /** The running session as the scheduler checks it: its id, null while no session is logged on. */
    val connection = Connection()

    class Connection {
        val sessionId: Int?
            get() = com.lorrerel.profinanceapi.ServerApi.connectionManager.let { if (it.isConnected) it.sessionId else null }
    }
    /** Trade sessions are kept in the cache being filled. */
    val tradeSessionRepository: TradeSessionRepository
        get() = TradeSessionRepository(setupDataCache)

    val settings = Settings()

    /** The broker's branding rules: what the sign-in screen shows and which devices may sign in. */
    val brandingSettings = DataBranding()
    val brandingLoader = BrandingLoader(brandingSettings)
    val accountRepository = AccountRepository(this)
    /** The accounts under the names the screens reach them by. */
    val accounts: AccountRepository
        get() = accountRepository
    val accountManager: AccountRepository
        get() = accountRepository
    val accountsRepository: AccountRepository
        get() = accountRepository
    /** The accounts under the name the message listener hands the account message (97) to. */
    val statusRepository: AccountRepository
        get() = accountRepository
    /** The running session's account data (current account, spread plan, subscriptions). */
    val accountData: DataCache
        get() = dataCache
    /** The rules of the account the user trades on (the defaults before one is known). */
    val accessRules: AccountRules
        get() = dataCache.account?.rules ?: AccountRules()
    val featureSettings = FeatureSettings(this)
    val userSettingsRepository = UserSettingsRepository()

    /** Product types the risk plans of the session name. */
    val productTypes: MutableSet<Int> = java.util.concurrent.ConcurrentHashMap.newKeySet()


    /** A new session starts: its data goes to a fresh cache until completeSession makes it the current one. */
    @Synchronized
    fun beginSession() {
        setupDataCache = DataCache()
        quoteUpdater = QuoteUpdater(setupDataCache)
        instrumentProcessor = InstrumentProcessor(setupDataCache)
    }

    /** The new session's initial data is complete: the app reads it from now on. */
    @Synchronized
    fun completeSession() {
        dataCache = setupDataCache
        subscribeBox = SubscribeBox(dataCache)
    }

    /** Forgets everything, after a logout. */
    @Synchronized
    fun clear() {
        // the subscriptions' holders are shared by every subscribe box: the next session subscribes anew
        subscribeBox.clear()
        setupDataCache.clear()
        productTypes.clear()
        dataCache.clear()
        setupDataCache = dataCache
        subscribeBox = SubscribeBox(dataCache)
        quoteUpdater = QuoteUpdater(setupDataCache)
        instrumentProcessor = InstrumentProcessor(setupDataCache)
    }

    /** Values of the server the whole session shares. */
    inner class Settings {
        /** The time zone the session's dates are shown in. */
        val timeZone: java.util.TimeZone
            get() = com.lorrerel.profinanceapi.ServerApi.connectionManager.timeZone
        /** Digits of the server currency, for amounts shown in it. */
        var precision: Int = 2
        /** Secure connections for trading only, plain ones for quotes (PFIXS mode). */
        var isPfixsMode: Boolean = false
        /** Lower-case SHA-1 fingerprints of the server certificates to accept (the settings' pinned one); empty accepts any trusted one. */
        val trustedFingerprints: Set<String>
            get() = setOfNotNull(com.lorrerel.profinanceapi.ServerApi.INSTANCE.settingManager.secureCertificateThumbprint?.takeIf { it.isNotEmpty() })
        /** The client type's id the session signs in with (EClientType: ANDROID is 2). */
        val mode: Int
            get() = com.lorrerel.profinanceapi.models.enums.EClientType.ANDROID.id
        /** How market data products are priced for the user: the account's subscriber status (pro, non-pro, ...). */
        val priceType: com.lorrerel.profinanceapi.models.enums.PriceDisplayMode
            get() = com.lorrerel.profinanceapi.models.enums.PriceDisplayMode.values()
                .getOrElse(accessRules.productSubscribeStatus) { com.lorrerel.profinanceapi.models.enums.PriceDisplayMode.NOT_DEFINED }
        /** The broker's information text of the branding settings; empty or null when it has none. */
        val brokerInfo: String?
            get() = brandingSettings.brandingBrokerInformation
    }
}
