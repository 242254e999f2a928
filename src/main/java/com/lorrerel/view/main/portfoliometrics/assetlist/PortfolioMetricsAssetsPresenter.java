/*
 * Builds the rows for the metrics asset list from the metric data held by a
 * PortfolioMetricsPresenter and keeps them in assetList. attachView fills the list when a view
 * attaches. Between onResume and onPause, each ProfitsUpdateEvent from the EventBus rebuilds the
 * list on the main thread and then calls updateAssets on the view. Each rebuild also tells the
 * view whether to show loading or the empty state.
 */
package com.lorrerel.view.main.portfoliometrics.assetlist;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.MetricAssetItem;
import com.lorrerel.core.models.data.MetricItem;
import com.lorrerel.core.models.data.Single;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.view.main.portfolioManager.metrics.PortfolioMetricsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class PortfolioMetricsAssetsPresenter extends BaseMvpPresenterImpl<PortfolioMetricsAssetsView> {
    /**
     * Stays the same instance for the presenter's lifetime; refreshes go through ListUtils.update
     * instead of reassignment.
     */
    private final List<MetricAssetItem> assetList;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final PortfolioMetricsPresenter presenter;

    public PortfolioMetricsAssetsPresenter(PortfolioMetricsPresenter portfolioMetricsPresenter) {
        this.presenter = portfolioMetricsPresenter;
        this.assetList = new ArrayList<>();
    }

    /**
     * First sets view state: no metric data or no value means showLoading(true). Otherwise
     * showEmptyState gets true only when assets are empty and isPhone$default is true; for
     * example, zero assets on a non-phone gives false.
     */
    private final List<MetricAssetItem> createAssetsList() {
        Single<MetricItem> metricData = this.presenter.getMetricData();
        MetricItem metricItem = null;
        if (metricData != null) {
            metricItem = metricData.getValue();
        }
        if (metricItem == null) {
            PortfolioMetricsAssetsView view = getView();
            if (view != null) {
                view.showLoading(true);
            }
        } else {
            PortfolioMetricsAssetsView view = getView();
            if (view != null) {
                view.showEmptyState(metricItem.getAssets().isEmpty() & CommonKt.isPhone$default(null, 1, null));
            }
        }
        Single<MetricItem> currentData = this.presenter.getMetricData();
        if (currentData != null) {
            MetricItem currentItem = currentData.getValue();
            if (currentItem != null) {
                List<MetricAssetItem> list = currentItem.getAssets();
                if (list != null) {
                    return list;
                }
            }
        }
        // Returned when the data, its value or its asset list is null, so callers never get null.
        return new ArrayList<>();
    }

    public final List<MetricAssetItem> getAssetList() {
        return this.assetList;
    }

    @Override
    public void attachView(PortfolioMetricsAssetsView portfolioMetricsAssetsView) {
        super.attachView(portfolioMetricsAssetsView);
        // super.attachView runs first so that getView inside createAssetsList returns this view
        // and receives the loading or empty state.
        ListUtils.update(this.assetList, createAssetsList());
    }

    public final void onResume() {
        // Each call adds another subscription, so two onResume calls without an onPause in between
        // would handle every event twice.
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(ProfitsUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProfitsUpdateEvent>() {
            @Override
            public final void accept(ProfitsUpdateEvent event) {
                // Runs on the main thread because of observeOn, where touching the view is
                // allowed.
                ListUtils.update(getAssetList(), createAssetsList());
                PortfolioMetricsAssetsView view = getView();
                if (view != null) {
                    view.updateAssets();
                }
            }
        }));
    }

    public final void onPause() {
        // clear disposes current subscriptions but leaves the CompositeDisposable usable, so the
        // next onResume can add to it again.
        this.mCompositeDisposable.clear();
    }
}
