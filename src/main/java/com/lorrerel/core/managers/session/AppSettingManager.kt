package com.lorrerel.core.managers.session

import com.lorrerel.profinanceapi.managers.setting.ISettingManager
import com.lorrerel.profinanceapi.managers.setting.SettingManagerStub
import com.lorrerel.profinanceapi.models.records.ServerInfo

/**
 * The settings the app hands to ServerApi: the server and the user's choices come from
 * [AppSession]; what the app keeps no setting for takes the library's defaults.
 */
object AppSettingManager : ISettingManager by SettingManagerStub() {

    override fun getCurrentServerInfo(): ServerInfo = AppSession.serverInfo

    override fun getBrandingServerInfo(): ServerInfo = AppSession.serverInfo

    override fun getShowAmountInLots(): Boolean = AppSession.isQtyInLots

    override fun setPushNotificationToken(token: String?) = AppSession.setPushToken(token)

    override fun removePassword() = AppSession.savePassword("")
}
