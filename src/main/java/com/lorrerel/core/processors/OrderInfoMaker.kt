/*
 * Turns one order and one requested column into a labelled cell, or null when the order has no
 * value for that column. Prices are formatted by the symbol, then by the cached instrument's
 * decimal count, then as plain decimal text. Quantities use the instrument's quantity formatter,
 * or stripped plain text when there is no symbol. Every cell carries its column's key and value
 * view ids and the theme's primary text colour.
 */
package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import com.lorrerel.profinanceapi.utils.FormatUtil
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.utils.ProductTypeFormatter
import com.lorrerel.utils.extensions.ThemeUtils
import java.math.BigDecimal

/**
 * The order rows' fields: one titled value of an order for each [OrderData] column, null for a
 * field the order does not hold.
 */
class OrderInfoMaker(val context: Context) {

    /**
     * Whenever the chosen branch yields null, no cell is made, so a column without data produces
     * nothing rather than an empty value.
     */
    fun makeKeyItem(field: OrderData, order: Order): KeyItem? {
        val symbol = order.symbolInfo
        // an order reported at sign-in, before the instruments become symbols, has its instrument's decimals
        fun price(value: BigDecimal?): String? = value?.let { v -> symbol?.formatPrice(v.toDouble())
            ?: ServerApi.INSTANCE.repositoryManager.setupDataCache.instrumentOf(order.symbolID)?.precision?.toInt()?.let { d -> NumberFormatter.formatDouble(v.toDouble(), d, d, false) }
            ?: v.toPlainString() }
        // Without a symbol, quantities fall back to stripped plain text: 100.000 becomes "100".
        fun quantity(value: BigDecimal?): String? =
            value?.let { if (symbol != null) FormatUtil.formatQuantityForInstrument(it, symbol) else it.stripTrailingZeros().toPlainString() }
        val value: String? = when (field) {
            // A NaN or zero current price counts as absent. With no symbol there is no formatter,
            // so this also gives null rather than raw digits.
            OrderData.CURRENT_PRICE -> order.currentPrice.takeUnless { it.isNaN() || it == 0.0 }?.let { symbol?.formatPrice(it) }
            OrderData.TIF -> ProductTypeFormatter.formatTif(order.validity)
            OrderData.PRICE, OrderData.MARKET_LIMIT_PRICE -> price(order.price)
            // When price2 is missing, only an order with type code 2 uses its main price as the
            // stop. Any other type without price2 gives no cell.
            OrderData.STOP_PRICE -> price(order.price2 ?: order.price.takeIf { order.orderType == 2 }) // a stop order's price is its stop
            OrderData.STOP_LIMIT_PRICE -> price(order.price2)
            OrderData.BOUND_TO -> order.boundToStr
            OrderData.BOUGHT -> if (order.isBuy) quantity(order.filledAmount) else null
            OrderData.SOLD -> if (order.isSell) quantity(order.filledAmount) else null
            OrderData.MAM_GROUP_ID -> order.masterID?.toString()
            OrderData.STOP_LOSS_PRICE -> price(order.slPrice)
            OrderData.TAKE_PROFIT_PRICE -> price(order.tpPrice)
            OrderData.STOP_LOSS_LIMIT -> price(order.slLimitPrice)
            // Remaining is quantity minus filled: 10 ordered with 4 filled shows 6. A null
            // quantity gives no cell.
            OrderData.REMAINING_QTY -> quantity(order.quantity?.subtract(order.filledAmount))
            OrderData.ACCOUNT_NAME -> order.account?.accountName
            OrderData.ORDER_ID -> order.id.toString()
            OrderData.EXTERNAL_ORDER_ID -> order.clientOrderID
            OrderData.ORDER_STATUS -> ProductTypeFormatter.getOrderStatusText(order.status)
            OrderData.DATE -> DateFormatter.formatDate(order.date, DateStyle.SHORT, DateStyle.SHORT)
            OrderData.QUANTITY -> quantity(order.quantity)
            // These two columns are never filled here, so they never produce a cell.
            OrderData.DISCLOSED_QUANTITY, OrderData.EXEC_TYPE -> null
            OrderData.ORDER_TYPE -> ProductTypeFormatter.formatOrderType(order.orderType, false)
            OrderData.FULL_SYMBOL_NAME -> symbol?.fullSymbolName
            OrderData.PRODUCT_TYPE -> order.productType?.let { ProductTypeFormatter.format(it, 0) }
            OrderData.TRADING_EXCHANGE -> symbol?.instrument?.tradingExchange
            // Any order that is not a sell is labelled buy.
            OrderData.SIDE -> context.getString(if (order.isSell) R.string.oe_sell else R.string.oe_buy)
        }
        value ?: return null
        // Unlike the position rows, every field here gets the same theme text colour, with no sign
        // colouring.
        return SingleKeyItem(context.getString(field.strResId), value, ThemeUtils.getThemeColor(context, R.attr.color_primary_text), field.keyResId, field.valueResId, null, null)
    }
}
