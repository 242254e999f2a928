package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.ProfitType

/**
 * The limits a risk plan sets for one route, instrument (or instrument group, or contract) and
 * product type. A limit the entry leaves open is taken from its parent entry.
 */
class RiskPlanEntry {
    var routeId: Int = -1
    var instrumentId: Int = -1
    var instrumentGroupId: Int = -1
    var contractId: Long = -1
    var tradableId: Long = -1
    var productType: Int = 0
    var parentEntry: RiskPlanEntry? = null
    var isTradingAllowed: Boolean = true
    var isBuyAllowed: Boolean = true
    var isSellAllowed: Boolean = true
    var isHedgingAllowed: Boolean = true
    var isDayTradingAllowed: Boolean? = null
    var isOvernightAllowed: Boolean = true
    var isShortPositionsAllowed: Boolean = true
    var isMarketOrdersAllowed: Boolean = true
    var isLimitOrdersAllowed: Boolean = true
    var isStopOrdersAllowed: Boolean = true
    var isStopLimitOrdersAllowed: Boolean = true
    var isTrailingStopAllowed: Boolean = true
    var isOcoAllowed: Boolean = true
    var isCloseOnly: Boolean = false
    var isDisabled: Boolean = false

    /** No trading under this entry. */
    fun isRestricted(): Boolean = !isTradingAllowed || isDisabled
    var isExcluded: Boolean = false
    var isProfitAvailable: Boolean = true
    /** Positions are valued at the current cross rate; the client keeps no open cross rate (the wire names none). */
    var isStaticPrice: Boolean = true
    var commissionType: Byte = 0
    var marginType: Byte = 0
    var calculationType: Int = 0
    var marginCoefficient: Double = 1.0
    var warningMarginCoefficient: Double = 1.0
    var maxOrderAmount: Double = Double.NaN
    var minOrderAmount: Double = Double.NaN
    var maxOrderCount: Int = -1
    var maxPendingOrders: Int = -1
    var maxPositionQuantity: Int = -1
    var profitType: ProfitType = ProfitType.USE_PROFIT_LOSS
    var marginCoefficients: List<com.lorrerel.profinanceapi.group.MarginCoefficientGroup> = emptyList()

    /**
     * The most lots one order of the symbol may have: the entry's maximum order amount, else its
     * parent's; null when no entry of the chain sets one.
     */
    fun getMaxQuantity(symbol: SymbolInfo): java.math.BigDecimal? =
        if (!maxOrderAmount.isNaN()) java.math.BigDecimal.valueOf(maxOrderAmount) else parentEntry?.getMaxQuantity(symbol)

    /**
     * The fewest lots one order of the symbol may have: the entry's minimum order amount, else its
     * parent's, else the symbol's minimum lot.
     */
    fun getMinQuantity(symbol: SymbolInfo): java.math.BigDecimal? =
        if (!minOrderAmount.isNaN()) java.math.BigDecimal.valueOf(minOrderAmount)
        else parentEntry?.getMinQuantity(symbol) ?: symbol.getMinLot(-1, com.lorrerel.profinanceapi.models.enums.ProductType.GENERAL)

    val isShortPositionAllowed: Boolean
        get() = isShortPositionsAllowed
    val productTypeValue: Int
        get() = productType
    val productTypeId: Int
        get() = productType
}
