package com.lorrerel.core.services.requests

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Position

/**
 * Enters a close or cancel request in the event log before it is sent: the event manager's request
 * event of the position (action 1: close) or the order (action 2: cancel), as the position box
 * does for the requests it sends itself.
 */
object RequestSigner {
    @JvmField
    val instance: RequestSigner = this

    fun sign(position: Position, action: Int) =
        ServerApi.INSTANCE.eventManager.generateRequestFromPosition(position, action)

    fun sign(order: Order, order2: Order?, action: Int) =
        ServerApi.INSTANCE.eventManager.generateRequestFromOrder(order, order2, action)
}
