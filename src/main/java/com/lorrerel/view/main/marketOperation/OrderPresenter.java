/*
 * Holds one order form. initOrderEntry or initOrder wraps an Order in an OrderOpr and stores it,
 * with its symbol and a fresh DynamicMarketObjects, in the base presenter; clearOrder drops it
 * again. The field objects are built lazily and only once, and they read the current order through
 * order(), text() and getMarketOpr() on every call, so the same objects serve whichever order is
 * set. Each edit writes into that Order and then runs the values and order-changed listeners.
 * sendOrder, modifyOrder, changeToMarket and cancelOrder hand orders to the order repository and
 * then run the sent listener.
 */
package com.lorrerel.view.main.marketOperation;

import android.content.Context;
import android.text.InputFilter;

import com.lorrerel.colmex.R;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.TradingPassword;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.ClosePositionAndOrder;
import com.lorrerel.utils.extensions.OrderMessagesKt;
import com.lorrerel.utils.extensions.StringExtensionsKt;
import com.lorrerel.utils.extensions.TradingRulesKt;
import com.lorrerel.utils.filters.InputFilterNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The order form shared by order entry, simple order entry, order modify and the snapshot: the
 * order being edited (an OrderOpr over an Order), the form's fields bound to it, its checks, and
 * placing, changing and cancelling it on the server.
 */
public final class OrderPresenter extends MarketOperationPresenter {
    private final ClosePositionAndOrder closePositionAndOrder;
    /**
     * Callbacks set by the form's view. Each one may stay null, because run() skips an unset
     * listener, so the presenter works before any view has attached.
     */
    private Function0<Unit> onOrderChangedListener;
    private Function0<Unit> onMarketObjectsChangedListener;
    private Function0<Unit> onOrderSentListener;
    private Function0<Unit> onVisibilityChangedListener;
    private Function0<Unit> onValuesChangedListener;
    private Function0<Unit> onCloseListener;
    private Function0<Unit> onSymbolClickListener;
    private Function0<Unit> onUpdateListener;
    private Function1<Integer, Unit> onOperationTypeChangedListener;
    private boolean active;
    /**
     * Replaced on every accounts() call with a new list taken from the data cache, so it holds
     * whatever the account row last read.
     */
    private List<Account> accounts = new ArrayList<>();
    /**
     * Pairs the order types' labels with their type codes by index. It is refreshed by
     * initOrderEntry and, when the order has symbol info, by initOrder. While it is null, the
     * order type row gets empty lists.
     */
    private Pair<ArrayList<String>, ArrayList<Integer>> orderTypes;

    /**
     * Each field object is created on the first call to its getter and reused afterwards. Its
     * lambdas look the order up at call time, so replacing the MarketOpr needs no rebuild of the
     * fields.
     */
    private DynamicObject.ListObject<Account> accountObject;
    private DynamicObject.SliderSideObject sideObject;
    private DynamicObject.ListWithInfoObject<Integer> orderTypeObject;
    private DynamicObject.InputQuantityObject quantityObject;
    private DynamicObject.InputObject priceObject;
    private DynamicObject.InputObject stopPriceObject;
    private DynamicObject.InputObject trailingStopObject;
    private DynamicObject.ListObject<Integer> timeInForceObject;
    private DynamicObject.TextObject expirationObject;
    private DynamicObject.InputPlusProfitObject stopLossObject;
    private DynamicObject.InputPlusProfitObject takeProfitObject;
    private DynamicObject.ListObject<ProductType> productTypeObject;
    private DynamicObject.TextObject leverageObject;
    private DynamicObject.TextObject positionObject;
    private DynamicObject.TextObject marginObject;
    private DynamicObject.TextObject commissionObject;
    private DynamicObject.TextObject orderValueObject;
    private DynamicObject.TextObject commentObject;
    private DynamicObject.TextObject slTpTypeObject;

    public OrderPresenter(Context context, ClosePositionAndOrder closePositionAndOrder) {
        super(context);
        this.closePositionAndOrder = closePositionAndOrder;
    }

    /** The order model of the form: a market operation over the order being edited. */
    static final class OrderOpr extends MarketOpr {
        /**
         * The same object that is passed to the base class. Every setter below writes into it, so
         * the form's edits accumulate here.
         */
        private final Order order;

        OrderOpr(Order order, boolean simpleOE) {
            super(order, simpleOE);
            this.order = order;
        }

        @Override
        public MarketOperation generateMarketOperation() {
            return order;
        }

        /** A buy's stop loss lies below its price, a sell's above (a market order's: the price it fills at, a buy's ask, a sell's bid; another's: the price it goes at, typed or shown); null while it does. */
        private String checkClosingPrice(BigDecimal closePrice, int side, boolean below, int error) {
            // For a market order the reference is getBeginPrice for the side being checked,
            // converted with BigDecimal.valueOf. For any other order it is the text of getPrice(),
            // which falls back to formatDisplayPrice() while no price is typed.
            BigDecimal price = isMarket() ? BigDecimal.valueOf(TradingRulesKt.getBeginPrice(getSymbolInfo(), side)) : StringExtensionsKt.getBigDecimal(getPrice());
            // Without a closing price, or with a missing or zero reference, there is nothing to
            // compare, so the check passes.
            if (closePrice == null || price == null || price.signum() == 0) {
                return null;
            }
            // Equality fails in both directions. For example, a buy stop loss (below = true)
            // against a price of 100 passes at 95, because compare is -1, but returns the error at
            // 100, because compare is 0.
            int compare = closePrice.compareTo(price);
            return (below ? compare < 0 : compare > 0) ? null : getContextString(error);
        }

        @Override
        public String getValidationStopLossBuy() {
            // Across the four checks, the stop loss must lie below the reference for a buy and
            // above it for a sell, and the take profit must lie above it for a buy and below it
            // for a sell.
            return checkClosingPrice(order.getSLPrice(), MarketOperation.SIDE_BUY, true, R.string.br_INVALID_SL_PRICE_FOR_ORDER);
        }

        @Override
        public String getValidationStopLossSell() {
            return checkClosingPrice(order.getSLPrice(), MarketOperation.SIDE_SELL, false, R.string.br_INVALID_SL_PRICE_FOR_ORDER);
        }

        @Override
        public String getValidationTakeProfitBuy() {
            return checkClosingPrice(order.getTPPrice(), MarketOperation.SIDE_BUY, false, R.string.br_INVALID_TP_PRICE_FOR_ORDER);
        }

        @Override
        public String getValidationTakeProfitSell() {
            return checkClosingPrice(order.getTPPrice(), MarketOperation.SIDE_SELL, true, R.string.br_INVALID_TP_PRICE_FOR_ORDER);
        }

        @Override
        public String getValidationStopLoss() {
            // Picks the check by the order's current side, which is why createBuyOrder and
            // createSellOrder set the side before anything is validated.
            return order.isBuy() ? getValidationStopLossBuy() : getValidationStopLossSell();
        }

        @Override
        public String getValidationTakeProfit() {
            return order.isBuy() ? getValidationTakeProfitBuy() : getValidationTakeProfitSell();
        }

        @Override
        public String getStopLossPrice() {
            // An empty text stands for no stop loss. toPlainString keeps exponent notation out of
            // the field, so a value such as 1E+2 shows as 100.
            return order.getSLPrice() == null ? "" : order.getSLPrice().toPlainString();
        }

        @Override
        public void setStopLossPrice(String value) {
            // Empty text clears the stop loss to null. Any other text is parsed and capped by
            // limitToMaxValue, so a huge typed number is stored as that cap.
            order.setSLPrice(value.isEmpty() ? null : limitToMaxValue(StringExtensionsKt.getBigDecimal(value)));
        }

        @Override
        public void setStopLossLimitPrice(String value) {
            order.setSLLimitPrice(value.isEmpty() ? null : limitToMaxValue(StringExtensionsKt.getBigDecimal(value)));
        }

        @Override
        public String getTakeProfitPrice() {
            return order.getTPPrice() == null ? "" : order.getTPPrice().toPlainString();
        }

        @Override
        public void setTakeProfitPrice(String value) {
            order.setTPPrice(value.isEmpty() ? null : limitToMaxValue(StringExtensionsKt.getBigDecimal(value)));
        }

        @Override
        public String getTrOffsetPrice() {
            return order.getTrailingOffset() == null ? "" : order.getTrailingOffset().toPlainString();
        }

        @Override
        public void setTrOffsetPrice(String value) {
            order.setTrailingOffset(value.isEmpty() ? null : limitToMaxValue(StringExtensionsKt.getBigDecimal(value)));
        }

        /** A stop's level is its price (shown as the price field shows it); a stop limit's stop is its price2. */
        @Override
        public String getStopPrice() {
            // For order type 2 the stop level lives in the order's price and is shown through
            // getPrice(). For every other type it is price2, shown as empty text while unset.
            if (order.getOrderType() == 2) {
                return getPrice();
            }
            return order.getPrice2() == null ? "" : order.getPrice2().toPlainString();
        }

        final void setStopPrice(String value) {
            // checkPrice is applied to the typed value here, while the closing-price setters apply
            // limitToMaxValue instead.
            BigDecimal price = value.isEmpty() ? null : checkPrice(StringExtensionsKt.getBigDecimal(value));
            if (order.getOrderType() == 2) {
                // A type-2 order's price never becomes null: cleared text stores ZERO, because
                // getPrice() calls signum() on the price and later treats zero as "no price
                // typed".
                order.setPrice(price == null ? BigDecimal.ZERO : price);
            } else {
                order.setPrice2(price);
            }
        }

        @Override
        public String getPrice() {
            // A zero price means nothing has been typed yet, and the field then follows
            // formatDisplayPrice(). sendOrder relies on this to copy the shown price into the
            // order it sends.
            return order.getPrice().signum() == 0 ? formatDisplayPrice() : order.getPrice().toPlainString();
        }

        @Override
        public boolean isMarket() {
            // Type 1 is the market type: the price row hides for it, closing prices are checked
            // against the begin price, and changeToMarket switches an order to it.
            return order.getOrderType() == 1;
        }

        /** The quantity check: an order needs a quantity above zero. */
        @Override
        public String getValidationQuantity() {
            // A null or non-positive quantity is refused. For example, 0 returns the error and
            // 0.01 passes.
            return order.getQuantity() == null || order.getQuantity().signum() <= 0 ? getContextString(R.string.oe_error_quantity) : null;
        }

        final Order getOrder() {
            return order;
        }

        /**
         * This nested class is static and has no Context, so its messages come from StringManager
         * by resource id.
         */
        private static String getContextString(int id) {
            return com.lorrerel.core.managers.strings.StringManager.INSTANCE.getString(id);
        }
    }

    private OrderOpr getOrderOpr() {
        // Every setMarketOpr call in this class passes an OrderOpr or null, so the cast holds
        // there. Callers check isInitialized before using the result.
        return (OrderOpr) getMarketOpr();
    }

    /**
     * Returning Unit lets field callbacks and the lambdas in sendOrder end with a call to this
     * method.
     */
    private static Unit run(Function0<Unit> listener) {
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }

    /** After each edit of a field: the form's values, then the whole order, have changed. */
    private Unit changed() {
        // The values listener runs before the order-changed listener on every edit.
        run(onValuesChangedListener);
        return run(onOrderChangedListener);
    }

    /**
     * Sets the form up for a new order on the symbol: the given values, else the order settings'
     * defaults (order type, one lot step) and the current account.
     */
    public final void initOrderEntry(SymbolInfo symbolInfo, int panelId, Double price, BigDecimal quantity, ProductType productType,
                                     Integer operationType, Integer accountId, Integer orderType, Order fullOrderParam) {
        // When fullOrderParam is given, its values are kept: only the symbol info and route are
        // set on the new Order, and the defaults below are skipped entirely.
        Order order = fullOrderParam != null ? new Order(fullOrderParam) : new Order(symbolInfo.getSymbolID());
        order.setSymbolInfo(symbolInfo);
        order.setRoute(symbolInfo.getRoute());
        if (fullOrderParam == null) {
            order.setSide(operationType != null ? operationType : MarketOperation.SIDE_BUY);
            order.setOrderType(orderType != null ? orderType : AppSession.INSTANCE.getOrderType());
            // Must come after setOrderType, since the default time in force is chosen from the
            // symbol and the order type just stored.
            order.setValidity(TradingRulesKt.getDefaultPriorityTif(symbolInfo, order.getOrderType()));
            order.setQuantity(quantity != null ? quantity : symbolInfo.getLotStep());
            order.setProductType(productType != null ? productType : ProductType.GENERAL);
            if (price != null) {
                order.setPrice(TradingRulesKt.roundPrice(symbolInfo, BigDecimal.valueOf(price))); // a level 2 price may carry a double's noise
            }
        }
        setSymbolInfo(symbolInfo);
        setDynamicMarketObjects(new DynamicMarketObjects(getContext()));
        setMarketOpr(new OrderOpr(order, false));
        // An accountId that the repository does not know resolves to null, and the session's
        // current account is used instead.
        Account account = accountId != null ? ServerApi.INSTANCE.getRepositoryManager().getAccounts().getAccount(accountId) : null;
        getMarketOpr().setAccount(account != null ? account : AppSession.AccountSession.INSTANCE.getAccount());
        getMarketOpr().setPanelID(panelId);
        orderTypes = TradingRulesKt.getOrderTypesArray(symbolInfo);
        // Entry mode: isCreateMode true and isModifyMode false. initOrder sets the reverse.
        setCreateMode(true);
        setModifyMode(false);
        // the new order's type decides which rows show (the simple order entry filters its columns by it)
        run(onVisibilityChangedListener);
        run(onMarketObjectsChangedListener);
    }

    /**
     * Each bit of mask nulls one argument, with symbolInfo at bit 1, panelId at 2 and so on up to
     * fullOrderParam at 256. For example, mask 12 (4 + 8) passes null price and quantity, so the
     * quantity becomes the lot step and no price is set.
     */
    public static void initOrderEntry$default(OrderPresenter presenter, SymbolInfo symbolInfo, int panelId, Double price, BigDecimal quantity,
                                              ProductType productType, Integer operationType, Integer accountId, Integer orderType,
                                              Order fullOrderParam, int mask, Object marker) {
        presenter.initOrderEntry(symbolInfo, panelId, (mask & 4) != 0 ? null : price, (mask & 8) != 0 ? null : quantity,
                (mask & 16) != 0 ? null : productType, (mask & 32) != 0 ? null : operationType, (mask & 64) != 0 ? null : accountId,
                (mask & 128) != 0 ? null : orderType, (mask & 256) != 0 ? null : fullOrderParam);
    }

    /** The full order entry's name of initOrderEntry. */
    public static void initOrder$default(OrderPresenter presenter, SymbolInfo symbolInfo, int panelId, Double price, BigDecimal quantity,
                                         ProductType productType, Integer operationType, Integer accountId, Integer orderType,
                                         Order fullOrderParam, int mask, Object marker) {
        initOrderEntry$default(presenter, symbolInfo, panelId, price, quantity, productType, operationType, accountId, orderType, fullOrderParam, mask, marker);
    }

    /** Sets the form up to change a working order (a copy of it; the cached one stays as the server sent it). */
    public final void initOrder(Order order, int panelId) {
        // The form's edits are written into the order object passed here, since OrderOpr edits the
        // Order it wraps.
        SymbolInfo symbolInfo = order.getSymbolInfo();
        // Without symbol info the order type list from the previous form stays in place.
        if (symbolInfo != null) {
            orderTypes = TradingRulesKt.getOrderTypesArray(symbolInfo);
        }
        setSymbolInfo(symbolInfo);
        setDynamicMarketObjects(new DynamicMarketObjects(getContext()));
        setMarketOpr(new OrderOpr(order, false));
        getMarketOpr().setPanelID(panelId);
        setCreateMode(false);
        setModifyMode(true);
        // Unlike initOrderEntry, this does not run the visibility listener; only the
        // market-objects listener is told.
        run(onMarketObjectsChangedListener);
    }

    /** The order as the form has it now, ready to send; null before the form is set up. */
    public final Order createOrder() {
        return isInitialized() ? (Order) getMarketOpr().generateMarketOperation() : null;
    }

    /** Places the form's order when it passes the checks. */
    public final void sendOrder() {
        Order order = createOrder();
        // Not set up, or failing a check: nothing is sent and no message is raised here. The view
        // reads getValidationError to show the reason.
        if (order == null || getValidationError() != null) {
            return;
        }
        // Market orders fill at the market, so only a non-market order with a zero price counts as
        // having no price typed.
        boolean noPriceTyped = !getMarketOpr().isMarket() && order.getPrice().signum() == 0;
        if (noPriceTyped) {
            getMarketOpr().setPrice(getMarketOpr().getPrice()); // no price typed: the one its field shows goes into the order sent
        }
        // sent or not, the form has no price typed again: its field goes on following the market
        Function0<Unit> followMarket = () -> {
            if (noPriceTyped) {
                order.setPrice(BigDecimal.ZERO);
            }
            return Unit.INSTANCE;
        };
        Function0<Unit> place = () -> {
            // The order reaches the repository before followMarket resets its price to zero, and
            // only then is the sent listener run.
            ServerApi.INSTANCE.getRepositoryManager().getOrderRepository().placeOrder(order);
            followMarket.invoke();
            run(onOrderSentListener);
            return Unit.INSTANCE;
        };
        // the confirmation setting (on until switched off): the order's text, sent on OK
        if (AppSession.INSTANCE.getConfirmOrderSend()) {
            // With confirmations on, the order is placed only from OK. Cancel just resets the
            // price and leaves the form open with the order unchanged.
            DialogManager.INSTANCE.createConfirmation(dialog -> {
                dialog.setTitle(d -> getContext().getString(R.string.oe_placing_order));
                dialog.setMessage(d -> OrderMessagesKt.getGenerateTradingConfirmation(order));
                dialog.setOnOk(place);
                dialog.setOnCancel(followMarket);
                return Unit.INSTANCE;
            });
        } else {
            place.invoke();
        }
    }

    public final void createBuyOrder() {
        if (isInitialized()) {
            // The side is set before sendOrder because the stop-loss and take-profit checks inside
            // getValidationError depend on it.
            getOrderOpr().getOrder().setSide(MarketOperation.SIDE_BUY);
            sendOrder();
        }
    }

    public final void createSellOrder() {
        if (isInitialized()) {
            getOrderOpr().getOrder().setSide(MarketOperation.SIDE_SELL);
            sendOrder();
        }
    }

    /** Sends the form's changes of the working order old (its id) when they pass the checks. */
    public final void modifyOrder(Order old) {
        Order order = createOrder();
        if (order != null && getValidationModifyOrderError() == null) {
            // The changed order carries old's ID, which is how the repository knows which working
            // order to replace.
            order.setID(old.getID());
            ServerApi.INSTANCE.getRepositoryManager().getOrderRepository().modifyOrder(order);
            run(onOrderSentListener);
        }
    }

    /** Turns the working order into a market order, which fills at once. */
    public final void changeToMarket(Order old) {
        // Built from old alone, so the form's fields and checks play no part, and the only change
        // made is setting the order type to 1.
        Order order = new Order(old);
        order.setOrderType(1);
        ServerApi.INSTANCE.getRepositoryManager().getOrderRepository().modifyOrder(order);
        run(onOrderSentListener);
    }

    public final void cancelOrder(Order old) {
        // The cancel goes with old's own account, not the form's account.
        ServerApi.INSTANCE.getRepositoryManager().getOrderRepository().cancelOrder(old, old.getAccount());
        run(onOrderSentListener);
    }

    /** The first error of the form's checks: quantity, price, stop loss, take profit; null when it may be sent. */
    public final String getValidationError() {
        // Returns no error while nothing is set up, so callers must still check createOrder for
        // null, as sendOrder does.
        if (!isInitialized()) {
            return null;
        }
        // trading locked by the trading password (More's lock item unlocks it): refused with the trade password check's text (PFSHelper)
        if (ServerApi.INSTANCE.getConnectionManager().getTradePasswordMode() != TradingPassword.Companion.none()
                && !ServerApi.INSTANCE.getRepositoryManager().getTradePasswordState().isUnlocked()) {
            // This text is fixed and not taken from string resources, unlike the other messages.
            return "Trade Password Error";
        }
        MarketOpr opr = getMarketOpr();
        // Only the first failing check is reported, in this order: quantity, price, stop loss,
        // take profit. For example, a zero quantity together with a bad stop loss yields only the
        // quantity message.
        if (opr.getValidationQuantity() != null) {
            return opr.getValidationQuantity();
        }
        // Because getPrice() falls back to the shown price, this fails only when the field's text
        // parses to zero or below.
        if (!opr.isMarket() && StringExtensionsKt.getBigDecimal(opr.getPrice()).signum() <= 0) {
            return com.lorrerel.core.managers.strings.StringManager.INSTANCE.getString(R.string.br_INVALID_PRICE_FOR_ORDER);
        }
        return opr.getValidationStopLoss() != null ? opr.getValidationStopLoss() : opr.getValidationTakeProfit();
    }

    public final String getValidateCreateOrderError() {
        return getValidationError();
    }

    /** The checks of a sell from the simple form, whose side is only chosen by its button. */
    public final String getValidateCreateOrderSellError() {
        if (!isInitialized()) {
            return null;
        }
        String quantityError = getMarketOpr().getValidationQuantity();
        // Runs only the quantity check and the sell-side stop-loss check; there is no trade
        // password, price or take-profit check here.
        return quantityError != null ? quantityError : getMarketOpr().getValidationStopLossSell();
    }

    public final String getValidationModifyOrderError() {
        return getValidationError();
    }

    public final void clearOrder() {
        // After this, isInitialized is false: field texts become empty and order() returns null
        // until the next init.
        setMarketOpr(null);
        run(onMarketObjectsChangedListener);
    }

    /** The form shows the order again after a reconnection: the symbol's data came anew. */
    public final void onReconnect() {
        refresh();
    }

    public final void refresh() {
        // The update listener runs first, then the values and order-changed listeners through
        // changed().
        run(onUpdateListener);
        changed();
    }

    public final void recalculate() {
        // Runs only the values listener; the order-changed listener is not told.
        run(onValuesChangedListener);
    }

    public final void setActive(boolean active) {
        // Only stored and returned by this class.
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setAccount(Account account) {
        // Before set-up the new account is ignored and no listener runs.
        if (isInitialized()) {
            getMarketOpr().setAccount(account);
            changed();
        }
    }

    public final void setPrice(String price) {
        if (isInitialized()) {
            getMarketOpr().setPrice(price);
            changed();
        }
    }

    public final void setOrderType(int orderType) {
        if (isInitialized()) {
            getMarketOpr().setOrderType(orderType);
            SymbolInfo symbolInfo = getSymbolInfo();
            if (symbolInfo != null) {
                // The time in force is reset to the new type's default, because the time-in-force
                // choices in tifs() depend on the order type.
                getOrderOpr().getOrder().setValidity(TradingRulesKt.getDefaultPriorityTif(symbolInfo, orderType));
            }
            // The new type changes which rows show (price, stop, trailing), so visibility is
            // refreshed before the fields and values are.
            run(onVisibilityChangedListener);
            run(onMarketObjectsChangedListener);
            changed();
        }
    }

    public final void setOnOrderChangedListener(Function0<Unit> listener) {
        this.onOrderChangedListener = listener;
    }

    public final void setOnMarketObjectsChangedListener(Function0<Unit> listener) {
        this.onMarketObjectsChangedListener = listener;
    }

    public final void setOnOrderSentListener(Function0<Unit> listener) {
        this.onOrderSentListener = listener;
    }

    public final void setOnVisibilityChangedListener(Function0<Unit> listener) {
        this.onVisibilityChangedListener = listener;
    }

    public final void setOnValuesChangedListener(Function0<Unit> listener) {
        this.onValuesChangedListener = listener;
    }

    public final void setOnCloseListener(Function0<Unit> listener) {
        this.onCloseListener = listener;
    }

    public final void setOnSymbolClickListener(Function0<Unit> listener) {
        this.onSymbolClickListener = listener;
    }

    /** The symbol was tapped: the form's owner offers another. */
    public final void pressSymbol() {
        // Only forwards the tap; nothing changes in the order here.
        run(onSymbolClickListener);
    }

    public final void setOnUpdateListener(Function0<Unit> listener) {
        this.onUpdateListener = listener;
    }

    public final void setOnOperationTypeChangedListener(Function1<Integer, Unit> listener) {
        this.onOperationTypeChangedListener = listener;
    }

    private Order order() {
        // Null before set-up. The field lambdas call this on every read, so they always see the
        // current order.
        return isInitialized() ? getOrderOpr().getOrder() : null;
    }

    private String text(Function0<String> value) {
        // The lambda is not invoked before set-up, which keeps a null MarketOpr from being
        // dereferenced.
        return isInitialized() ? value.invoke() : "";
    }

    private static InputFilter[] noFilters() {
        return new InputFilter[0];
    }

    /** A price field takes the symbol's decimals. */
    private InputFilter[] priceFilters() {
        // Rebuilt on each call, so a new symbol's price precision applies at once; without a
        // symbol, 2 decimals are allowed.
        return new InputFilter[]{new InputFilterNumber(true, false, 0.0, Double.MAX_VALUE, getSymbolInfo() != null ? getSymbolInfo().getPricePrecision() : 2)};
    }

    private String string(int id) {
        return getContext().getString(id);
    }

    // The form's fields, built once and bound to whichever order the form holds.

    public final DynamicObject.ListObject<Account> getAccountObject() {
        if (accountObject == null) {
            // The account names and the account values each come from their own accounts() call,
            // both read fresh from the data cache.
            accountObject = new DynamicObject.ListObject<>(string(R.string.oe_account), () -> {
                List<String> names = new ArrayList<>();
                for (Account account : accounts()) {
                    names.add(account.getAccountName());
                }
                return names;
            }, this::accounts, () -> isInitialized() ? getMarketOpr().getAccount() : null, () -> null, R.id.id_market_operation_account);
            accountObject.setOnValueChanged(account -> {
                // Goes through setAccount, so a pick made before set-up is ignored.
                setAccount(account);
                return Unit.INSTANCE;
            });
        }
        return accountObject;
    }

    /** The buy / sell row: shows the order's side; a pick sets it and tells the form's owner. */
    public final DynamicObject.SliderSideObject getSideObject() {
        if (sideObject == null) {
            // getDynamicMarketObjects() stays null until initOrderEntry or initOrder has run, so
            // the first call to this getter must come after one of them. The row keeps that first
            // DynamicMarketObjects for the rest of the presenter's life.
            sideObject = getDynamicMarketObjects().createSliderSideObject();
            // Before set-up the row shows buy.
            sideObject.setSide(() -> order() != null ? order().getSide() : MarketOperation.SIDE_BUY);
            sideObject.setOnValueChanged(side -> {
                if (order() != null) {
                    // The side is written into the order first, then the owner is told the new
                    // operation type, then the changed listeners run.
                    order().setSide(side.getOperationType());
                }
                if (onOperationTypeChangedListener != null) {
                    onOperationTypeChangedListener.invoke(side.getOperationType());
                }
                return changed();
            });
        }
        return sideObject;
    }

    private List<Account> accounts() {
        // Reads the cache each time, so accounts that arrive while the form is open show up on the
        // next read.
        accounts = new ArrayList<>(ServerApi.INSTANCE.getRepositoryManager().getDataCache().getAccounts().values());
        return accounts;
    }

    public final DynamicObject.ListWithInfoObject<Integer> getOrderTypeObject() {
        if (orderTypeObject == null) {
            // Labels and codes both come from orderTypes, so index i of one list matches index i
            // of the other.
            orderTypeObject = new DynamicObject.ListWithInfoObject<>(string(R.string.oe_otype),
                    () -> orderTypes != null ? orderTypes.getFirst() : new ArrayList<>(),
                    () -> orderTypes != null ? orderTypes.getSecond() : new ArrayList<>(),
                    () -> order() != null ? order().getOrderType() : null, () -> null,
                    R.id.id_market_operation_order_type, R.id.id_market_operation_info_order_type);
            orderTypeObject.setOnValueChanged(type -> {
                setOrderType(type);
                return Unit.INSTANCE;
            });
        }
        return orderTypeObject;
    }

    public final DynamicObject.InputQuantityObject getQuantityObject() {
        if (quantityObject == null) {
            quantityObject = new DynamicObject.InputQuantityObject(string(R.string.oe_qty), R.id.id_market_operation_quantity,
                    () -> text(() -> getMarketOpr().getAmountText()), null, OrderPresenter::noFilters, () -> false,
                    R.id.id_market_operation_position_size, null, null);
            quantityObject.setOnValueChanged(value -> {
                if (isInitialized()) {
                    getMarketOpr().setAmount(value);
                }
                return changed();
            });
        }
        return quantityObject;
    }

    public final DynamicObject.InputObject getPriceObject() {
        if (priceObject == null) {
            priceObject = new DynamicObject.InputObject(string(R.string.oe_limit_price), R.id.id_market_operation_limit_price,
                    () -> text(() -> getMarketOpr().getPrice()), null, this::priceFilters);
            // Hidden for types 1, 2 and 100. Type 1 is market and takes no price; for type 2 the
            // stop row below shows and edits that same price.
            priceObject.setVisibilityCondition(() -> order() != null && order().getOrderType() != 1 && order().getOrderType() != 2 && order().getOrderType() != 100);
            priceObject.setOnValueChanged(value -> {
                if (isInitialized()) {
                    getMarketOpr().setPrice(value);
                }
                return changed();
            });
        }
        return priceObject;
    }

    public final DynamicObject.InputObject getStopPriceObject() {
        if (stopPriceObject == null) {
            stopPriceObject = new DynamicObject.InputObject(string(R.string.oe_stopprice), R.id.id_market_operation_stop_price,
                    () -> text(() -> getMarketOpr().getStopPrice()), null, this::priceFilters);
            // Shown for types 2, 4 and 100. setStopPrice then writes either the price (type 2) or
            // price2.
            stopPriceObject.setVisibilityCondition(() -> order() != null && (order().getOrderType() == 2 || order().getOrderType() == 4 || order().getOrderType() == 100));
            stopPriceObject.setOnValueChanged(value -> {
                if (isInitialized()) {
                    getOrderOpr().setStopPrice(value);
                }
                return changed();
            });
        }
        return stopPriceObject;
    }

    public final DynamicObject.InputObject getTrailingStopObject() {
        if (trailingStopObject == null) {
            trailingStopObject = new DynamicObject.InputObject(string(R.string.oe_tr_offset), R.id.id_market_operation_tralling_stop_price,
                    () -> text(() -> getMarketOpr().getTrOffsetPrice()), null, OrderPresenter::noFilters);
            // Shown only for order type 5. Its text takes no input filters, unlike the price rows.
            trailingStopObject.setVisibilityCondition(() -> order() != null && order().getOrderType() == 5);
            trailingStopObject.setOnValueChanged(value -> {
                if (isInitialized()) {
                    getMarketOpr().setTrOffsetPrice(value);
                }
                return changed();
            });
        }
        return trailingStopObject;
    }

    public final DynamicObject.ListObject<Integer> getTimeInForceObject() {
        if (timeInForceObject == null) {
            // The choices come from tifs(), which depends on the symbol and the order type, so
            // they change when the type does.
            timeInForceObject = new DynamicObject.ListObject<>(string(R.string.oe_tif),
                    () -> tifs() != null ? tifs().getFirst() : new ArrayList<>(),
                    () -> tifs() != null ? tifs().getSecond() : new ArrayList<>(),
                    () -> order() != null ? order().getValidity() : null, () -> null, R.id.id_market_operation_tif);
            timeInForceObject.setOnValueChanged(tif -> {
                if (order() != null) {
                    order().setValidity(tif);
                }
                return changed();
            });
        }
        return timeInForceObject;
    }

    private Pair<ArrayList<String>, ArrayList<Integer>> tifs() {
        // Null without a symbol or an order, and the row then gets empty lists.
        return getSymbolInfo() != null && order() != null ? TradingRulesKt.getTifArray(getSymbolInfo(), order().getOrderType()) : null;
    }

    /** The good-till-date order's expiry (time in force 4). */
    public final DynamicObject.TextObject getExpirationObject() {
        if (expirationObject == null) {
            expirationObject = new DynamicObject.TextObject(string(R.string.oe_tif), 0);
            // Shown only while the order's validity is 4. The row has no value callback of its own
            // here.
            expirationObject.setVisibilityCondition(() -> order() != null && order().getValidity() == 4);
        }
        return expirationObject;
    }

    /** A closing price field, switched on while the order has that price; a tap on its title switches it on at the price the order goes at, or off. */
    private DynamicObject.InputPlusProfitObject closingPriceObject(int title, int viewId, Function0<String> text, Function0<Boolean> checked) {
        DynamicObject.InputPlusProfitObject object = new DynamicObject.InputPlusProfitObject(() -> string(title), viewId, text, () -> null, null, checked, 0,
                this::priceFilters, null, false);
        // Switching on passes the price text the order goes at, whether typed or shown; switching
        // off, or any switch before set-up, passes "". The value setters below treat "" as
        // clearing that price.
        object.setOnCheckedChange(on -> {
            object.getOnChange().invoke(on && isInitialized() ? getMarketOpr().getPrice() : "");
            return Unit.INSTANCE;
        });
        return object;
    }

    public final DynamicObject.InputPlusProfitObject getStopLossObject() {
        if (stopLossObject == null) {
            stopLossObject = closingPriceObject(R.string.oe_sl_price, R.id.id_market_operation_stop_loss_price,
                    () -> text(() -> getMarketOpr().getStopLossPrice()), () -> order() != null && order().getSLPrice() != null);
            stopLossObject.setOnValueChanged(value -> {
                if (isInitialized()) {
                    getMarketOpr().setStopLossPrice(value);
                }
                return changed();
            });
        }
        return stopLossObject;
    }

    public final DynamicObject.InputPlusProfitObject getTakeProfitObject() {
        if (takeProfitObject == null) {
            takeProfitObject = closingPriceObject(R.string.oe_tp_price, R.id.id_market_operation_take_profit_price,
                    () -> text(() -> getMarketOpr().getTakeProfitPrice()), () -> order() != null && order().getTPPrice() != null);
            takeProfitObject.setOnValueChanged(value -> {
                if (isInitialized()) {
                    getMarketOpr().setTakeProfitPrice(value);
                }
                return changed();
            });
        }
        return takeProfitObject;
    }

    public final DynamicObject.ListObject<ProductType> getProductTypeObject() {
        if (productTypeObject == null) {
            productTypeObject = new DynamicObject.ListObject<>(string(R.string.oe_product_type), () -> {
                List<String> names = new ArrayList<>();
                for (ProductType type : productTypes()) {
                    names.add(type.getName());
                }
                return names;
            }, this::productTypes, () -> order() != null ? order().getProductType() : null, () -> null, R.id.id_market_operation_product_type);
            // With one product type or none there is nothing to choose, so the row hides.
            productTypeObject.setVisibilityCondition(() -> productTypes().size() > 1);
            productTypeObject.setOnValueChanged(type -> {
                if (isInitialized()) {
                    getMarketOpr().setProductType(type);
                }
                return changed();
            });
        }
        return productTypeObject;
    }

    private List<ProductType> productTypes() {
        return isInitialized() ? getMarketOpr().getAvailableProductTypes() : new ArrayList<>();
    }

    // Rows the form shows but the order entry does not edit: hidden until their values are known.

    private DynamicObject.TextObject hiddenRow() {
        // A new row on each call. Its visibility condition always returns false, so it never
        // shows.
        DynamicObject.TextObject row = new DynamicObject.TextObject("", 0);
        row.setVisibilityCondition(() -> false);
        return row;
    }

    public final DynamicObject.TextObject getLeverageObject() {
        if (leverageObject == null) {
            leverageObject = hiddenRow();
        }
        return leverageObject;
    }

    public final DynamicObject.TextObject getPositionObject() {
        if (positionObject == null) {
            positionObject = hiddenRow();
        }
        return positionObject;
    }

    public final DynamicObject.TextObject getMarginObject() {
        if (marginObject == null) {
            marginObject = hiddenRow();
        }
        return marginObject;
    }

    public final DynamicObject.TextObject getCommissionObject() {
        if (commissionObject == null) {
            commissionObject = hiddenRow();
        }
        return commissionObject;
    }

    public final DynamicObject.TextObject getOrderValueObject() {
        if (orderValueObject == null) {
            orderValueObject = hiddenRow();
        }
        return orderValueObject;
    }

    public final DynamicObject.TextObject getCommentField() {
        if (commentObject == null) {
            commentObject = hiddenRow();
        }
        return commentObject;
    }

    public final DynamicObject.TextObject getSlTpTypeField() {
        if (slTpTypeObject == null) {
            slTpTypeObject = hiddenRow();
        }
        return slTpTypeObject;
    }

    // The order modify form's names of the fields.

    public final DynamicObject.InputQuantityObject getQuantityField() {
        // The order modify form's names return the same cached objects, so within one presenter
        // both names share one field instance.
        return getQuantityObject();
    }

    public final DynamicObject.InputObject getPriceField() {
        return getPriceObject();
    }

    public final DynamicObject.InputObject getStopPriceField() {
        return getStopPriceObject();
    }

    public final DynamicObject.InputObject getTrailingStopField() {
        return getTrailingStopObject();
    }

    public final DynamicObject.ListObject<Integer> getTifField() {
        return getTimeInForceObject();
    }

    public final DynamicObject.TextObject getExpirationField() {
        return getExpirationObject();
    }

    public final DynamicObject.InputPlusProfitObject getStopLossField() {
        return getStopLossObject();
    }

    public final DynamicObject.InputPlusProfitObject getTakeProfitField() {
        return getTakeProfitObject();
    }

    public final DynamicObject.TextObject getLeverageField() {
        return getLeverageObject();
    }

    // The simple order entry's places of the fields: account, order type, quantity and price in
    // the centre, the stop loss side on the left, the take profit side on the right.

    public final DynamicObject getCenterTopObject() {
        // Each place maps to one of the cached fields above, so the simple form edits the same
        // objects as the full form.
        return getAccountObject();
    }

    public final DynamicObject getCenterUpperObject() {
        return getOrderTypeObject();
    }

    public final DynamicObject getCenterLowerObject() {
        return getQuantityObject();
    }

    public final DynamicObject getCenterBottomObject() {
        return getPriceObject();
    }

    public final DynamicObject getLeftTopObject() {
        return getStopPriceObject();
    }

    public final DynamicObject getLeftMiddleObject() {
        return getStopLossObject();
    }

    public final DynamicObject getLeftBottomObject() {
        return getTimeInForceObject();
    }

    public final DynamicObject getRightTopObject() {
        return getTrailingStopObject();
    }

    public final DynamicObject getRightMiddleObject() {
        return getTakeProfitObject();
    }

    public final DynamicObject getRightBottomObject() {
        return getProductTypeObject();
    }
}
