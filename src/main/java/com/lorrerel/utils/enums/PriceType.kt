package com.lorrerel.utils.enums

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager

/** The price of a bar an indicator is computed from; the chart stores it by ordinal. */
enum class PriceType(private val labelResId: Int) {
    `open`(R.string.indicators_properties_open),
    high(R.string.indicators_properties_high),
    low(R.string.indicators_properties_low),
    close(R.string.indicators_properties_close),
    median(R.string.indicators_properties_median),
    typical(R.string.indicators_properties_typical),
    weighted(R.string.indicators_properties_weighted);

    /** The localized label the indicator settings list shows. */
    override fun toString(): String = StringManager.instance.getString(labelResId)

    companion object {
        /** The constant at [value] as ordinal; close for an unknown one. */
        @JvmStatic
        fun fromValue(value: Int): PriceType = values().getOrElse(value) { close }
    }
}
