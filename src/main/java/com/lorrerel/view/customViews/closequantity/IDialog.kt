package com.lorrerel.view.customViews.closequantity

import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference

/**
 * A dialog that DialogManager keeps, shows in its current context and closes.
 */
interface IDialog {

    fun showDialog(weakContext: WeakReference<Context>)

    fun closeDialog()

    fun isShowing(): Boolean

    /**
     * Dialogs are laid out once when shown; one that must follow a new configuration overrides this.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
    }
}

/** Shows the dialog's content anew where it can change while the dialog is open (a list's items); other dialogs keep theirs. */
fun IDialog.refresh() {
    (this as? DialogListSelect)?.refresh()
}
