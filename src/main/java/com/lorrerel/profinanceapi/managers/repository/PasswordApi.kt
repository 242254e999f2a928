package com.lorrerel.profinanceapi.managers.repository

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
