package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID

/** A history reload of one symbol and time frame; in bid/ask mode both sides are loaded. */
class ReloadHistoryParams(
    val symbolId: SymbolID,
    val timeFrame: TimeFrameInfo,
    fromTime: Long,
    toTime: Long,
    val isBidAskMode: Boolean = false
) : HistoryParams(fromTime, toTime)
