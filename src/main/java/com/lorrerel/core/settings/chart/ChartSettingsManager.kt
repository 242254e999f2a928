package com.lorrerel.core.settings.chart

import com.lorrerel.MainApp
import com.lorrerel.core.cache.CacheStorage
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.view.main.chart.proChart.ChartSettings

/** Hands out the chart settings of the saved login (its templates live in that user's cache dir). */
class ChartSettingsManager {
    companion object {
        private var login: String? = null
        private var settings: ChartSettings? = null

        val chartSettings: ChartSettings
            @Synchronized get() {
                val user = AppSession.savedLogin.ifEmpty { null }
                val current = settings
                if (current != null && user == login) return current
                login = user
                return ChartSettings(MainApp.context, CacheStorage(MainApp.context, user)).also { settings = it }
            }
    }
}
