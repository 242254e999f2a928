/*
 * Shows performance for the instrument the list presenter currently has selected. onCreate sends
 * that instrument's fields and title to the view and issues a performance returns request, keeping
 * the id it gets back in returnsUniqueId. The returns subscription made in onResume passes only
 * events whose response id matches that field, and turns their points into chart items. Profit
 * update events re-send the fields for whichever instrument is selected when each event arrives.
 */
package com.lorrerel.view.main.sortmapping.performance;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.processors.portfolio.PortfolioAssetRowBuilder;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.PortfolioBox;
import com.lorrerel.profinanceapi.events2.PortfolioPerformanceReturnsEvent;
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.profinanceapi.models.records.PortfolioPerformanceReturnData;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.chart.linearChart.LinearChartItem;
import com.lorrerel.view.main.chart.linearChart.LinearChartSubItem;
import com.lorrerel.view.main.portfolioManager.performance.PortfolioPerformancePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the performance chart for the list presenter's current item. Subscriptions are added in
 * onResume and handed to compositeDisposable.clear() in onPause.
 */
public final class PortfolioPerformanceChartPresenter extends BaseMvpPresenterImpl<PortfolioPerformanceChartView> {

    /**
     * Asked for the current item on every call rather than cached, so a changed selection is
     * picked up at the next event or the next onCreate.
     */
    private final PortfolioPerformancePresenter listPresenter;

    private final PortfolioAssetRowBuilder preparePerformanceFields;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Starts at -1 before any request; each onCreate passes the old id to the request call and
     * stores the new one.
     */
    private int returnsUniqueId = -1;

    public PortfolioPerformanceChartPresenter(PortfolioPerformancePresenter listPresenter, PortfolioAssetRowBuilder preparePerformanceFields) {
        Intrinsics.checkParameterIsNotNull(listPresenter, "listPresenter");
        Intrinsics.checkParameterIsNotNull(preparePerformanceFields, "preparePerformanceFields");
        this.listPresenter = listPresenter;
        this.preparePerformanceFields = preparePerformanceFields;
    }

    /**
     * Maps each return point, in order, to a chart item with the same x and y and an empty
     * sub-item list; for example, points (1, 5) and (2, 7) become two items. Nothing is shown when
     * no view is attached.
     */
    private final void setChartData(List<PortfolioPerformanceReturnData> returns) {
        List<PortfolioPerformanceReturnData> source = returns;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (PortfolioPerformanceReturnData item : source) {
            LinearChartItem linearChartItem = new LinearChartItem(item.getX(), item.getY(), new ArrayList<LinearChartSubItem>());
            destination.add(linearChartItem);
        }
        List chartItems = (List) destination;
        PortfolioPerformanceChartView view = getView();
        if (view != null) {
            view.setChartData(chartItems);
        }
    }

    public final void onCreate() {
        // With no current item the whole method does nothing: no fields, no request and no title.
        PortfolioInstrument instrument = this.listPresenter.getCurrentItem();
        if (instrument != null) {
            PortfolioPerformanceChartView view = getView();
            if (view != null) {
                view.setPerformanceFields(this.preparePerformanceFields.getHiddenColumnValues(instrument));
            }
            PortfolioBox portfolioBox = ServerApi.INSTANCE.getRepositoryManager().getPortfolioBox();
            Account account = AppSession.AccountSession.getInstance().getAccount();
            int previousRequestId = this.returnsUniqueId;
            SymbolID symbolId = instrument.getSymbolId();
            Integer routeId = null;
            // Both ids stay null when the instrument has no SymbolID, and they are passed on to
            // the request as nulls.
            Long tradableId = symbolId != null ? Long.valueOf(symbolId.getTradableID()) : null;
            SymbolID routeSymbolId = instrument.getSymbolId();
            if (routeSymbolId != null) {
                routeId = Integer.valueOf(routeSymbolId.getRouteID());
            }
            this.returnsUniqueId = portfolioBox.makePerformanceReturnsRequest(account, previousRequestId, tradableId, routeId);
            SymbolInfo symbolInfo = instrument.getSymbolInfo();
            String title = symbolInfo != null ? symbolInfo.getSymbolName() : null;
            // A missing SymbolInfo or a null symbol name falls back to the cash title string.
            if (title == null) {
                title = StringManager.instance.getString(R.string.portfolio_manager_title_cash);
            }
            PortfolioPerformanceChartView view2 = getView();
            if (view2 != null) {
                view2.setTitle(title);
            }
        }
    }

    public final void onResume() {
        CompositeDisposable disposables = this.compositeDisposable;
        Disposable profitsSubscription = EventBus.INSTANCE.checkEvent(ProfitsUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProfitsUpdateEvent>() {
            @Override
            public final void accept(ProfitsUpdateEvent event) {
                // Read again when the event arrives, so the fields follow the selection as it
                // stands at that moment.
                PortfolioInstrument instrument = listPresenter.getCurrentItem();
                if (instrument != null) {
                    PortfolioPerformanceChartView view = getView();
                    if (view != null) {
                        view.setPerformanceFields(preparePerformanceFields.getHiddenColumnValues(instrument));
                    }
                }
            }
        });
        // Each onResume adds new subscriptions, so calls must pair with onPause or every event
        // would be handled more than once.
        disposables.add(profitsSubscription);
        CompositeDisposable disposables2 = this.compositeDisposable;
        Disposable returnsSubscription = EventBus.INSTANCE.checkEvent(PortfolioPerformanceReturnsEvent.class).filter(new Predicate<PortfolioPerformanceReturnsEvent>() {
            // Only the answer to this presenter's latest returns request is handled.
            @Override
            public final boolean test(PortfolioPerformanceReturnsEvent event) {
                // returnsUniqueId is read when the event arrives, so responses to requests
                // replaced by a later onCreate are dropped. This test runs before observeOn, on
                // the thread that posted the event.
                return returnsUniqueId == event.getResponceId();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PortfolioPerformanceReturnsEvent>() {
            @Override
            public final void accept(PortfolioPerformanceReturnsEvent event) {
                setChartData(event.getReturns());
            }
        });
        disposables2.add(returnsSubscription);
    }

    public final void onPause() {
        // clear disposes both subscriptions but, unlike dispose, leaves the container usable for
        // the next onResume.
        this.compositeDisposable.clear();
    }
}
