package com.lorrerel.core.processors

import com.lorrerel.colmex.R

/** The rows of the margin info's risk section: each with its title and the ids of its key and value views. */
enum class RiskData(val strResId: Int, val keyResId: Int, val valueResId: Int) {
    BALANCE(R.string.margin_balance, R.id.id_margin_balance_key, R.id.id_margin_balance_value),
    AVAILABLE_FUNDS(R.string.margin_availible_funds, R.id.id_margin_available_funds_key, R.id.id_margin_available_funds_value),
    MARGIN_AVAILABLE(R.string.margin_margin_availible, R.id.id_margin_margin_available_key, R.id.id_margin_margin_available_value),
    INIT_MARGIN(R.string.margin_init_margin, R.id.id_margin_init_margin_key, R.id.id_margin_init_margin_value),
    MAINT_MARGIN(R.string.margin_maint_margin, R.id.id_margin_maint_margin_key, R.id.id_margin_maint_margin_value),
    WARN_MARGIN(R.string.margin_warn_margin, R.id.id_margin_warn_margin_key, R.id.id_margin_warn_margin_value),
    IMPLICIT_ON_PORTFOLIO(R.string.margin_impact_on_portfolio, R.id.id_margin_implicit_on_portfolio_key, R.id.id_margin_implicit_on_portfolio_value),
    AFTER_TRADE_FUNDS(R.string.margin_after_trade_funds, R.id.id_margin_after_trade_funds_key, R.id.id_margin_after_trade_funds_value),
    BLOCKING_FOR_STOCKS(R.string.margin_blockedForStocksNew, R.id.id_margin_blocking_for_stocks_key, R.id.id_margin_blocking_for_stocks_value),
    SPREAD_INIT_LOSS(R.string.margin_spread_in_loss, R.id.id_margin_spread_init_loss_key, R.id.id_margin_spread_init_loss_value),
    PL_PER_TICK(R.string.margin_pLPerTick, R.id.id_margin_pl_per_tick_key, R.id.id_margin_pl_per_tick_value),
    SHORT_POSITION_ALLOW(R.string.margin_allow_short_position, R.id.id_margin_short_position_allow_key, R.id.id_margin_short_position_allow_value);

    companion object {
        /** The row of this name (as the settings' field list writes it), null for another name. */
        fun fromString(name: String): RiskData? = values().firstOrNull { it.name == name }
    }
}
