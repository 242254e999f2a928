package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.AlertCondition
import com.lorrerel.profinanceapi.models.enums.AlertEvent
import com.lorrerel.profinanceapi.models.enums.AlertOrderType
import com.lorrerel.profinanceapi.models.enums.AlertPriceType
import com.lorrerel.profinanceapi.models.enums.AlertType
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute
import com.lorrerel.profinanceapi.models.enums.EAlertImportance
import com.lorrerel.profinanceapi.models.keys.SymbolID
import java.util.Date

/**
 * A price alert on a symbol: when the watched value (type) meets the condition against price,
 * the server fires it, notifies as asked and may place an order.
 */
class Alert @JvmOverloads constructor(
    val symbolID: SymbolID,
    var id: Int = 0,
    var type: AlertType = AlertType.LAST,
    var condition: AlertCondition = AlertCondition.MORE,
    var price: Double = Double.NaN,
    var date: Date? = null,
    var afterExecute: EAlertAfterExecute = EAlertAfterExecute.REMOVE,
    var priceType: AlertPriceType = AlertPriceType.NOTIFY,
    var message: String? = null,
    var importance: EAlertImportance = EAlertImportance.MEDIUM,
    var allowRepeat: Boolean = false,
    var event: AlertEvent = AlertEvent.NOTHING,
    var orderType: AlertOrderType = AlertOrderType.ACTIVE,
    /** Bit mask of EAlertNotificationType ids. */
    var notificationType: Int = 0,
    var operation: Order? = null
) {
    var symbolInfo: SymbolInfo? = null
    /** The names the main screen's alert dialog reads them by. */
    val order: Order? get() = operation
    /** The alert form's names: what the alert does, the order it places and when it expires. */
    val action: AlertPriceType get() = priceType
    val orderParameters: Order? get() = operation
    val expirationDate: Date? get() = date
    val text: String? get() = message
    val alertImportance: EAlertImportance get() = importance
    var status: Int = 0

    /** An alert the user has stopped is kept but does not fire. */
    val state: AlertOrderType
        get() = orderType

    fun copy(): Alert {
        val copy = Alert(symbolID, id, type, condition, price, date, afterExecute, priceType, message, importance,
            allowRepeat, event, orderType, notificationType, operation)
        copy.symbolInfo = symbolInfo
        copy.status = status
        return copy
    }
}
