package com.lorrerel.utils

import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.models.enums.ProductType

/**
 * The texts of the order codes the settings and order screens list: time in force, order type,
 * the stop loss / take profit offset type and the product type. Kotlin callers write
 * ProductTypeFormatter.x, Java ones ProductTypeFormatter.INSTANCE.x or ProductTypeFormatter.Companion.x.
 */
object ProductTypeFormatter {
    @JvmField
    val Companion: ProductTypeFormatter = this

    /** The name of a time in force code: its entry of R.array.tifName (by its place in R.array.tifCode), else the code. */
    fun getTifName(code: Int): String {
        val resources = MainApp.context.resources
        val index = resources.getIntArray(R.array.tifCode).indexOf(code)
        val names = resources.getStringArray(R.array.tifName)
        return if (index in names.indices) names[index] else code.toString()
    }

    fun formatTif(code: Int): String = getTifName(code)

    /**
     * The name of an order type code (1 market, 2 stop, 3 limit, 4 stop limit, 5 trailing stop,
     * 100 the stop entry offered under the stop-limit rules); [short] gives the short name.
     */
    fun formatOrderType(code: Int, short: Boolean): String {
        val id = when (code) {
            1 -> if (short) R.string.order_type_short_market else R.string.or_type_market
            2, 100 -> if (short) R.string.order_type_short_stop else R.string.or_type_stop
            3 -> if (short) R.string.order_type_short_limit else R.string.or_type_limit
            4 -> if (short) R.string.order_type_short_stopLimitStop else R.string.or_type_stoplimit
            5 -> if (short) R.string.order_type_short_trailingStop else R.string.or_type_trailingstop
            else -> return code.toString()
        }
        return StringManager.getString(id)
    }

    /** The unit offsets are shown in: code 0 points, 1 ticks (R.array.offsetTypeCode). */
    fun formatOffsetType(code: Int): String =
        StringManager.getString(if (code == OFFSET_POINTS) R.string.oe_points else R.string.oe_ticks)

    /** The product type's name; the label is the same whatever digits the caller's instrument has. */
    fun formatProductType(productType: ProductType, precision: Int): String = format(productType, precision)

    fun format(productType: ProductType, precision: Int): String = StringManager.getString(when (productType) {
        ProductType.GENERAL -> R.string.product_type_general
        ProductType.INTRADAY -> R.string.product_type_intraday
        ProductType.DELIVERY -> R.string.product_type_delivery
        ProductType.INTRADAY_DELIVERY -> R.string.product_type_intraday_delivery
        ProductType.CORPORATE_ACTION -> R.string.product_type_corporate_action
    })

    /** The name of a product type given by its code (the ordinal), as the close-quantity dialog's title reads it. */
    fun formatType(type: Int): String = format(ProductType.Companion.getProductTypeByOrdinal(type), 0)

    /** The name of an order status code (R.array.orderStatusName by code), else the code. */
    fun getOrderStatusText(status: Int): String =
        MainApp.context.resources.getStringArray(R.array.orderStatusName).getOrNull(status) ?: status.toString()

    /** The name of an operation: 0 buy, 1 sell. */
    fun formatOperation(operation: Int): String =
        StringManager.getString(if (operation == 0) R.string.oe_buy else R.string.oe_sell)

    /** The offset type code of points (R.array.offsetTypeCode's first); the other is ticks. */
    const val OFFSET_POINTS = 0
}
