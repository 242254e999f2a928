package com.lorrerel.profinanceapi.models.keys

import com.lorrerel.profinanceapi.models.enums.SubscribeLevel

/** A symbol together with the quote level it is subscribed to. */
data class SymbolSubscription(val symbolID: SymbolID, val subscribeLevel: SubscribeLevel)
