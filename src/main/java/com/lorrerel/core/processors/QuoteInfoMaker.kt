package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.models.records.Quote
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.utils.extensions.directionColor

/**
 * One titled value of a symbol's current quote; null for no type, a symbol not known yet or a
 * value the quote does not carry (the option greeks come with the option master's own data).
 */
class QuoteInfoMaker(val context: Context) {

    fun createItem(type: QuoteInfoType?, symbol: SymbolID): SingleKeyItem? {
        type ?: return null
        val symbolInfo = ServerApi.repositoryManager.dataCache.symbolMap[symbol] ?: return null
        val quote = symbolInfo.quote
        var color = 0
        val value = when (type) {
            QuoteInfoType.BID -> symbolInfo.formatPrice(quote.bid).also { color = quote.bidDirection.directionColor(context) }
            QuoteInfoType.ASK -> symbolInfo.formatPrice(quote.ask).also { color = quote.askDirection.directionColor(context) }
            QuoteInfoType.LAST -> symbolInfo.formatPrice(quote.lastPrice).also { color = quote.lastDirection.directionColor(context) }
            QuoteInfoType.CHANGE -> symbolInfo.formatPrice(quote.change)
            QuoteInfoType.CHANGE_PERCENT -> NumberFormatter.formatDouble(quote.changeInPercent, 2, 2, false) + "%"
            QuoteInfoType.VOLUME -> symbolInfo.formatValue(quote.volumeTotal)
            QuoteInfoType.IV, QuoteInfoType.DELTA, QuoteInfoType.GAMMA, QuoteInfoType.THETA, QuoteInfoType.VEGA -> return null
        }
        return SingleKeyItem(context.getString(type.strResId), value, color, 0, 0, null, null)
    }

    /**
     * The data source panel's values of [quote]: its prices, sizes and venues; null for another
     * item or a venue the quote does not carry.
     */
    fun makeItem(item: KeyItem, quote: Quote): SingleKeyItem? {
        val symbolInfo = quote.symbolInfo
        val (title, value) = when (item) {
            KeyItem.BID -> R.string.wl_bid to symbolInfo.formatPrice(quote.bid)
            KeyItem.ASK -> R.string.wl_ask to symbolInfo.formatPrice(quote.ask)
            KeyItem.LAST -> R.string.wl_last to symbolInfo.formatPrice(quote.lastPrice)
            KeyItem.SIZE_BID -> R.string.quote_size_bid to symbolInfo.formatValue(quote.bidSize)
            KeyItem.SIZE_ASK -> R.string.quote_size_ask to symbolInfo.formatValue(quote.askSize)
            KeyItem.SIZE_LAST -> R.string.quote_size_last to symbolInfo.formatValue(quote.lastSize)
            KeyItem.VENUE_BID -> R.string.quote_venue_bid to (quote.venueBid ?: return null)
            KeyItem.VENUE_ASK -> R.string.quote_venue_ask to (quote.venueAsk ?: return null)
            KeyItem.VENUE_LAST -> R.string.quote_venue_last to (quote.venueTrade ?: return null)
            else -> return null
        }
        return SingleKeyItem(context.getString(title), value, 0, 0, 0, null, null)
    }
}
