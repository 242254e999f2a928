package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.SortOrder
import com.lorrerel.profinanceapi.models.keys.SymbolID

/**
 * A request for chart history of one symbol: the time range, the bar period and the price the
 * bars follow (an EQuoteBarType ordinal), at most count bars (-1 for all) in the given order.
 */
class QuoteHistoryParam(
    val symbolId: SymbolID,
    val fromTime: Long,
    val toTime: Long,
    val uniqueId: Int,
    val basePeriod: Short,
    val historyType: Byte,
    val barsInRequest: Int,
    val count: Int,
    val sortOrder: SortOrder
) {
    /** The route the history comes from. */
    val routeKey: RouteKey
        get() = RouteKey(symbolId.routeID)

    class RouteKey(val id: Int)
}
