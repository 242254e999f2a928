package com.lorrerel.utils.extensions

import android.content.Context
import android.content.res.Resources
import com.lorrerel.colmex.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Screen units and the number formats of the info lists. */
object DimensionUtils {

    /** Density-independent pixels to pixels of this screen. */
    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(dp: Number): Float = dpToPx(dp)

    /**
     * The value with [precision] decimals and grouped thousands; [callback] gets the rounded value
     * (e.g. to colour it by its sign).
     */
    @JvmStatic
    @JvmOverloads
    fun formatDouble(value: Double, precision: Int, callback: ((Double) -> Unit)? = null): String {
        if (value.isNaN() || value.isInfinite()) return value.toString()
        val rounded = round(value, precision)
        callback?.invoke(rounded)
        val format = DecimalFormat("#,##0" + if (precision > 0) "." + "0".repeat(precision) else "",
            DecimalFormatSymbols.getInstance(Locale.US))
        return format.format(rounded)
    }

    @JvmStatic
    fun getDp(dp: Number): Float = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Number): Float = dpToPx(dp)

    @JvmStatic
    fun getDpTOPixel(dp: Number): Float = dpToPx(dp)

    /** [formatDouble] under the names its callers use; a null [callback] is left out. */
    @JvmStatic
    fun format(value: Double, precision: Int, callback: ((Double) -> Unit)?): String = formatDouble(value, precision, callback)

    @JvmStatic
    fun formatDecimal(value: Double, precision: Int, callback: ((Double) -> Unit)?): String = formatDouble(value, precision, callback)

    @JvmStatic
    fun formatDecimal(value: java.math.BigDecimal, precision: Int, callback: ((Double) -> Unit)?): String =
        formatDouble(value.toDouble(), precision, callback)

    @JvmStatic
    fun formatDecimalWithCallback(value: Double, precision: Int, callback: ((Double) -> Unit)?): String =
        formatDouble(value, precision, callback)

    @JvmStatic
    fun formatNumber(value: Double, precision: Int, callback: ((Double) -> Unit)?): String = formatDouble(value, precision, callback)

    @JvmStatic
    fun formatNumber(value: Double, precision: Int, callback: ((Double) -> Unit)?, unused: Any?, mask: Int, marker: Any?): String =
        formatDouble(value, precision, callback)

    @JvmStatic
    fun formatAmount(value: Double, precision: Int): String = formatDouble(value, precision)

    /** A value of [formatDouble] with a stop-loss or price's usual two decimals. */
    @JvmStatic
    fun formatDecimalInContext(value: Double, context: Context): String = formatDouble(value, 2)

    /**
     * The Java forms of the callers' default arguments (value, precision, callback[, unused],
     * mask, marker): a left-out callback is none.
     */
    /** A BigDecimal [value] with [precision] decimals; [callback] gets the value. */
    @JvmStatic
    fun format(value: BigDecimal, precision: Int, callback: ((BigDecimal) -> Unit)?): String {
        callback?.invoke(value)
        return formatDouble(value.toDouble(), precision)
    }

    @JvmStatic
    fun format(value: Double, precision: Int, callback: ((Double) -> Unit)?, mask: Int, marker: Any?): String =
        formatDouble(value, precision, if (mask and 4 != 0) null else callback)

    @JvmStatic
    fun formatDecimal(value: Double, precision: Int, callback: ((Double) -> Unit)?, mask: Int, marker: Any?): String =
        format(value, precision, callback, mask, marker)

    @JvmStatic
    fun formatDecimal(value: Double, precision: Int, callback: ((Double) -> Unit)?, unused: Any?, mask: Int, marker: Any?): String =
        formatDouble(value, precision, callback)

    @JvmStatic
    fun formatValue(value: Double, precision: Int, callback: ((Double) -> Unit)?): String = formatDouble(value, precision, callback)

    @JvmStatic
    fun formatValue(value: Double, precision: Int, callback: ((Double) -> Unit)?, mask: Int, marker: Any?): String =
        format(value, precision, callback, mask, marker)

    @JvmStatic
    fun formatValue(value: Double, precision: Int, callback: ((Double) -> Unit)?, unused: Any?, mask: Int, marker: Any?): String =
        formatDouble(value, precision, callback)

    @JvmStatic
    fun formatPrice(value: Double, precision: Int, callback: ((Double) -> Unit)?, mask: Int, marker: Any?): String =
        format(value, precision, callback, mask, marker)

    /** The value rounded to [precision] decimals, as a number. */
    @JvmStatic
    fun toDouble(value: Double, precision: Int): Double = round(value, precision)

    @JvmStatic
    fun roundAmount(value: Double, precision: Int): Double = round(value, precision)

    @JvmStatic
    fun roundAmount(value: BigDecimal, precision: Int): BigDecimal = value.setScale(precision, java.math.RoundingMode.HALF_UP)

    @JvmStatic
    fun formatAmount(value: BigDecimal, precision: Int): String = formatDouble(value.toDouble(), precision)

    @JvmStatic
    fun getValueColor(value: Double, context: Context): Int = getNumberColor(value, context)

    @JvmStatic
    fun getValueColor(value: BigDecimal, context: Context): Int = getNumberColor(value.toDouble(), context)

    /** Positive, negative and zero numbers take the theme's number colours. */
    @JvmStatic
    fun getNumberColor(value: Double, context: Context): Int = ThemeUtils.getThemeColor(context, when {
        value > 0 -> R.attr.color_number_positive
        value < 0 -> R.attr.color_number_negative
        else -> R.attr.color_number_zero
    })

    /** Half-up rounding to [precision] decimals. */
    @JvmStatic
    fun round(value: Double, precision: Int): Double =
        if (value.isNaN() || value.isInfinite()) value
        else BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun round(value: BigDecimal, precision: Int): BigDecimal = value.setScale(precision, RoundingMode.HALF_UP)
}
