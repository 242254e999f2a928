/*
 * Builds a list of margin info rows for one order and tells the attached view to show or refresh
 * it. updateOrder sets the order and fills the list, and sendMarginCheckRequest asks the server
 * for margin data. While resumed, event bus subscriptions pass that response into group selection
 * and rebuild the list on profit updates. The order, the chosen margin group and a pending-request
 * flag are shared state, and clearMarginGroup resets the last two so a new request can go out.
 * Each onResume needs a matching onPause, which drops both subscriptions.
 */
package com.lorrerel.view.main.marginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.processors.PrepareMarginFields;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.CheckMarginResponseEvent;
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.group.MarginGroup;

import java.util.ArrayList;
import java.util.List;

public final class MarginInfoPresenter extends BaseMvpPresenterImpl<MarginInfoView> {

    private final PrepareMarginFields prepareMarginFields;
    private final CompositeDisposable compositeDisposable;

    private Order order;
    private MarginGroup marginGroup;
    /**
     * The same instance is returned by getMarginList and refilled in place, so a holder of it sees
     * every rebuild.
     */
    private final List<Object> marginList;

    /**
     * Set after a request is sent and cleared only by clearMarginGroup, not by the response. If
     * the response has no group for the order's side, marginGroup stays null but this stays true,
     * so no new request goes out until clearMarginGroup.
     */
    private boolean isMarginRequest;

    public MarginInfoPresenter(PrepareMarginFields prepareMarginFields) {
        this.prepareMarginFields = prepareMarginFields;
        compositeDisposable = new CompositeDisposable();
        marginList = new ArrayList<>();
    }

    // Picks the margin group matching the current order's operation type (or none) and rebuilds the list.
    private void checkMarginGroup(final List<MarginGroup> marginGroupList) {
        MarginGroup found = null;
        for (MarginGroup group : marginGroupList) {
            // With no order, nothing matches and marginGroup becomes null.
            if (order != null && group.getOperationType() == order.getSide()) {
                found = group;
                break;
            }
        }
        marginGroup = found;
        initList();
    }

    /**
     * Unlike updateList, this makes the view show the list rather than refresh it; with no order
     * the list is left empty and the view is not told.
     */
    private void initList() {
        marginList.clear();
        if (order != null) {
            marginList.addAll(prepareMarginFields.getAllMarginInfo(order, marginGroup));
            MarginInfoView mView = getView();
            if (mView != null) {
                mView.showMarginList();
            }
        }
    }

    private void updateList() {
        marginList.clear();
        if (order != null) {
            marginList.addAll(prepareMarginFields.getAllMarginInfo(order, marginGroup));
            MarginInfoView mView = getView();
            if (mView != null) {
                mView.updateMarginList();
            }
        }
    }

    @Override
    public void detachView() {
        // Only the order is dropped, so the next non-null updateOrder goes through initList.
        order = null;
    }

    public void updateOrder(final Order order) {
        if (order == null)
            return;

        if (this.order == null) {
            this.order = order;
            initList();
        } else {
            this.order = order;
            updateList();
        }

    }

    public List<Object> getMarginList() {
        return marginList;
    }

    public void sendMarginCheckRequest() {
        if (order == null)
            return;

        // Only request when no request is pending and no margin group has been received yet.
        if (isMarginRequest || marginGroup != null)
            return;

        MarginInfoView mView = getView();
        if (mView != null) {
            mView.showMarginLoading();
        }

        // Sent even when no view is attached.
        ServerApi.Companion.getRepositoryManager().getOrderRepository().requestMarginCheck(order);

        isMarginRequest = true;

    }

    public void clearMarginGroup() {
        isMarginRequest = false;
        marginGroup = null;
    }

    public void onPause() {
        compositeDisposable.clear();
    }

    public void onResume() {
        // Events are handled on the Android main thread, where the list is rebuilt and the view is
        // called.
        compositeDisposable.add(EventBus.INSTANCE.observe(CheckMarginResponseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CheckMarginResponseEvent>() {
            @Override
            public void accept(CheckMarginResponseEvent event) throws Exception {
                checkMarginGroup(event.getMessage().getMarginList());
            }
        }));

        compositeDisposable.add(EventBus.INSTANCE.observe(ProfitsUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProfitsUpdateEvent>() {
            @Override
            public void accept(ProfitsUpdateEvent profitsUpdateEvent) throws Exception {
                // Rebuilds with the current order and margin group.
                updateList();
            }
        }));
    }
}
