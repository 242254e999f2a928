package com.lorrerel.view.main.chart.proChart;

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.records.ChartDataType;
import com.lorrerel.profinanceapi.models.records.HistoryParams;
import com.lorrerel.profinanceapi.models.records.ReloadHistoryParams;
import com.lorrerel.utils.enums.EPriceType;
import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.c.HistoryLoader;
import com.lorrerel.view.main.chart.proChart.c.HistoryLoaderDelegate;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars of one chart: the history quotes as loaded, the bars of the shown side (bid, ask or
 * trade) built from them, and the indicator data sources that are kept up to date with them. It
 * loads its history itself; older history is put before the bars it has.
 */
public class CashItem implements HistoryLoaderDelegate {
    private final int period;
    private final ChartDataType dataType;
    private final EQuoteBarType barType;
    private final boolean strictPrices;
    private final ArrayList<QuoteHolder> quotes = new ArrayList<>();
    private final ArrayList<BaseInterval> bars = new ArrayList<>();
    private final ArrayList<IndDataSource> dataSources = new ArrayList<>();
    private Object sessionData;
    private HistoryLoader historyLoader;
    private Runnable historyListener;
    private boolean historyLoaded;

    public CashItem(int period, ChartDataType dataType, EQuoteBarType barType, boolean strictPrices) {
        this.period = period;
        this.dataType = dataType;
        this.barType = barType;
        this.strictPrices = strictPrices;
    }

    public final int getPeriod() {
        return period;
    }

    public final ChartDataType getDataType() {
        return dataType;
    }

    /** With strict prices only valid prices count for the price range. */
    public final boolean isStrictPrices() {
        return strictPrices;
    }

    public final ArrayList<QuoteHolder> getQuotes() {
        return quotes;
    }

    public final ArrayList<BaseInterval> getBars() {
        return bars;
    }

    public final List<BaseInterval> getItems() {
        return bars;
    }

    public final List<BaseInterval> getValues() {
        return bars;
    }

    /** The trading sessions of the instrument, as the chart received them; null until then. */
    public final Object getSessionData() {
        return sessionData;
    }

    public final void setSessionData(Object sessionData) {
        this.sessionData = sessionData;
    }

    public final List<BaseInterval> getIntervals() {
        return bars;
    }

    /** The bars that carry a close price, in time order. */
    public final synchronized List<BaseInterval> getNonEmptyCashArray() {
        ArrayList<BaseInterval> result = new ArrayList<>(bars.size());
        for (BaseInterval bar : bars) {
            if (!Double.isNaN(bar.getClose())) {
                result.add(bar);
            }
        }
        return result;
    }

    /** Replaces the history and rebuilds every data source over it. */
    public final synchronized void setQuotes(List<QuoteHolder> holders) {
        quotes.clear();
        quotes.addAll(holders);
        bars.clear();
        for (QuoteHolder holder : holders) {
            BaseInterval bar = barType == EQuoteBarType.ASK ? holder.getAsk() : holder.getBid();
            if (bar != null) {
                bars.add(bar);
            }
        }
        for (IndDataSource dataSource : dataSources) {
            dataSource.build();
        }
    }

    /**
     * Adds a live price: it updates the last bar while its period runs, else starts a new bar,
     * and the data sources follow.
     */
    public final synchronized void addQuote(double price, double volume, long time) {
        BaseInterval last = bars.isEmpty() ? null : bars.get(bars.size() - 1);
        if (last != null && time < last.getStartTime()) {
            return;
        }
        // the cash item's period: history bars come as one-minute intervals whatever the time frame
        long length = BaseInterval.Companion.periodToMillis(period);
        if (last != null && (time < last.getStartTime() + length || (period == 0 && time == last.getStartTime()))) {
            last.setHigh(Double.isNaN(last.getHigh()) ? price : Math.max(last.getHigh(), price));
            last.setLow(Double.isNaN(last.getLow()) ? price : Math.min(last.getLow(), price));
            last.setClose(price);
            last.setVolume(last.getVolume() + volume);
            last.setTicks(last.getTicks() + 1);
            for (IndDataSource dataSource : dataSources) {
                dataSource.onQuote();
            }
            return;
        }
        BaseInterval bar = new BaseInterval(period);
        bar.setTime(com.lorrerel.profinanceapi.sessions.DateTime.Companion.fromValue(length > 0 ? time - time % length : time));
        bar.setOpen(price);
        bar.setHigh(price);
        bar.setLow(price);
        bar.setClose(price);
        bar.setVolume(volume);
        bar.setTicks(1);
        QuoteHolder holder = new QuoteHolder();
        if (barType == EQuoteBarType.ASK) {
            holder.setAsk(bar);
        } else {
            holder.setBid(bar);
        }
        quotes.add(holder);
        bars.add(bar);
        for (IndDataSource dataSource : dataSources) {
            dataSource.createNewBar();
            dataSource.onQuote();
        }
    }

    /** Called on the main thread after each history part is merged. */
    public final void setHistoryListener(Runnable historyListener) {
        this.historyListener = historyListener;
    }

    /**
     * Requests the bars of params' time span; a request still running is dropped. Only reload
     * parameters name a symbol and time frame, other parameters request nothing.
     */
    public final synchronized void requestHistory(HistoryParams params) {
        if (!(params instanceof ReloadHistoryParams)) {
            return;
        }
        if (historyLoader != null) {
            historyLoader.clearListener();
        }
        historyLoader = new HistoryLoader(this);
        historyLoader.requestHistory((ReloadHistoryParams) params);
    }

    @Override
    public void onHistoryLoaded(ArrayList<QuoteHolder> quoteHolders, HistoryLoader loader, ReloadHistoryParams params,
                                Short subId, Long subIdDate, boolean endOfLoading) {
        synchronized (this) {
            if (loader != historyLoader) {
                return;
            }
            historyLoader = null;
            // Older bars go first; bars at or after the first bar held are already there. Before the
            // first history the bars held are only those of trades that came while it loaded.
            long firstTime = bars.isEmpty() || !historyLoaded ? Long.MAX_VALUE : bars.get(0).getStartTime();
            ArrayList<QuoteHolder> merged = new ArrayList<>();
            for (QuoteHolder holder : quoteHolders) {
                BaseInterval bar = barType == EQuoteBarType.ASK ? holder.getAsk() : holder.getBid();
                if (bar == null || bar.getStartTime() < firstTime) {
                    merged.add(holder);
                }
            }
            for (QuoteHolder holder : quotes) {
                BaseInterval bar = barType == EQuoteBarType.ASK ? holder.getAsk() : holder.getBid();
                BaseInterval last = merged.isEmpty() ? null : barType == EQuoteBarType.ASK
                        ? merged.get(merged.size() - 1).getAsk() : merged.get(merged.size() - 1).getBid();
                // the history's bar of a live bar's time stays, with the live bar's trades added to it
                if (!historyLoaded && bar != null && last != null && bar.getStartTime() == last.getStartTime()) {
                    last.setHigh(Math.max(last.getHigh(), bar.getHigh()));
                    last.setLow(Math.min(last.getLow(), bar.getLow()));
                    last.setClose(bar.getClose());
                    last.setVolume(last.getVolume() + bar.getVolume());
                    last.setTicks(last.getTicks() + bar.getTicks());
                } else {
                    merged.add(holder);
                }
            }
            historyLoaded = true;
            setQuotes(merged);
        }
        Runnable listener = historyListener;
        if (listener != null) {
            listener.run();
        }
    }

    public final BaseInterval getInterval(int index) {
        return index >= 0 && index < bars.size() ? bars.get(index) : null;
    }

    public final long getStartTime(int index) {
        BaseInterval bar = getInterval(index);
        return bar != null ? bar.getStartTime() : 0L;
    }

    public final long getEndTime(int index) {
        BaseInterval bar = getInterval(index);
        return bar != null ? bar.getEndTime() : 0L;
    }

    public final long getFirstItemTime() {
        return getStartTime(0);
    }

    /** Index of the first bar ending after time, or the bar count when there is none. */
    public final synchronized int findIndexByTime(long time) {
        int low = 0;
        int high = bars.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            BaseInterval bar = bars.get(mid);
            if (Math.max(bar.getEndTime(), bar.getStartTime() + 1) <= time) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** A price of a bar; median, typical and weighted prices are derived from high, low and close. */
    public final double getPrice(int index, PriceType priceType) {
        return getPrice(index, priceType.name());
    }

    public final double getPrice(int index, EPriceType priceType) {
        return getPrice(index, priceType.name());
    }

    public final double getValue(int index, PriceType priceType) {
        return getPrice(index, priceType.name());
    }

    private double getPrice(int index, String priceType) {
        BaseInterval bar = getInterval(index);
        if (bar == null) {
            return Double.NaN;
        }
        switch (priceType) {
            case "open":
                return bar.getOpen();
            case "high":
                return bar.getHigh();
            case "low":
                return bar.getLow();
            case "median":
                return (bar.getHigh() + bar.getLow()) / 2;
            case "typical":
                return (bar.getHigh() + bar.getLow() + bar.getClose()) / 3;
            case "weight":
            case "weighted":
                return (bar.getHigh() + bar.getLow() + 2 * bar.getClose()) / 4;
            default:
                return bar.getClose();
        }
    }

    public final double getValue(int index, ChartIndexField field) {
        BaseInterval bar = getInterval(index);
        if (bar == null) {
            return Double.NaN;
        }
        switch (field) {
            case TIME_INDEX:
                return bar.getStartTime();
            case TIME_CLOSE_INDEX:
                return bar.getEndTime();
            case OPEN_INDEX:
                return bar.getOpen();
            case HIGH_INDEX:
                return bar.getHigh();
            case LOW_INDEX:
                return bar.getLow();
            case CLOSE_INDEX:
                return bar.getClose();
            default:
                return bar.getVolume();
        }
    }

    public final synchronized void addDataSource(IndDataSource dataSource) {
        if (!dataSources.contains(dataSource)) {
            dataSources.add(dataSource);
        }
    }

    public final synchronized void removeDataSource(IndDataSource dataSource) {
        dataSources.remove(dataSource);
    }
}
