package com.lorrerel.core.managers.session

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType

/**
 * The option master's calculation settings: the quote price implied volatility is computed from
 * and the interest rate (a fraction: 0.05 is 5 %). Kept with the app's other settings.
 */
object CalculationData {
    var calculationType: EQuoteBarType
        get() = EQuoteBarType.values()[AppSession.prefs.getInt("om_iv_price", EQuoteBarType.TRADE.ordinal)]
        set(value) = AppSession.prefs.edit().putInt("om_iv_price", value.ordinal).apply()

    var interestRate: Double
        get() = AppSession.prefs.getFloat("om_interest_rate", 0f).toDouble()
        set(value) = AppSession.prefs.edit().putFloat("om_interest_rate", value.toFloat()).apply()
}
