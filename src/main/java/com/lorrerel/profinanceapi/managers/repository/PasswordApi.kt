package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.messaging.MessageFactory
import com.lorrerel.profinanceapi.utils.SequenceCounter

/** The password changes the screens ask the server for, in the form they call them (named arguments). */
interface PasswordApi {

    /**
     * Changes the signed-in user's password; [verificationPwd] is given when the server asked for a
     * verification password and the request is sent again with it.
     */
    fun changePassword(newPassword: String, oldPassword: String, verificationPwd: String? = null)

    /** Changes the trading password. */
    fun changeTradingPassword(oldPassword: String, newPassword: String)
}

/** Sends the password changes on the session's trade connection. */
internal class SessionPasswordApi : PasswordApi {

    override fun changePassword(newPassword: String, oldPassword: String, verificationPwd: String?) {
        val connection = ServerApi.connectionManager
        connection.sendTradeMessage(MessageFactory.createPasswordChangeMessage(connection.account?.userId ?: 0,
            oldPassword, newPassword, verificationPwd, SequenceCounter.nextValue()))
    }

    override fun changeTradingPassword(oldPassword: String, newPassword: String) {
        ServerApi.connectionManager.sendTradeMessage(MessageFactory.createTradingPasswordChangeMessage(oldPassword, newPassword))
    }
}
