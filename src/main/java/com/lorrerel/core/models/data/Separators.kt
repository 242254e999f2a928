package com.lorrerel.core.models.data

import java.text.DecimalFormatSymbols

/** The number separators of the device's locale, as prices are formatted with them. */
object Separators {
    /** Splits a formatted price into its whole and fraction parts. */
    val decimalSeparator: Char
        get() = DecimalFormatSymbols.getInstance().decimalSeparator
}
