package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.ServerApi

/** Answers the server's request for a second-factor code during sign-in. */
class VerificationRepository {
    /** The logon is sent again with the code the user typed, for the given kind of second factor. */
    fun sendVerificationCode(code: String, authType: String?) {
        ServerApi.INSTANCE.connectionManager.verify(code, authType)
    }
}
