package com.lorrerel.core.models.data

import java.text.DecimalFormatSymbols

/** The separators of numbers in the user's locale. */
object Separators {
    val decimalSeparator: Char
        get() = DecimalFormatSymbols.getInstance().decimalSeparator
}
