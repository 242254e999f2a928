/*
 * Keeps the current account's assets in a list that the assets screen's adapter reads directly.
 * showAssets refills it on attach and on every UpdateAssetEvent, and subscribes to level 1 quotes
 * for each distinct asset symbol. Quote events for those symbols only trigger a throttled redraw,
 * while asset updates rebuild the list. detachView drops both event streams and every quote
 * subscription, so the next attachView starts over.
 */
package com.lorrerel.view.main.assets;

import android.content.Context;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.processors.AssetFieldsPreparer;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.events2.UpdateAssetEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.MainRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The assets tab of the positions-and-assets screen: the current account's assets in the order
 * the server reported them, shown again whenever an asset balance update arrives, and their
 * symbols' quotes (the current price) while the tab shows.
 */
public final class AssetsPresenter extends BaseMvpPresenterImpl<AssetsView> {
    private final Context context;
    private final MainRouter router;
    private final AssetFieldsPreparer prepareAssetFields;
    /**
     * Shared with the adapter through getItems, so it is refilled in place rather than replaced.
     */
    private final List<Asset> items = new ArrayList<>();
    /** The assets' symbols subscribed for their quotes, released when the tab goes (the quotes' thread reads it). */
    private final List<SymbolInfo> quoted = new CopyOnWriteArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AssetsPresenter(Context context, MainRouter router, AssetFieldsPreparer prepareAssetFields) {
        this.context = context;
        this.router = router;
        this.prepareAssetFields = prepareAssetFields;
    }

    public List<Asset> getItems() {
        return items;
    }

    public AssetFieldsPreparer getPrepareAssetFields() {
        return prepareAssetFields;
    }

    public String getColumnTitle(int column) {
        return prepareAssetFields.getAssetTableColumnTitle(column);
    }

    @Override
    public void attachView(AssetsView view) {
        super.attachView(view);
        showAssets();
        // Asset updates are moved to the main thread, where the adapter's list is rebuilt.
        disposables.add(EventBus.INSTANCE.listen(UpdateAssetEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showAssets()));
        // Quotes of other symbols are dropped before the throttle, so they cannot take a window's
        // slot. throttleLast passes only the last event of each 500 ms window: ten matching quotes
        // within one window give one updateList. The quote serves only as a signal to redraw.
        disposables.add(EventBus.INSTANCE.listen(QuoteEvent.class)
                .filter(event -> quoted.contains(event.getQuote().getSymbolInfo()))
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // getView can be null here, because this runs some time after the event.
                    AssetsView shown = getView();
                    if (shown != null) {
                        shown.updateList();
                    }
                }));
    }

    @Override
    public void detachView() {
        // clear disposes the subscriptions but keeps the composite usable for the next attachView,
        // which dispose would not.
        disposables.clear();
        for (SymbolInfo symbol : quoted) {
            // Each symbol is unsubscribed with this presenter as the subscriber, matching the
            // subscribeLevel1 call in showAssets.
            ServerApi.repositoryManager.getSubscribeBox().unsubscribeLevel1(symbol.getSymbolID(), this);
        }
        // Emptied so that the next showAssets subscribes every symbol again.
        quoted.clear();
        super.detachView();
    }

    /** Reads the current account's assets again, in their reported order. */
    private void showAssets() {
        items.clear();
        Account account = ServerApi.repositoryManager.getAccountRepository().getCurrentAccount();
        if (account != null) {
            items.addAll(account.getAssets().values());
            // Sorted by asset position ID, ascending. With no current account the list stays
            // empty, and the screen shows its empty state.
            Collections.sort(items, Comparator.comparingInt(Asset::getAssetPositionID));
        }
        for (Asset asset : items) {
            SymbolInfo symbol = asset.getSymbol();
            // contains compares symbols with equals, so a symbol shared by two assets, or seen
            // again on a later refresh, is subscribed only once.
            if (symbol != null && !quoted.contains(symbol)) {
                quoted.add(symbol);
                ServerApi.repositoryManager.getSubscribeBox().subscribeLevel1(symbol.getSymbolID(), this, null);
            }
        }
        AssetsView view = getView();
        if (view != null) {
            view.setEmptyState(items.isEmpty());
            view.updateList();
        }
    }

    public void pressItem(int position) {
        AssetsView view = getView();
        if (view != null) {
            view.markItem(position);
        }
    }

    /** A row picked the exchange its asset sells on: the rows show the pick. */
    public void pressSellExchange() {
        AssetsView view = getView();
        if (view != null) {
            view.updateList();
        }
    }

    public void backPress() {
        router.goToMain();
    }
}
