package com.lorrerel.view.main.positionModify;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.processors.PreparePositionFields;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.InstrumentUpdateEvent;
import com.lorrerel.profinanceapi.events2.PositionChangeEvent;
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.events2.SessionUpdateEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.view.main.marketOperation.PositionPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Metadata(mv = {1, 1, 15}, d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u0002H\u0016J\u0006\u0010\u001b\u001a\u00020\u0019J\b\u0010\u001c\u001a\u00020\u0019H\u0002J\b\u0010\u001d\u001a\u00020\u0019H\u0016J\u001d\u0010\u001e\u001a\u00020\u00192\u0006\u0010\u001f\u001a\u00020\u000b2\b\u0010 \u001a\u0004\u0018\u00010!\u00a2\u0006\u0002\u0010\"J\u0006\u0010#\u001a\u00020\u0019J\u0006\u0010$\u001a\u00020\u0019J\u0006\u0010%\u001a\u00020\u0019J\u0010\u0010&\u001a\u00020\u00192\u0006\u0010'\u001a\u00020(H\u0002J\b\u0010)\u001a\u00020\u0019H\u0002J\b\u0010*\u001a\u00020\u0019H\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R!\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00140\u000f8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0016\u0010\u0017\u001a\u0004\b\u0015\u0010\u0012R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006+", d2 = {"Lcom/lorrerel/view/main/marketOperation/marketOperationFull/positionModify/PositionModifyPresenter;", "Lcom/lorrerel/mvp/BaseMvpPresenterImpl;", "Lcom/lorrerel/view/main/marketOperation/marketOperationFull/positionModify/PositionModifyView;", "marketOperationPresenter", "Lcom/lorrerel/view/main/marketOperation/PositionPresenter;", "preparePositionFields", "Lcom/lorrerel/core/models/processors/PreparePositionFields;", "(Lcom/lorrerel/view/main/marketOperation/PositionPresenter;Lcom/lorrerel/core/models/processors/PreparePositionFields;)V", "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "mPositionId", "", "mSymbolInfo", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "marketInfoList", "", "", "getMarketInfoList", "()Ljava/util/List;", "marketObjects", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getMarketObjects", "marketObjects$delegate", "Lkotlin/Lazy;", "attachView", "", "view", "backPress", "checkButtonVisibility", "detachView", "initPositionInfo", "positionId", "panelId", "", "(JLjava/lang/Integer;)V", "onPause", "onResume", "pressModifyPosition", "processSessionEvents", "sessionEvent", "Lcom/lorrerel/profinanceapi/models/messages/SessionEvent;", "reconnectProcess", "validate", "app_BrokerRelease"})
public final class PositionModifyPresenter extends BaseMvpPresenterImpl<PositionModifyView> {
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PositionModifyPresenter.class), "marketObjects", "getMarketObjects()Ljava/util/List;"))};
    private SymbolInfo mSymbolInfo;
    private final PositionPresenter mMarketOperationPresenter;
    private final PreparePositionFields mPreparePositionFields;
    private long mPositionId;
    private final List<Object> marketInfoList;
    private final Lazy marketObjects;
    private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    public PositionModifyPresenter(PositionPresenter marketOperationPresenter, PreparePositionFields preparePositionFields) {
        super();
        this.mMarketOperationPresenter = marketOperationPresenter;
        this.mPreparePositionFields = preparePositionFields;
        this.mPositionId = -1L;
        this.marketInfoList = (List)new ArrayList();
        // Built on first access: keeps only the objects whose visibility condition holds
        Lazy marketObjects = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                Iterable objects = kotlin.collections.CollectionsKt.mutableListOf(new DynamicObject[]{
                        PositionModifyPresenter.this.mMarketOperationPresenter.getStopLossObject(),
                        PositionModifyPresenter.this.mMarketOperationPresenter.getTakeProfitObject(),
                        PositionModifyPresenter.this.mMarketOperationPresenter.getStopLossLimitObject(),
                        PositionModifyPresenter.this.mMarketOperationPresenter.getTrailingStopObject()});
                Collection visibleObjects = new ArrayList();
                for (Object object : objects) {
                    if ((Boolean)((DynamicObject)object).getVisibility().invoke()) {
                        visibleObjects.add(object);
                    }
                }
                return kotlin.collections.CollectionsKt.toMutableList(visibleObjects);
            }
        });
        this.marketObjects = marketObjects;
        this.mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    private final void processSessionEvents(SessionEvent sessionEvent) {
        switch (sessionEvent.getType()) {
            case RECONNECT: 
                reconnectProcess();
                break;
            case END_OF_RECONNECT: 
                validate();
                break;
            default:
                return;
        }

    }

    private final void reconnectProcess() {
        checkButtonVisibility();
        String error = this.mMarketOperationPresenter.getValidationModifyPositionError();
        if (error == null) {
            PositionModifyView view = this.getView();
            if (view != null) {
                view.hideError();
            }
        } else {
            PositionModifyView view = this.getView();
            if (view != null) {
                view.showError(error);
            }
        }
    }

    private final void checkButtonVisibility() {
        TradePosition tradePosition = ServerApi.Companion.getRepositoryManager().getCache().getPositions().get(this.mPositionId);
        if (tradePosition != null) {
            Account account = ServerApi.Companion.getRepositoryManager().getAccounts().getAccount(tradePosition.getAccountId());
            if (account != null) {
                if (this.mSymbolInfo.isOperationAllowed(1, account) && this.mSymbolInfo.isTradingAllowed(account) && account.getPermissions().isTradingAllowed()) {
                    PositionModifyView view = this.getView();
                    if (view != null) {
                        view.setModifyButtonVisible(true);
                    }
                } else {
                    PositionModifyView view = this.getView();
                    if (view != null) {
                        view.setModifyButtonVisible(false);
                    }
                }
            }
        }
    }

    private final void validate() {
        SymbolInfo newSymbolInfo = ServerApi.Companion.getRepositoryManager().getCache().getSymbols().get(this.mSymbolInfo.getSymbolId());
        if (newSymbolInfo != null) {
            this.mSymbolInfo = newSymbolInfo;
            this.mMarketOperationPresenter.refresh();
            this.reconnectProcess();
        } else {
            this.backPress();
        }
    }

    @Override
    public void detachView() {
        PositionPresenter marketOperationPresenter = this.mMarketOperationPresenter;
        kotlin.jvm.functions.Function0 noListener = null;
        marketOperationPresenter.setOnUpdateListener(noListener);
        this.mMarketOperationPresenter.setOnCloseListener(noListener);
    }

    public final void initPositionInfo(long positionId, Integer panelId) {
        TradePosition tradePosition = ServerApi.Companion.getRepositoryManager().getCache().getPositions().get(positionId);
        if (tradePosition != null) {
            SymbolInfo newSymbolInfo = ServerApi.Companion.getRepositoryManager().getCache().getSymbols().get(tradePosition.getSymbolID());
            if (newSymbolInfo != null) {
                this.mSymbolInfo = newSymbolInfo;
                this.mPositionId = tradePosition.getPositionID();
                int panel = panelId != null ? panelId : 74;
                this.mMarketOperationPresenter.initPositionModify(new Position(tradePosition), panel);
                this.marketInfoList.addAll(this.mPreparePositionFields.getPositionModifyInfoFields(tradePosition));
                this.reconnectProcess();
            } else {
                this.backPress();
            }
        } else {
            this.backPress();
        }
    }

    @Override
    public void attachView(final PositionModifyView view) {
        super.attachView(view);
        this.mMarketOperationPresenter.setOnUpdateListener(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                view.onPositionUpdated();
                PositionModifyPresenter.this.reconnectProcess();
                return Unit.INSTANCE;
            }
        });
        this.mMarketOperationPresenter.setOnCloseListener(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                PositionModifyPresenter.this.backPress();
                return Unit.INSTANCE;
            }
        });
    }

    public final List<Object> getMarketInfoList() {
        return this.marketInfoList;
    }

    public final List<DynamicObject> getMarketObjects() {
        Lazy lazyObjects = this.marketObjects;
        KProperty property = delegatedProperties[0];
        return (List)lazyObjects.getValue();
    }

    public final void backPress() {
        PositionModifyView view = this.getView();
        if (view != null) {
            view.close();
        }
    }

    public final void pressModifyPosition() {
        this.mMarketOperationPresenter.modifyPosition();
    }

    public final void onPause() {
        this.mCompositeDisposable.clear();
    }

    public final void onResume() {
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(QuoteEvent.class).filter(new Predicate<QuoteEvent>() {
            @Override
            public final boolean test(QuoteEvent event) {
                return Intrinsics.areEqual(event.getQuote().getSymbolInfo(), PositionModifyPresenter.this.mSymbolInfo);
            }
        }).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<QuoteEvent>() {
            @Override
            public final void accept(QuoteEvent event) {
                PositionModifyPresenter.this.reconnectProcess();
                PositionModifyView view = PositionModifyPresenter.this.getView();
                if (view != null) {
                    view.updateFields();
                }

            }
        }));
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(SessionEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<SessionEvent>() {
            @Override
            public final void accept(SessionEvent sessionEvent) {
                PositionModifyPresenter.this.processSessionEvents(sessionEvent);
            }
        }));
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(SessionUpdateEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<SessionUpdateEvent>() {
            @Override
            public final void accept(SessionUpdateEvent it) {
                PositionModifyPresenter.this.reconnectProcess();
            }
        }));
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(InstrumentUpdateEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<InstrumentUpdateEvent>() {
            @Override
            public final void accept(InstrumentUpdateEvent it) {
                PositionModifyPresenter.this.reconnectProcess();
            }
        }));
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(ProfitsUpdateEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<ProfitsUpdateEvent>() {
            @Override
            public final void accept(ProfitsUpdateEvent it) {
                TradePosition tradePosition = ServerApi.Companion.getRepositoryManager().getCache().getPositions().get(PositionModifyPresenter.this.mPositionId);
                if (tradePosition != null) {
                    PositionModifyPresenter.this.getMarketInfoList().clear();
                    PositionModifyPresenter.this.getMarketInfoList().addAll(PositionModifyPresenter.this.mPreparePositionFields.getPositionModifyInfoFields(tradePosition));
                    PositionModifyView view = PositionModifyPresenter.this.getView();
                    if (view != null) {
                        view.updateInfoList();
                    }
                }

            }
        }));
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(PositionChangeEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<PositionChangeEvent>() {
            @Override
            public final void accept(PositionChangeEvent it) {
                if (it.getPosition().getPositionID() == PositionModifyPresenter.this.mPositionId) {
                    PositionModifyView view = PositionModifyPresenter.this.getView();
                    if (view != null) {
                        view.onPositionChanged();
                    }

                    PositionModifyView viewAfterChange = PositionModifyPresenter.this.getView();
                    if (viewAfterChange != null) {
                        viewAfterChange.updateFields();
                    }
                }

            }
        }));
    }
}
