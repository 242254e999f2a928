@file:JvmName("LocalizedErrorText")

package com.lorrerel.utils

import android.content.Context
import com.lorrerel.profinanceapi.models.enums.EConnectionsError

/** The Kotlin form of LocalizedErrorKt.toLocalizedError: the user's text for a connection error. */
fun EConnectionsError.toLocalizedError(context: Context): String = LocalizedErrorKt.toLocalizedError(this, context)
