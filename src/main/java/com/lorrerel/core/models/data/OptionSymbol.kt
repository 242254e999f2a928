package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.SymbolInfo

/** A strike of the option master's chain with its call and its put (either may be missing). */
class OptionSymbol(val strike: Double, val strikeText: String, val call: SymbolInfo?, val put: SymbolInfo?) {
    companion object {
        /** The underlier's price the chain is shown against; 0 while none is known. */
        var underlierPrice = 0.0

        /**
         * The price that splits the chain into in and out of the money: the underlier's price, or
         * [strike] itself while that is unknown.
         */
        fun getCenterPrice(strike: Double) = if (underlierPrice > 0.0) underlierPrice else strike
    }
}
