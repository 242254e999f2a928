package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID

/** Identifies one quote subscription: a symbol, a level key and whether it is a one-off snapshot. */
data class SubscriptionKey @JvmOverloads constructor(
    val symbolID: SymbolID,
    val subscribeLevelKey: Int,
    val isSnapshot: Boolean = false
)
