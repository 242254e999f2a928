package com.lorrerel.profinanceapi.models.records

/** The balance of a portfolio account at one moment. */
class PortfolioGrowthData {
    var timestamp: Long = 0
    var balance: Double = Double.NaN
    /** The growth since the start, in percent. */
    var percent: Double? = null

    /** The balance as the server sends it (= balance). */
    var value: Double?
        get() = balance
        set(v) { balance = v ?: Double.NaN }
}
