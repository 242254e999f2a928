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
