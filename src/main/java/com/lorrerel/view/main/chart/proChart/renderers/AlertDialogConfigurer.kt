/*
 * Configures an alert dialog so that its message comes from AlertTextProvider.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.view.customViews.closequantity.DialogAlert

/**
 * Конфигуратор диалога алерта
 */
object AlertDialogConfigurer : (DialogAlert) -> Unit {

    override operator fun invoke(alert: DialogAlert) {
        // Passes the provider function itself rather than an already resolved string.
        alert.appendMessage(AlertTextProvider)
    }
}
