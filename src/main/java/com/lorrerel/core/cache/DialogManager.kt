package com.lorrerel.core.cache

import android.content.Context
import android.content.res.Configuration
import com.lorrerel.view.customViews.closequantity.DialogAlert
import com.lorrerel.view.customViews.closequantity.DialogAlertNotification
import com.lorrerel.view.customViews.closequantity.DialogBanner
import com.lorrerel.view.customViews.closequantity.DialogBiometricPassword
import com.lorrerel.view.customViews.closequantity.DialogBrokerMessage
import com.lorrerel.view.customViews.closequantity.DialogCalendar
import com.lorrerel.view.customViews.closequantity.DialogChangeConnections
import com.lorrerel.view.customViews.closequantity.DialogChoiceItem
import com.lorrerel.view.customViews.closequantity.DialogCloseQty
import com.lorrerel.view.customViews.closequantity.DialogConfirmation
import com.lorrerel.view.customViews.closequantity.DialogConfirmationWithTimer
import com.lorrerel.view.customViews.closequantity.DialogIconSelect
import com.lorrerel.view.customViews.closequantity.DialogInputText
import com.lorrerel.view.customViews.closequantity.DialogListSelect
import com.lorrerel.view.customViews.closequantity.DialogMultipleChoice
import com.lorrerel.view.customViews.closequantity.DialogPickColor
import com.lorrerel.view.customViews.closequantity.DialogTime
import com.lorrerel.view.customViews.closequantity.DialogTradePassword
import com.lorrerel.view.customViews.closequantity.DialogWatchlist
import com.lorrerel.view.customViews.closequantity.DialogWithdrawal
import com.lorrerel.view.customViews.closequantity.IDialog
import java.lang.ref.WeakReference

/**
 * Builds the app's dialogs and shows them in the current screen's context: Kotlin callers write
 * DialogManager.createX { ... } with the dialog as receiver, Java ones DialogManager.INSTANCE.createX.
 */
object DialogManager {
    private var primaryDialog = WeakReference<IDialog>(null)
    private var context = WeakReference<Context>(null)
    private val dialogs: MutableList<IDialog> = ArrayList()

    /**
     * Closes the primary dialog and forgets it.
     */
    fun closePrimaryDialog() {
        primaryDialog.get()?.closeDialog()
        primaryDialog.clear()
    }

    /**
     * Close all dialogs, dialog list (dialogs) will be cleared
     */
    fun closeAll() {
        // copied first so closing a dialog does not touch the list being iterated
        dialogs.filter { it.isShowing() }.forEach { it.closeDialog() }
        dialogs.clear()
    }

    /**
     * Save new context and close all dialogs.
     */
    fun init(context: WeakReference<Context>) {
        this.context = context
        closeAll()
    }

    /**
     * Passes the new configuration to the primary dialog.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        primaryDialog.get()?.onConfigurationChanged(newConfig)
    }

    fun createAlert(init: DialogAlert.() -> Unit): IDialog = addDialog(DialogAlert(init))

    fun showAlert(init: DialogAlert.() -> Unit): IDialog = createAlert(init)

    /**
     * Separate window, will be not replaced.
     */
    fun createAlertNotification(init: DialogAlertNotification.() -> Unit) {
        DialogAlertNotification(init).showDialog(context)
    }

    /**
     * replace primary dialog
     */
    fun createBanner(init: DialogBanner.() -> Unit): IDialog = addDialog(primary(DialogBanner(init)))

    /**
     * Separate window, will be not replaced.
     */
    fun createBiometricPassword(init: DialogBiometricPassword.() -> Unit) {
        DialogBiometricPassword(init).showDialog(context)
    }

    fun createBrokerMessage(init: DialogBrokerMessage.() -> Unit): IDialog = addDialog(DialogBrokerMessage(init))

    fun createCalendar(init: DialogCalendar.() -> Unit): IDialog = addDialog(DialogCalendar(init))

    /**
     * replace primary dialog
     */
    fun createChangeConnections(init: DialogChangeConnections.() -> Unit): IDialog = addDialog(primary(DialogChangeConnections(init)))

    /**
     * replace primary dialog
     */
    fun <T> createChoiceItem(init: DialogChoiceItem<T>.() -> Unit): IDialog = addDialog(primary(DialogChoiceItem(init)))

    /**
     * replace primary dialog
     */
    fun <T> createMultipleChoiceItem(init: DialogMultipleChoice<T>.() -> Unit): IDialog = addDialog(primary(DialogMultipleChoice(init)))

    /**
     * replace primary dialog
     */
    fun createWatchlist(init: DialogWatchlist.() -> Unit): IDialog = addDialog(primary(DialogWatchlist(init)))

    /**
     * replace primary dialog
     */
    fun createCloseQty(init: DialogCloseQty.() -> Unit): IDialog = addDialog(primary(DialogCloseQty(init)))

    /**
     * replace primary dialog
     */
    fun createInputText(init: DialogInputText.() -> Unit): IDialog = addDialog(primary(DialogInputText(init)))

    /**
     * replace primary dialog
     */
    fun createConfirmation(init: DialogConfirmation.() -> Unit): IDialog = addDialog(primary(DialogConfirmation(init)))

    fun createConfirmationWithTimer(init: DialogConfirmationWithTimer.() -> Unit): IDialog = addDialog(DialogConfirmationWithTimer(init))

    /**
     * replace primary dialog
     */
    fun createIconSelect(init: DialogIconSelect.() -> Unit): IDialog = addDialog(primary(DialogIconSelect(init)))

    fun createTime(init: DialogTime.() -> Unit): IDialog = addDialog(DialogTime(init))

    /**
     * replace primary dialog
     */
    fun createColorPicker(init: DialogPickColor.() -> Unit): IDialog = addDialog(primary(DialogPickColor(init)))

    /**
     * replace primary dialog
     */
    fun createListSelect(init: DialogListSelect.() -> Unit): IDialog = addDialog(primary(DialogListSelect(init)))

    /**
     * replace primary dialog
     */
    fun createTradePassword(init: DialogTradePassword.() -> Unit): IDialog = addDialog(primary(DialogTradePassword(init)))

    /**
     * replace primary dialog
     */
    fun createWithdrawal(init: DialogWithdrawal.() -> Unit): IDialog = addDialog(primary(DialogWithdrawal(init)))

    /**
     * Adds the dialog to the list and shows it in the current context.
     */
    fun addDialog(dialog: IDialog): IDialog {
        // Dialogs already closed are dropped from the list first
        dialogs.retainAll { it.isShowing() }
        dialogs.add(dialog)
        dialog.showDialog(context)
        return dialog
    }

    /**
     * We expect only one primary dialog.
     */
    private fun <D : IDialog> primary(dialog: D): D {
        primaryDialog.get()?.closeDialog()
        primaryDialog = WeakReference(dialog)
        return dialog
    }
}
