package com.lorrerel.core.processors

import com.lorrerel.colmex.R

/**
 * A column of the watchlist: its title and the view ids of its title and value cells. The settings
 * keep column sets by the constants' names.
 */
enum class WatchlistColumn(val strResId: Int, val keyResId: Int, val valueResId: Int) {
    FULL_SYMBOL_NAME(R.string.wl_symbol, R.id.id_watchlist_symbol_key, R.id.id_watchlist_symbol_value),
    DESCRIPTION(R.string.wl_description, R.id.id_watchlist_description_key, R.id.id_watchlist_description_value),
    BID(R.string.wl_bid, R.id.id_watchlist_bid_key, R.id.id_watchlist_bid_value),
    ASK(R.string.wl_ask, R.id.id_watchlist_ask_key, R.id.id_watchlist_ask_value),
    CHANGE_PERCENT(R.string.wl_change_percent, R.id.id_watchlist_change_percent_key, R.id.id_watchlist_change_percent_value),
    LAST(R.string.wl_last, R.id.id_watchlist_last_key, R.id.id_watchlist_last_value);

    companion object {
        /** The column of this name, null for an unknown one. */
        @JvmStatic
        fun fromName(name: String): WatchlistColumn? = values().firstOrNull { it.name == name.trim() }
    }
}

/** The watchlist info maker's name for [WatchlistColumn]. */
typealias WatchlistData = WatchlistColumn
