package com.lorrerel.core.models.processors.portfolio

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument
import com.lorrerel.profinanceapi.utils.numbers.isValid
import com.lorrerel.utils.extensions.formatAmount
import com.lorrerel.utils.extensions.formatValue

/** Builds the cell of one portfolio performance column for an asset of the account's portfolio. */
class PortfolioAssetMaker(private val context: Context) {

    /** The titled cell of the column for the asset; null where the asset has no such value. */
    fun makeKeyItem(field: AssetField, instrument: PortfolioInstrument): KeyItem? {
        val symbol = instrument.symbolInfo
        val value: String = when (field) {
            AssetField.ASSET_NAME -> symbol?.name ?: context.getString(R.string.portfolio_manager_title_cash)
            AssetField.DESCRIPTION -> symbol?.description ?: ""
            AssetField.ASSET_SYMBOL_TYPE -> symbol?.instrumentType?.name ?: return null
            AssetField.ASSET_TRADING_EXCHANGE -> symbol?.routeName ?: return null
            AssetField.ASSET_QUANTITY -> instrument.position?.quantity?.toPlainString() ?: return null
            AssetField.ASSET_CURRENT_PRICE -> symbol?.let { it.formatPrice(it.quote.last) } ?: return null
            AssetField.ASSET_VALUE_IN_PORTFOLIO -> valueInPortfolio(instrument)?.formatAmount(2) ?: return null
            AssetField.ASSET_ALLOCATION_IN_PORTFOLIO -> allocationInPortfolio(instrument)?.let { percent(it) } ?: return null
            AssetField.ASSET_TARGET_ALLOCATION -> instrument.value.takeIf { it.isValid() }?.let { percent(it) } ?: return null
        }
        return SingleKeyItem().apply {
            title = context.getString(field.strResId)
            this.value = value
        }
    }

    private fun percent(value: Double) = context.getString(R.string.percent_placeholder).format(value.formatValue(2))

    companion object {
        /** The asset's value in the active account's portfolio: its position's current value (the cash row: the account's balance). */
        @JvmStatic
        fun valueInPortfolio(instrument: PortfolioInstrument): Double? =
            if (instrument.isContinuous) AppSession.accountSession.activeTradingAccount().balance else instrument.position?.exposure

        /** The asset's share of the portfolio's whole value, in percent: the server's allocation (the cash row: the part in no symbol). */
        @JvmStatic
        fun allocationInPortfolio(instrument: PortfolioInstrument): Double? {
            val totals = totals() ?: return null
            return instrument.symbolID?.let { totals.values[it] } ?: totals.total.takeIf { instrument.isContinuous }
        }

        private fun totals() = AppSession.accountSession.accountInfo?.let {
            ServerApi.repositoryManager.state.portfolioTotals[it.accountId]
        }
    }
}
