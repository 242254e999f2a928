package com.lorrerel.view.main.portfolioManager.metrics

import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.models.data.MetricItem
import com.lorrerel.core.models.data.MetricLookupItem
import com.lorrerel.core.models.data.Single
import com.lorrerel.core.models.processors.portfolio.PrepareMetricsFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.PortfolioMetricEvent
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.extensions.replaceContent
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The portfolio metrics list's presenter: the metrics the list shows (ticked and unticked in the
 * metrics lookup) and the metric whose assets the assets list shows.
 */
class PortfolioMetricsPresenter(
        private val router: MainRouter,
        private val prepareMetricsFields: PrepareMetricsFields
) : BaseMvpPresenterImpl<PortfolioMetricsView>() {
    /** The metric whose assets are shown; null while none is open. */
    var metricData: Single<MetricItem>? = null

    /** The list's rows: the shown metrics with their values. */
    val metricsList: MutableList<MetricItem> = mutableListOf()

    /** The id the metric requests of this showing share; their answers alone refresh the list. */
    private var uniqueId = -1
    private val mCompositeDisposable = CompositeDisposable()

    fun addMetric(metric: MetricLookupItem) {
        AppSession.AccountSession.visibleMetrics.add(metric.metric)
    }

    fun removeMetric(metric: MetricLookupItem) {
        AppSession.AccountSession.visibleMetrics.remove(metric.metric)
    }

    /** Asks the server for the shown metrics; each answer refreshes their values. */
    override fun onResume() {
        uniqueId = SequenceCounter.nextValue()
        mCompositeDisposable.add(EventBus.observe(PortfolioMetricEvent::class.java)
                .filter { it.responceId == uniqueId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateMetrics() })
        updateMetrics()
        val account = AppSession.AccountSession.getInstance().account ?: return
        AppSession.AccountSession.visibleMetrics.toList().forEach { ServerApi.repositoryManager.portfolioBox.makeMetricRequest(uniqueId, account, it) }
    }

    override fun onPause() {
        mCompositeDisposable.clear()
    }

    /** A row's press: its container opens (or closes) the metric's assets, its remove button takes the metric off the list. */
    fun pressMetric(press: Pair<Int, MetricItem>) {
        val (view, metric) = press
        if (view == MetricsRvAdapter.VIEW_BUTTON_REMOVE) {
            AppSession.AccountSession.visibleMetrics.remove(metric.metric)
            updateMetrics()
        } else {
            metricData = if (metricData?.value === metric) null else Single(metric)
        }
    }

    /** The lookup, where metrics are ticked on and off the list. */
    fun pressLookup() = router.showPortfolioMetricsLookup()

    private fun updateMetrics() {
        metricsList.replaceContent(prepareMetricsFields.getAllLookupMetrics().filter { it.metric in AppSession.AccountSession.visibleMetrics })
        view?.updateMetrics()
    }
}
