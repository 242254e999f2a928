package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage
import com.lorrerel.profinanceapi.sessions.DayPeriod

/**
 * The state of a symbol's trade session now, as the trading checks read it: whether its current
 * period is the main (open) one, whether the session lets trading through, and the operations the
 * period allows as bit flags. A symbol with no session known yet is open, with all operations.
 */
class SessionInfo(private val session: TradeSessionMessage?) {
    private val period get() = session?.currentTradeSessionPeriod

    fun isOpen(): Boolean = period?.let { it.dayPeriod.toInt() == DayPeriod.MAIN.ordinal } ?: true

    fun isTradingSession(): Boolean = isOpen()

    fun isTradingAllowed(): Boolean = session?.isBlockedTrading != true

    fun getFlags(): Int = period?.allowedOperations ?: -1
}
