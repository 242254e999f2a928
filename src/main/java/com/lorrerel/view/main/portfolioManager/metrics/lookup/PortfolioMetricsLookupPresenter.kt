/*
 * Backs a searchable list of lookup metrics. attachView loads both the full set and the visible
 * list. Typed text passes through a subject that, only while resumed, is debounced and then
 * filtered into the visible list. Checking or unchecking an item forwards it to the parent metrics
 * presenter.
 */
package com.lorrerel.view.main.portfolioManager.metrics.lookup

import com.lorrerel.core.models.data.MetricLookupItem
import com.lorrerel.core.models.processors.portfolio.PrepareMetricsFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.utils.extensions.ListUtils
import com.lorrerel.view.main.portfolioManager.metrics.PortfolioMetricsPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PortfolioMetricsLookupPresenter(
        private val prepareMetricsFields: PrepareMetricsFields,
        private val presenterMetrics: PortfolioMetricsPresenter
) : BaseMvpPresenterImpl<PortfolioMetricsLookupView>() {

    /**
     * Unfiltered source for every search, replaced only in attachView, so each filter starts from
     * the full set.
     */
    private val mAllLookupMetrics: MutableList<MetricLookupItem> = ArrayList()
    val lookupMetrics: MutableList<MetricLookupItem> = ArrayList()

    private val mSearchCompletePublishSubject: PublishSubject<String> = PublishSubject.create()

    private val mCompositeDisposable = CompositeDisposable()

    override fun attachView(view: PortfolioMetricsLookupView) {
        super.attachView(view)
        // Each list gets its own prepareLookupMetrics result, so filtering rewrites lookupMetrics
        // but leaves mAllLookupMetrics intact.
        ListUtils.replaceItems(mAllLookupMetrics, prepareMetricsFields.prepareLookupMetrics().toMutableList())
        ListUtils.replaceItems(lookupMetrics, prepareMetricsFields.prepareLookupMetrics().toMutableList())
        view.showEmptyView(lookupMetrics.isEmpty())
    }

    fun onSearchTextChang(searchText: String) {
        // Text sent while paused is lost, because the subscription exists only between onResume
        // and onPause and a PublishSubject replays nothing.
        mSearchCompletePublishSubject.onNext(searchText)
    }

    fun pressCheckMetric(metric: MetricLookupItem) {
        metric.isChecked = true
        presenterMetrics.addMetric(metric)
    }

    fun pressUncheckMetric(metric: MetricLookupItem) {
        metric.isChecked = false
        presenterMetrics.removeMetric(metric)
    }

    override fun onPause() {
        mCompositeDisposable.clear()
    }

    override fun onResume() {
        // Debounce waits for 300 ms of quiet, then repeats are dropped; typing "cap", "cape",
        // "cap" quickly gives no second refilter.
        val disposable = mSearchCompletePublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)?.distinctUntilChanged()?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer<String> {
                    // Case-insensitive substring match on trimmed text, so blank input matches
                    // every item and restores the full list.
                    val temp = mAllLookupMetrics.filter { item ->
                        item.name.contains(it.trim(), true)
                    }
                    ListUtils.replaceItems(lookupMetrics, temp.toMutableList())
                    view?.updateMetrics()
                    view?.showEmptyView(lookupMetrics.isEmpty())
        })
        disposable?.let { mCompositeDisposable.add(it) }
    }

}
