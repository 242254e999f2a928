package com.lorrerel.core.models.processors.portfolio

import com.lorrerel.colmex.R
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument

/** A column of the portfolio performance table (its title), and the order it sorts the assets in. */
enum class AssetField(val strResId: Int) {
    ASSET_NAME(R.string.pa_asset_name),
    DESCRIPTION(R.string.pa_description),
    ASSET_SYMBOL_TYPE(R.string.pa_symbol_type),
    ASSET_TRADING_EXCHANGE(R.string.pa_trading_exchange),
    ASSET_QUANTITY(R.string.pa_quantity),
    ASSET_CURRENT_PRICE(R.string.pa_current_price),
    ASSET_VALUE_IN_PORTFOLIO(R.string.pa_value_in_portfolio),
    ASSET_ALLOCATION_IN_PORTFOLIO(R.string.pa_allocation_in_portfolio),
    ASSET_TARGET_ALLOCATION(R.string.pa_target_allocation);

    /** The order the table sorts its assets in by this column, lowest first; the cash row has no symbol. */
    val comparator: Comparator<PortfolioInstrument>
        get() = when (this) {
            ASSET_NAME -> compareBy { it.symbolInfo?.name }
            DESCRIPTION -> compareBy { it.symbolInfo?.description }
            ASSET_SYMBOL_TYPE -> compareBy { it.symbolInfo?.instrumentType }
            ASSET_TRADING_EXCHANGE -> compareBy { it.symbolInfo?.routeName }
            ASSET_QUANTITY -> compareBy { it.position?.quantity }
            ASSET_CURRENT_PRICE -> compareBy { it.symbolInfo?.quote?.last }
            ASSET_VALUE_IN_PORTFOLIO, ASSET_ALLOCATION_IN_PORTFOLIO -> compareBy { PortfolioAssetMaker.valueInPortfolio(it) }
            ASSET_TARGET_ALLOCATION -> compareBy { it.value }
        }
}
