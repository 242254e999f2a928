package com.lorrerel.profinanceapi.models.records

/** The balance of a portfolio account at one moment. */
class PortfolioGrowthData {
    var timestamp: Long = 0
    var balance: Double = Double.NaN
}
