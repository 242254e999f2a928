package com.lorrerel.view.main.chart.proChart.c;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.models.enums.SortOrder;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.events2.BusinessMessageRejectEvent;
import com.lorrerel.profinanceapi.events2.ChartHistoryFileListEvent;
import com.lorrerel.profinanceapi.models.records.QuoteHistoryParam;
import com.lorrerel.profinanceapi.models.records.ReloadHistoryParams;
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo;
import com.lorrerel.profinanceapi.pfix.messages.PFixHistoryEntry;
import com.lorrerel.profinanceapi.pfix.messages.PFixHistoryResponse;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.sessions.DateTime;
import com.lorrerel.profinanceapi.utils.SequenceCounter;
import com.lorrerel.view.main.chart.proChart.BaseInterval;
import com.lorrerel.view.main.chart.proChart.QuoteHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0b\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\n\n\0\n\u0002\u0010\t\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0016\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u0019\u001a\u00020\u001aJ)\u0010\u001b\u001a\u00020\u001a2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001d2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001f2\u0006\u0010 \u001a\u00020\u0011H\u0002\u00a2\u0006\u0002\u0010!J$\u0010\"\u001a\u00020\u001a2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020\t0\b2\f\u0010$\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0002J)\u0010%\u001a\u00020\u001a2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001d2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001f2\u0006\u0010 \u001a\u00020\u0011H\u0002\u00a2\u0006\u0002\u0010!J\u000e\u0010&\u001a\u00020\u001a2\u0006\u0010'\u001a\u00020(J\u000e\u0010)\u001a\u00020\u001a2\u0006\u0010\n\u001a\u00020\u000bJ\u0010\u0010*\u001a\u00020\u001d2\u0006\u0010+\u001a\u00020\u0017H\u0002R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006,"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/historyLoader/HistoryLoader;", "", "delegate", "Lcom/lorrerel/view/main/chart/proChart/historyLoader/HistoryLoaderDelegate;", "(Lcom/lorrerel/view/main/chart/proChart/historyLoader/HistoryLoaderDelegate;)V", "getDelegate", "()Lcom/lorrerel/view/main/chart/proChart/historyLoader/HistoryLoaderDelegate;", "history", "Ljava/util/ArrayList;", "Lcom/lorrerel/view/main/chart/proChart/BaseInterval;", "historyParams", "Lcom/lorrerel/profinanceapi/models/records/ReloadHistoryParams;", "historyType", "Lcom/lorrerel/profinanceapi/models/enums/EQuoteBarType;", "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "mainNodeReceived", "", "quoteHolders", "Lcom/lorrerel/view/main/chart/proChart/QuoteHolder;", "secondNodeReceived", "secondaryHistory", "secondaryUniqueID", "", "uniqueID", "clearListener", "", "didLoadHistory", "subId", "", "subIdDate", "", "endOfLoading", "(Ljava/lang/Short;Ljava/lang/Long;Z)V", "mergeBidAndAskArrays", "bidArray", "askArray", "processExitOfLoading", "processHistoryResponseMessage", "response", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixHistoryResponse;", "requestHistory", "translateToBasePeriod", "period", "app_SampleBrokerRelease"})
public class HistoryLoader {
    private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    private java.util.ArrayList<com.lorrerel.view.main.chart.proChart.BaseInterval> history;
    private java.util.ArrayList<com.lorrerel.view.main.chart.proChart.BaseInterval> secondaryHistory;
    private java.util.ArrayList<com.lorrerel.view.main.chart.proChart.QuoteHolder> quoteHolders;
    private com.lorrerel.profinanceapi.models.records.ReloadHistoryParams historyParams;
    private int uniqueID = -1;
    private int secondaryUniqueID = -1;
    private com.lorrerel.profinanceapi.models.enums.EQuoteBarType historyType = com.lorrerel.profinanceapi.models.enums.EQuoteBarType.TRADE;
    private boolean mainNodeReceived = false;
    private boolean secondNodeReceived = false;
    @org.jetbrains.annotations.NotNull
    private final com.lorrerel.view.main.chart.proChart.c.HistoryLoaderDelegate delegate;
    
    // Maps a time frame period to the server's base period code; 1440 and anything unknown map to 4.
    private final short translateToBasePeriod(int period) {
        int basePeriod = 4;
        if (period != 1440) {
            switch (period) {
                case 0:
                    basePeriod = 8;
                    break;
                case 1:
                    basePeriod = 0;
                    break;
                default:
                    break;
            }
        }
        return (short) basePeriod;
    }
    
    private final void processExitOfLoading(java.lang.Short subId, java.lang.Long subIdDate, boolean endOfLoading) {
        ReloadHistoryParams params = historyParams;
        if (params == null) {
            didLoadHistory(subId, subIdDate, true);
            return;
        }
        if (params.isBidAskMode()) {
            // Both the main and the secondary side must have arrived before merging.
            if (!secondNodeReceived || !mainNodeReceived) {
                return;
            }
            ArrayList<BaseInterval> bidArray;
            ArrayList<BaseInterval> askArray;
            if (historyType == EQuoteBarType.BID) {
                bidArray = history;
                askArray = secondaryHistory;
            } else {
                bidArray = secondaryHistory;
                askArray = history;
            }
            mergeBidAndAskArrays(bidArray, askArray);
        } else {
            for (BaseInterval interval : history) {
                QuoteHolder holder = new QuoteHolder();
                if (historyType == EQuoteBarType.ASK) {
                    holder.setAsk(interval);
                } else {
                    holder.setBid(interval);
                }
                quoteHolders.add(holder);
            }
        }
        didLoadHistory(subId, subIdDate, endOfLoading);
    }
    
    private final void didLoadHistory(java.lang.Short subId, java.lang.Long subIdDate, boolean endOfLoading) {
        mCompositeDisposable.clear();
        ReloadHistoryParams params = historyParams;
        if (params != null) {
            delegate.onHistoryLoaded(quoteHolders, this, params, subId, subIdDate, endOfLoading);
        }
    }
    
    // Walks both time-ordered arrays together; intervals with equal timestamps share one holder.
    private final void mergeBidAndAskArrays(java.util.ArrayList<com.lorrerel.view.main.chart.proChart.BaseInterval> bidArray, java.util.ArrayList<com.lorrerel.view.main.chart.proChart.BaseInterval> askArray) {
        int bidSize = bidArray.size();
        int askSize = askArray.size();
        BaseInterval none = null;
        int bidIndex = 0;
        BaseInterval bid = none;
        BaseInterval ask = bid;
        int askIndex = 0;
        while (bidSize > bidIndex || askSize > askIndex) {
            if (bidSize > bidIndex && bid == null) {
                bid = bidArray.get(bidIndex);
            }
            if (askSize > askIndex && ask == null) {
                ask = askArray.get(askIndex);
            }
            if (bid != null && (ask == null || bid.getTimestamp() < ask.getTimestamp())) {
                QuoteHolder holder = new QuoteHolder();
                holder.setBid(bid);
                quoteHolders.add(holder);
                bidIndex++;
                bid = none;
                continue;
            }
            if (ask != null && (bid == null || bid.getTimestamp() > ask.getTimestamp())) {
                QuoteHolder holder = new QuoteHolder();
                holder.setAsk(ask);
                quoteHolders.add(holder);
                askIndex++;
                ask = none;
                continue;
            }
            QuoteHolder holder = new QuoteHolder();
            holder.setBid(bid);
            holder.setAsk(ask);
            quoteHolders.add(holder);
            bidIndex++;
            askIndex++;
            bid = none;
            ask = bid;
        }
    }
    
    public final void clearListener() {
        mCompositeDisposable.clear();
    }
    
    public final void requestHistory(@org.jetbrains.annotations.NotNull
    com.lorrerel.profinanceapi.models.records.ReloadHistoryParams historyParams) {
        this.historyParams = historyParams;
        SymbolID symbolId = historyParams.getSymbolId();
        if (symbolId != null) {
            RouteMessage route = (RouteMessage) ServerApi.INSTANCE.getSession().getDataCache().getRoutes().get(symbolId.getRouteID());
            if (route != null) {
                int routeId = route.getRouteID();
                SymbolID requestSymbolId = new SymbolID(routeId, symbolId.getTradableID(), symbolId.isContinuous(), symbolId.getInstrumentID());
                TimeFrameInfo timeFrame = historyParams.getTimeFrame();
                if (timeFrame != null) {
                    historyType = timeFrame.getQuoteBarType();
                    short basePeriod = translateToBasePeriod(timeFrame.getPeriod());
                    uniqueID = SequenceCounter.nextValue();
                    QuoteHistoryParam mainParam = new QuoteHistoryParam(requestSymbolId, historyParams.getFromTime(), historyParams.getToTime(), uniqueID, basePeriod, (byte) timeFrame.getQuoteBarType().ordinal(), 4, -1,
                            SortOrder.ASC);
                    ServerApi.INSTANCE.getSession().getHistoryService().sendQuoteHistoryRequest(mainParam, false);
                    if (historyParams.isBidAskMode()) {
                        // The opposite side is requested separately and merged once both have arrived.
                        secondaryUniqueID = SequenceCounter.nextValue();
                        EQuoteBarType secondaryType = historyType == EQuoteBarType.ASK ? EQuoteBarType.BID : EQuoteBarType.ASK;
                        QuoteHistoryParam secondaryParam = new QuoteHistoryParam(requestSymbolId, historyParams.getFromTime(), historyParams.getToTime(), secondaryUniqueID, basePeriod, (byte) secondaryType.ordinal(), 4, -1,
                                SortOrder.ASC);
                        ServerApi.INSTANCE.getSession().getHistoryService().sendQuoteHistoryRequest(secondaryParam, false);
                    }
                }
            }
        }
    }
    
    public final void processHistoryResponseMessage(@org.jetbrains.annotations.NotNull
    com.lorrerel.profinanceapi.pfix.messages.PFixHistoryResponse response) {
        if (response.getRequestId() == uniqueID || response.getRequestId() == secondaryUniqueID) {
            Long noDate = null;
            Short subId = null;
            Long subIdDate = null;
            List<PFixHistoryEntry> entries = response.getEntries();
            if (entries != null) {
                for (PFixHistoryEntry entry : entries) {
                    BaseInterval interval = new BaseInterval(1);
                    Double open = entry.getOpen();
                    interval.setOpen(open != null ? open.doubleValue() : interval.getOpen());
                    Double high = entry.getHigh();
                    interval.setHigh(high != null ? high.doubleValue() : interval.getHigh());
                    Double low = entry.getLow();
                    interval.setLow(low != null ? low.doubleValue() : interval.getLow());
                    Double close = entry.getClose();
                    interval.setClose(close != null ? close.doubleValue() : interval.getClose());
                    Long ticks = entry.getTicks();
                    interval.setTicks(ticks != null ? ticks.longValue() : interval.getTicks());
                    interval.setTime(DateTime.Companion.fromValue(Math.abs(entry.getTime())));
                    double volume;
                    if (historyType == EQuoteBarType.TRADE) {
                        Double tradeVolume = entry.getVolume();
                        if (tradeVolume != null) {
                            volume = tradeVolume;
                        } else {
                            volume = interval.getVolume();
                        }
                    } else {
                        // Bid and ask bars use the tick count as volume.
                        Long tickVolume = entry.getTicks();
                        if (tickVolume != null) {
                            volume = tickVolume.longValue();
                        } else {
                            volume = interval.getVolume();
                        }
                    }
                    interval.setVolume(volume);
                    interval.setQuoteInfo(entry.getQuoteInfo());
                    ArrayList<BaseInterval> target;
                    if (response.getRequestId() == uniqueID) {
                        target = history;
                    } else {
                        if (response.getRequestId() != secondaryUniqueID) {
                            continue;
                        }
                        target = secondaryHistory;
                    }
                    target.add(interval);
                }
                PFixHistoryEntry subIdEntry = kotlin.collections.CollectionsKt.lastOrNull(entries);
                subId = subIdEntry != null ? subIdEntry.getSubId() : null;
                PFixHistoryEntry subIdDateEntry = kotlin.collections.CollectionsKt.lastOrNull(entries);
                subIdDate = subIdDateEntry != null ? subIdDateEntry.getSubIdDate() : noDate;
            }
            if (response.isLastPart()) {
                if (response.getRequestId() == uniqueID) {
                    mainNodeReceived = true;
                }
                if (response.getRequestId() == secondaryUniqueID) {
                    secondNodeReceived = true;
                }
                processExitOfLoading(subId, subIdDate, false);
            }
        }
    }
    
    public HistoryLoader(@org.jetbrains.annotations.NotNull
    com.lorrerel.view.main.chart.proChart.c.HistoryLoaderDelegate delegate) {
        super();
        this.delegate = delegate;
        quoteHolders = new ArrayList<>();
        history = new ArrayList<>();
        secondaryHistory = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(EventBus.INSTANCE.listen(ChartHistoryFileListEvent.class).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<ChartHistoryFileListEvent>() {
            @Override
            public final void accept(ChartHistoryFileListEvent event) {
                processHistoryResponseMessage(event.getMessage());
            }
        }));
        mCompositeDisposable.add(EventBus.INSTANCE.listen(BusinessMessageRejectEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BusinessMessageRejectEvent>() {
            @Override
            public final void accept(BusinessMessageRejectEvent event) {
                if (event.getReject().getErrorCode() == ErrorCode.HISTORY_QUEUE_REJECT.getErrorCode()) {
                    didLoadHistory(null, null, true);
                    mCompositeDisposable.dispose();
                }
            }
        }));
    }
}
