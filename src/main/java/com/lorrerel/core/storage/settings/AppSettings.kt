package com.lorrerel.core.storage.settings

import android.content.Context
import android.content.SharedPreferences
import com.lorrerel.MainApp
import com.lorrerel.utils.enums.ETATerm
import java.util.Locale

/** Settings of the app kept on the device, beside the session's: the trading ideas filters and the locale. */
class AppSettings {

    /**
     * Which trading ideas are listed: the analysis [term], and for the analyses, alerts and candle
     * patterns, how many days back (the settings' input allows 1-7 and 1-14 days) and whether only
     * the latest one of a symbol shows.
     */
    class TradingCentral internal constructor(private val prefs: SharedPreferences) {
        var term: ETATerm
            get() = ETATerm.values().firstOrNull { it.name == prefs.getString("tc_term", null) } ?: ETATerm.values().first()
            set(value) = prefs.edit().putString("tc_term", value.name).apply()
        var taDays: Int
            get() = prefs.getInt("tc_ta_days", 7)
            set(value) = prefs.edit().putInt("tc_ta_days", value).apply()
        var taLastOnly: Boolean
            get() = prefs.getBoolean("tc_ta_last_only", false)
            set(value) = prefs.edit().putBoolean("tc_ta_last_only", value).apply()
        var alertsDays: Int
            get() = prefs.getInt("tc_alerts_days", 14)
            set(value) = prefs.edit().putInt("tc_alerts_days", value).apply()
        var alertsLastOnly: Boolean
            get() = prefs.getBoolean("tc_alerts_last_only", false)
            set(value) = prefs.edit().putBoolean("tc_alerts_last_only", value).apply()
        var candleDays: Int
            get() = prefs.getInt("tc_candle_days", 14)
            set(value) = prefs.edit().putInt("tc_candle_days", value).apply()
        var candleLastOnly: Boolean
            get() = prefs.getBoolean("tc_candle_last_only", false)
            set(value) = prefs.edit().putBoolean("tc_candle_last_only", value).apply()
    }

    companion object {
        private val prefs: SharedPreferences
            get() = MainApp.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

        val tradingCentral: TradingCentral get() = TradingCentral(prefs)

        /** The locale the app's texts and dates are shown in. */
        val locale: Locale get() = MainApp.context.resources.configuration.locales[0]
    }
}
