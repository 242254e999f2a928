package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.AlertCondition
import com.lorrerel.profinanceapi.models.enums.AlertEvent
import com.lorrerel.profinanceapi.models.enums.AlertOrderType
import com.lorrerel.profinanceapi.models.enums.AlertPriceType
import com.lorrerel.profinanceapi.models.enums.AlertType
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute
import com.lorrerel.profinanceapi.models.enums.EAlertCondition
import com.lorrerel.profinanceapi.models.enums.EAlertImportance
import com.lorrerel.profinanceapi.models.enums.EAlertType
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
    /** The names the main screen's alert dialog and the alert form read them by. */
    fun getOrder(): Order? = operation
    fun setOrder(order: Order?) { operation = order }
    /** The alert text's names: the watched value and condition as EAlert* types, and the price. */
    val alertType: EAlertType get() = EAlertType.Companion.fromId(type.id)
    fun setAlertType(id: Int) { type = AlertType.Companion.getAlertTypeById(id) }
    val alertCondition: EAlertCondition get() = EAlertCondition.Companion.fromId(condition.id)
    val value: Double get() = price
    /** The alert form's names: what the alert does, the order it places and when it expires. */
    val action: AlertPriceType get() = priceType
    val orderParameters: Order? get() = operation
    val expirationDate: Date? get() = date
    val text: String? get() = message
    val alertImportance: EAlertImportance get() = importance
    /** The instrument of the alert's symbol. */
    val instrumentId: Int get() = symbolID.instrumentID
    /** How the alert ends once it fired (removed or stopped): [afterExecute]. */
    val expirationType: EAlertAfterExecute get() = afterExecute
    /** The alert's expiry [date] in seconds since 1970; 0 without one. */
    val expirationTime: Int get() = ((date?.time ?: 0L) / 1000).toInt()
    var status: Int = 0

    /** An alert the user has stopped is kept but does not fire. */
    val state: AlertOrderType
        get() = orderType

    /** Not yet confirmed by the server, which gives each alert its id. */
    fun isNewAlert(): Boolean = id == 0

    /** The form's fields back to a new alert's, its price at the symbol's last one. */
    fun reset() {
        val fresh = Alert(symbolID, id)
        type = fresh.type; condition = fresh.condition; date = fresh.date; afterExecute = fresh.afterExecute
        priceType = fresh.priceType; message = fresh.message; importance = fresh.importance
        allowRepeat = fresh.allowRepeat; notificationType = fresh.notificationType; operation = fresh.operation
        price = symbolInfo?.quote?.lastPrice ?: fresh.price
    }

    /** The same alert on another symbol (the form's instrument change), with that symbol's cached info. */
    fun withSymbolID(symbolID: SymbolID): Alert {
        val copy = Alert(symbolID, id, type, condition, price, date, afterExecute, priceType, message, importance,
            allowRepeat, event, orderType, notificationType, operation)
        copy.symbolInfo = ServerApi.INSTANCE.dataCache.symbolsMap[symbolID]
        copy.status = status
        return copy
    }

    fun copy(): Alert = withSymbolID(symbolID).also { it.symbolInfo = symbolInfo }
}
