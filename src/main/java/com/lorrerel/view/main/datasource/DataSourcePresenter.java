package com.lorrerel.view.main.datasource;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.processors.KeyItem;
import com.lorrerel.core.processors.QuoteInfoMaker;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.SubscribeBox;
import com.lorrerel.profinanceapi.models.enums.SubscribeLevel;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.events2.SubscribeInstrumentResponseEvent;
import com.lorrerel.profinanceapi.events2.DataSourceQuoteEvent;
import com.lorrerel.profinanceapi.events2.InstrumentUpdateEvent;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Product;
import com.lorrerel.profinanceapi.models.records.ProductFilter;
import com.lorrerel.core.managers.events.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Metadata(mv = {1, 1, 15}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u000f\u0018\0 ,2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002,-B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0019\u001a\u00020\u001aH\u0002J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cH\u0002J\r\u0010\u001e\u001a\u00020\u001fH\0\u00a2\u0006\u0002\b J\u0006\u0010!\u001a\u00020\u001aJ\u000e\u0010\"\u001a\u00020\u001a2\u0006\u0010#\u001a\u00020\rJ\u0006\u0010$\u001a\u00020\u001aJ\u0006\u0010%\u001a\u00020\u001aJ\u0010\u0010&\u001a\u00020\u001a2\u0006\u0010'\u001a\u00020\rH\u0002J\u0006\u0010(\u001a\u00020\u001aJ\b\u0010)\u001a\u00020\u001aH\u0002J\b\u0010*\u001a\u00020\u001aH\u0002J\b\u0010+\u001a\u00020\u001aH\u0002R\u001a\u0010\u0006\u001a\u00020\u0007X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0010\u001a\u0004\u0018\u00010\u00118BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u0013R\u001c\u0010\u0014\u001a\u0004\u0018\u00010\rX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006.", d2 = {"Lcom/lorrerel/view/main/datasource/DataSourcePresenter;", "Lcom/lorrerel/mvp/BaseMvpPresenterImpl;", "Lcom/lorrerel/view/main/datasource/DataSourceView;", "quoteInfo", "Lcom/lorrerel/core/models/processors/QuoteInfoMaker;", "(Lcom/lorrerel/core/models/processors/QuoteInfoMaker;)V", "dataSourceState", "Lcom/lorrerel/view/main/datasource/DataSourcePresenter$EDataSourceState;", "getDataSourceState$app_ColmexRelease", "()Lcom/lorrerel/view/main/datasource/DataSourcePresenter$EDataSourceState;", "setDataSourceState$app_ColmexRelease", "(Lcom/lorrerel/view/main/datasource/DataSourcePresenter$EDataSourceState;)V", "dataSourceSymbolId", "Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "originSymbol", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "getOriginSymbol", "()Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "originSymbolId", "getOriginSymbolId$app_ColmexRelease", "()Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "setOriginSymbolId$app_ColmexRelease", "(Lcom/lorrerel/profinanceapi/models/keys/SymbolID;)V", "closeDataSource", "", "errors", "", "", "isDelay", "", "isDelay$app_ColmexRelease", "onChangeOrientation", "onChangeSymbol", "symbolId", "onPause", "onResume", "onSubscribeResponse", "responseSymbolId", "pressOpen", "subscribeSymbol", "unsubscribeSymbol", "updateQuoteData", "Companion", "EDataSourceState", "app_ColmexRelease"})
public final class DataSourcePresenter extends BaseMvpPresenterImpl<DataSourceView> {
   public static final DataSourcePresenter.Companion companion = new DataSourcePresenter.Companion(null);
   private DataSourcePresenter.EDataSourceState dataSourceState;
   private SymbolID dataSourceSymbolId;
   private SymbolID originSymbolId;
   private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
   private final QuoteInfoMaker quoteInfo;

   @Metadata(
      mv = {1, 1, 15},
      d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007",
      d2 = {"Lcom/lorrerel/view/main/datasource/DataSourcePresenter$Companion;", "", "()V", "isDataSourcePanelAvailable", "", "symbolID", "Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "app_ColmexRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public final boolean isDataSourcePanelAvailable(SymbolID symbolID) {
         Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
         SymbolInfo symbolInfo = (SymbolInfo)((Map)ServerApi.Companion.getRepositoryManager().getSymbolRepository().getSymbols()).get(symbolID);
         if(symbolInfo == null) {
            return false;
         } else {
            Intrinsics.checkExpressionValueIsNotNull(symbolInfo, "ServerApi.repositoryMana\u2026symbolID] ?: return false");
            Iterable<Product> products = ServerApi.Companion.getRepositoryManager().getProductRepository().getProducts();
            boolean available = false;
            if(!(products instanceof Collection) || !((Collection)products).isEmpty()) {
               Iterator<Product> productIterator = products.iterator();

               // available as soon as one product has a data source filter for this symbol
               while(productIterator.hasNext()) {
                  boolean hasDataSource = false;
                  Iterable<ProductFilter> filters = productIterator.next().getDefinitions(symbolInfo);
                  if(!(filters instanceof Collection) || !((Collection)filters).isEmpty()) {
                     Iterator<ProductFilter> filterIterator = filters.iterator();

                     while(filterIterator.hasNext()) {
                        if(filterIterator.next().isDataSource()) {
                           hasDataSource = true;
                           break;
                        }
                     }
                  }

                  if(hasDataSource) {
                     available = true;
                     break;
                  }
               }
            }

            return available;
         }
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }

   @Metadata(
      mv = {1, 1, 15},
      d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0004\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004\u00a8\u0006\u0005",
      d2 = {"Lcom/lorrerel/view/main/datasource/DataSourcePresenter$EDataSourceState;", "", "(Ljava/lang/String;I)V", "OPEN", "CLOSE", "app_ColmexRelease"}
   )
   public static enum EDataSourceState {
      OPEN,
      CLOSE;
   }

   public DataSourcePresenter(QuoteInfoMaker quoteInfo) {
      super();
      Intrinsics.checkParameterIsNotNull(quoteInfo, "quoteInfo");
      this.quoteInfo = quoteInfo;
      this.dataSourceState = DataSourcePresenter.EDataSourceState.CLOSE;
      this.mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
   }

   public static final SymbolInfo getSymbolInfoOf(DataSourcePresenter $this) {
      return $this.getOriginSymbol();
   }

   public static final void onSubscribeResponseOf(DataSourcePresenter $this, SymbolID responseSymbolId) {
      $this.onSubscribeResponse(responseSymbolId);
   }

   public static final SymbolID getDataSourceSymbolIdOf(DataSourcePresenter $this) {
      return $this.dataSourceSymbolId;
   }

   private final void onSubscribeResponse(SymbolID responseSymbolId) {
      if(Intrinsics.areEqual(responseSymbolId, this.dataSourceSymbolId)) {
         DataSourceView view = this.getView();
         if(view != null) {
            view.setDelayed(this.isDelay());
         }

         SymbolID symbolId = this.originSymbolId;
         if(symbolId != null) {
            short level1Status = ServerApi.Companion.getRepositoryManager().getSubscribeBox().getSubscribeStatus(symbolId, SubscribeLevel.QUOTE_LEVEL1);
            short level3Status = ServerApi.Companion.getRepositoryManager().getSubscribeBox().getSubscribeStatus(symbolId, SubscribeLevel.QUOTE_LEVEL3);
            if(level1Status == 6 || level3Status == 6) {
               view = this.getView();
               if(view != null) {
                  view.showDataSourcePanel();
               }
            }

            if(level1Status == 7 || level3Status == 7) {
               view = this.getView();
               if(view != null) {
                  view.showDataSourcePanel();
               }
            }
         }
      }

   }

   public static final void unsubscribeSymbolOf(DataSourcePresenter $this) {
      $this.unsubscribeSymbol();
   }

   public static final void subscribeSymbolOf(DataSourcePresenter $this) {
      $this.subscribeSymbol();
   }

   public static final void updateQuoteDataOf(DataSourcePresenter $this) {
      $this.updateQuoteData();
   }

   private final SymbolInfo getOriginSymbol() {
      return (SymbolInfo)((Map)ServerApi.Companion.getRepositoryManager().getSymbolRepository().getSymbols()).get(this.originSymbolId);
   }

   private final void updateQuoteData() {
      SymbolInfo symbolInfo = this.getOriginSymbol();
      if(symbolInfo != null) {
         Quote quote = symbolInfo.getQuote();
         if(quote != null) {
            DataSourceView view = this.getView();
            String venueLast = null;
            if(view != null) {
               SingleKeyItem bid = this.quoteInfo.makeItem(KeyItem.BID, quote);
               view.setBid(bid != null?bid.getText():null);
            }

            view = this.getView();
            if(view != null) {
               SingleKeyItem ask = this.quoteInfo.makeItem(KeyItem.ASK, quote);
               view.setAsk(ask != null?ask.getText():null);
            }

            view = this.getView();
            if(view != null) {
               SingleKeyItem last = this.quoteInfo.makeItem(KeyItem.LAST, quote);
               view.setLast(last != null?last.getText():null);
            }

            view = this.getView();
            if(view != null) {
               SingleKeyItem sizeBid = this.quoteInfo.makeItem(KeyItem.SIZE_BID, quote);
               view.setBidSize(sizeBid != null?sizeBid.getText():null);
            }

            view = this.getView();
            if(view != null) {
               SingleKeyItem sizeAsk = this.quoteInfo.makeItem(KeyItem.SIZE_ASK, quote);
               view.setAskSize(sizeAsk != null?sizeAsk.getText():null);
            }

            view = this.getView();
            if(view != null) {
               SingleKeyItem sizeLast = this.quoteInfo.makeItem(KeyItem.SIZE_LAST, quote);
               view.setLastSize(sizeLast != null?sizeLast.getText():null);
            }

            view = this.getView();
            if(view != null) {
               SingleKeyItem venueBid = this.quoteInfo.makeItem(KeyItem.VENUE_BID, quote);
               view.setBidVenue(venueBid != null?venueBid.getText():null);
            }

            view = this.getView();
            if(view != null) {
               SingleKeyItem venueAsk = this.quoteInfo.makeItem(KeyItem.VENUE_ASK, quote);
               view.setAskVenue(venueAsk != null?venueAsk.getText():null);
            }

            DataSourceView lastVenueView = this.getView();
            if(lastVenueView != null) {
               SingleKeyItem venueLastItem = this.quoteInfo.makeItem(KeyItem.VENUE_LAST, quote);
               if(venueLastItem != null) {
                  venueLast = venueLastItem.getText();
               }

               lastVenueView.setLastVenue(venueLast);
            }

            view = this.getView();
            if(view != null) {
               view.setLoading(false);
            }
         }
      }

   }

   private final void subscribeSymbol() {
      if(this.dataSourceState != DataSourcePresenter.EDataSourceState.CLOSE) {
         if(this.dataSourceSymbolId != null) {
            SymbolID dataSourceId = this.dataSourceSymbolId;
            SymbolID originId = this.originSymbolId;
            if(originId != null) {
               SubscribeBox.subscribeInstrumentDataSource$default(ServerApi.Companion.getRepositoryManager().getSubscribeBox(), originId, dataSourceId, this, SubscribeLevel.QUOTE_LEVEL1, null, 16, null);
               SubscribeBox.subscribeInstrumentDataSource$default(ServerApi.Companion.getRepositoryManager().getSubscribeBox(), originId, dataSourceId, this, SubscribeLevel.QUOTE_IDBM, null, 16, null);
               SubscribeBox.subscribeInstrumentDataSource$default(ServerApi.Companion.getRepositoryManager().getSubscribeBox(), originId, dataSourceId, this, SubscribeLevel.QUOTE_LEVEL3, null, 16, null);
            }
         } else {
            SymbolID originId = this.originSymbolId;
            if(originId != null) {
               SubscribeBox.subscribeInstrument$default(ServerApi.Companion.getRepositoryManager().getSubscribeBox(), this, originId, SubscribeLevel.QUOTE_LEVEL1, null, 8, null);
               SubscribeBox.subscribeInstrument$default(ServerApi.Companion.getRepositoryManager().getSubscribeBox(), this, originId, SubscribeLevel.QUOTE_IDBM, null, 8, null);
               SubscribeBox.subscribeInstrument$default(ServerApi.Companion.getRepositoryManager().getSubscribeBox(), this, originId, SubscribeLevel.QUOTE_LEVEL3, null, 8, null);
            }
         }
      }

   }

   private final void unsubscribeSymbol() {
      if(this.dataSourceState != DataSourcePresenter.EDataSourceState.CLOSE) {
         if(this.dataSourceSymbolId != null) {
            SymbolID dataSourceId = this.dataSourceSymbolId;
            ServerApi.Companion.getRepositoryManager().getSubscribeBox().unsubscribeDataSourceInstrument(this, dataSourceId, SubscribeLevel.QUOTE_LEVEL1);
            ServerApi.Companion.getRepositoryManager().getSubscribeBox().unsubscribeDataSourceInstrument(this, dataSourceId, SubscribeLevel.QUOTE_IDBM);
            ServerApi.Companion.getRepositoryManager().getSubscribeBox().unsubscribeDataSourceInstrument(this, dataSourceId, SubscribeLevel.QUOTE_LEVEL3);
         } else {
            SymbolID originId = this.originSymbolId;
            if(originId != null) {
               ServerApi.Companion.getRepositoryManager().getSubscribeBox().unsubscribeInstrument(this, originId, SubscribeLevel.QUOTE_LEVEL1);
               ServerApi.Companion.getRepositoryManager().getSubscribeBox().unsubscribeInstrument(this, originId, SubscribeLevel.QUOTE_IDBM);
               ServerApi.Companion.getRepositoryManager().getSubscribeBox().unsubscribeInstrument(this, originId, SubscribeLevel.QUOTE_LEVEL3);
            }
         }
      }

   }

   private final List<String> errors() {
      List<String> errors = new ArrayList<>();
      SymbolInfo symbolInfo = this.getOriginSymbol();
      if(symbolInfo != null && !symbolInfo.isDataSourceAllowed()) {
         errors.add(StringManager.instance.getString(R.string.fragment_data_source_not_allowed_for_instrument));
      }

      symbolInfo = this.getOriginSymbol();
      boolean sameTradeSymbol = Intrinsics.areEqual(symbolInfo != null?symbolInfo.getTradeSymbolId():null, this.dataSourceSymbolId);
      symbolInfo = this.getOriginSymbol();
      if(sameTradeSymbol & (symbolInfo != null && !symbolInfo.isTradeAllowed())) {
         errors.add(StringManager.instance.getString(R.string.fragment_data_source_not_allowed_for_trade));
      }

      return errors;
   }

   private final void closeDataSource() {
      DataSourceView view = this.getView();
      if(view != null) {
         view.showClosedState();
      }

      view = this.getView();
      if(view != null) {
         view.setDelayed(false);
      }

      this.disposeSubscriptions();
      this.dataSourceState = DataSourcePresenter.EDataSourceState.CLOSE;
   }

   public final void onChangeSymbol(SymbolID symbolId) {
      Intrinsics.checkParameterIsNotNull(symbolId, "symbolId");
      if(!Intrinsics.areEqual(this.originSymbolId, symbolId)) {
         this.unsubscribeSymbol();
         this.originSymbolId = symbolId;
         SymbolInfo symbolInfo = this.getOriginSymbol();
         SymbolID dataSourceId = null;
         if(symbolInfo != null) {
            dataSourceId = symbolInfo.getDataSourceSymbolId();
         }

         this.dataSourceSymbolId = dataSourceId;
         DataSourceView view;
         if(!companion.isDataSourcePanelAvailable(symbolId)) {
            view = this.getView();
            if(view != null) {
               view.hideDataSourcePanel();
            }
         } else {
            view = this.getView();
            if(view != null) {
               view.showDataSourcePanel();
            }

            boolean noErrors = true;
            if(!this.errors().isEmpty()) {
               noErrors = false;
            }

            if(this.dataSourceState == DataSourcePresenter.EDataSourceState.OPEN) {
               DataSourceView openView = this.getView();
               if(openView != null) {
                  openView.setDelayed(this.isDelay());
               }

               if(noErrors) {
                  this.subscribeSymbol();
               } else {
                  this.closeDataSource();
               }
            }

            this.updateQuoteData();
            view = this.getView();
            if(view != null) {
               view.setOpenAvailable(noErrors);
            }
         }
      }

   }

   public final SymbolID getOriginSymbolId() {
      return this.originSymbolId;
   }

   public final boolean isDelay() {
      SymbolInfo symbolInfo = this.getOriginSymbol();
      if(symbolInfo != null) {
         SymbolID dataSourceId = symbolInfo.getDataSourceSymbolId();
         if(dataSourceId != null) {
            return ServerApi.Companion.getRepositoryManager().getDelayManager().getDelay(dataSourceId, SubscribeLevel.QUOTE_LEVEL1) > 0
                  | ServerApi.Companion.getRepositoryManager().getDelayManager().getDelay(dataSourceId, SubscribeLevel.QUOTE_LEVEL3) > 0;
         }
      }

      return false;
   }

   public final void onPause() {
      this.closeDataSource();
   }

   public final void pressOpen() {
      List<String> errors;
      if(this.dataSourceState == DataSourcePresenter.EDataSourceState.CLOSE) {
         errors = this.errors();
         if(!errors.isEmpty()) {
            DialogManager.INSTANCE.showAlert(new DataSourceErrorDialog(errors));
         } else {
            DataSourceView view = this.getView();
            if(view != null) {
               view.showOpenedState();
            }

            view = this.getView();
            if(view != null) {
               view.setDelayed(this.isDelay());
            }

            this.dataSourceState = DataSourcePresenter.EDataSourceState.OPEN;
            this.subscribeEvents();
         }
      } else {
         this.closeDataSource();
      }

   }

   public final void disposeSubscriptions() {
      this.mCompositeDisposable.clear();
      this.unsubscribeSymbol();
   }

   public final void subscribeEvents() {
      if(this.dataSourceState == DataSourcePresenter.EDataSourceState.OPEN) {
         this.updateQuoteData();
         this.mCompositeDisposable.add(EventBus.INSTANCE.listen(InstrumentUpdateEvent.class).filter((Predicate)(new Predicate<InstrumentUpdateEvent>() {
            @Override
            public final boolean test(InstrumentUpdateEvent event) {
               SymbolInfo symbolInfo = DataSourcePresenter.getSymbolInfoOf(DataSourcePresenter.this);
               if(symbolInfo != null) {
                  Instrument instrument = symbolInfo.getInstrument();
                  if(instrument != null && instrument.getInstrumentId() == event.getUpdatedInstrument().getInstrumentId()) {
                     return true;
                  }
               }

               return false;
            }
         })).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer)(new io.reactivex.functions.Consumer<InstrumentUpdateEvent>() {
            @Override
            public final void accept(InstrumentUpdateEvent event) {
               SymbolID dataSourceId = DataSourcePresenter.getDataSourceSymbolIdOf(DataSourcePresenter.this);
               SymbolInfo symbolInfo = DataSourcePresenter.getSymbolInfoOf(DataSourcePresenter.this);
               if(!Intrinsics.areEqual(dataSourceId, symbolInfo != null?symbolInfo.getDataSourceSymbolId():null)) {
                  DataSourcePresenter.unsubscribeSymbolOf(DataSourcePresenter.this);
                  DataSourcePresenter.this.dataSourceSymbolId = symbolInfo != null?symbolInfo.getDataSourceSymbolId():null;
                  SymbolID originId = DataSourcePresenter.this.getOriginSymbolId();
                  if(originId != null) {
                     DataSourcePresenter.this.onChangeSymbol(originId);
                  }

                  DataSourcePresenter.subscribeSymbolOf(DataSourcePresenter.this);
               }

            }
         })));
         this.mCompositeDisposable.add(EventBus.INSTANCE.listen(SubscribeInstrumentResponseEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer)(new io.reactivex.functions.Consumer<SubscribeInstrumentResponseEvent>() {
            @Override
            public final void accept(SubscribeInstrumentResponseEvent event) {
               DataSourcePresenter.onSubscribeResponseOf(DataSourcePresenter.this, event.getResponseSymbolId());
            }
         })));
         this.mCompositeDisposable.add(EventBus.INSTANCE.listen(QuoteEvent.class).filter((Predicate)(new Predicate<QuoteEvent>() {
            @Override
            public final boolean test(QuoteEvent event) {
               SymbolID originId = DataSourcePresenter.this.getOriginSymbolId();
               return originId != null && originId.matches(event.getQuote().getSymbolInfo().getSymbolId());
            }
         })).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer)(new io.reactivex.functions.Consumer<QuoteEvent>() {
            @Override
            public final void accept(QuoteEvent event) {
               DataSourcePresenter.updateQuoteDataOf(DataSourcePresenter.this);
            }
         })));
         this.mCompositeDisposable.add(EventBus.INSTANCE.listen(DataSourceQuoteEvent.class).filter((Predicate)(new Predicate<DataSourceQuoteEvent>() {
            @Override
            public final boolean test(DataSourceQuoteEvent event) {
               SymbolID originId = DataSourcePresenter.this.getOriginSymbolId();
               return originId != null && originId.matches(event.getDataSourceQuote().getSymbolInfo().getSymbolId());
            }
         })).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer)(new io.reactivex.functions.Consumer<DataSourceQuoteEvent>() {
            @Override
            public final void accept(DataSourceQuoteEvent event) {
               DataSourcePresenter.updateQuoteDataOf(DataSourcePresenter.this);
            }
         })));
         this.subscribeSymbol();
      }

   }
}
