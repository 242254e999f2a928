package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID
import kotlin.jvm.internal.DefaultConstructorMarker

/** Identifies one quote subscription: a symbol, a level key and whether it is a one-off snapshot. */
data class SubscriptionKey(
    val symbolID: SymbolID,
    val subscribeLevelKey: Int,
    val isSnapshot: Boolean
) {
    constructor(symbolID: SymbolID, subscribeLevelKey: Int) : this(symbolID, subscribeLevelKey, false)

    /** The form with defaults: bit 4 of mask leaves isSnapshot false. */
    constructor(symbolID: SymbolID, subscribeLevelKey: Int, isSnapshot: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(symbolID, subscribeLevelKey, mask and 4 == 0 && isSnapshot)
}
