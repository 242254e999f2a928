package com.lorrerel.core.managers.session

import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.core.processors.QuoteInfoType
import com.lorrerel.utils.enums.EAnalyzerChartType

/**
 * The option master's settings: the quote values its option rows show, and the analyzer's chart
 * type, days ahead (T+) and volatility. Kept with the app's other settings.
 */
object OptionMasterSettings {
    var optionInfoTypes: List<QuoteInfoType>
        get() = (AppSession.prefs.getString("om_option_info", null)
            ?: MainApp.context.getString(R.string.default_option_master_chart_option_info_item))
            .split('|').mapNotNull { QuoteInfoType.fromString(it) }
        set(value) = AppSession.prefs.edit().putString("om_option_info", value.joinToString("|") { it.name }).apply()

    var analyzerChartType: EAnalyzerChartType
        get() = EAnalyzerChartType.values()[AppSession.prefs.getInt("om_chart_type", 0)]
        set(value) = AppSession.prefs.edit().putInt("om_chart_type", value.ordinal).apply()

    var tPlus: Int
        get() = AppSession.prefs.getInt("om_t_plus", 0)
        set(value) = AppSession.prefs.edit().putInt("om_t_plus", value).apply()

    var volatility: Double
        get() = AppSession.prefs.getFloat("om_volatility", 0f).toDouble()
        set(value) = AppSession.prefs.edit().putFloat("om_volatility", value.toFloat()).apply()
}
