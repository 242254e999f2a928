package com.lorrerel.profinanceapi.models.records

/** The return of a portfolio over one period (a month), with each instrument's part. */
class PortfolioReturnsData {
    /** The period's id: the time it starts, in epoch milliseconds. */
    var id: Long = 0
    var value: Double = Double.NaN
    val instruments = ArrayList<PortfolioInstrument>()

    /** The period's start (= id). */
    var timestamp: Long
        get() = id
        set(v) { id = v }
    /** The period's return (= value). */
    var `return`: Double
        get() = value
        set(v) { value = v }
}
