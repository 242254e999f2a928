package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.boxes.DataCache
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage

/** Keeps the trade sessions (schedules) the server sends by id; symbols read theirs as SymbolInfo.tradeSession. */
class TradeSessionRepository(private val cache: DataCache) {
    fun handle(message: TradeSessionMessage) {
        cache.tradeSessions[message.id] = message
    }
}
