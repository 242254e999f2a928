package com.lorrerel.profinanceapi.models.records

/** Real-time statistics of a portfolio account following a trading system. */
class AccountMetrics(val accountId: Int) {
    var modelId: Int = 0
    var systemId: Int = 0
    var rateOfReturn: Double? = null
}
