package com.lorrerel.utils.extensions

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.utils.enums.OrderEntrySlTpType
import com.lorrerel.utils.enums.ProfitLossType

/** What the order forms work out of an operation: the profit or loss at its closing prices and its account risk. */
object OrderText {
    /** Why the operation can't take [amount] (none above zero), or null when it can. */
    @JvmStatic
    fun getAmountError(operation: MarketOperation, amount: java.math.BigDecimal): String? =
        if (amount.signum() > 0) null else com.lorrerel.core.managers.strings.StringManager.getString(com.lorrerel.colmex.R.string.chart_tool_amount_error)

    /** The order takes its stop loss as an offset (the settings' offsets, or a market order). */
    @JvmStatic
    fun isOffsetAllowed(operation: MarketOperation): Boolean =
        com.lorrerel.core.managers.session.AppSession.AccountSession.isSltpAllowed(operation.orderType)

    /**
     * The profit (negative: loss) of the operation if its stop loss or take profit closes it: the
     * move from its price (the begin price of a market order) times its quantity in units; null
     * while that closing price or the symbol is unknown.
     */
    @JvmStatic
    fun calculateProfitLoss(operation: MarketOperation, type: OrderEntrySlTpType): Double? {
        val symbolInfo = operation.symbolInfo ?: return null
        val close = (if (type == OrderEntrySlTpType.SL) operation.getSLPrice() else operation.getTPPrice()) ?: return null
        val open = if (operation.price.signum() != 0) operation.price.toDouble() else TradingRulesKt.getBeginPrice(symbolInfo, operation.side)
        val move = (close.toDouble() - open) * (if (operation.isBuy) 1 else -1)
        return move * operation.quantity.multiply(symbolInfo.lotSizeCoefficient).toDouble()
    }

    /**
     * [calculateProfitLoss] by the trading idea screen's type: a trailing stop (its stop loss an
     * offset in ticks) loses that offset in price times the quantity in units.
     */
    @JvmStatic
    fun getProfitLoss(operation: MarketOperation, type: ProfitLossType): Double? = when (type) {
        ProfitLossType.SL -> calculateProfitLoss(operation, OrderEntrySlTpType.SL)
        ProfitLossType.TP -> calculateProfitLoss(operation, OrderEntrySlTpType.TP)
        ProfitLossType.TR_SL_OFFSET -> {
            val symbolInfo = operation.symbolInfo
            val offset = operation.getSLPrice()
            if (symbolInfo == null || offset == null) null
            else -symbolInfo.fromTicks(offset).multiply(operation.quantity.multiply(symbolInfo.lotSizeCoefficient)).toDouble()
        }
    }

    /** The loss at the stop loss as a percentage of the account's available funds ("" while either is unknown). */
    @JvmStatic
    fun getAccountRiskDisplay(operation: MarketOperation): String {
        val loss = calculateProfitLoss(operation, OrderEntrySlTpType.SL) ?: return ""
        val funds = operation.account?.assetAccountGroup?.availableFunds ?: return ""
        if (funds <= 0.0) return ""
        return (Math.max(-loss, 0.0) * 100 / funds).format(2) + "%"
    }

    /** The operation's quantity as the confirmations show it (the symbol's amount digits); null without the symbol. */
    @JvmStatic
    fun getOperationText(operation: MarketOperation): String? =
        operation.symbolInfo?.let { NumberFormatter.formatForAccount(operation.quantity, it) }

    /** The operation's account: the one set on it, else the session's account of its id. */
    @JvmStatic
    fun getAccount(operation: MarketOperation): Account? =
        operation.account ?: ServerApi.INSTANCE.repositoryManager.accountRepository.getAccount(operation.accountId)

    /** The operation's account's asset group in the symbol's currency, else the account's default group. */
    @JvmStatic
    fun getAssetAccountGroup(operation: MarketOperation): AssetAccountGroup? {
        val account = getAccount(operation) ?: return null
        val currency = operation.symbolInfo?.currencyPair
        return account.assetAccountGroups.values.firstOrNull { it.assetType?.name == currency } ?: account.assetAccountGroup
    }

    /** The account risk is worked out from the stop loss, so an operation without one gets the error. */
    @JvmStatic
    fun getValidationAccountRisk(operation: MarketOperation): String? =
        if (operation.getSLPrice() == null) StringManager.getString(R.string.fragment_position_size_error_not_sl) else null
}
