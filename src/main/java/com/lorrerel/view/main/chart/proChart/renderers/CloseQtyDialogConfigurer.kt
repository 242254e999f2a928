/*
 * Wires a close-quantity dialog to one position. The dialog receives the position and the
 * partial-close flag. When text entry ends, the entered quantity is stored on the position, the
 * position is signed, and the position manager is asked to close that amount.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.core.services.requests.RequestSigner
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.utils.extensions.getBigDecimal
import com.lorrerel.view.customViews.closequantity.DialogCloseQty

/**
 * Конфигуратор диалога закрытия количества
 */
class CloseQtyDialogConfigurer(
    private val position: Position,
    private val isPartialClose: Boolean
) : (DialogCloseQty) -> Unit {

    override operator fun invoke(dialog: DialogCloseQty) {
        // Both values are given as lambdas that return the fields fixed when this configurer was
        // built.
        dialog.withPosition { position }
        dialog.withPartialClose { isPartialClose }
        dialog.withEndTextChangeListener { text ->
            position.setCloseQuantity(text.getBigDecimal())
            // Runs after setCloseQuantity, so the position being signed already carries the new
            // quantity.
            RequestSigner.sign(position, 1)
            // The text is parsed again here, so closePosition gets the same amount that was just
            // set on the position.
            ServerApi.getInstance().repositoryManager.positionManager.closePosition(position, text.getBigDecimal())
        }
    }
}
