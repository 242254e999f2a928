package com.lorrerel.view.main.marketOperation.orderEntry;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.QuoteUpdater;
import com.lorrerel.profinanceapi.boxes.SubscribeBox;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.SubscribeLevel;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.events2.InstrumentNewEvent;
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.events2.SessionUpdateEvent;
import com.lorrerel.profinanceapi.events2.SnapshotCountChangeEvent;
import com.lorrerel.profinanceapi.events2.SubscribeInstrumentResponseEvent;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.PriceStrHolder;
import com.lorrerel.profinanceapi.models.records.SnapshotCount;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.SequenceCounter;
import com.lorrerel.utils.enums.MarketOperationSide;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.utils.extensions.TradingRulesKt;
import com.lorrerel.view.customViews.closequantity.DialogAlert;
import com.lorrerel.view.customViews.closequantity.IDialog;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.marketOperation.OrderPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Presenter of the order entry view.
 */
@Metadata(mv = {1, 1, 15}, d1 = "\0\u0080\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0015\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 P2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001PB\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u000e\u0010+\u001a\u00020,2\u0006\u0010-\u001a\u00020\u001eJ\u0010\u0010.\u001a\u00020,2\u0006\u0010/\u001a\u00020\u0002H\u0016J\u0006\u00100\u001a\u00020,J\b\u00101\u001a\u00020,H\u0016Jm\u00102\u001a\u00020,2\u0006\u00103\u001a\u0002042\b\b\u0002\u00105\u001a\u00020\u000b2\b\u00106\u001a\u0004\u0018\u00010\u00172\b\u00107\u001a\u0004\u0018\u00010\u001c2\b\u00108\u001a\u0004\u0018\u00010\u000b2\b\u00109\u001a\u0004\u0018\u00010\u000b2\b\u0010:\u001a\u0004\u0018\u00010\u000b2\b\u0010;\u001a\u0004\u0018\u00010\u000b2\b\u0010<\u001a\u0004\u0018\u00010\u000b2\b\u0010=\u001a\u0004\u0018\u00010\u0011\u00a2\u0006\u0002\u0010>J\b\u0010?\u001a\u00020,H\u0002J\b\u0010@\u001a\u00020,H\u0002J\u0014\u0010A\u001a\u00020,2\f\u0010B\u001a\b\u0012\u0004\u0012\u00020!0 J\u0006\u0010C\u001a\u00020,J\u0006\u0010D\u001a\u00020,J\u0006\u0010E\u001a\u00020,J\u0006\u0010F\u001a\u00020,J\u0006\u0010G\u001a\u00020,J\u0010\u0010H\u001a\u00020,2\u0006\u0010I\u001a\u00020JH\u0002J\b\u0010K\u001a\u00020,H\u0002J\b\u0010L\u001a\u00020,H\u0002J\b\u0010M\u001a\u00020,H\u0002J\b\u0010N\u001a\u00020,H\u0002J\b\u0010O\u001a\u00020,H\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\fR\u000e\u0010\r\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u0012\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\fR\u000e\u0010\u0013\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u0014\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\fR\u000e\u0010\u0015\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0018R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u001eX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020!0 X\u0082.\u00a2\u0006\u0002\n\0R\u0017\u0010\"\u001a\b\u0012\u0004\u0012\u00020$0#\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010&R!\u0010'\u001a\b\u0012\u0004\u0012\u00020$0#8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b)\u0010*\u001a\u0004\b(\u0010&R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006Q", d2 = {"Lcom/lorrerel/view/main/marketOperation/marketOperationFull/orderEntry/OrderEntryPresenter;",
        "Lcom/lorrerel/mvp/BaseMvpPresenterImpl;",
        "Lcom/lorrerel/view/main/marketOperation/marketOperationFull/orderEntry/OrderEntryView;", "router",
        "Lcom/lorrerel/view/main/MainRouter;", "marketOperationPresenter",
        "Lcom/lorrerel/view/main/marketOperation/OrderPresenter;",
        "(Lcom/lorrerel/view/main/MainRouter;Lcom/lorrerel/view/main/marketOperation/OrderPresenter;)V",
        "handler", "Landroid/os/Handler;", "mAccountId", "", "Ljava/lang/Integer;", "mButtonsType",
        "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "mFullOrderParam",
        "Lcom/lorrerel/profinanceapi/models/records/Order;", "mInstrumentFullInfoRequestId", "mOperationType",
        "mOrderType", "mPanelId", "mPrice", "", "Ljava/lang/Double;", "mProductType",
        "Lcom/lorrerel/profinanceapi/models/enums/EProductType;", "mQuantity", "Ljava/math/BigDecimal;",
        "mSymbolInfo", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "mTargetFragment",
        "Ljava/lang/ref/WeakReference;", "Landroidx/fragment/app/Fragment;", "marketObjects", "",
        "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getMarketObjects", "()Ljava/util/List;",
        "marketObjectsAll", "getMarketObjectsAll", "marketObjectsAll$delegate", "Lkotlin/Lazy;", "addInstrument", "",
        "symbolInfo", "attachView", "view", "backPress", "detachView", "initOrderEntryInputData", "symbolIdString", "",
        "panelId", "price", "quantity", "productType", "operationType", "orderType", "accountId", "buttonsType",
        "fullOrderParam",
        "(Ljava/lang/String;ILjava/lang/Double;Ljava/math/BigDecimal;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;Lcom/lorrerel/profinanceapi/models/records/Order;)V",
        "initOrderEntryWithNewSymbolInfo", "initSendOrderButton", "initTargetFragment", "targetFragment", "onCreate",
        "onDestroy", "pressAddOrder", "pressSendOrder", "pressSnapshot", "processSessionEvents", "sessionEvent",
        "Lcom/lorrerel/profinanceapi/models/messages/SessionEvent;", "reconnectProcess", "updateAskAndBid",
        "updateDataSourceLayout", "updateSnapshotLayout", "validate", "Companion", "app_DemoRelease"})
public final class OrderEntryPresenter extends BaseMvpPresenterImpl<OrderEntryView> {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderEntryPresenter.class), "marketObjectsAll", "getMarketObjectsAll()Ljava/util/List;"))};
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private SymbolInfo mSymbolInfo;
    private Double mPrice;
    private BigDecimal mQuantity;
    private ProductType mProductType;
    private Integer mAccountId;
    private Integer mOrderType;
    private int mButtonsType;
    private Order mFullOrderParam;
    private Integer mInstrumentFullInfoRequestId;
    private WeakReference<Fragment> mTargetFragment;
    private final MainRouter router;
    private final OrderPresenter marketOperationPresenter;
    private int mOperationType;
    private int mPanelId;
    private final CompositeDisposable mCompositeDisposable;
    private Handler handler;
    private final Lazy marketObjectsAll$delegate;
    private final List<DynamicObject> marketObjects;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "invoke"})
    static final class SnapshotAlertText extends Lambda implements Function1 {
        public static final SnapshotAlertText INSTANCE = new SnapshotAlertText();

        SnapshotAlertText() {
            super(1);
        }

        public final String invoke(IDialog receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            return StringManager.INSTANCE.getString(R.string.fragment_snapshot_request_reached);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((IDialog) o);
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/DialogAlert;", "invoke"})
    static final class ShowSnapshotAlert extends Lambda implements Function1 {
        public static final ShowSnapshotAlert INSTANCE = new ShowSnapshotAlert();

        ShowSnapshotAlert() {
            super(1);
        }

        public final void invoke(DialogAlert receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            receiver.setMessage(SnapshotAlertText.INSTANCE);
        }

        @Override
        public Object invoke(Object o) {
            invoke((DialogAlert) o);
            return Unit.INSTANCE;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/messages/QuoteEvent;", "kotlin.jvm.PlatformType", "test"})
    static final class QuoteLevel1Filter<T> implements Predicate<QuoteEvent> {
        public static final QuoteLevel1Filter INSTANCE = new QuoteLevel1Filter();

        QuoteLevel1Filter() {
        }

        @Override
        public final boolean test(QuoteEvent quoteEvent) {
            return quoteEvent.getSubscribeLevel() == SubscribeLevel.QUOTE_LEVEL1;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/messages/SubscribeInstrumentResponseEvent;", "kotlin.jvm.PlatformType", "test"})
    static final class SubscribeResponseFilter<T> implements Predicate<SubscribeInstrumentResponseEvent> {
        public static final SubscribeResponseFilter INSTANCE = new SubscribeResponseFilter();

        SubscribeResponseFilter() {
        }

        @Override
        public final boolean test(SubscribeInstrumentResponseEvent responseEvent) {
            return responseEvent.getResponse().getCode() != -1;
        }
    }

    public OrderEntryPresenter(MainRouter router, OrderPresenter marketOperationPresenter) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        Intrinsics.checkParameterIsNotNull(marketOperationPresenter, "marketOperationPresenter");
        this.router = router;
        this.marketOperationPresenter = marketOperationPresenter;
        MarketOperationSide side = CollectionsKt.firstOrNull(AppSession.AccountSession.INSTANCE.getDefaultOrderTypes());
        this.mOperationType = side != null ? side.getOperationType() : 0;
        this.mPanelId = 71;
        this.mCompositeDisposable = new CompositeDisposable();
        this.handler = new Handler(Looper.getMainLooper());
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
                "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
        final class MarketObjectsAllInitializer extends Lambda implements Function0 {
            MarketObjectsAllInitializer() {
                super(0);
            }

            public final List<DynamicObject> createMarketObjects() {
                OrderPresenter presenter = OrderEntryPresenter.this.marketOperationPresenter;
                return CollectionsKt.mutableListOf(new DynamicObject[]{(DynamicObject) presenter.getAccountObject(),
                        (DynamicObject) presenter.getSideObject(),
                        (DynamicObject) presenter.getOrderTypeObject(),
                        (DynamicObject) presenter.getQuantityObject(),
                        (DynamicObject) presenter.getPriceObject(),
                        (DynamicObject) presenter.getStopPriceObject(),
                        (DynamicObject) presenter.getTrailingStopObject(),
                        (DynamicObject) presenter.getTimeInForceObject(),
                        (DynamicObject) presenter.getExpirationObject(),
                        (DynamicObject) presenter.getStopLossObject(),
                        (DynamicObject) presenter.getTakeProfitObject(),
                        (DynamicObject) presenter.getProductTypeObject(),
                        (DynamicObject) presenter.getLeverageObject(),
                        (DynamicObject) presenter.getPositionObject(),
                        (DynamicObject) presenter.getMarginObject(),
                        (DynamicObject) presenter.getCommissionObject(),
                        (DynamicObject) presenter.getOrderValueObject()});
            }

            @Override
            public Object invoke() {
                return createMarketObjects();
            }
        }
        this.marketObjectsAll$delegate = LazyKt.lazy(new MarketObjectsAllInitializer());
        this.marketObjects = new ArrayList<>();
    }

    private final void processSessionEvents(SessionEvent sessionEvent) {
        ConnectionState type = sessionEvent.getType();
        switch (type) {
            case RECONNECT:
                validate();
                break;
            case END_OF_RECONNECT:
                reconnectProcess();
                break;
            default:
                return;
        }
    }

    private final List<DynamicObject> getMarketObjectsAll() {
        Lazy lazy = this.marketObjectsAll$delegate;
        KProperty property = $$delegatedProperties[0];
        return (List) lazy.getValue();
    }

    private final void validate() {
        String error = this.marketOperationPresenter.getValidationError();
        if (error == null) {
            OrderEntryView view = getView();
            if (view != null) {
                view.hideValidationError();
            }
        } else {
            OrderEntryView view = getView();
            if (view != null) {
                view.showValidationError(error);
            }
        }
    }

    private final void initSendOrderButton() {
        OrderEntryView view = getView();
        if (view != null) {
            view.showSendOrderButton();
        }
        switch (this.mOperationType) {
            case 0: {
                OrderEntryView view2 = getView();
                if (view2 != null) {
                    view2.showBuyButton();
                }
                break;
            }
            case 1: {
                OrderEntryView view2 = getView();
                if (view2 != null) {
                    view2.showSellButton();
                }
                break;
            }
            default:
                break;
        }
    }

    private final void initOrderEntryWithNewSymbolInfo() {
        if (this.marketOperationPresenter.isInitialized() | getView() == null) {
            return;
        }
        updateDataSourceLayout();
        updateSnapshotLayout();
        OrderEntryView view = getView();
        if (view != null) {
            view.hideLoading();
        }
        OrderPresenter presenter = this.marketOperationPresenter;
        SymbolInfo symbolInfo = this.mSymbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        int panelId = this.mPanelId;
        BigDecimal quantity = this.mQuantity;
        Integer operationType = this.mOperationType;
        Integer orderType = this.mOrderType;
        ProductType productType = this.mProductType;
        // mask 64 leaves the seventh argument to its default value
        OrderPresenter.initOrder$default(presenter, symbolInfo, panelId, this.mPrice, quantity, productType, operationType, null, orderType, this.mFullOrderParam, 64, null);
        OrderEntryView view2 = getView();
        if (view2 != null) {
            MarketOperation marketOperation = this.marketOperationPresenter.getMarketOperation();
            view2.initOrder((Order) (!(marketOperation instanceof Order) ? null : marketOperation));
        }
        List<DynamicObject> list = this.marketObjects;
        Collection<DynamicObject> visibleObjects = new ArrayList<>();
        for (DynamicObject marketObject : getMarketObjectsAll()) {
            if ((Boolean) marketObject.getVisibilityCondition().invoke()) {
                visibleObjects.add(marketObject);
            }
        }
        ListUtils.update(list, CollectionsKt.toMutableList(visibleObjects));
        OrderEntryView view3 = getView();
        if (view3 != null) {
            view3.updateMarketObjects();
        }
        validate();
        updateAskAndBid();
    }

    private final void updateDataSourceLayout() {
        SubscribeBox subscribeBox = ServerApi.instance.getConnection().getSubscribeBox();
        SymbolInfo symbolInfo = this.mSymbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        short subscribeStatus = subscribeBox.getSubscribeStatus(symbolInfo.getSymbolId(), SubscribeLevel.QUOTE_LEVEL1);
        QuoteUpdater quoteUpdater = ServerApi.instance.getConnection().getQuoteUpdater();
        SymbolInfo symbolInfo1 = this.mSymbolInfo;
        if (symbolInfo1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        int delayPeriod = quoteUpdater.getDelayPeriod(symbolInfo1.getSymbolId(), SubscribeLevel.QUOTE_LEVEL1);
        QuoteUpdater quoteUpdater1 = ServerApi.instance.getConnection().getQuoteUpdater();
        SymbolInfo symbolInfo2 = this.mSymbolInfo;
        if (symbolInfo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        boolean isSubscribed = quoteUpdater1.isSubscribed(symbolInfo2.getSymbolId(), SubscribeLevel.QUOTE_LEVEL1);
        boolean delayed = false;
        boolean dataSourceVisible = (subscribeStatus != -1 | delayPeriod > 0) && isSubscribed;
        if ((subscribeStatus == -1 & delayPeriod > 0) && isSubscribed) {
            delayed = true;
        }
        OrderEntryView view = getView();
        if (view != null) {
            view.setDataSourceVisible(dataSourceVisible);
        }
        OrderEntryView view2 = getView();
        if (view2 != null) {
            view2.setDelayed(delayed);
        }
        SnapshotCount snapshotCount = ServerApi.instance.getConnection().getSnapshotCounter().getSnapshotCount();
        OrderEntryView view3 = getView();
        if (view3 != null) {
            boolean enabled = snapshotCount instanceof SnapshotCount.Enabled;
            view3.setSnapshotVisible(snapshotCount instanceof SnapshotCount.Unlimited | enabled);
        }
    }

    private final void updateSnapshotLayout() {
        OrderEntryView view = getView();
        if (view != null) {
            SymbolInfo symbolInfo = this.mSymbolInfo;
            if (symbolInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            view.setSymbol(symbolInfo.getSymbolId());
        }
    }

    private final void updateAskAndBid() {
        SymbolInfo symbolInfo = this.mSymbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        PriceStrHolder bidHolder = symbolInfo.getQuote().getBidStr();
        SymbolInfo symbolInfo1 = this.mSymbolInfo;
        if (symbolInfo1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        String bid = bidHolder.format(symbolInfo1, true, true);
        SymbolInfo symbolInfo2 = this.mSymbolInfo;
        if (symbolInfo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        PriceStrHolder askHolder = symbolInfo2.getQuote().getAskStr();
        SymbolInfo symbolInfo3 = this.mSymbolInfo;
        if (symbolInfo3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        String ask = askHolder.format(symbolInfo3, true, true);
        String askPips = null;
        String bidPips = null;
        SymbolInfo symbolInfo4 = this.mSymbolInfo;
        if (symbolInfo4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        if (symbolInfo4.hasPips()) {
            List bidParts = StringsKt.split(bid, new String[]{"."}, false, 0);
            if (bidParts.size() <= 1) {
                bidParts = null;
            }
            String bidDecimals;
            if (bidParts != null) {
                bidDecimals = (String) bidParts.get(1);
            } else {
                bidDecimals = null;
            }
            if ((bidDecimals != null ? bidDecimals.length() : 0) <= 3) {
                bidDecimals = null;
            }
            String bidTail;
            if (bidDecimals != null && (bidTail = StringsKt.takeLast(bidDecimals, 3)) != null) {
                bidPips = StringsKt.substring(bidTail, new IntRange(0, 1));
            } else {
                bidPips = null;
            }
            List askParts = StringsKt.split(ask, new String[]{"."}, false, 0);
            if (askParts.size() <= 1) {
                askParts = null;
            }
            String askDecimals;
            if (askParts != null) {
                askDecimals = (String) askParts.get(1);
            } else {
                askDecimals = null;
            }
            if ((askDecimals != null ? askDecimals.length() : 0) <= 3) {
                askDecimals = null;
            }
            if (askDecimals != null) {
                String askTail = StringsKt.takeLast(askDecimals, 3);
                if (askTail != null) {
                    askPips = StringsKt.substring(askTail, new IntRange(0, 1));
                }
            }
        } else {
            askPips = bidPips;
        }
        OrderEntryView view = getView();
        if (view != null) {
            view.setBidPrice(bid, bidPips);
        }
        OrderEntryView view2 = getView();
        if (view2 != null) {
            view2.setAskPrice(ask, askPips);
        }
        OrderEntryView view3 = getView();
        if (view3 != null) {
            SymbolInfo symbolInfo5 = this.mSymbolInfo;
            if (symbolInfo5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            view3.setSpread(TradingRulesKt.getSpread(symbolInfo5));
        }
    }

    private final void reconnectProcess() {
        ConcurrentHashMap<SymbolID, SymbolInfo> symbols = ServerApi.instance.getConnection().getSymbolCache().getSymbols();
        SymbolInfo symbolInfo = this.mSymbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        SymbolInfo newSymbolInfo = symbols.get(symbolInfo.getSymbolId());
        if (newSymbolInfo != null) {
            this.mSymbolInfo = newSymbolInfo;
            SubscribeBox subscribeBox = ServerApi.instance.getConnection().getSubscribeBox();
            SymbolInfo symbolInfo1 = this.mSymbolInfo;
            if (symbolInfo1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            SubscribeBox.subscribeLevel1$default(subscribeBox, symbolInfo1.getSymbolId(), this, null, 4, null);
            SubscribeBox subscribeBox2 = ServerApi.instance.getConnection().getSubscribeBox();
            SymbolInfo symbolInfo2 = this.mSymbolInfo;
            if (symbolInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            SubscribeBox.subscribeLevel3$default(subscribeBox2, symbolInfo2.getSymbolId(), this, null, 4, null);
            this.marketOperationPresenter.onReconnect();
            validate();
            return;
        }
        backPress();
    }

    @Override
    public void detachView() {
        Function0 listener = null;
        this.marketOperationPresenter.setOnValuesChangedListener(listener);
        this.marketOperationPresenter.setOnMarketObjectsChangedListener(listener);
        this.marketOperationPresenter.setOnCloseListener(listener);
        this.marketOperationPresenter.setOnOperationTypeChangedListener((Function1) null);
        this.marketOperationPresenter.setOnSymbolClickListener(listener);
    }

    public final void addInstrument(SymbolInfo symbolInfo) {
        Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
        SymbolInfo current = this.mSymbolInfo;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        if (!Intrinsics.areEqual(current, symbolInfo)) {
            SubscribeBox subscribeBox = ServerApi.instance.getConnection().getSubscribeBox();
            SymbolInfo symbolInfo1 = this.mSymbolInfo;
            if (symbolInfo1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            subscribeBox.unsubscribeLevel1(symbolInfo1.getSymbolId(), this);
            SubscribeBox subscribeBox2 = ServerApi.instance.getConnection().getSubscribeBox();
            SymbolInfo symbolInfo2 = this.mSymbolInfo;
            if (symbolInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            subscribeBox2.unsubscribeLevel3(symbolInfo2.getSymbolId(), this);
            this.mSymbolInfo = symbolInfo;
            this.mFullOrderParam = null;
            this.marketOperationPresenter.clearOrder();
            SymbolInfo symbolInfo3 = this.mSymbolInfo;
            if (symbolInfo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            if (symbolInfo3.isFullInfoNeeded()) {
                OrderEntryView view = getView();
                if (view != null) {
                    view.showLoading();
                }
                ((Map) ServerApi.instance.getConnection().getSymbolCache().getSymbols()).put(symbolInfo.getSymbolId(), symbolInfo);
                this.mInstrumentFullInfoRequestId = SequenceCounter.nextValue();
                ServerApi.instance.getConnection().getInstrumentRequester().instrumentFullInfoRequest(this.mInstrumentFullInfoRequestId, symbolInfo.getInstrument().getInstrumentId());
            } else {
                String symbolIdString = symbolInfo.getSymbolId().toString();
                int panelId = this.mPanelId;
                Double price = this.mPrice;
                BigDecimal quantity = this.mQuantity;
                ProductType productType = this.mProductType;
                initOrderEntryInputData(symbolIdString, panelId, price, quantity, productType != null ? Integer.valueOf(productType.ordinal()) : null,
                        Integer.valueOf(this.mOperationType), this.mOrderType, this.mAccountId,
                        Integer.valueOf(this.mButtonsType), this.mFullOrderParam);
            }
        }
    }

    @Override
    public void attachView(final OrderEntryView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view);
        @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "", "invoke"})
        final class ValuesChangedCallback extends Lambda implements Function0 {
            ValuesChangedCallback() {
                super(0);
            }

            public final void run() {
                view.refreshMarketObjects();
                OrderEntryPresenter.this.validate();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        this.marketOperationPresenter.setOnValuesChangedListener(new ValuesChangedCallback());
        @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "", "invoke"})
        final class MarketObjectsChangedCallback extends Lambda implements Function0 {
            MarketObjectsChangedCallback() {
                super(0);
            }

            public final void run() {
                OrderEntryPresenter.this.getMarketObjects().clear();
                List<DynamicObject> list = OrderEntryPresenter.this.getMarketObjects();
                Collection<DynamicObject> visibleObjects = new ArrayList<>();
                for (DynamicObject marketObject : OrderEntryPresenter.this.getMarketObjectsAll()) {
                    if ((Boolean) marketObject.getVisibilityCondition().invoke()) {
                        visibleObjects.add(marketObject);
                    }
                }
                list.addAll(visibleObjects);
                view.updateMarketObjects();
                OrderEntryPresenter.this.validate();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        this.marketOperationPresenter.setOnMarketObjectsChangedListener(new MarketObjectsChangedCallback());
        @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "", "invoke"})
        final class CloseCallback extends Lambda implements Function0 {
            CloseCallback() {
                super(0);
            }

            public final void run() {
                OrderEntryPresenter.this.backPress();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        this.marketOperationPresenter.setOnCloseListener(new CloseCallback());
        @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
                "", "it", "", "invoke"})
        final class OperationTypeChangedCallback extends Lambda implements Function1 {
            OperationTypeChangedCallback() {
                super(1);
            }

            public final void run(int operationType) {
                if (operationType == 0) {
                    view.showBuyButton();
                } else {
                    view.showSellButton();
                }
                OrderEntryPresenter.this.mOperationType = operationType;
                OrderEntryPresenter.this.validate();
            }

            @Override
            public Object invoke(Object o) {
                run(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }
        this.marketOperationPresenter.setOnOperationTypeChangedListener(new OperationTypeChangedCallback());
        @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "", "invoke"})
        final class SymbolClickCallback extends Lambda implements Function0 {
            SymbolClickCallback() {
                super(0);
            }

            public final void run() {
                MainRouter mainRouter = OrderEntryPresenter.this.router;
                WeakReference<Fragment> targetFragment = OrderEntryPresenter.this.mTargetFragment;
                if (targetFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTargetFragment");
                }
                mainRouter.showSymbolLookup(new ArrayList<String>(), 1, targetFragment);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        this.marketOperationPresenter.setOnSymbolClickListener(new SymbolClickCallback());
    }

    public final void initOrderEntryInputData(String symbolIdString, int panelId, Double price, BigDecimal quantity, Integer productType, Integer operationType,
            Integer orderType, Integer accountId, Integer buttonsType, Order fullOrderParam) {
        Intrinsics.checkParameterIsNotNull(symbolIdString, "symbolIdString");
        this.mPanelId = panelId;
        this.mPrice = price;
        this.mQuantity = quantity;
        ProductType type;
        if (productType != null) {
            type = ProductType.Companion.fromOrdinal(productType.intValue());
        } else {
            type = null;
        }
        this.mProductType = type;
        this.mAccountId = accountId;
        this.mOperationType = operationType != null ? operationType.intValue() : this.mOperationType;
        this.mOrderType = orderType == null ? this.mOrderType : orderType;
        this.mButtonsType = buttonsType != null ? buttonsType.intValue() : this.mButtonsType;
        this.mFullOrderParam = fullOrderParam == null ? this.mFullOrderParam : fullOrderParam;
        SymbolID symbolId = new SymbolID(symbolIdString);
        SymbolInfo symbolInfo = (SymbolInfo) ServerApi.instance.getConnection().getSymbolCache().getSymbols().get(symbolId);
        if (symbolInfo != null) {
            this.mSymbolInfo = symbolInfo;
            if (this.marketOperationPresenter.isInitialized() && !Intrinsics.areEqual(this.marketOperationPresenter.getSymbolInfo(), symbolInfo)) {
                this.marketOperationPresenter.clearOrder(); // another symbol's form left its order in the shared scope
            }
            SubscribeBox subscribeBox = ServerApi.instance.getConnection().getSubscribeBox();
            SymbolInfo symbolInfo1 = this.mSymbolInfo;
            if (symbolInfo1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            if (!subscribeBox.isSubscribeLevel1(symbolInfo1.getSymbolId())) {
                OrderEntryView view = getView();
                if (view != null) {
                    view.showLoading();
                }
                SubscribeBox subscribeBox2 = ServerApi.instance.getConnection().getSubscribeBox();
                SymbolInfo symbolInfo2 = this.mSymbolInfo;
                if (symbolInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
                }
                SubscribeBox.subscribeLevel1$default(subscribeBox2, symbolInfo2.getSymbolId(), this, null, 4, null);
                SubscribeBox subscribeBox3 = ServerApi.instance.getConnection().getSubscribeBox();
                SymbolInfo symbolInfo3 = this.mSymbolInfo;
                if (symbolInfo3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
                }
                SubscribeBox.subscribeLevel3$default(subscribeBox3, symbolInfo3.getSymbolId(), this, null, 4, null);
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        OrderEntryPresenter.this.initOrderEntryWithNewSymbolInfo();
                    }
                }, 2000L);
            } else {
                initOrderEntryWithNewSymbolInfo();
            }
            if (this.mButtonsType == 0) {
                initSendOrderButton();
            } else {
                OrderEntryView view = getView();
                if (view != null) {
                    view.showAddOrderButton();
                }
            }
            return;
        }
        backPress();
    }

    public final void initTargetFragment(WeakReference<Fragment> targetFragment) {
        Intrinsics.checkParameterIsNotNull(targetFragment, "targetFragment");
        this.mTargetFragment = targetFragment;
    }

    public final List<DynamicObject> getMarketObjects() {
        return this.marketObjects;
    }

    public final void pressSendOrder() {
        this.marketOperationPresenter.sendOrder();
    }

    public final void pressAddOrder() {
        Order order = this.marketOperationPresenter.createOrder();
        if (order != null) {
            OrderEntryView view = getView();
            if (view != null) {
                view.addOrder(order);
            }
            OrderEntryView view2 = getView();
            if (view2 != null) {
                view2.close();
            }
        }
    }

    public final void pressSnapshot() {
        if (!(ServerApi.instance.getConnection().getSnapshotCounter().getSnapshotCount() instanceof SnapshotCount.Disabled)) {
            this.router.showSnapshot();
        } else {
            DialogManager.INSTANCE.createAlert(ShowSnapshotAlert.INSTANCE);
        }
    }

    public final void backPress() {
        OrderEntryView view = getView();
        if (view != null) {
            view.close();
        }
    }

    public final void onDestroy() {
        SubscribeBox subscribeBox = ServerApi.instance.getConnection().getSubscribeBox();
        SymbolInfo symbolInfo = this.mSymbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        subscribeBox.unsubscribeLevel1(symbolInfo.getSymbolId(), this);
        SubscribeBox subscribeBox2 = ServerApi.instance.getConnection().getSubscribeBox();
        SymbolInfo symbolInfo1 = this.mSymbolInfo;
        if (symbolInfo1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        subscribeBox2.unsubscribeLevel3(symbolInfo1.getSymbolId(), this);
        this.handler.removeCallbacksAndMessages(null);
        this.mCompositeDisposable.clear();
    }

    public final void onCreate() {
        this.mCompositeDisposable.add(EventBus.instance.listen(QuoteEvent.class).filter(new Predicate<QuoteEvent>() {
            @Override
            public final boolean test(QuoteEvent quoteEvent) {
                return OrderEntryPresenter.this.mSymbolInfo != null;
            }
        }).filter(new Predicate<QuoteEvent>() {
            @Override
            public final boolean test(QuoteEvent quoteEvent) {
                SymbolInfo symbolInfo = OrderEntryPresenter.this.mSymbolInfo;
                if (symbolInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
                }
                return Intrinsics.areEqual(quoteEvent.getQuote().getSymbolInfo(), symbolInfo);
            }
        }).filter(QuoteLevel1Filter.INSTANCE).debounce(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<QuoteEvent>() {
            @Override
            public final void accept(QuoteEvent quoteEvent) {
                if (!OrderEntryPresenter.this.marketOperationPresenter.isInitialized()) {
                    OrderEntryPresenter.this.initOrderEntryWithNewSymbolInfo();
                }
            }
        }));
        this.mCompositeDisposable.add(EventBus.instance.listen(SubscribeInstrumentResponseEvent.class).filter(new Predicate<SubscribeInstrumentResponseEvent>() {
            @Override
            public final boolean test(SubscribeInstrumentResponseEvent responseEvent) {
                return OrderEntryPresenter.this.mSymbolInfo != null;
            }
        }).filter(new Predicate<SubscribeInstrumentResponseEvent>() {
            @Override
            public final boolean test(SubscribeInstrumentResponseEvent responseEvent) {
                SymbolInfo symbolInfo = OrderEntryPresenter.this.mSymbolInfo;
                if (symbolInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
                }
                return responseEvent.getRequest().contains(symbolInfo.getSymbolId());
            }
        }).filter(new Predicate<SubscribeInstrumentResponseEvent>() {
            @Override
            public final boolean test(SubscribeInstrumentResponseEvent responseEvent) {
                return !OrderEntryPresenter.this.marketOperationPresenter.isInitialized();
            }
        }).filter(SubscribeResponseFilter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SubscribeInstrumentResponseEvent>() {
            @Override
            public final void accept(SubscribeInstrumentResponseEvent responseEvent) {
                OrderEntryPresenter.this.initOrderEntryWithNewSymbolInfo();
            }
        }));
        this.mCompositeDisposable.add(EventBus.instance.listen(ProfitsUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProfitsUpdateEvent>() {
            @Override
            public final void accept(ProfitsUpdateEvent profitsUpdateEvent) {
                if (OrderEntryPresenter.this.marketOperationPresenter.isInitialized()) {
                    OrderEntryPresenter.this.updateAskAndBid();
                    OrderEntryPresenter.this.marketOperationPresenter.recalculate();
                    OrderEntryPresenter.this.validate();
                    OrderEntryView view = OrderEntryPresenter.this.getView();
                    if (view != null) {
                        view.refreshMarketObjectsValues();
                    }
                }
            }
        }));
        this.mCompositeDisposable.add(EventBus.instance.listen(SnapshotCountChangeEvent.class).filter(new Predicate<SnapshotCountChangeEvent>() {
            @Override
            public final boolean test(SnapshotCountChangeEvent snapshotCountChangeEvent) {
                return OrderEntryPresenter.this.mSymbolInfo != null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SnapshotCountChangeEvent>() {
            @Override
            public final void accept(SnapshotCountChangeEvent snapshotCountChangeEvent) {
                OrderEntryPresenter.this.updateDataSourceLayout();
            }
        }));
        this.mCompositeDisposable.add(EventBus.instance.listen(SessionEvent.class).filter(new Predicate<SessionEvent>() {
            @Override
            public final boolean test(SessionEvent sessionEvent) {
                return OrderEntryPresenter.this.marketOperationPresenter.isInitialized();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SessionEvent>() {
            @Override
            public final void accept(SessionEvent sessionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(sessionEvent, "sessionEvent");
                OrderEntryPresenter.this.processSessionEvents(sessionEvent);
            }
        }));
        this.mCompositeDisposable.add(EventBus.instance.listen(InstrumentNewEvent.class).filter(new Predicate<InstrumentNewEvent>() {
            @Override
            public final boolean test(InstrumentNewEvent instrumentNewEvent) {
                boolean hasSymbolInfo = OrderEntryPresenter.this.mSymbolInfo != null;
                int responseId = instrumentNewEvent.getResponceId();
                Integer requestId = OrderEntryPresenter.this.mInstrumentFullInfoRequestId;
                return hasSymbolInfo & (requestId != null && responseId == requestId.intValue());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<InstrumentNewEvent>() {
            @Override
            public final void accept(InstrumentNewEvent instrumentNewEvent) {
                OrderEntryPresenter.this.mInstrumentFullInfoRequestId = null;
                OrderEntryPresenter presenter = OrderEntryPresenter.this;
                SymbolInfo symbolInfo = OrderEntryPresenter.this.mSymbolInfo;
                if (symbolInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
                }
                String symbolIdString = symbolInfo.getSymbolId().toString();
                int panelId = OrderEntryPresenter.this.mPanelId;
                Double price = OrderEntryPresenter.this.mPrice;
                BigDecimal quantity = OrderEntryPresenter.this.mQuantity;
                ProductType productType = OrderEntryPresenter.this.mProductType;
                presenter.initOrderEntryInputData(symbolIdString, panelId, price, quantity, productType != null ? Integer.valueOf(productType.ordinal()) : null,
                        Integer.valueOf(OrderEntryPresenter.this.mOperationType), OrderEntryPresenter.this.mOrderType, OrderEntryPresenter.this.mAccountId,
                        Integer.valueOf(OrderEntryPresenter.this.mButtonsType), OrderEntryPresenter.this.mFullOrderParam);
            }
        }));
        this.mCompositeDisposable.add(EventBus.instance.listen(SessionUpdateEvent.class).filter(new Predicate<SessionUpdateEvent>() {
            @Override
            public final boolean test(SessionUpdateEvent sessionUpdateEvent) {
                return OrderEntryPresenter.this.marketOperationPresenter.isInitialized();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SessionUpdateEvent>() {
            @Override
            public final void accept(SessionUpdateEvent sessionUpdateEvent) {
                OrderEntryPresenter.this.getMarketObjects().clear();
                List<DynamicObject> list = OrderEntryPresenter.this.getMarketObjects();
                Collection<DynamicObject> visibleObjects = new ArrayList<>();
                for (DynamicObject marketObject : OrderEntryPresenter.this.getMarketObjectsAll()) {
                    if ((Boolean) marketObject.getVisibilityCondition().invoke()) {
                        visibleObjects.add(marketObject);
                    }
                }
                list.addAll(visibleObjects);
                OrderEntryView view = OrderEntryPresenter.this.getView();
                if (view != null) {
                    view.updateMarketObjects();
                }
                OrderEntryPresenter.this.validate();
                OrderEntryPresenter.this.updateAskAndBid();
            }
        }));
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/lorrerel/view/main/marketOperation/marketOperationFull/orderEntry/OrderEntryPresenter$Companion;",
            "", "()V", "FORCE_INIT_TIME", "", "QUOTE_TIMER_TIME", "app_DemoRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
