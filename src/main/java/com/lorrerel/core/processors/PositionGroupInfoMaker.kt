/*
 * Summarises a group of positions into one labelled cell per requested field. Quantities and
 * profits are summed over the group's positions, and only the profit fields get a colour.
 */
package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.PositionGroup
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.utils.FormatUtil
import com.lorrerel.utils.extensions.DimensionUtils
import java.math.BigDecimal

/**
 * The fields of a group row (the positions of one symbol): the summed quantities and profits,
 * the symbol's current price and the open price averaged by quantity.
 */
class PositionGroupInfoMaker(val context: Context) {

    fun getInfo(field: PositionGroupDataField, group: PositionGroup): KeyItem {
        val positions = group.positions
        val symbol = group.symbolInfo
        fun quantity(value: BigDecimal): String = FormatUtil.formatQuantityForInstrument(value, symbol)
        fun price(value: Double): String = if (value.isNaN()) "" else symbol.formatPrice(value)
        // color stays 0 unless money runs, so only the GROSS_PL and NET_PL cells are coloured.
        var color = 0
        fun money(value: Double): String {
            color = DimensionUtils.getNumberColor(value, context)
            return DimensionUtils.formatDouble(value, 2)
        }
        // TOTAL_QTY adds quantities regardless of side, while NET_QTY subtracts sells: buys of 5
        // and a sell of 3 give a total of 8 and a net of 2.
        val total = positions.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.quantity) }
        val value = when (field) {
            PositionGroupDataField.TOTAL_QTY -> quantity(total)
            PositionGroupDataField.NET_QTY ->
                quantity(positions.fold(BigDecimal.ZERO) { sum, it -> if (it.isSell) sum.subtract(it.quantity) else sum.add(it.quantity) })
            // The current price comes from the first position; an empty group shows an empty
            // string.
            PositionGroupDataField.CURRENT_PRICE -> price(positions.firstOrNull()?.currentPrice ?: Double.NaN)
            // Open price is weighted by quantity: 2 at 10.0 and 6 at 14.0 give (20 + 84) / 8 =
            // 13.0. A zero total shows empty instead of dividing by zero.
            PositionGroupDataField.OPEN_PRICE -> price(if (total.signum() == 0) Double.NaN
                else positions.sumOf { it.openPrice * it.quantity.toDouble() } / total.toDouble())
            PositionGroupDataField.GROSS_PL -> money(positions.sumOf { it.grossPnL })
            PositionGroupDataField.NET_PL -> money(positions.sumOf { it.netPnL })
        }
        return SingleKeyItem(context.getString(field.strResId), value, color, field.keyResId, field.valueResId, null, null)
    }
}
