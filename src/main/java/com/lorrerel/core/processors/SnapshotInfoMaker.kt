/*
 * Turns one quote into the text and colour of a snapshot dialog cell, picked by a TickField.
 * getInfo formats the three prices and high and low with the symbol's own formatPrice, and the
 * three sizes and the volume with the shared formatSize. Only the last-move colouring goes through
 * moveColor.
 */
package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.SnapshotItem
import com.lorrerel.profinanceapi.models.records.Quote
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.utils.extensions.DimensionUtils
import com.lorrerel.utils.extensions.ThemeUtils
import com.lorrerel.utils.extensions.directionColor

/**
 * Builds the snapshot dialog's cells from a quote: prices with the symbol's digits, coloured by
 * their last move; change by its sign; sizes and volume grouped.
 */
open class SnapshotInfoMaker(val context: Context) {

    /**
     * The when has no else and covers all eleven TickField constants, so every field yields an
     * item and a new constant needs a branch here.
     */
    fun getInfo(field: TickField, quote: Quote): SnapshotItem {
        val symbolInfo = quote.symbolInfo
        // Looked up from the theme on each call. It is the colour for sizes, high, low and volume,
        // and the fallback for a price with no move.
        val neutral = ThemeUtils.getThemeColor(context, R.attr.color_number_zero)
        return when (field) {
            // The bid and ask prices each take their colour from their own direction field.
            TickField.PRICE_BID -> SnapshotItem(symbolInfo.formatPrice(quote.bid), moveColor(quote.bidDirection, neutral))
            TickField.PRICE_ASK -> SnapshotItem(symbolInfo.formatPrice(quote.ask), moveColor(quote.askDirection, neutral))
            TickField.PRICE_LAST -> SnapshotItem(symbolInfo.formatPrice(quote.lastPrice), moveColor(quote.lastDirection, neutral))
            TickField.SIZE_BID -> SnapshotItem(formatSize(quote.bidSize), neutral)
            TickField.SIZE_ASK -> SnapshotItem(formatSize(quote.askSize), neutral)
            TickField.SIZE_LAST -> SnapshotItem(formatSize(quote.lastSize), neutral)
            // Change is coloured from its own value rather than from a direction, so a price can
            // show no move while change still shows red or green.
            TickField.CHANGE -> SnapshotItem(symbolInfo.formatPrice(quote.change), DimensionUtils.getNumberColor(quote.change, context))
            // The text is the quote's preformatted string while the colour comes from
            // changeInPercent, so the two may come from separate fields.
            TickField.CHANGE_PERCENT -> SnapshotItem(quote.changePercentStr, DimensionUtils.getNumberColor(quote.changeInPercent, context))
            TickField.HIGH -> SnapshotItem(symbolInfo.formatPrice(quote.high), neutral)
            TickField.LOW -> SnapshotItem(symbolInfo.formatPrice(quote.low), neutral)
            TickField.VOLUME -> SnapshotItem(formatSize(quote.volumeTotal), neutral)
        }
    }

    /** Up and down moves take the number colours; no move keeps [neutral]. */
    private fun moveColor(direction: Int?, neutral: Int): Int = direction.directionColor(context).takeIf { it != 0 } ?: neutral

    /**
     * One call, and the same arguments, for the three sizes and the volume, so they all render
     * alike.
     */
    private fun formatSize(value: Double): String = NumberFormatter.formatDouble(value, 0, 2, true)
}
