package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.CorporateActionType
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus
import com.lorrerel.profinanceapi.models.enums.ProductType
import com.lorrerel.profinanceapi.models.keys.SymbolID
import java.math.BigDecimal

/**
 * An open position as the server reports it in position messages, with the stop loss and take
 * profit orders bound to it and the profit the scheduler works out from current prices.
 */
class Position(val symbolID: SymbolID) {
    var positionId: Long = -1
    /** Id of the position this one is part of; -1 for a position of its own. */
    var parentPositionId: Long = -1
    val subPositions = HashMap<Long, Position>()
    var account: Account? = null
    var symbolInfo: SymbolInfo? = null
    var routeName: String? = null
    /** 0 for a buy (long) position, 1 for a sell (short) one. */
    var side: Int = 0
    var productType: ProductType = ProductType.GENERAL
    var volume: BigDecimal = BigDecimal.ZERO
    var openPrice: Double = Double.NaN
    var openTime: Long = 0
    var closePrice: Double = Double.NaN
    var closePriceDecimal: BigDecimal? = null
    /** The price the position is valued at now: the close side of the current quote. */
    var quantity: Double = Double.NaN
    var openRate: BigDecimal = BigDecimal.ONE
    var commission: Double = 0.0
    var fee: Double = 0.0
    var swaps: Double = 0.0
    var accruedInterest: Double = 0.0
    var investedAmount: Double = 0.0
    var corporateActionType: CorporateActionType = CorporateActionType.NONE
    var exerciseStatus: OptionExerciseStatus = OptionExerciseStatus.EMPTY
    var stopLossOrderId: Long = -1
    var takeProfitOrderId: Long = -1
    var stopLossOrder: Order? = null
    var takeProfitOrder: Order? = null
    var sourceMessage: Any? = null

    var grossPnL: Double = Double.NaN
    var grossPnLServCurr: Double = Double.NaN
    var netPnLServCurr: Double = Double.NaN
    var currentValue: Double = Double.NaN
    var currentValueServCurr: Double = Double.NaN
    var positionValue: Double = Double.NaN
    var positionValueServCurr: Double = Double.NaN
    var servCurrPositionValue: Double = Double.NaN
    var stockValue: Double = Double.NaN

    constructor(other: Position) : this(other.symbolID) {
        positionId = other.positionId
        parentPositionId = other.parentPositionId
        account = other.account
        symbolInfo = other.symbolInfo
        routeName = other.routeName
        side = other.side
        productType = other.productType
        volume = other.volume
        openPrice = other.openPrice
        openTime = other.openTime
        closePrice = other.closePrice
        closePriceDecimal = other.closePriceDecimal
        openRate = other.openRate
        commission = other.commission
        fee = other.fee
        swaps = other.swaps
        accruedInterest = other.accruedInterest
        investedAmount = other.investedAmount
        corporateActionType = other.corporateActionType
        exerciseStatus = other.exerciseStatus
        stopLossOrderId = other.stopLossOrderId
        takeProfitOrderId = other.takeProfitOrderId
        stopLossOrder = other.stopLossOrder
        takeProfitOrder = other.takeProfitOrder
    }

    /** The super position this one belongs to (its parent); -1 for none. */
    val superPositionID: Long get() = parentPositionId
    val accountId: Int
        get() = account?.accountId ?: -1
    val direction: Int
        get() = side
    val isBuy: Boolean
        get() = side == 0
    val isLong: Boolean
        get() = isBuy
    val isSellSide: Boolean
        get() = !isBuy
    val isSubPosition: Boolean
        get() = parentPositionId != -1L
    /** A position of its own or the parent of others (= !isSubPosition). */
    fun isSuperPosition(): Boolean = !isSubPosition
    val isOpen: Boolean
        get() = volume.signum() != 0
    /** A position can be shown and counted once its symbol and account are known. */
    val isValid: Boolean
        get() = symbolInfo != null && account != null
    val isLongStock: Boolean
        get() = isBuy && symbolInfo?.instrument?.pfixType == STOCK_TYPE
    val isShortStock: Boolean
        get() = !isBuy && symbolInfo?.instrument?.pfixType == STOCK_TYPE
    val positionType: ProductType
        get() = productType
    val optionExerciseStatus: OptionExerciseStatus
        get() = exerciseStatus

    /** Takes the price the position would close at now: the bid for a long, the ask for a short. */
    fun setupCurrentPrice() {
        val quote = symbolInfo?.quote ?: return
        quantity = if (isBuy) quote.bid else quote.ask
    }

    /** Binds the stop loss and take profit orders to this position's id. */
    fun updateSLTPOrders() {
        stopLossOrder?.positionID = positionId
        takeProfitOrder?.positionID = positionId
    }

    companion object {
        /** Pfix type of equities, whose positions hold stock rather than a margin contract. */
        const val STOCK_TYPE = 1
    }
}
