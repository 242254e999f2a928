@file:JvmName("PasswordChangeStatusText")

package com.lorrerel.utils

import com.lorrerel.profinanceapi.models.enums.ResponseStatus

/** The Kotlin form of PasswordChangeStatusKt.createLocalizedString: the user's text for a password-change status. */
fun createLocalizedString(status: ResponseStatus, passwordSize: Int = 8): String =
    PasswordChangeStatusKt.createLocalizedString(status, passwordSize)

/** The same text, called on the status. */
@JvmName("localizedText")
fun ResponseStatus.createLocalizedString(passwordSize: Int = 8): String = createLocalizedString(this, passwordSize)
