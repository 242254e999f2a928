/*
 * Drives a snapshot screen. It shows how many snapshot requests the repository reports, asks the
 * server for a quote of the instrument selected in the order presenter, and fills the view with
 * the returned quote fields. onCreate shows the count, subscribes to count-change and snapshot
 * events on the main thread, then makes a first request. onDestroy ends both subscriptions. The
 * progress indicator turns on when a request is sent and off once a matching quote has been drawn.
 * While the count state is Disabled, a request is replaced by an alert.
 */
package com.lorrerel.view.main.snapshot;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.processors.SnapshotInfoMaker;
import com.lorrerel.core.processors.TickField;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.SnapshotCountChangeEvent;
import com.lorrerel.profinanceapi.events2.SnapshotEvent;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.SnapshotCount;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.DateStyle;
import com.lorrerel.view.customViews.closequantity.DialogAlert;
import com.lorrerel.view.customViews.closequantity.IDialog;
import com.lorrerel.view.main.marketOperation.OrderPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Date;

import kotlin.Unit;

public final class SnapshotPresenter
extends BaseMvpPresenterImpl<SnapshotView> {
    /**
     * Supplies the selected instrument both when requesting and when filtering incoming snapshots,
     * so a change there redirects both.
     */
    private final OrderPresenter marketOperationPresenter;
    private final SnapshotInfoMaker snapshotInfo;
    /**
     * Holds the two event-bus subscriptions made in onCreate. clear, unlike dispose, leaves it
     * usable, so a later onCreate can add new ones.
     */
    private final CompositeDisposable mCompositeDisposable;

    public SnapshotPresenter(OrderPresenter orderPresenter, SnapshotInfoMaker snapshotInfoMaker) {
        this.marketOperationPresenter = orderPresenter;
        this.snapshotInfo = snapshotInfoMaker;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Each quote field is formatted by the info maker for its TickField and passed to the matching
     * setter. The time shown is the local time of display, not a time taken from the quote. The
     * progress indicator is hidden last, and every step re-reads the view and is skipped when none
     * is attached.
     */
    private final void updateData(Quote quote) {
        SnapshotView view = this.getView();
        if (view != null) {
            view.setTime(DateFormatter.formatDateTime(new Date(), DateStyle.MEDIUM, null));
        }
        if ((view = this.getView()) != null) {
            view.setPriceBid(this.snapshotInfo.getInfo(TickField.PRICE_BID, quote));
        }
        if ((view = this.getView()) != null) {
            view.setPriceAsk(this.snapshotInfo.getInfo(TickField.PRICE_ASK, quote));
        }
        if ((view = this.getView()) != null) {
            view.setPriceLast(this.snapshotInfo.getInfo(TickField.PRICE_LAST, quote));
        }
        if ((view = this.getView()) != null) {
            view.setSizeBid(this.snapshotInfo.getInfo(TickField.SIZE_BID, quote));
        }
        if ((view = this.getView()) != null) {
            view.setSizeAsk(this.snapshotInfo.getInfo(TickField.SIZE_ASK, quote));
        }
        if ((view = this.getView()) != null) {
            view.setSizeLast(this.snapshotInfo.getInfo(TickField.SIZE_LAST, quote));
        }
        if ((view = this.getView()) != null) {
            view.setChange(this.snapshotInfo.getInfo(TickField.CHANGE, quote));
        }
        if ((view = this.getView()) != null) {
            view.setChangePercent(this.snapshotInfo.getInfo(TickField.CHANGE_PERCENT, quote));
        }
        if ((view = this.getView()) != null) {
            view.setHigh(this.snapshotInfo.getInfo(TickField.HIGH, quote));
        }
        if ((view = this.getView()) != null) {
            view.setLow(this.snapshotInfo.getInfo(TickField.LOW, quote));
        }
        if ((view = this.getView()) != null) {
            view.setVolume(this.snapshotInfo.getInfo(TickField.VOLUME, quote));
        }
        if ((view = this.getView()) != null) {
            view.isVisibleProgressLoad(false);
        }
    }

    /**
     * Reads the repository's current count state on each call. The button is enabled for every
     * state except Disabled, including a state that carries no count and so shows null.
     */
    private final void updateCount() {
        SnapshotCount snapshotCount = ServerApi.INSTANCE.getRepositoryManager().getSnapshotRepository().getSnapshotCount();
        String count;
        // Both states carry a count; any other state shows none
        if (snapshotCount instanceof SnapshotCount.Enabled) {
            count = String.valueOf(((SnapshotCount.Enabled)snapshotCount).getCount());
        } else if (!(snapshotCount instanceof SnapshotCount.Disabled)) {
            count = null;
        } else {
            count = String.valueOf(((SnapshotCount.Disabled)snapshotCount).getCount());
        }
        SnapshotView view = this.getView();
        if (view != null) {
            view.setSnapshotCount(count);
        }
        if ((view = this.getView()) != null) {
            view.setSnapshotButtonEnable(!(snapshotCount instanceof SnapshotCount.Disabled));
        }
    }

    public final void pressGetSnapshot() {
        // Only the Disabled state blocks a request; Enabled and any other state both send one.
        if (!(ServerApi.INSTANCE.getRepositoryManager().getSnapshotRepository().getSnapshotCount() instanceof SnapshotCount.Disabled)) {
            SnapshotView view = this.getView();
            if (view != null) {
                view.isVisibleProgressLoad(true);
            }
            // Nothing is taken from this call; the view is filled only by the SnapshotEvent
            // subscription in onCreate, which also hides the progress indicator.
            ServerApi.INSTANCE.getRepositoryManager().getSnapshotRepository().requestSnapshot(this.marketOperationPresenter.getSymbolInfo());
            return;
        }
        // No snapshot requests left: tell the user instead of requesting
        DialogManager.INSTANCE.createAlert((DialogAlert dialogAlert) -> {
            dialogAlert.setMessage((IDialog dialog) -> StringManager.INSTANCE.getString(com.lorrerel.colmex.R.string.fragment_snapshot_request_reached));
            return Unit.INSTANCE;
        });
    }

    public final void onDestroy() {
        // Ends both event subscriptions, so later count changes and quotes no longer reach the
        // view.
        this.mCompositeDisposable.clear();
    }

    /**
     * The count is shown and both subscriptions are in place before the first request, so a reply
     * published right after the request already has a listener.
     */
    public final void onCreate() {
        this.updateCount();
        // updateCount touches the view, so each count change is handled on the Android main
        // thread.
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(SnapshotCountChangeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SnapshotCountChangeEvent>() {
            @Override
            public final void accept(SnapshotCountChangeEvent event) {
                SnapshotPresenter.this.updateCount();
            }
        }));
        // Only quotes of the instrument selected in the order screen are shown
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(SnapshotEvent.class).filter(new Predicate<SnapshotEvent>() {
            @Override
            public final boolean test(SnapshotEvent event) {
                // Runs before observeOn, on the thread that publishes the event. It compares
                // against the symbol selected when the event arrives, not the one selected when
                // the request was sent.
                return event.getQuote().getSymbolInfo().getSymbol().isSame(SnapshotPresenter.this.marketOperationPresenter.getSymbolInfo().getSymbol());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SnapshotEvent>() {
            @Override
            public final void accept(SnapshotEvent event) {
                SnapshotPresenter.this.updateData(event.getQuote());
            }
        }));
        // Sends a first request at once; if the count state is Disabled this shows the limit alert
        // instead.
        this.pressGetSnapshot();
    }
}
