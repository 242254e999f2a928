package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi

/**
 * Real-time statistics of a trading account that invests in the portfolio service (an investor):
 * the trading system and portfolio model it follows and its total return.
 */
class AccountMetrics(private val investorAccountId: Int) {
    /** The portfolio model the account follows; -1 once it is unassigned. */
    var modelId: Int = 0
    var systemId: Int = 0
    /** The account's total return, in percent; null until the server sends it. */
    var totalReturn: Double? = null

    /** The return over the holding period (= totalReturn). */
    val rateOfReturn: Double?
        get() = totalReturn
    /** The portfolio account the investor follows, as the portfolio screens name it (= modelId). */
    val accountId: Int
        get() = modelId
    /** The trading account that invests. */
    val account: Account?
        get() = ServerApi.repositoryManager.dataCache.accounts[investorAccountId]
    /** The model the account follows, with its assets. */
    val portfolioAssets: PortfolioModel?
        get() = ServerApi.repositoryManager.dataCache.portfolioModels[modelId]
    /** The total return as the performance screen shows it: NaN while unknown. */
    val balance: Double
        get() = totalReturn ?: Double.NaN
    val change: Double?
        get() = totalReturn
}

/** The portfolio screens' name for [AccountMetrics]. */
typealias PortfolioInvestor = AccountMetrics
