package com.lorrerel.core.managers.session

import android.content.Context
import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.ServerConnectionsData
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.ESoundEvent
import com.lorrerel.profinanceapi.models.enums.ExternalProvider
import com.lorrerel.profinanceapi.models.records.ServerInfo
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

    private val prefs: SharedPreferences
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

    /** The events whose sound is switched off. */
    @JvmStatic
    fun getSoundEvents(): MutableSet<ESoundEvent> =
        prefs.getStringSet(KEY_SOUND_OFF, emptySet())!!.mapNotNull { name ->
            ESoundEvent.values().firstOrNull { it.name == name } }.toMutableSet()

    @JvmStatic
    fun setSoundEvents(events: Set<ESoundEvent>) {
        prefs.edit().putStringSet(KEY_SOUND_OFF, events.map { it.name }.toSet()).apply()
    }

    /** What belongs to the logged-in account and its user. */
    object AccountSession {
        private const val KEY_TRADING_INTRO = "trading_intro_shown"
        private const val KEY_PORTFOLIO_INTRO = "portfolio_intro_shown"
        private const val KEY_SESSION_CLEARED = "session_cleared"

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

        /** Remembers that the user ended the session on purpose (cleared it and logged out). */
        @JvmStatic
        fun setSessionCleared(cleared: Boolean) = prefs.edit().putBoolean(KEY_SESSION_CLEARED, cleared).apply()

        @JvmStatic
        fun getConnectionsData(): List<ServerConnectionsData> = serverConnections

        @JvmStatic
        fun getServerConnections(): List<ServerConnectionsData> = serverConnections

        @JvmStatic
        val locale: Locale get() = MainApp.context.resources.configuration.locales[0]
    }
}
