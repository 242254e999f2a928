/*
 * Drives a screen for changing an existing pending order. initOrderInfo looks the order and its
 * symbol up in ServerApi's data cache, gives a copy of the order to the shared OrderPresenter, and
 * fills the info rows and the list of visible form fields. onResume subscribes to quote, session,
 * instrument and order-removal events on the main thread, and onPause drops them. Each handler
 * reads oldOrder and symbolInfo, so initOrderInfo must succeed before onResume. The view is closed
 * when the order, its symbol or its account is gone from the cache, when the order is removed, or
 * after an order is sent.
 */
package com.lorrerel.view.main.marketOperation.orderModify;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.processors.PrepareOrderFields;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.events2.InstrumentUpdateEvent;
import com.lorrerel.profinanceapi.events2.OrderRemoveEvent;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.events2.SessionUpdateEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.view.main.marketOperation.OrderPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class OrderModifyPresenter extends BaseMvpPresenterImpl<OrderModifyView> {

    private final Context context;
    private final PrepareOrderFields prepareOrderFields;
    /**
     * The OrderPresenter that owns the editable form fields and performs modify, cancel and
     * change-to-market; this class wires its callbacks and forwards button presses to it.
     */
    private final OrderPresenter marketOperationPresenter;

    // default panel id
    private int panelId = 73;
    /**
     * Set by initOrderInfo and replaced in endReconnectProcess with the fresh cache instance for
     * the same symbol ID.
     */
    private SymbolInfo symbolInfo;
    /**
     * The cached order itself, not the copy OrderPresenter edits; modify, cancel and
     * change-to-market all receive this instance.
     */
    private Order oldOrder;
    /**
     * Holds the event bus subscriptions from onResume until onPause clears them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Read-only info rows, built from oldOrder and rebuilt on every throttled quote.
     */
    private final List<Object> marketInfoList = new ArrayList<>();
    /**
     * Visible subset of the form fields, in the order of marketObjectsAllLazy; getMarketObjects
     * hands this same instance out, so it is always changed in place.
     */
    private final List<DynamicObject> marketObjects = new ArrayList<>();

    // every form object of the order presenter, built on first use
    private final Lazy<List<DynamicObject>> marketObjectsAllLazy = LazyKt.lazy(new Function0<List<DynamicObject>>() {
        @Override
        public List<DynamicObject> invoke() {
            // Array order sets display order; the field getters run on the first
            // getMarketObjectsAll call, not at construction.
            return CollectionsKt.mutableListOf(new DynamicObject[]{marketOperationPresenter.getQuantityField(), marketOperationPresenter.getPriceField(), marketOperationPresenter.getStopPriceField(), marketOperationPresenter.getTrailingStopField(), marketOperationPresenter.getTifField(), marketOperationPresenter.getExpirationField(), marketOperationPresenter.getStopLossField(), marketOperationPresenter.getTakeProfitField(), marketOperationPresenter.getSlTpTypeField(), marketOperationPresenter.getCommentField(), marketOperationPresenter.getLeverageField()});
        }
    });


    public OrderModifyPresenter(Context context, PrepareOrderFields prepareOrderFields, OrderPresenter marketOperationPresenter) {
        this.context = context;
        this.prepareOrderFields = prepareOrderFields;
        this.marketOperationPresenter = marketOperationPresenter;
    }

    @Override
    public void detachView() {
        // Clears all three callbacks so OrderPresenter no longer calls into a view that has gone
        // away.
        marketOperationPresenter.setOnOrderChangedListener(null);
        marketOperationPresenter.setOnMarketObjectsChangedListener(null);
        marketOperationPresenter.setOnOrderSentListener(null);
    }


    @Override
    public void attachView(final OrderModifyView view) {
        super.attachView(view);

        // An order change reloads the view and recomputes the error line.
        marketOperationPresenter.setOnOrderChangedListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                view.updateOrder();
                reconnectProcess();
                return Unit.INSTANCE;
            }
        });
        marketOperationPresenter.setOnMarketObjectsChangedListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Clears and refills the same list, evaluating each visibility condition at this
                // moment; e.g. with 11 fields and trailing stop and expiration hidden, 9 remain in
                // their original order.
                getMarketObjects().clear();
                List<DynamicObject> list = getMarketObjects();
                Collection<DynamicObject> visibleObjects = new ArrayList<>();
                for (DynamicObject dynamicObject : getMarketObjectsAll()) {
                    if ((Boolean) dynamicObject.getVisibilityCondition().invoke()) {
                        visibleObjects.add(dynamicObject);
                    }
                }
                list.addAll(visibleObjects);
                view.updateMarketObjects();
                reconnectProcess();
                return Unit.INSTANCE;
            }
        });
        marketOperationPresenter.setOnOrderSentListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Once the order has been sent, the screen closes.
                showOrderNotFound();
                return Unit.INSTANCE;
            }
        });
    }

    private final void processSessionEvents(SessionEvent sessionEvent) {
        // Only RECONNECT and END_OF_RECONNECT matter; every other session event type is ignored.
        switch (sessionEvent.getType()) {
            case RECONNECT:
                reconnectProcess();
                return;
            case END_OF_RECONNECT:
                endReconnectProcess();
                return;
            default:
        }
    }

    public final void initOrderInfo(Long orderId, Integer panelId) {
        // A null panelId falls back to 73, the same value as the field default.
        int resolvedPanelId = 73;
        if (panelId != null) {
            resolvedPanelId = panelId.intValue();
        }
        this.panelId = resolvedPanelId;

        Order order = ServerApi.INSTANCE.getDataCache().getOrders().get(orderId);

        // A missing order or missing symbol both end in showOrderNotFound instead of filling the
        // screen.
        if (order != null) {
            this.oldOrder = order;

            ConcurrentHashMap<SymbolID, SymbolInfo> connectedSymbols = ServerApi.INSTANCE.getDataCache().getSymbols();
            SymbolInfo orderSymbolInfo = connectedSymbols.get(this.oldOrder.getSymbolID());

            if (orderSymbolInfo != null) {
                this.symbolInfo = orderSymbolInfo;
                OrderPresenter orderPresenter = this.marketOperationPresenter;
                // OrderPresenter edits a new Order built from oldOrder, so form changes are made
                // on that copy.
                orderPresenter.initOrder(new Order(this.oldOrder), panelId != null ? panelId.intValue() : resolvedPanelId);

                List<Object> list = this.marketInfoList;
                PrepareOrderFields orderFields = this.prepareOrderFields;
                // Appends without clearing; the info list is empty before this first fill.
                list.addAll(orderFields.getOrderModifyInfoFields(this.oldOrder));

                Collection<DynamicObject> visibleObjects = new ArrayList<>();
                for (DynamicObject dynamicObject : getMarketObjectsAll()) {
                    if ((Boolean) dynamicObject.getVisibilityCondition().invoke()) {
                        visibleObjects.add(dynamicObject);
                    }
                }
                // replaceContent receives the final marketObjects list, so the instance
                // getMarketObjects returns stays the same.
                ListUtils.replaceContent(this.marketObjects, CollectionsKt.toMutableList(visibleObjects));
                // Sets the execute-at-market and cancel button visibility, then shows any
                // validation error for the freshly loaded order.
                instrumentUpdate();
                reconnectProcess();
                return;
            }
            showOrderNotFound();
            return;
        }
        showOrderNotFound();
    }

    private final List<DynamicObject> getMarketObjectsAll() {
        return marketObjectsAllLazy.getValue();
    }

    public final List<Object> getMarketInfoList() {
        return marketInfoList;
    }

    public final List<DynamicObject> getMarketObjects() {
        return marketObjects;
    }

    /**
     * Maps OrderPresenter's validation message onto the error line: null hides it, any text is
     * shown; does nothing without an attached view.
     */
    private void reconnectProcess() {
        String validateCreateOrderError = this.marketOperationPresenter.getValidateCreateOrderError();
        if (validateCreateOrderError == null) {
            OrderModifyView view = getView();
            if (view != null) {
                view.hideError();
            }
        } else {
            String error = validateCreateOrderError;
            OrderModifyView view = getView();
            if (view != null) {
                view.showError(error);
            }
        }
    }

    // the execute-at-market button is shown only when every check passes
    private final void validate() {
        // A null account means the order can no longer be shown, so the screen closes.
        Account account = ServerApi.INSTANCE.getAccounts().getAccount(this.oldOrder.getAccountId());

        if (account != null) {
            // The button shows only if order type 1 is both allowed and enabled, trading is
            // allowed, getBoundToOrderID is -1 and the order is not locked; e.g. a locked order
            // with every other check passing hides it.
            if (this.symbolInfo.isOrderTypeAllowed(1, account)) {
                if (this.symbolInfo.isTradingAllowed(account)) {
                    if (this.symbolInfo.isOrderTypeEnabled(1, account)) {
                        if (this.oldOrder.getBoundToOrderID() == -1) {
                            if (!this.oldOrder.isLocked()) {
                                OrderModifyView view = getView();
                                if (view != null) {
                                    view.setExecuteAtMarketVisible(true);
                                }
                                return;
                            }
                        }
                    }
                }
            }
            OrderModifyView view = getView();
            if (view != null) {
                view.setExecuteAtMarketVisible(false);
                return;
            }
            return;
        }
        showOrderNotFound();
    }

    private void endReconnectProcess() {
        // After a reconnect the cache holds new instances, so the symbol is looked up again by ID,
        // then the order by ID; either missing closes the screen.
        ConcurrentHashMap<SymbolID, SymbolInfo> connectedSymbols = ServerApi.INSTANCE.getDataCache().getSymbols();
        SymbolInfo reconnectedSymbolInfo = connectedSymbols.get(this.symbolInfo.getSymbolId());
        if (reconnectedSymbolInfo != null) {
            this.symbolInfo = reconnectedSymbolInfo;
            ConcurrentHashMap<Long, Order> orders = ServerApi.INSTANCE.getDataCache().getOrders();
            Order reconnectedOrder = orders.get(this.oldOrder.getID());
            if (reconnectedOrder != null) {
                this.oldOrder = reconnectedOrder;
                // OrderPresenter is told about the reconnect only after both references point at
                // the new instances, then the error line is recomputed.
                this.marketOperationPresenter.onReconnect();
                reconnectProcess();
                return;
            }
            showOrderNotFound();
            return;
        }
        showOrderNotFound();
    }

    /**
     * Closing the view is the single exit path for every unrecoverable case; with no view attached
     * it is a no-op.
     */
    public final void showOrderNotFound() {
        OrderModifyView view = getView();
        if (view != null) {
            view.close();
        }
    }

    public final void instrumentUpdate() {
        validate();
        OrderModifyView view = getView();
        if (view != null) {
            // Cancel button visibility comes from a boolean resource, not from the order's state.
            view.setCancelButtonVisible(this.context.getResources().getBoolean(R.bool.show_order_cancel_button));
        }
    }

    private void revalidate() {
        validate();
    }

    /**
     * Passes oldOrder, the cached order, not OrderPresenter's edited copy.
     */
    public final void pressChangeToMarket() {
        OrderPresenter orderPresenter = this.marketOperationPresenter;
        orderPresenter.changeToMarket(oldOrder);
    }

    public final void pressModifyOrder() {
        OrderPresenter orderPresenter = this.marketOperationPresenter;
        orderPresenter.modifyOrder(oldOrder);
    }

    public final void pressCancelOrder() {
        OrderPresenter orderPresenter = this.marketOperationPresenter;
        orderPresenter.cancelOrder(oldOrder);
    }

    public final void onPause() {
        // clear disposes every subscription but keeps the container usable, so the next onResume
        // can add to it again.
        this.compositeDisposable.clear();
    }

    public final void onResume() {
        this.compositeDisposable.add(EventBus.INSTANCE.listen(QuoteEvent.class).filter(new Predicate<QuoteEvent>() {
            @Override
            public boolean test(QuoteEvent quoteEvent) {
                // symbolInfo is read on every event, so after a reconnect quotes are matched
                // against the new instance.
                return Objects.equals(quoteEvent.getQuote().getSymbolInfo(), symbolInfo);
            }
        }).throttleLast((long) 500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<QuoteEvent>() {
            @Override
            public void accept(QuoteEvent quoteEvent) {
                // Info rows are rebuilt from oldOrder, then the error line, then the quote view,
                // in that order.
                getMarketInfoList().clear();
                getMarketInfoList().addAll(prepareOrderFields.getOrderModifyInfoFields(oldOrder));
                OrderModifyView view = getView();
                if (view != null) {
                    view.updateMarketInfo();
                }
                reconnectProcess();
                OrderModifyView currentView = getView();
                if (currentView != null) {
                    currentView.updateQuote();
                }
            }
        }));
        this.compositeDisposable.add(EventBus.INSTANCE.listen(SessionEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SessionEvent>() {
            @Override
            public void accept(SessionEvent sessionEvent) {
                processSessionEvents(sessionEvent);
            }
        }));
        this.compositeDisposable.add(EventBus.INSTANCE.listen(SessionUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SessionUpdateEvent>() {
            @Override
            public void accept(SessionUpdateEvent sessionUpdateEvent) {
                // A session update recomputes both the error line and the execute-at-market
                // visibility before refreshing the info rows.
                reconnectProcess();
                revalidate();
                OrderModifyView view = getView();
                if (view != null) {
                    view.updateMarketInfo();
                }
            }
        }));
        this.compositeDisposable.add(EventBus.INSTANCE.listen(InstrumentUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<InstrumentUpdateEvent>() {
            @Override
            public void accept(InstrumentUpdateEvent instrumentUpdateEvent) {
                // Instrument changes can alter trading permissions, so only the execute-at-market
                // check is rerun.
                revalidate();
            }
        }));
        this.compositeDisposable.add(EventBus.INSTANCE.listen(OrderRemoveEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OrderRemoveEvent>() {
            @Override
            public void accept(OrderRemoveEvent orderRemoveEvent) {
                // Matches on order ID, so removal is still detected after oldOrder has been
                // replaced following a reconnect.
                if (orderRemoveEvent.getOrder().getID() == oldOrder.getID()) {
                    showOrderNotFound();
                }
            }
        }));
    }
}
