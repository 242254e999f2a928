/*
 * Turns one position and one requested column into a labelled cell, or null when the position has
 * no value for the column. Prices treat NaN and zero as absent and, without a symbol, fall back to
 * the number's own text. Only net and gross profit set the cell's colour; every other field leaves
 * it at 0.
 */
package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.models.records.TradePosition
import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import com.lorrerel.profinanceapi.utils.FormatUtil
import com.lorrerel.utils.ProductTypeFormatter
import com.lorrerel.utils.extensions.DimensionUtils
import java.math.BigDecimal

/**
 * The position rows' fields: one titled value of a position for each [PositionDataField] column,
 * null for a field the position does not hold. Profits and losses take the colour of their sign.
 */
class PositionInfoMaker(val context: Context) {

    fun getInfo(field: PositionDataField, position: TradePosition): KeyItem? {
        val symbol = position.symbolInfo
        // Without a symbol, a price prints through Double.toString, so 1.5 shows as "1.5" with no
        // fixed decimal count.
        fun price(value: Double): String? = value.takeUnless { it.isNaN() || it == 0.0 }?.let { symbol?.formatPrice(it) ?: it.toString() }
        // The BigDecimal overload converts to double and reuses the same NaN and zero checks; a
        // null value gives no cell.
        fun price(value: BigDecimal?): String? = value?.let { price(it.toDouble()) }
        fun quantity(value: BigDecimal): String =
            if (symbol != null) FormatUtil.formatQuantityForInstrument(value, symbol) else value.stripTrailingZeros().toPlainString()
        var color = 0
        fun money(value: Double): String {
            color = DimensionUtils.getNumberColor(value, context)
            return DimensionUtils.formatDouble(value, 2)
        }
        val value: String? = when (field) {
            PositionDataField.FULL_SYMBOL_NAME -> symbol?.fullSymbolName
            PositionDataField.QUANTITY -> quantity(position.quantity)
            // The sign marks the side, not the quantity: with no symbol, a sell of 3.0 shows "-3"
            // and a buy shows "+3".
            PositionDataField.SIDE_QUANTITY -> (if (position.isSell) "-" else "+") + quantity(position.quantity)
            PositionDataField.NET_PL -> money(position.netPnL)
            PositionDataField.GROSS_PL -> money(position.grossPnL)
            // The fee is formatted to two decimals but, unlike the profits, leaves the colour at
            // 0.
            PositionDataField.FEE -> DimensionUtils.formatDouble(position.commission, 2)
            PositionDataField.DATE_TIME -> DateFormatter.formatDate(position.date, DateStyle.SHORT, DateStyle.SHORT)
            PositionDataField.CURRENT_PRICE -> price(position.currentPrice)
            PositionDataField.OPEN_PRICE -> price(position.openPrice)
            PositionDataField.STOP_LOSS -> price(position.slPrice)
            PositionDataField.STOP_LOSS_LIMIT -> price(position.slLimitPrice)
            PositionDataField.TAKE_PROFFIT -> price(position.tpPrice)
            PositionDataField.POS_ID -> position.positionID.toString()
            PositionDataField.ACCOUNT -> position.account?.accountName
            PositionDataField.PRODUCT_TYPE -> ProductTypeFormatter.format(position.productType, 0)
            PositionDataField.TRADING_EXCHANGE -> symbol?.instrument?.tradingExchange
            PositionDataField.SIDE -> context.getString(if (position.isSell) R.string.oe_sell else R.string.oe_buy)
            // These two columns are never filled here, so they never produce a cell.
            PositionDataField.SWAPS, PositionDataField.MAM_GROUP_ID -> null
        }
        value ?: return null
        // color holds whatever money last set, so it is non-zero only for the NET_PL and GROSS_PL
        // cells.
        return SingleKeyItem(context.getString(field.strResId), value, color, field.keyResId, field.valueResId, null, null)
    }

    /** [getInfo] under the name the positions screen calls. */
    fun getKeyItem(field: PositionDataField, position: TradePosition): KeyItem? = getInfo(field, position)
}
