package com.lorrerel.view.main.marketOperationSimple.switchmap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.events2.SessionUpdateEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.enums.MarketOperationSide;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.view.customViews.closequantity.DialogChoiceItem;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.marketOperation.OrderPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Metadata(mv = {1, 1, 15}, d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0016\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\b\u0016\u0018\0 A2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001AB\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010&\u001a\u00020'2\u0006\u0010(\u001a\u00020\u0002H\u0016J\b\u0010)\u001a\u00020'H\u0016J1\u0010*\u001a\u00020'2\u0006\u0010+\u001a\u00020,2\b\b\u0002\u0010-\u001a\u00020\u000b2\b\u0010.\u001a\u0004\u0018\u00010/2\b\u00100\u001a\u0004\u0018\u00010\u000b\u00a2\u0006\u0002\u00101J\u0006\u00102\u001a\u00020'J\u0006\u00103\u001a\u00020'J\u0006\u00104\u001a\u00020'J\u000e\u00105\u001a\u00020'2\u0006\u00106\u001a\u000207J\u0010\u00108\u001a\u00020'2\u0006\u00109\u001a\u00020:H\u0002J\b\u0010;\u001a\u00020'H\u0002J\u001f\u0010<\u001a\u00020'2\b\u0010.\u001a\u0004\u0018\u00010/2\b\u00100\u001a\u0004\u0018\u00010\u000b\u00a2\u0006\u0002\u0010=J\b\u0010>\u001a\u00020'H\u0002J\b\u0010?\u001a\u00020'H\u0002J\b\u0010@\u001a\u00020'H\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R!\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f8VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012R!\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\u0014\u001a\u0004\b\u0016\u0010\u0012R!\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f8VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001a\u0010\u0014\u001a\u0004\b\u0019\u0010\u0012R!\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001d\u0010\u0014\u001a\u0004\b\u001c\u0010\u0012R!\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f8VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b \u0010\u0014\u001a\u0004\b\u001f\u0010\u0012R!\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b#\u0010\u0014\u001a\u0004\b\"\u0010\u0012R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010%\u00a8\u0006B", d2 = {
        "Lcom/lorrerel/view/main/marketOperation/marketOperationSimple/orderEntry/SimpleOEPresenter;", "Lcom/lorrerel/mvp/BaseMvpPresenterImpl;", "Lcom/lorrerel/view/main/marketOperation/marketOperationSimple/orderEntry/SimpleOEView;", "router", "Lcom/lorrerel/view/main/MainRouter;", "marketOperationPresenter", "Lcom/lorrerel/view/main/marketOperation/OrderPresenter;", "(Lcom/lorrerel/view/main/MainRouter;Lcom/lorrerel/view/main/marketOperation/OrderPresenter;)V", "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "mPanelId", "", "mSymbolInfo", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "marketObjectsCenter", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getMarketObjectsCenter", "()Ljava/util/List;", "marketObjectsCenter$delegate", "Lkotlin/Lazy;", "marketObjectsCenterFiltered", "getMarketObjectsCenterFiltered", "marketObjectsCenterFiltered$delegate", "marketObjectsLeft", "getMarketObjectsLeft", "marketObjectsLeft$delegate", "marketObjectsLeftFiltered", "getMarketObjectsLeftFiltered", "marketObjectsLeftFiltered$delegate", "marketObjectsRight", "getMarketObjectsRight", "marketObjectsRight$delegate", "marketObjectsRightFiltered", "getMarketObjectsRightFiltered", "marketObjectsRightFiltered$delegate", "getRouter", "()Lcom/lorrerel/view/main/MainRouter;", "attachView", "", "view", "detachView", "initOrderEntryInputData", "symbolIdString", "", "panelId", "price", "", "orderType", "(Ljava/lang/String;ILjava/lang/Double;Ljava/lang/Integer;)V", "onPause", "onResume", "pressAccount", "pressMarketAction", "marketOperationSide", "Lcom/lorrerel/utils/enums/MarketOperationSide;", "processSessionEvents", "sessionEvent", "Lcom/lorrerel/profinanceapi/models/messages/SessionEvent;", "reconnectProcess", "setPriceAndOrderType", "(Ljava/lang/Double;Ljava/lang/Integer;)V", "updateFilteredItem", "updateVisibleMarketObjects", "validate", "Companion",
        "app_ExampleRelease"})
public class SimpleOEPresenter extends BaseMvpPresenterImpl<SimpleOEView> {
    @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
    final class ViewAttachedAction extends Lambda implements kotlin.jvm.functions.Function0 {
        private final SimpleOEView view;

        ViewAttachedAction(SimpleOEView view) {
            super(0);
            this.view = view;
        }

        public final void execute() {
            view.updateOrderInfo();
            updateSymbolHeader();
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
    final class FilterResetAction extends Lambda implements kotlin.jvm.functions.Function0 {
        private final SimpleOEView view;

        FilterResetAction(SimpleOEView view) {
            super(0);
            this.view = view;
        }

        public final void execute() {
            updateFilteredItems();
            view.refreshMarketObjects();
            updateSymbolHeader();
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {
            "Lcom/lorrerel/view/main/marketOperation/marketOperationSimple/orderEntry/SimpleOEPresenter$Companion;",
            "", "()V", "QUOTE_TIMER_TIME", "", "app_ExampleRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004", d2 = {
            "<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/DialogChoiceItem;",
            "Lcom/lorrerel/profinanceapi/models/records/Account;", "invoke"})
    final class AccountPicker extends Lambda implements kotlin.jvm.functions.Function1 {
        AccountPicker() {
            super(1);
        }

        public final void execute(DialogChoiceItem<Account> dialogChoiceItem) {
            Intrinsics.checkParameterIsNotNull(dialogChoiceItem, "$receiver");
            List<Account> accounts = ServerApi.Companion.getRepositoryManager().getAccountRepository().getAccounts();
            dialogChoiceItem.setItemNames(() -> { List<String> names = new ArrayList<>(); for (Account account : accounts) names.add(account.getName()); return names; });
            dialogChoiceItem.setItems(() -> accounts);
            dialogChoiceItem.setCurrentItem(() -> ServerApi.Companion.getRepositoryManager().getAccountRepository().getCurrentAccount());
            dialogChoiceItem.setOnItemSelected(new AccountSelectedAction());
        }

        @Override
        public Object invoke(Object obj) {
            execute((DialogChoiceItem) obj);
            return Unit.INSTANCE;
        }
    }

    // Switches the current account and refreshes the order entry for it
    final class AccountSelectedAction extends Lambda implements kotlin.jvm.functions.Function1 {
        AccountSelectedAction() {
            super(1);
        }

        public final void execute(Account account) {
            ServerApi.Companion.getRepositoryManager().getAccountRepository().setCurrentAccount(account);
            marketOperationPresenter.setAccount(account);
            SimpleOEView simpleOEView = (SimpleOEView) getView();
            if (simpleOEView != null) {
                simpleOEView.setAccountName(account.getName());
            }
            updateFilteredItems();
            SimpleOEView simpleOEView2 = (SimpleOEView) getView();
            if (simpleOEView2 != null) {
                simpleOEView2.refreshMarketObjects();
            }
        }

        @Override
        public Object invoke(Object obj) {
            execute((Account) obj);
            return Unit.INSTANCE;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {
            "<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class CenterInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        CenterInitializer() {
            super(0);
        }

        public final List<DynamicObject> compute() {
            return kotlin.collections.CollectionsKt.mutableListOf(new DynamicObject[]{marketOperationPresenter.getCenterTopObject(), (DynamicObject) marketOperationPresenter.getCenterUpperObject(), (DynamicObject) marketOperationPresenter.getCenterLowerObject(), (DynamicObject) marketOperationPresenter.getCenterBottomObject()});
        }

        @Override
        public Object invoke() {
            return compute();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {
            "<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class CenterFilteredInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        CenterFilteredInitializer() {
            super(0);
        }

        public final List<DynamicObject> compute() {
            List result = new ArrayList();
            Iterable<DynamicObject> marketObjectsCenter = getMarketObjectsCenter();
            Collection visibleItems = new ArrayList();
            for (Object obj : marketObjectsCenter) {
                if ((Boolean) ((DynamicObject) obj).getVisibility().invoke()) {
                    visibleItems.add(obj);
                }
            }
            result.addAll((List) visibleItems);
            return result;
        }

        @Override
        public Object invoke() {
            return compute();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {
            "<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class LeftFilteredInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        LeftFilteredInitializer() {
            super(0);
        }

        public final List<DynamicObject> compute() {
            List result = new ArrayList();
            Iterable<DynamicObject> marketObjectsLeft = getMarketObjectsLeft();
            Collection visibleItems = new ArrayList();
            for (Object obj : marketObjectsLeft) {
                if ((Boolean) ((DynamicObject) obj).getVisibility().invoke()) {
                    visibleItems.add(obj);
                }
            }
            result.addAll((List) visibleItems);
            return result;
        }

        @Override
        public Object invoke() {
            return compute();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {
            "<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class LeftInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        LeftInitializer() {
            super(0);
        }

        public final List<DynamicObject> compute() {
            return kotlin.collections.CollectionsKt.mutableListOf(new DynamicObject[]{marketOperationPresenter.getLeftTopObject(), (DynamicObject) marketOperationPresenter.getLeftMiddleObject(), (DynamicObject) marketOperationPresenter.getLeftBottomObject()});
        }

        @Override
        public Object invoke() {
            return compute();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {
            "<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class RightFilteredInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        RightFilteredInitializer() {
            super(0);
        }

        public final List<DynamicObject> compute() {
            List result = new ArrayList();
            Iterable<DynamicObject> marketObjectsRight = getMarketObjectsRight();
            Collection visibleItems = new ArrayList();
            for (Object obj : marketObjectsRight) {
                if ((Boolean) ((DynamicObject) obj).getVisibility().invoke()) {
                    visibleItems.add(obj);
                }
            }
            result.addAll((List) visibleItems);
            return result;
        }

        @Override
        public Object invoke() {
            return compute();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {
            "<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class RightInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        RightInitializer() {
            super(0);
        }

        public final List<DynamicObject> compute() {
            return kotlin.collections.CollectionsKt.mutableListOf(new DynamicObject[]{marketOperationPresenter.getRightTopObject(), (DynamicObject) marketOperationPresenter.getRightMiddleObject(), (DynamicObject) marketOperationPresenter.getRightBottomObject()});
        }

        @Override
        public Object invoke() {
            return compute();
        }
    }

    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleOEPresenter.class), "marketObjectsLeft", "getMarketObjectsLeft()Ljava/util/List;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleOEPresenter.class), "marketObjectsCenter", "getMarketObjectsCenter()Ljava/util/List;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleOEPresenter.class), "marketObjectsRight", "getMarketObjectsRight()Ljava/util/List;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleOEPresenter.class), "marketObjectsLeftFiltered", "getMarketObjectsLeftFiltered()Ljava/util/List;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleOEPresenter.class), "marketObjectsCenterFiltered",
                    "getMarketObjectsCenterFiltered()Ljava/util/List;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleOEPresenter.class), "marketObjectsRightFiltered",
                    "getMarketObjectsRightFiltered()Ljava/util/List;"))};
    public static final Companion Companion = new Companion(null);
    private SymbolInfo symbolInfo;
    private final MainRouter router;
    private final OrderPresenter marketOperationPresenter;
    private int mPanelId;
    private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    private final Lazy marketObjectsLeftLazy$delegate;
    private final Lazy marketObjectsCenterLazy$delegate;
    private final Lazy marketObjectsRightLazy$delegate;
    private final Lazy marketObjectsLeftFilteredLazy$delegate;
    private final Lazy marketObjectsCenterFilteredLazy$delegate;
    private final Lazy marketObjectsRightFilteredLazy$delegate;

    private final void processSessionEvents(SessionEvent sessionEvent) {
        ConnectionState state = sessionEvent.getType();
        switch (state) {
            case RECONNECT: {
                updateSymbolHeader();
                SimpleOEView simpleOEView = (SimpleOEView) getView();
                if (simpleOEView != null) {
                    simpleOEView.refreshMarketObjects();
                }
                break;
            }
            case END_OF_RECONNECT:
                reloadSymbolInfo();
                break;
            default:
                return;
        }
    }

    private final void updateSymbolHeader() {
        String account = ServerApi.Companion.getRepositoryManager().getAccountRepository().getCurrentAccount().getName();
        {
            SimpleOEView simpleOEView1 = (SimpleOEView) getView();
            if (simpleOEView1 != null) {
                simpleOEView1.hideSellError();
            }
        }
        {
            SimpleOEView simpleOEView2 = (SimpleOEView) getView();
            if (simpleOEView2 != null) {
                simpleOEView2.hideModifyError();
            }
        }
        String message = this.marketOperationPresenter.getValidateCreateOrderSellError();
        if (message != null) {
            SimpleOEView simpleOEView3 = (SimpleOEView) getView();
            if (simpleOEView3 != null) {
                simpleOEView3.showSellError(message, account);
            }
        }
        message = this.marketOperationPresenter.getValidationModifyOrderError();
        if (message != null) {
            SimpleOEView simpleOEView4 = (SimpleOEView) getView();
            if (simpleOEView4 != null) {
                simpleOEView4.showModifyError(message, account);
            }
        }
    }

    private final void updateFilteredItems() {
        Collection<DynamicObject> visibleLeft = new ArrayList<>();
        for (DynamicObject obj : getMarketObjectsLeft()) {
            if ((Boolean) obj.getVisibility().invoke()) {
                visibleLeft.add(obj);
            }
        }
        ListUtils.update(getMarketObjectsLeftFiltered(), kotlin.collections.CollectionsKt.toMutableList(visibleLeft));
        Collection<DynamicObject> visibleCenter = new ArrayList<>();
        for (DynamicObject obj : getMarketObjectsCenter()) {
            if ((Boolean) obj.getVisibility().invoke()) {
                visibleCenter.add(obj);
            }
        }
        ListUtils.update(getMarketObjectsCenterFiltered(), kotlin.collections.CollectionsKt.toMutableList(visibleCenter));
        Collection<DynamicObject> visibleRight = new ArrayList<>();
        for (DynamicObject obj : getMarketObjectsRight()) {
            if ((Boolean) obj.getVisibility().invoke()) {
                visibleRight.add(obj);
            }
        }
        ListUtils.update(getMarketObjectsRightFiltered(), kotlin.collections.CollectionsKt.toMutableList(visibleRight));
    }

    private final void reloadSymbolInfo() {
        if (this.symbolInfo == null) {
            return;
        }
        SymbolInfo symbolInfo = ServerApi.Companion.getRepositoryManager().getSymbolRepository().getSymbolInfoMap().get(this.symbolInfo.getSymbolId());
        if (symbolInfo != null) {
            this.symbolInfo = symbolInfo;
            this.marketOperationPresenter.refresh();
            updateSymbolHeader();
        }
    }

    private final void resetFilteredItems() {
        getMarketObjectsLeftFiltered().clear();
        getMarketObjectsCenterFiltered().clear();
        getMarketObjectsRightFiltered().clear();
        Collection<DynamicObject> visibleLeft = new ArrayList<>();
        for (DynamicObject obj : getMarketObjectsLeft()) {
            if ((Boolean) obj.getVisibility().invoke()) {
                visibleLeft.add(obj);
            }
        }
        getMarketObjectsLeftFiltered().addAll(visibleLeft);
        Collection<DynamicObject> visibleCenter = new ArrayList<>();
        for (DynamicObject obj : getMarketObjectsCenter()) {
            if ((Boolean) obj.getVisibility().invoke()) {
                visibleCenter.add(obj);
            }
        }
        getMarketObjectsCenterFiltered().addAll(visibleCenter);
        Collection<DynamicObject> visibleRight = new ArrayList<>();
        for (DynamicObject obj : getMarketObjectsRight()) {
            if ((Boolean) obj.getVisibility().invoke()) {
                visibleRight.add(obj);
            }
        }
        getMarketObjectsRightFiltered().addAll(visibleRight);
    }

    @Override
    public void detachView() {
        this.marketOperationPresenter.setOnOrderChangedListener((kotlin.jvm.functions.Function0) null);
        this.marketOperationPresenter.setOnVisibilityChangedListener((kotlin.jvm.functions.Function0) null);
    }

    public final void pressMarketAction(MarketOperationSide marketOperationSide) {
        Intrinsics.checkParameterIsNotNull(marketOperationSide, "marketOperationSide");
        switch (marketOperationSide.getOperationType()) {
            case 0:
                this.marketOperationPresenter.createBuyOrder();
                return;
            case 1:
                this.marketOperationPresenter.createSellOrder();
                return;
            default:
                return;
        }
    }

    @Override
    public void attachView(SimpleOEView simpleOEView) {
        Intrinsics.checkParameterIsNotNull(simpleOEView, "view");
        super.attachView(simpleOEView);
        this.marketOperationPresenter.setOnOrderChangedListener(new ViewAttachedAction(simpleOEView));
        this.marketOperationPresenter.setOnVisibilityChangedListener(new FilterResetAction(simpleOEView));
    }

    public final void setPriceAndOrderType(Double price, Integer orderType) {
        if (price != null) {
            this.marketOperationPresenter.setPrice(String.valueOf(price.doubleValue()));
        }
        if (orderType != null) {
            this.marketOperationPresenter.setOrderType(orderType.intValue());
        }
    }

    public final void initOrderEntryInputData(String symbolIdString, int panelId, Double price, Integer orderType) {
        Intrinsics.checkParameterIsNotNull(symbolIdString, "symbolIdString");
        this.mPanelId = panelId;
        SymbolID symbolId = new SymbolID(symbolIdString);
        SymbolInfo symbolInfo = (SymbolInfo) ServerApi.Companion.getRepositoryManager().getSymbolRepository().getSymbolInfoMap().get(symbolId);
        if (symbolInfo != null) {
            this.symbolInfo = symbolInfo;
            OrderPresenter.initOrderEntry$default(this.marketOperationPresenter, this.symbolInfo, panelId, price, null, null, null, null, orderType, null, 376, null);
            this.marketOperationPresenter.setActive(true);
            {
                SimpleOEView simpleOEView = (SimpleOEView) getView();
                if (simpleOEView != null) {
                    simpleOEView.setAccountSelectable(ServerApi.Companion.getRepositoryManager().getAccountRepository().getAccounts().size() > 1);
                }
            }
            {
                SimpleOEView simpleOEView2 = (SimpleOEView) getView();
                if (simpleOEView2 != null) {
                    simpleOEView2.setAccountName(ServerApi.Companion.getRepositoryManager().getAccountRepository().getCurrentAccount().getName());
                }
            }
            {
                SimpleOEView simpleOEView3 = (SimpleOEView) getView();
                if (simpleOEView3 != null) {
                    simpleOEView3.refreshMarketObjects();
                }
            }
            updateSymbolHeader();
        }
    }

    public List<DynamicObject> getMarketObjectsLeft() {
        Lazy lazy = this.marketObjectsLeftLazy$delegate;
        KProperty property = $$delegatedProperties[0];
        return (List) lazy.getValue();
    }

    public List<DynamicObject> getMarketObjectsCenter() {
        Lazy lazy = this.marketObjectsCenterLazy$delegate;
        KProperty property = $$delegatedProperties[1];
        return (List) lazy.getValue();
    }

    public List<DynamicObject> getMarketObjectsRight() {
        Lazy lazy = this.marketObjectsRightLazy$delegate;
        KProperty property = $$delegatedProperties[2];
        return (List) lazy.getValue();
    }

    public final List<DynamicObject> getMarketObjectsLeftFiltered() {
        Lazy lazy = this.marketObjectsLeftFilteredLazy$delegate;
        KProperty property = $$delegatedProperties[3];
        return (List) lazy.getValue();
    }

    public final List<DynamicObject> getMarketObjectsCenterFiltered() {
        Lazy lazy = this.marketObjectsCenterFilteredLazy$delegate;
        KProperty property = $$delegatedProperties[4];
        return (List) lazy.getValue();
    }

    public final List<DynamicObject> getMarketObjectsRightFiltered() {
        Lazy lazy = this.marketObjectsRightFilteredLazy$delegate;
        KProperty property = $$delegatedProperties[5];
        return (List) lazy.getValue();
    }

    public SimpleOEPresenter(MainRouter mainRouter, OrderPresenter orderPresenter) {
        super();
        Intrinsics.checkParameterIsNotNull(mainRouter, "router");
        Intrinsics.checkParameterIsNotNull(orderPresenter, "marketOperationPresenter");
        this.router = mainRouter;
        this.marketOperationPresenter = orderPresenter;
        this.mPanelId = 71;
        this.mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        this.marketObjectsLeftLazy$delegate = LazyKt.lazy(new LeftInitializer());
        this.marketObjectsCenterLazy$delegate = LazyKt.lazy(new CenterInitializer());
        this.marketObjectsRightLazy$delegate = LazyKt.lazy(new RightInitializer());
        this.marketObjectsLeftFilteredLazy$delegate = LazyKt.lazy(new LeftFilteredInitializer());
        this.marketObjectsCenterFilteredLazy$delegate = LazyKt.lazy(new CenterFilteredInitializer());
        this.marketObjectsRightFilteredLazy$delegate = LazyKt.lazy(new RightFilteredInitializer());
    }

    public final void pressAccount() {
        DialogManager.INSTANCE.createChoiceItem(new AccountPicker());
    }

    public final void onPause() {
        this.mCompositeDisposable.clear();
    }

    public final void onResume() {
        // Quotes for the current symbol refresh the header, throttled to once per 300 ms
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(QuoteEvent.class).filter((io.reactivex.functions.Predicate) new io.reactivex.functions.Predicate<QuoteEvent>() {
            @Override
            public final boolean test(QuoteEvent quoteEvent) {
                return symbolInfo != null;
            }
        }).filter((io.reactivex.functions.Predicate) new io.reactivex.functions.Predicate<QuoteEvent>() {
            @Override
            public final boolean test(QuoteEvent quoteEvent) {
                return Intrinsics.areEqual(quoteEvent.getQuote().getSymbolInfo(), symbolInfo);
            }
        }).sample(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<QuoteEvent>() {
            @Override
            public final void accept(QuoteEvent quoteEvent) {
                updateSymbolHeader();
            }
        }));
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(SessionEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<SessionEvent>() {
            @Override
            public final void accept(SessionEvent sessionEvent) {
                processSessionEvents(sessionEvent);
            }
        }));
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(SessionUpdateEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<SessionUpdateEvent>() {
            @Override
            public final void accept(SessionUpdateEvent sessionUpdateEvent) {
                resetFilteredItems();
                SimpleOEView simpleOEView = (SimpleOEView) getView();
                if (simpleOEView != null) {
                    simpleOEView.refreshMarketObjects();
                }
                updateSymbolHeader();
            }
        }));
    }
}
