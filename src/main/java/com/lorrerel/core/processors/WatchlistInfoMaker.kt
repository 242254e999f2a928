package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.WatchlistKeyItem;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.CacheContextString;
import com.lorrerel.utils.extensions.directionColor;
import com.lorrerel.utils.extensions.getThemeColor;

import kotlin.Pair;

/**
 * Builds one WatchlistKeyItem per watchlist column for a symbol. The three change-percent colors
 * are read from the theme once, on first use, and reused for every later item.
 */
open class WatchlistInfoMaker (val context: Context) {
    private val mCacheContextString = CacheContextString(context)
    private val mChangePercentPositiveColor by lazy { context.getThemeColor(R.attr.color_watchlist_change_percent_positive_color) }
    private val mChangePercentNegativeColor by lazy { context.getThemeColor(R.attr.color_watchlist_change_percent_negative_color) }
    private val mChangePercentNeutralColor by lazy { context.getThemeColor(R.attr.color_watchlist_change_percent_neutral_color) }

    /**
     * Creates {@link WatchlistKeyItem} for {@link SymbolInfo} instance and {@link WatchlistData} column
     *
     * @param symbolInfo    {@link SymbolInfo} instance
     * @param watchlistData {@link WatchlistData} column
     * @return {@link WatchlistKeyItem} for {@link SymbolInfo} instance
     */
    fun getWatchlistData(watchlistData: WatchlistData?, symbolInfo: SymbolInfo): WatchlistKeyItem {
        // A null column gives a bare item with no key, resource ids or column set.
        if (watchlistData == null) return WatchlistKeyItem()
        // There is no else branch, so this compiles only while every WatchlistData constant has a
        // case here. A new constant needs a branch.
        val watchlistKeyItem: WatchlistKeyItem = when (watchlistData) {
            WatchlistData.FULL_SYMBOL_NAME -> getSymbolName(symbolInfo)
            WatchlistData.DESCRIPTION -> getDescription(symbolInfo)
            WatchlistData.BID -> getBid(symbolInfo)
            WatchlistData.ASK -> getAsk(symbolInfo)
            WatchlistData.CHANGE_PERCENT -> getChangePercent(symbolInfo)
            WatchlistData.LAST -> getLast(symbolInfo)
        }
        // The key text, view ids and column are applied after the branch for every column, so the
        // helpers below only fill the value and its color.
        watchlistKeyItem.key = mCacheContextString.getString(watchlistData.strResId)
        watchlistKeyItem.keyResId = watchlistData.keyResId
        watchlistKeyItem.valueResId = watchlistData.valueResId
        watchlistKeyItem.setColumn(watchlistData)
        return watchlistKeyItem
    }

    /**
     * Creates {@link WatchlistKeyItem} for {@link SymbolInfo} instance and {@link WatchlistData#FULL_SYMBOL_NAME} column
     *
     * @param symbolInfo {@link SymbolInfo} instance
     * @return {@link WatchlistKeyItem} for {@link SymbolInfo} instance
     */
    private fun getSymbolName(symbolInfo: SymbolInfo): WatchlistKeyItem {
        val watchlistKeyItem = WatchlistKeyItem()
        // This color is looked up from the theme on every call. It is not cached like the
        // change-percent colors.
        watchlistKeyItem.setValueColor(context.getThemeColor(R.attr.color_symbol_name))
        watchlistKeyItem.value = symbolInfo.fullSymbolName
        return watchlistKeyItem
    }

    /**
     * Creates {@link WatchlistKeyItem} for {@link SymbolInfo} instance and {@link WatchlistData#DESCRIPTION} column
     *
     * @param symbolInfo {@link SymbolInfo} instance
     * @return {@link WatchlistKeyItem} for {@link SymbolInfo} instance
     */
    private fun getDescription(symbolInfo: SymbolInfo): WatchlistKeyItem {
        val watchlistKeyItem = WatchlistKeyItem()
        watchlistKeyItem.value = symbolInfo.description
        return watchlistKeyItem
    }

    /**
     * Creates {@link WatchlistKeyItem} for {@link SymbolInfo} instance and {@link WatchlistData#BID} column
     *
     * @param symbolInfo {@link SymbolInfo} instance
     * @return {@link WatchlistKeyItem} for {@link SymbolInfo} instance
     */
    private fun getBid(symbolInfo: SymbolInfo): WatchlistKeyItem {
        val watchlistKeyItem = WatchlistKeyItem()
        watchlistKeyItem.value = symbolInfo.formatPrice(symbolInfo.quote.bid)
        watchlistKeyItem.setValueColor(symbolInfo.quote.bidDirection.directionColor(context))
        return watchlistKeyItem
    }

    /**
     * Creates {@link WatchlistKeyItem} for {@link SymbolInfo} instance and {@link WatchlistData#ASK} column
     *
     * @param symbolInfo {@link SymbolInfo} instance
     * @return {@link WatchlistKeyItem} for {@link SymbolInfo} instance
     */
    private fun getAsk(symbolInfo: SymbolInfo): WatchlistKeyItem {
        val watchlistKeyItem = WatchlistKeyItem()
        watchlistKeyItem.value = symbolInfo.formatPrice(symbolInfo.quote.ask)
        watchlistKeyItem.setValueColor(symbolInfo.quote.askDirection.directionColor(context))
        return watchlistKeyItem
    }

    /**
     * Creates {@link WatchlistKeyItem} for {@link SymbolInfo} instance and {@link WatchlistData#CHANGE_PERCENT} column
     *
     * @param symbolInfo {@link SymbolInfo} instance
     * @return {@link WatchlistKeyItem} for {@link SymbolInfo} instance
     */
    private fun getChangePercent(symbolInfo: SymbolInfo): WatchlistKeyItem {
        val watchlistKeyItem = WatchlistKeyItem()
        val changePercentValue = symbolInfo.quote.changeInPercent
        val changePercentText = symbolInfo.quote.changePercentStr
        // Only a positive change goes through plus_placeholder. A negative text is shown as given,
        // and exactly zero gets the neutral color.
        val pair: Pair<Int, String> = when {
            changePercentValue < 0 -> Pair(mChangePercentNegativeColor, changePercentText)
            changePercentValue > 0 -> {
                Pair(mChangePercentPositiveColor, java.lang.String.format(mCacheContextString.getString(R.string.plus_placeholder), changePercentText))
            }
            else -> Pair(mChangePercentNeutralColor, changePercentText)
        }
        watchlistKeyItem.value = pair.second
        watchlistKeyItem.setValueColor(pair.first)
        return watchlistKeyItem
    }

    /**
     * Creates {@link WatchlistKeyItem} for {@link SymbolInfo} instance and {@link WatchlistData#LAST} column
     *
     * @param symbolInfo {@link SymbolInfo} instance
     * @return {@link WatchlistKeyItem} for {@link SymbolInfo} instance
     */
    private fun getLast(symbolInfo: SymbolInfo): WatchlistKeyItem {
        val watchlistKeyItem = WatchlistKeyItem()
        // A NaN last price shows the no_value_one string in place of a formatted price, and no
        // value color is set in that case.
        if (java.lang.Double.isNaN(symbolInfo.quote.lastPrice)) {
            watchlistKeyItem.value = mCacheContextString.getString(R.string.no_value_one)
        } else {
            watchlistKeyItem.value = symbolInfo.quote.lastPriceHolder.formatValue(symbolInfo)
            watchlistKeyItem.setValueColor(symbolInfo.quote.lastDirection.directionColor(context))
        }
        return watchlistKeyItem
    }
}
