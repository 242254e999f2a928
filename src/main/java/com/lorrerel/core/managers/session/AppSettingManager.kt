package com.lorrerel.core.managers.session

import com.google.gson.Gson
import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.profinanceapi.managers.setting.ISettingManager
import com.lorrerel.profinanceapi.managers.setting.SettingManagerStub
import com.lorrerel.profinanceapi.models.enums.ExternalProvider
import com.lorrerel.profinanceapi.models.records.ServerInfo

/**
 * The settings the app hands to ServerApi: the server and the user's choices come from
 * [AppSession]; what the app keeps no setting for takes the library's defaults.
 */
object AppSettingManager : ISettingManager by SettingManagerStub() {
    /** System property that names the outside login provider, overriding R.string.external_provider. */
    const val PROVIDER_PROPERTY = "colmex.external.provider"

    /** The broker's outside login provider: the setting, or the system property's. */
    override fun getSecurityLevel(): ExternalProvider =
        ExternalProvider.valueOf(System.getProperty(PROVIDER_PROPERTY) ?: MainApp.context.getString(R.string.external_provider))

    override fun getCurrentServerInfo(): ServerInfo = AppSession.serverInfo

    /** The server certificate the setting trusted_certificate names ("" when none), which the connections pin. */
    override fun getSecureCertificateThumbprint(): String = MainApp.context.getString(R.string.trusted_certificate)

    /** A certificate that no trusted authority signed is accepted only while a server certificate is pinned. */
    override fun getIsAllowUnverifiedSert(): Boolean = secureCertificateThumbprint.isNotEmpty()

    override fun getBrandingServerInfo(): ServerInfo = AppSession.serverInfo

    override fun getShowAmountInLots(): Boolean = AppSession.isQtyInLots

    override fun setPushNotificationToken(token: String?) = AppSession.setPushToken(token)

    override fun removePassword() = AppSession.savePassword("")

    /** A new install until the first user list is made. */
    override fun getNewInstallKey(): String = AppSession.prefs.getBoolean("new_install", true).toString()

    override fun setNewInstallKey(value: Boolean?) = AppSession.prefs.edit().putBoolean("new_install", value == true).apply()

    /** A new install's first list holds the default instruments. */
    override fun getFavoriteSymbolNames(): List<String> = defaultInstruments

    override fun getUserList(): List<String> = AppSession.prefs.getString("user_lists", null)?.let { Gson().fromJson(it, Array<String>::class.java).toList() } ?: emptyList()

    override fun setUserList(list: List<String>?) = AppSession.prefs.edit().putString("user_lists", list?.let { Gson().toJson(it) }).apply()
}
