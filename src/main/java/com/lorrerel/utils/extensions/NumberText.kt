package com.lorrerel.utils.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols

/** The number typed in a field ('.' or ',' as separator); empty, "-" and the like are zero. */
fun String?.getBigDecimal(): BigDecimal = StringExtensionsKt.getBigDecimal(this)

/**
 * The number as a field shows it: [digits] decimals rounded half up, no grouping, and the
 * locale's decimal separator.
 */
fun Number.format(digits: Int): String =
    (if (this is BigDecimal) this else BigDecimal(toString())).setScale(digits, RoundingMode.HALF_UP).toPlainString()
        .replace('.', DecimalFormatSymbols.getInstance().decimalSeparator)

/** Two prices are the same when they differ by less than a billionth (double rounding aside). */
fun Double.isSamePrice(other: Double): Boolean = Math.abs(this - other) < 1e-9

/** The number as [formatValue] shows it; [onValue] gets the number first (to colour the text by it). */
fun Number.formatValue(precision: Int, onValue: (Double) -> Unit): String {
    onValue(toDouble())
    return formatValue(precision)
}

/** The amount with [precision] decimals (= DimensionUtils.formatAmount). */
fun Number.formatAmount(precision: Int): String = DimensionUtils.formatAmount(toDouble(), precision)
