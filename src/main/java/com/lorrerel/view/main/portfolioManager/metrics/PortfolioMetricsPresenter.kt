package com.lorrerel.view.main.portfolioManager.metrics

import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.models.data.MetricItem
import com.lorrerel.core.models.data.MetricLookupItem
import com.lorrerel.core.models.data.Single
import com.lorrerel.core.models.processors.portfolio.PrepareMetricsFields
import com.lorrerel.view.main.MainRouter

/**
 * The portfolio metrics list's presenter: the metrics the list shows (ticked and unticked in the
 * metrics lookup) and the metric whose assets the assets list shows.
 */
class PortfolioMetricsPresenter(
        private val router: MainRouter,
        private val prepareMetricsFields: PrepareMetricsFields
) {
    /** The metric whose assets are shown; null while none is open. */
    var metricData: Single<MetricItem>? = null

    fun addMetric(metric: MetricLookupItem) {
        AppSession.AccountSession.visibleMetrics.add(metric.metric)
    }

    fun removeMetric(metric: MetricLookupItem) {
        AppSession.AccountSession.visibleMetrics.remove(metric.metric)
    }
}
