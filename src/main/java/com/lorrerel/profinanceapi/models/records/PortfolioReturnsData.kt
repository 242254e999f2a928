package com.lorrerel.profinanceapi.models.records

/** The return of a portfolio over one period (a month), with each instrument's part. */
class PortfolioReturnsData {
    var timestamp: Long = 0
    var `return`: Double = Double.NaN
    val instruments = ArrayList<PortfolioInstrument>()
}
