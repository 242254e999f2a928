package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.pfix.messages.PFixVerificationMessage

/** The user's sign-in settings the server sent for a login (iCap: user name, password hint and keypad). */
class UserSettingsRepository {
    @Volatile
    var userSettings: PFixVerificationMessage? = null
        private set

    fun save(settings: PFixVerificationMessage) {
        userSettings = settings
    }
}
