package com.lorrerel.core.storage.settings

import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.utils.enums.DialogConfirmationType

/**
 * The "don't ask again" answers of the confirmation dialogs, kept with the session's confirmation
 * flags under the [DialogConfirmationType]'s key; nothing is answered until the user ticks it.
 */
object SettingsStore {
    fun getBoolean(type: DialogConfirmationType): Boolean = AppSession.flag(type.key, false)

    fun setBoolean(type: DialogConfirmationType, value: Boolean) = AppSession.setFlag(type.key, value)
}
