/*
 * Supplies the no-price error text for alert dialogs from the app's string resources.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.view.customViews.closequantity.IDialog

/**
 * Провайдер текста для алерта об ошибке
 */
object AlertTextProvider : (IDialog) -> String {

    /**
     * Ignores the dialog argument and looks up the same resource id on every call.
     */
    override fun invoke(dialog: IDialog): String {
        return StringManager.getString(R.string.alert_no_price_error)
    }
}
