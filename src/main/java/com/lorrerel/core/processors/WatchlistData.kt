package com.lorrerel.core.processors

import com.lorrerel.colmex.R
import com.lorrerel.profinanceapi.models.records.SymbolInfo

/**
 * A column of the watchlist: its title and the view ids of its title and value cells. The settings
 * keep column sets by the constants' names.
 */
enum class WatchlistData(val strResId: Int, val keyResId: Int, val valueResId: Int) {
    FULL_SYMBOL_NAME(R.string.wl_symbol, R.id.id_watchlist_symbol_key, R.id.id_watchlist_symbol_value),
    DESCRIPTION(R.string.wl_description, R.id.id_watchlist_description_key, R.id.id_watchlist_description_value),
    BID(R.string.wl_bid, R.id.id_watchlist_bid_key, R.id.id_watchlist_bid_value),
    ASK(R.string.wl_ask, R.id.id_watchlist_ask_key, R.id.id_watchlist_ask_value),
    CHANGE_PERCENT(R.string.wl_change_percent, R.id.id_watchlist_change_percent_key, R.id.id_watchlist_change_percent_value),
    LAST(R.string.wl_last, R.id.id_watchlist_last_key, R.id.id_watchlist_last_value);

    /** The order the watchlist sorts its symbols in by this column, lowest first. */
    val comparator: Comparator<SymbolInfo>
        get() = when (this) {
            FULL_SYMBOL_NAME -> compareBy { it.fullSymbolName }
            DESCRIPTION -> compareBy { it.description }
            BID -> compareBy { it.quote.bid }
            ASK -> compareBy { it.quote.ask }
            CHANGE_PERCENT -> compareBy { it.quote.changeInPercent }
            LAST -> compareBy { it.quote.lastPrice }
        }

    companion object {
        /** The column of this name, null for an unknown one. */
        @JvmStatic
        fun fromName(name: String): WatchlistData? = values().firstOrNull { it.name == name.trim() }
    }
}
