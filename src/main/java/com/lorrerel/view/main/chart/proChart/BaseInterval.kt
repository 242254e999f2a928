package com.lorrerel.view.main.chart.proChart

import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.models.types.ContractType
import com.lorrerel.profinanceapi.sessions.DateTime

/**
 * One history bar of a chart: prices, tick count and volume of a period of `period` minutes
 * (0 for a tick bar) starting at `time`.
 */
class BaseInterval(var period: Int) {
    var open: Double = Double.NaN
    var high: Double = Double.NaN
    var low: Double = Double.NaN
    var close: Double = Double.NaN
    var ticks: Long = 0L
    var volume: Double = 0.0
    var time: DateTime? = null
    var quoteInfo: Any? = null
    var contractType: ContractType = ContractType.NONE
    var isMarked: Boolean = false

    /** Start of the bar in milliseconds, 0 before a time is set. */
    val timestamp: Long
        get() = time?.value ?: 0L

    val startTime: Long
        get() = timestamp

    /** A tick bar ends where it starts; other bars last their period. */
    val endTime: Long
        get() = timestamp + periodToMillis(period)

    /**
     * Bars of `period` minutes that fit between this bar's end and `nextStart`. Trading sessions
     * are not taken into account: a night or weekend counts as missing bars.
     */
    fun countMissingBars(nextStart: Long, symbol: SymbolInfo?, sessionSettings: Any?, period: Int, sessionData: Any?): Int {
        val length = periodToMillis(period)
        if (length <= 0L || nextStart <= endTime) return 0
        return ((nextStart - endTime) / length).toInt()
    }

    companion object {
        /** Minutes to milliseconds; tick (0) and custom (negative) periods have no fixed length. */
        fun periodToMillis(period: Int): Long = if (period <= 0) 0L else period * 60_000L
    }
}
