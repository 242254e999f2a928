package com.lorrerel.profinanceapi.utils

/** Price checks shared by the formatting code. */
class PriceFormatter {
    companion object {
        /** A price can be shown when it is a finite number; NaN marks one not yet received. */
        @JvmStatic
        fun isValidPrice(price: Double): Boolean = DoubleUtils.isValid(price)
    }
}
