package com.lorrerel.core.managers.session

import android.content.Context
import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.ServerConnectionsData
import com.lorrerel.core.processors.WatchlistData
import com.lorrerel.core.storage.settings.SettingsStore
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.accountrules.AccountRules
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.events2.ESoundEvent
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute
import com.lorrerel.profinanceapi.models.enums.EAlertCondition
import com.lorrerel.profinanceapi.models.enums.EAlertImportance
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType
import com.lorrerel.profinanceapi.models.enums.EAlertType
import com.lorrerel.profinanceapi.models.enums.ExternalProvider
import com.lorrerel.profinanceapi.models.enums.ProductType
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.ServerInfo
import com.lorrerel.utils.ProductTypeFormatter
import com.lorrerel.utils.enums.AppType
import java.util.Locale

/**
 * The app's session: the server connections to pick from, the saved login, and the user's
 * settings, kept in the app's shared preferences. [AccountSession] holds what belongs to the
 * logged-in account.
 */
object AppSession {
    /** System property that names the server connections, overriding R.array.server_connections. */
    const val CONNECTIONS_PROPERTY = "colmex.server.connections"
    private const val PREFS = "app_session"
    private const val KEY_CONNECTION = "current_connection"
    private const val KEY_LOGIN = "saved_login"
    private const val KEY_PASSWORD = "saved_password"
    private const val KEY_EXTERNAL_ACCOUNT = "saved_external_account"
    private const val KEY_PASSWORD_SAVED = "is_password_saved"
    private const val KEY_BIOMETRIC = "biometric_"
    private const val KEY_ROOT_CONFIRMED = "root_confirmed"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_PUSH_TOKEN = "push_token"
    private const val KEY_SSL_CHECK_DISABLED = "ssl_check_disabled"
    private const val KEY_SOUND_OFF = "sound_off_events"
    private const val KEY_APP_TYPE = "app_type"
    private const val KEY_ORDER_TYPE = "default_order_type"
    private const val KEY_TIF = "default_tif"

    internal val prefs: SharedPreferences
        get() = MainApp.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmField
    val instance: AppSession = this

    @JvmField
    val accountSession: AccountSession = AccountSession

    /** The connections to pick from: entries "name|host:port|secure|isHTTP" (ServerInfo's form) of the setting. */
    val serverConnections: List<ServerConnectionsData>
        get() {
            val entries = System.getProperty(CONNECTIONS_PROPERTY)?.split(';')
                ?: MainApp.context.resources.getStringArray(R.array.server_connections).toList()
            return entries.filter { it.isNotBlank() }.map { entry ->
                val name = entry.substringBefore('|')
                ServerConnectionsData(name, entry, prefs.getString(KEY_LOGIN + name, null),
                    prefs.getString(KEY_PASSWORD + name, null))
            }
        }

    /** The picked connection, else the first one. */
    val currentConnection: ServerConnectionsData
        get() {
            val connections = serverConnections
            val name = prefs.getString(KEY_CONNECTION, null)
            return connections.firstOrNull { it.name == name } ?: connections.first()
        }

    /** The address of the picked connection. */
    val serverInfo: ServerInfo get() = ServerInfo(currentConnection.settings)

    fun connectionSettings(): ServerInfo = serverInfo

    /** The outside login provider the broker's settings name, if any. */
    val externalProvider: ExternalProvider?
        get() = ServerApi.INSTANCE.settingManager.securityLevel

    fun setCurrentConnection(connection: ServerConnectionsData) {
        prefs.edit().putString(KEY_CONNECTION, connection.name).apply()
    }

    val savedLogin: String get() = prefs.getString(KEY_LOGIN, "") ?: ""
    val savedPassword: String get() = prefs.getString(KEY_PASSWORD, "") ?: ""
    val savedExternalAccount: String get() = prefs.getString(KEY_EXTERNAL_ACCOUNT, "") ?: ""

    fun saveLogin(login: String) = prefs.edit().putString(KEY_LOGIN, login).apply()

    fun savePassword(password: String) = prefs.edit().putString(KEY_PASSWORD, password).apply()

    fun saveExternalAccount(account: String) = prefs.edit().putString(KEY_EXTERNAL_ACCOUNT, account).apply()

    /** Switching it off forgets the saved password. */
    var isPasswordSaved: Boolean
        get() = prefs.getBoolean(KEY_PASSWORD_SAVED, false)
        set(value) {
            prefs.edit().putBoolean(KEY_PASSWORD_SAVED, value).apply { if (!value) remove(KEY_PASSWORD) }.apply()
        }

    /** Offer the biometric prompt on the login screen once per start. */
    var showBiometricOnLogin = true

    /** Null while the user was never asked for this login. */
    fun isBiometricEnabled(login: String?): Boolean? {
        val key = KEY_BIOMETRIC + login
        return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    }

    fun setBiometricEnabled(login: String?, enabled: Boolean) {
        prefs.edit().putBoolean(KEY_BIOMETRIC + login, enabled).apply()
    }

    val isBiometricAvailable: Boolean
        get() = BiometricManager.from(MainApp.context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    val isSslCheckDisabled: Boolean get() = prefs.getBoolean(KEY_SSL_CHECK_DISABLED, false)

    fun setRootConfirmed(confirmed: Boolean) = prefs.edit().putBoolean(KEY_ROOT_CONFIRMED, confirmed).apply()

    fun setDeviceId(deviceId: String?) = prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()

    fun setPushToken(token: String?) = prefs.edit().putString(KEY_PUSH_TOKEN, token).apply()

    var appType: AppType
        get() = AppType.valueOf(prefs.getString(KEY_APP_TYPE, null) ?: AppType.TRADING_APP.name)
        set(value) = prefs.edit().putString(KEY_APP_TYPE, value.name).apply()

    internal fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)

    internal fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** The watchlist's value columns (the settings' column sets, by name), the first set until one is picked. */
    var wlColumns: List<WatchlistData>
        get() = (prefs.getString("wl_columns", null)
            ?: MainApp.context.resources.getStringArray(R.array.settings_wl_columns_data).first())
            .split('|').mapNotNull { WatchlistData.fromName(it) }
        set(value) = prefs.edit().putString("wl_columns", value.joinToString("|") { it.name }).apply()

    /** A watchlist row's columns: the symbol, its description, then the value columns. */
    val visibleColumns: List<WatchlistData>
        get() = listOf(WatchlistData.FULL_SYMBOL_NAME, WatchlistData.DESCRIPTION) + wlColumns

    // The order defaults of the settings screen.
    var isUseStopLimit: Boolean
        get() = flag("use_stop_limit", false)
        set(value) = setFlag("use_stop_limit", value)
    var isSlTpInOffset: Boolean
        get() = flag("sl_tp_in_offset", false)
        set(value) = setFlag("sl_tp_in_offset", value)
    var isQtyInLots: Boolean
        get() = flag("qty_in_lots", false)
        set(value) = setFlag("qty_in_lots", value)
    var isAggregatePositions: Boolean
        get() = flag("aggregate_positions", false)
        set(value) = setFlag("aggregate_positions", value)
    var isAdvancedPositionView: Boolean
        get() = flag("advanced_position_view", false)
        set(value) = setFlag("advanced_position_view", value)

    /** The default product type, kept as its ordinal (the settings form sets it by ordinal). */
    fun getProductType(): ProductType = ProductType.Companion.getProductTypeByOrdinal(prefs.getInt("product_type", 0))
    fun setProductType(ordinal: Int) = prefs.edit().putInt("product_type", ordinal).apply()

    // The trading idea screen's names of the session's settings.
    /** Java callers reach the members as AppSession.Companion.x(). */
    @JvmField
    val Companion: AppSession = this

    fun getDefaultProductType(): ProductType = getProductType()

    /** The account state of the signed-in user (its current account). */
    fun getCurrent(): AccountSession = AccountSession

    /** A volume is rounded to the lot step as it is (not floored and multiplied out by the lot size): no setting turns this off. */
    fun isRoundingAllowed(): Boolean = true

    /** Orders are sent only after the user confirms them. */
    fun isConfirmationRequired(): Boolean = confirmOrderSend

    /** Offsets are shown in price (points) rather than in ticks. */
    fun isLotSize(): Boolean = AccountSession.showOffsetInPrice()

    /** How stop loss / take profit offsets are shown: one of R.array.offsetTypeCode, the first by default. */
    var offsetType: Int
        get() = prefs.getInt("offset_type", MainApp.context.resources.getIntArray(R.array.offsetTypeCode).first())
        set(value) = prefs.edit().putInt("offset_type", value).apply()

    /** The stop-limit order's limit offset in ticks. */
    var limitOffset: Long
        get() = prefs.getLong("limit_offset", 0L)
        set(value) = prefs.edit().putLong("limit_offset", value).apply()

    // Which trading actions ask for a confirmation first (all do until switched off).
    var confirmOrderSend: Boolean
        get() = flag("confirm_order_send", true)
        set(value) = setFlag("confirm_order_send", value)
    var confirmOrderModify: Boolean
        get() = flag("confirm_order_modify", true)
        set(value) = setFlag("confirm_order_modify", value)
    var confirmOrderExecute: Boolean
        get() = flag("confirm_order_execute", true)
        set(value) = setFlag("confirm_order_execute", value)
    var confirmOrderCancel: Boolean
        get() = flag("confirm_order_cancel", true)
        set(value) = setFlag("confirm_order_cancel", value)
    var confirmPositionModify: Boolean
        get() = flag("confirm_position_modify", true)
        set(value) = setFlag("confirm_position_modify", value)
    var confirmPositionClose: Boolean
        get() = flag("confirm_position_close", true)
        set(value) = setFlag("confirm_position_close", value)
    var confirmOpenDealTicket: Boolean
        get() = flag("confirm_open_deal_ticket", true)
        set(value) = setFlag("confirm_open_deal_ticket", value)
    var confirmAlertClose: Boolean
        get() = flag("confirm_alert_close", true)
        set(value) = setFlag("confirm_alert_close", value)

    /** The user switched the logout after a period of inactivity off. */
    var isInactivityPeriodDisabled: Boolean
        get() = flag("inactivity_period_disabled", false)
        set(value) = setFlag("inactivity_period_disabled", value)

    /** The setting to switch the inactivity logout off is offered while the session has such a period. */
    fun isInactivityPeriodSettingAvailable(): Boolean = ServerApi.INSTANCE.connectionManager.inactivityPeriod > 0

    /** The biometric login choice for [login] (null: never asked). */
    fun getBiometricAuth(login: String?): Boolean? = isBiometricEnabled(login)

    /** The biometric login is on for the saved login. */
    val isBiometricAuthOn: Boolean get() = isBiometricEnabled(savedLogin) == true

    /** The order type new orders start with (code 1 market, the first of R.array.ordersTypeCode). */
    var orderType: Int
        get() = prefs.getInt(KEY_ORDER_TYPE, MainApp.context.resources.getIntArray(R.array.ordersTypeCode)[0])
        set(value) = prefs.edit().putInt(KEY_ORDER_TYPE, value).apply()

    /** The time in force new orders start with (the first of R.array.tifCode unless set). */
    var tif: Int
        get() = prefs.getInt(KEY_TIF, MainApp.context.resources.getIntArray(R.array.tifCode)[0])
        set(value) = prefs.edit().putInt(KEY_TIF, value).apply()

    /** The events whose sound is switched off. */
    @JvmStatic
    fun getSoundEvents(): MutableSet<ESoundEvent> =
        prefs.getStringSet(KEY_SOUND_OFF, emptySet())!!.mapNotNull { name ->
            ESoundEvent.values().firstOrNull { it.name == name } }.toMutableSet()

    @JvmStatic
    fun setSoundEvents(events: Set<ESoundEvent>) {
        prefs.edit().putStringSet(KEY_SOUND_OFF, events.map { it.name }.toSet()).apply()
    }

    /**
     * The defaults of a new alert, as the enums' ids: the settings screen and the alert form read
     * them under two sets of names (type ids, ids and codes), which are the same values.
     */
    /** The current account may trade (AccountSession.isTradingAllowed). */
    fun canTrade(): Boolean = AccountSession.isTradingAllowed

    object AlertSettings {
        private fun id(key: String, default: Int) = prefs.getInt("alert_$key", default)

        private fun setId(key: String, value: Int) = prefs.edit().putInt("alert_$key", value).apply()

        var notificationTypes: List<Int>
            get() = prefs.getString("alert_notification_types", null)?.split(',')?.mapNotNull { it.toIntOrNull() }
                ?: EAlertNotificationType.values().map { it.id }
            set(value) = prefs.edit().putString("alert_notification_types", value.joinToString(",")).apply()
        var notificationTypeIds: List<Int>
            get() = notificationTypes
            set(value) { notificationTypes = value }

        var alertType: Int
            get() = id("type", EAlertType.values().first().id)
            set(value) = setId("type", value)
        var condition: Int
            get() = id("condition", EAlertCondition.values().first().id)
            set(value) = setId("condition", value)
        val conditionCode: Int get() = condition
        var importance: Int
            get() = id("importance", EAlertImportance.values().first().id)
            set(value) = setId("importance", value)
        var importanceId: Int
            get() = importance
            set(value) { importance = value }
        val importanceCode: Int get() = importance
        var afterExecute: Int
            get() = id("after_execute", EAlertAfterExecute.values().first().id)
            set(value) = setId("after_execute", value)
        var afterExecuteId: Int
            get() = afterExecute
            set(value) { afterExecute = value }
        val afterExecuteCode: Int get() = afterExecute
    }

    /** What belongs to the logged-in account and its user. */
    /** The option master's calculation settings. */
    val calculationData: CalculationData get() = CalculationData

    object AccountSession {
        /** The new alert's defaults; [session] is the settings screen's name for them. */
        @JvmStatic
        val alertSettings: AlertSettings get() = AlertSettings

        @JvmStatic
        val session: AlertSettings get() = AlertSettings

        /** Java callers reach the members as AccountSession.Companion.x(). */
        @JvmField
        val Companion: AccountSession = this

        /** The "don't ask again" answers of the confirmation dialogs. */
        val settingsStore: SettingsStore get() = SettingsStore

        /** UI test mode: the charts keep what they show in test objects. Off unless a test turns it on. */
        @JvmStatic
        var isTestModeEnabled: Boolean = false

        /** The symbol the user last applied an alert on. */
        private var lastSymbolID: SymbolID? = null

        fun setLastSymbolID(symbolID: SymbolID) { lastSymbolID = symbolID }

        /** The biometric key was dropped: the saved login's biometric sign-in is asked for again. */
        fun clearBiometricData() = prefs.edit().remove(KEY_BIOMETRIC + savedLogin).apply()

        /** The user switched the inactivity logout off (AppSession.isInactivityPeriodDisabled). */
        val isInactivityCheckDisabled: Boolean get() = isInactivityPeriodDisabled

        private const val KEY_ACCOUNT_WIDGET = "account_widget"
        private const val KEY_SHOW_BALANCE = "show_balance"
        private val state = com.lorrerel.view.main.account.AccountState()

        /** The account panel's picked account, asset group and open details. */
        fun getState(): com.lorrerel.view.main.account.AccountState = state

        /** The account widget's saved field (AccountInfoWidgetData as JSON), empty until one is saved. */
        fun getWidgetJson(): String = prefs.getString(KEY_ACCOUNT_WIDGET, "") ?: ""

        fun setWidgetJson(json: String) = prefs.edit().putString(KEY_ACCOUNT_WIDGET, json).apply()

        /** The account panel shows the cash balance beside the risk level (on unless switched off). */
        fun getShowBalance(): Boolean = prefs.getBoolean(KEY_SHOW_BALANCE, true)

        /** The current account's rules allow trading. */
        val isTradingAllowed: Boolean get() = ServerApi.INSTANCE.connectionManager.account?.rules?.allowTrading == true

        /** The ideas screen's name of isTradingAllowed. */
        fun isAccountAllowed(): Boolean = isTradingAllowed

        /** Quantities are shown in lots (the setting AppSession.isQtyInLots). */
        fun isLotsMode(): Boolean = isQtyInLots

        /** The time and sales sizes' name of [isLotsMode]: the level 2 sizes switch on it the same way. */
        fun isPercentageMode(): Boolean = isLotsMode()

        /** Names of the index symbols the watchlist's strip shows, from the app's settings. */
        fun getDefaultInstrumentIds(): List<String> = ServerApi.settingManager.defaultIndices

        /** The sides order entry offers, the one it opens with first. */
        fun getDefaultOrderTypes(): List<com.lorrerel.utils.enums.MarketOperationSide> =
            listOf(com.lorrerel.utils.enums.MarketOperationSide.BUY, com.lorrerel.utils.enums.MarketOperationSide.SELL)

        /** The signed-in user's chart settings (watermark, what the chart shows). */
        @JvmStatic
        val settings: com.lorrerel.view.main.chart.proChart.ChartSettings
            get() = com.lorrerel.core.settings.chart.ChartSettingsManager.chartSettings

        /** The positions list shows the advanced view: the setting saved as AppSession.isAdvancedPositionView. */
        val isAdvancedMode: Boolean get() = isAdvancedPositionView

        private const val KEY_TRADING_INTRO = "trading_intro_shown"
        private const val KEY_PORTFOLIO_INTRO = "portfolio_intro_shown"
        private const val KEY_SESSION_CLEARED = "session_cleared"
        private const val KEY_LINK_ACCOUNT_FILTER = "link_account_filter"

        @JvmStatic
        var appType: AppType
            get() = AppSession.appType
            set(value) { AppSession.appType = value }

        @JvmStatic
        var isTradingIntroShown: Boolean
            get() = prefs.getBoolean(KEY_TRADING_INTRO, false)
            set(value) = prefs.edit().putBoolean(KEY_TRADING_INTRO, value).apply()

        @JvmStatic
        var isPortfolioIntroShown: Boolean
            get() = prefs.getBoolean(KEY_PORTFOLIO_INTRO, false)
            set(value) = prefs.edit().putBoolean(KEY_PORTFOLIO_INTRO, value).apply()

        /** The broker's banner once downloaded; setting it hands it to whoever waits for it. */
        @JvmStatic
        var banner: android.graphics.Bitmap? = null
            set(value) {
                field = value
                if (value != null) bannerProvider?.invoke(value)
            }

        /** Shows the banner when it arrives; null when nobody waits for it. */
        @JvmStatic
        var bannerProvider: ((android.graphics.Bitmap) -> Unit)? = null

        /** Remembers that the user ended the session on purpose (cleared it and logged out). */
        @JvmStatic
        fun setSessionCleared(cleared: Boolean) = prefs.edit().putBoolean(KEY_SESSION_CLEARED, cleared).apply()

        @JvmStatic
        fun getConnectionsData(): List<ServerConnectionsData> = serverConnections

        @JvmStatic
        fun getServerConnections(): List<ServerConnectionsData> = serverConnections

        @JvmStatic
        val locale: Locale get() = MainApp.context.resources.configuration.locales[0]

        /** The rules of the account the user trades on; null before the server sent it. */
        private val currentRules: AccountRules?
            get() = ServerApi.INSTANCE.repositoryManager.accountRepository.currentAccount?.rules

        /** Java callers reach the account state as AccountSession.getInstance().x. */
        @JvmStatic
        fun getInstance(): AccountSession = this

        /** Several positions per instrument are allowed: the account's rules don't hold it to one. */
        @JvmStatic
        fun isMultiPositionAllowed(): Boolean = currentRules?.onePosition == false

        /** Lists show only the records of the account the user trades on, not those of the other accounts. */
        @JvmStatic
        var isLinkAccountFilterEnabled: Boolean
            get() = prefs.getBoolean(KEY_LINK_ACCOUNT_FILTER, false)
            set(value) = prefs.edit().putBoolean(KEY_LINK_ACCOUNT_FILTER, value).apply()

        /** The account the user trades on now; null before the server sent it. */
        val accountInfo: Account?
            get() = ServerApi.INSTANCE.repositoryManager.accountRepository.currentAccount

        /** The account the portfolio screens show: the current one, known once signed in; an empty one (id 0, no portfolio's) while there is none, as after sign-out. */
        fun activeAccount(): Account = accountInfo ?: Account()

        /** The portfolio metrics the session offers (all of them), and those the metrics list shows: all until the user unticks some. */
        val availableMetrics: List<com.lorrerel.profinanceapi.models.enums.EPortfolioMetric>
            get() = com.lorrerel.profinanceapi.models.enums.EPortfolioMetric.values().toList()
        val visibleMetrics: MutableSet<com.lorrerel.profinanceapi.models.enums.EPortfolioMetric> =
            linkedSetOf(*com.lorrerel.profinanceapi.models.enums.EPortfolioMetric.values())

        /** The active account's asset group, whose balance the portfolio screens show (an empty one while it has none). */
        fun activeTradingAccount(): com.lorrerel.profinanceapi.models.records.AssetAccountGroup =
            activeAccount().assetAccountGroup ?: com.lorrerel.profinanceapi.models.records.AssetAccountGroup()

        /** The time and sales screen is offered when the account's rules allow it. */
        @JvmStatic
        val isTimeAndSalesAllowed: Boolean get() = currentRules?.allowTimeSales == true

        /** The about screen is offered where the brand shows it (R.bool.show_about_app). */
        @JvmStatic
        val isAboutAppAllowed: Boolean get() = MainApp.context.resources.getBoolean(R.bool.show_about_app)

        /** Opening a live account is offered where the brand offers it (R.bool.show_live_account). */
        @JvmStatic
        val isLiveAccountEnabled: Boolean get() = MainApp.context.resources.getBoolean(R.bool.show_live_account)

        /** Offsets are shown in points (the offset type setting), else in ticks. */
        @JvmStatic
        val isPointsMode: Boolean get() = offsetType == ProductTypeFormatter.OFFSET_POINTS

        @JvmStatic
        val isPointsEnabled: Boolean get() = isPointsMode

        /** The option master's settings. */
        @JvmStatic
        val optionMasterSettings: OptionMasterSettings get() = OptionMasterSettings

        /** The account the user trades on now (the order screens' name of [accountInfo]); setting it makes it current. */
        var account: Account?
            get() = accountInfo
            set(value) = ServerApi.INSTANCE.repositoryManager.accountRepository.setCurrentAccount(value)

        /** Stop orders are entered under the stop-limit rules (order type 100): the "use stop limit" setting. */
        @JvmStatic
        val isStopOrderSupported: Boolean get() = isUseStopLimit

        /** The account's rules allow trailing stops. */
        @JvmStatic
        val isTrailingStopEnabled: Boolean get() = currentRules?.allowTrailing == true

        // The order forms' names of the order settings.
        /** Stop loss / take profit offsets are shown in price (points) rather than in ticks. */
        @JvmStatic
        fun showOffsetInPrice(): Boolean = isPointsMode

        @JvmStatic
        fun isTrailingOffsetInTicks(): Boolean = !isPointsMode

        /** The stop-limit order's limit offset in ticks (the settings' limit offset). */
        @JvmStatic
        fun getDefaultOffsetTicks(): Long = limitOffset

        /** Quantities are entered as a volume in units (the order form keeps lots), not in lots. */
        @JvmStatic
        fun getVolumeMode(): Boolean = !isQtyInLots

        /** Stop loss orders may be stop-limit orders (the "use stop limit" setting). */
        @JvmStatic
        fun isStopLimitAllowed(): Boolean = isUseStopLimit

        /** The chart's stop losses go as stop limits (the same setting), their limit this many ticks past the stop. */
        @JvmStatic
        fun isSlLimitEnabled(): Boolean = isUseStopLimit

        @JvmStatic
        fun getSlLimitOffset(): Long = limitOffset

        /** A new stop limit line's distance from its stop, in ticks: the limit offset. */
        @JvmStatic
        fun getPointSize(): Long = limitOffset

        /** The chart tools' names: an order of this type takes stop loss / take profit as offsets; hedging is several positions a symbol. */
        @JvmStatic
        fun isRuleEnabled(orderType: Int): Boolean = isSltpAllowed(orderType)

        @JvmStatic
        fun isHedging(): Boolean = isMultiPositionAllowed()

        /** The session has its account (the server sent it). */
        @JvmStatic
        fun isAccountConnected(): Boolean = accountInfo != null

        /** Market orders (1) take stop loss and take profit as offsets, every other type as prices. */
        @JvmStatic
        fun getOrderTypeGroup(orderType: Int): Int = if (orderType == 1) 0 else 1

        /** An order of this type without stop loss / take profit values takes them as offsets: the setting, or a market order. */
        @JvmStatic
        fun isSltpAllowed(orderType: Int): Boolean = isSlTpInOffset || getOrderTypeGroup(orderType) == 0

        /** The account picked for trading: this session's [account]. */
        @JvmStatic
        fun getAccountSelection(): AccountSession = this

        /** Closing a position and cancelling an order ask for a confirmation first (the settings' confirmations). */
        @JvmStatic
        fun isClosePositionConfirmationEnabled(): Boolean = confirmPositionClose

        @JvmStatic
        fun isCancelOrderConfirmationEnabled(): Boolean = confirmOrderCancel
    }
}
