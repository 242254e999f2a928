/*
 * Declares the account detail rows as enum constants, each fixing one label string and the view
 * ids of its key and value cells, and resolves a row name back to its constant. Nothing is
 * computed here: other code reads the three ids off a constant and looks constants up by name. A
 * constant's name and the ids it holds are therefore its whole contract.
 */
package com.lorrerel.core.processors

import com.lorrerel.colmex.R

/** The rows of the account details and the account widget: title, and the ids of the key and value views. */
enum class AccountField(val strResId: Int, val keyResId: Int, val valueResId: Int) {
    /**
     * Each constant's name is the exact key fromName matches, so renaming one makes any string
     * holding the old name resolve to null. Its three resource ids are fixed at compile time and
     * read through strResId, keyResId and valueResId.
     */
    OPEN_GROSS_P_L(R.string.account_field_open_gross_p_l, R.id.id_account_open_gross_p_l_key, R.id.id_account_open_gross_p_l_value),
    OPEN_NET_P_L(R.string.account_field_open_net_p_l, R.id.id_account_open_net_p_l_key, R.id.id_account_open_net_p_l_value),
    POSITIONS(R.string.account_field_positions, R.id.id_account_positions_key, R.id.id_account_positions_value),
    ORDERS(R.string.account_field_orders, R.id.id_account_orders_key, R.id.id_account_orders_value),
    GROSS_PL(R.string.account_field_gross_pl, R.id.id_account_gross_pl_key, R.id.id_account_gross_pl_value),
    TRADES(R.string.account_field_trades, R.id.id_account_trades_key, R.id.id_account_trades_value),
    TODAY_FEE(R.string.account_field_today_fee, R.id.id_account_today_fee_key, R.id.id_account_today_fee_value),
    TODAY_NET_PROFIT(R.string.account_field_today_net_profit, R.id.id_account_today_net_profit_key, R.id.id_account_today_net_profit_value),
    VOLUME(R.string.account_field_volume, R.id.id_account_volume_key, R.id.id_account_volume_value),
    /**
     * The ACC_ constants follow the same triple. Each value-view id appends _value to the field's
     * own name, so ACC_STOCK_VALUE's value view is id_account_acc_stock_value_value and its key
     * view is id_account_acc_stock_value_key.
     */
    ACC_BALANCE(R.string.account_field_acc_balance, R.id.id_account_acc_balance_key, R.id.id_account_acc_balance_value),
    ACC_STOCK_VALUE(R.string.account_field_acc_stock_value, R.id.id_account_acc_stock_value_key, R.id.id_account_acc_stock_value_value),
    ACC_STOCK_ORDERS_REQ(R.string.account_field_acc_stock_orders_req, R.id.id_account_acc_stock_orders_req_key, R.id.id_account_acc_stock_orders_req_value),
    ACC_OPTION_VALUE(R.string.account_field_acc_option_value, R.id.id_account_acc_option_value_key, R.id.id_account_acc_option_value_value),
    ACC_OPTION_PREMIUM_REQ(R.string.account_field_acc_option_premium_req, R.id.id_account_acc_option_premium_req_key, R.id.id_account_acc_option_premium_req_value),
    ACC_STOCKS_LIQUIDITY(R.string.account_field_acc_stocks_liquidity, R.id.id_account_acc_stocks_liquidity_key, R.id.id_account_acc_stocks_liquidity_value),
    PROJECTED_BALANCE(R.string.account_field_projected_balance, R.id.id_account_projected_balance_key, R.id.id_account_projected_balance_value),
    MARGIN_AVAILABLE(R.string.account_field_margin_available, R.id.id_account_margin_available_key, R.id.id_account_margin_available_value),
    INIT_MARGIN_REQ(R.string.account_field_init_margin_req, R.id.id_account_init_margin_req_key, R.id.id_account_init_margin_req_value),
    WARN_MARGIN_REQ(R.string.account_field_warn_margin_req, R.id.id_account_warn_margin_req_key, R.id.id_account_warn_margin_req_value),
    /**
     * WARN_MARGIN_REQ_PERCENT is its own constant, with its own label and its own key and value
     * views. A lookup of "WARN_MARGIN_REQ" never yields it, and the reverse holds too.
     */
    WARN_MARGIN_REQ_PERCENT(R.string.account_field_warn_margin_req_percent, R.id.id_account_warn_margin_req_percent_key, R.id.id_account_warn_margin_req_percent_value),
    MARGIN_BEFORE_WARNING(R.string.account_field_margin_before_warning, R.id.id_account_margin_before_warning_key, R.id.id_account_margin_before_warning_value),
    MARGIN_WARNING(R.string.account_field_margin_warning, R.id.id_account_margin_warning_key, R.id.id_account_margin_warning_value),
    BLOCKED_BALANCE(R.string.account_field_blocked_balance, R.id.id_account_blocked_balance_key, R.id.id_account_blocked_balance_value),
    CACHE_BALANCE(R.string.account_field_cache_balance, R.id.id_account_cache_balance_key, R.id.id_account_cache_balance_value),
    WITHDRAWAL_AVAILABLE(R.string.account_field_withdrawal_available, R.id.id_account_withdrawal_available_key, R.id.id_account_withdrawal_available_value),
    AVAILABLE_FUNDS(R.string.account_field_available_funds, R.id.id_account_available_funds_key, R.id.id_account_available_funds_value),
    INITIAL_MARGIN_REQ_PERCENT(R.string.account_field_initial_margin_req_percent, R.id.id_account_initial_margin_req_percent_key, R.id.id_account_initial_margin_req_percent_value),
    BLOCKED_FOR_STOCKS(R.string.account_field_blocked_for_stocks, R.id.id_account_blocked_for_stocks_key, R.id.id_account_blocked_for_stocks_value),
    UNSETTLED_CASH(R.string.account_field_unsettled_cash, R.id.id_account_unsettled_cash_key, R.id.id_account_unsettled_cash_value),
    COLLATERAL(R.string.account_field_collateral, R.id.id_account_collateral_key, R.id.id_account_collateral_value),
    WAIVED_MARGIN(R.string.account_field_waived_margin, R.id.id_account_waived_margin_key, R.id.id_account_waived_margin_value),
    INITIAL_MARGIN_WITHOUT_WAIVED(R.string.account_field_initial_margin_without_waived, R.id.id_account_initial_margin_without_waived_key, R.id.id_account_initial_margin_without_waived_value),
    BUYING_POWER(R.string.account_field_buying_power, R.id.id_account_buying_power_key, R.id.id_account_buying_power_value),
    GIVEN_LEVERAGE(R.string.account_field_given_leverage, R.id.id_account_given_leverage_key, R.id.id_account_given_leverage_value),
    DAY_TRADER_PATTERN_PROTECTION(R.string.account_field_day_trader_pattern_protection, R.id.id_account_day_trader_pattern_protection_key, R.id.id_account_day_trader_pattern_protection_value),
    AVAILABLE_DAY_TRADES(R.string.account_field_available_day_trades, R.id.id_account_available_day_trades_key, R.id.id_account_available_day_trades_value),
    /**
     * The semicolon after the last entry is required because the companion object follows the
     * entries.
     */
    OPEN_PROJECTED_BALANCE(R.string.account_field_open_projected_balance, R.id.id_account_open_projected_balance_key, R.id.id_account_open_projected_balance_value);

    /**
     * Both lookups scan values() in declaration order and compare the whole constant name,
     * case-sensitively. A newly declared constant is found by name at once, with no separate table
     * to update.
     */
    companion object {
        /** The constant with the given name, or null if there is none. */
        fun fromName(name: String): AccountField? = values().firstOrNull { it.name == name }

        /**
         * fromString only delegates to fromName, so the two give the same result for every input:
         * "ORDERS" gives ORDERS, while "orders" or an empty string gives null.
         */
        fun fromString(name: String): AccountField? = fromName(name)
    }
}
