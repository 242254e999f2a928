/*
 * Builds one titled cell of a filled trade for a TradeData column. makeKeyItem picks the text for
 * the field, falls back to raw numbers when the trade has no symbol info, and wraps non-null text
 * in a SingleKeyItem. That item carries the column's title, the primary text colour and the
 * column's view ids.
 */
package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.records.Trade
import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import com.lorrerel.profinanceapi.utils.FormatUtil
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.utils.ProductTypeFormatter
import com.lorrerel.utils.extensions.ThemeUtils

/**
 * The filled orders' fields: one titled value of a trade for each [TradeData] column, null for a
 * field the trade does not hold.
 */
class TradeInfoMaker(val context: Context) {

    /**
     * Returns null for any field whose text is null, without touching resources.
     */
    fun makeKeyItem(field: TradeData, trade: Trade): KeyItem? {
        val symbol = trade.symbolInfo
        // Computed once for BOUGHT, SOLD, VOLUME and QUANTITY. With no symbol info, trailing zeros
        // are dropped, so a volume of 2.500 shows as "2.5".
        val quantity = if (symbol != null) FormatUtil.formatQuantityForInstrument(trade.volume, symbol)
            else trade.volume.stripTrailingZeros().toPlainString()
        val value: String? = when (field) {
            TradeData.ACCOUNT_NAME -> trade.account?.accountName
            // the fill's value as the positions' exposure counts it: lots × contract size × price (a fill reported at sign-in has its instrument's)
            TradeData.EXPOSURE -> (symbol?.instrument ?: trade.symbolID?.let { ServerApi.INSTANCE.repositoryManager.setupDataCache.instrumentOf(it) })
                ?.let { NumberFormatter.formatDouble(trade.price.toDouble() * trade.volume.toDouble() * it.contractSize, 2, 2, true) }
            TradeData.DATE -> DateFormatter.formatDate(trade.date, DateStyle.SHORT, DateStyle.SHORT)
            TradeData.EXECUTION_FEE -> NumberFormatter.formatDouble(trade.commission, 2, 2, true)
            // With no symbol info, the price shows as its full plain decimal, without the symbol's
            // digits.
            TradeData.PRICE -> symbol?.formatPrice(trade.price.toDouble()) ?: trade.price.toPlainString()
            // Side 0 counts as bought and any other side as sold, so a trade fills exactly one of
            // these two columns.
            TradeData.BOUGHT -> if (trade.side == 0) quantity else null
            TradeData.SOLD -> if (trade.side != 0) quantity else null
            // Both ID columns show the same trade id.
            TradeData.TRADE_ID, TradeData.EXTERNAL_TRADE_ID -> trade.id.toString()
            TradeData.EXTERNAL_ORDER_ID -> trade.orderId.toString()
            TradeData.VOLUME, TradeData.QUANTITY -> quantity
            TradeData.FULL_SYMBOL_NAME -> symbol?.fullSymbolName
            TradeData.TRADING_EXCHANGE -> symbol?.instrument?.tradingExchange
            TradeData.EXECUTION_VENUE -> symbol?.routeName
            TradeData.NET_PL -> trade.profit?.let { NumberFormatter.formatDouble(it, 2, 2, true) }
            TradeData.PRODUCT_TYPE -> ProductTypeFormatter.format(trade.productType, 0)
            // Order type is never shown for a trade.
            TradeData.ORDER_TYPE -> null
        }
        // Null text ends here, so the TradeData when needs no null cell.
        value ?: return null
        // The when above has no else, so each new TradeData constant needs its own branch.
        return SingleKeyItem(context.getString(field.strResId), value, ThemeUtils.getThemeColor(context, R.attr.color_primary_text), field.keyResId, field.valueResId, null, null)
    }
}
