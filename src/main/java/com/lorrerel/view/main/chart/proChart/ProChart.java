/*
 * Shows one symbol's bars by loading its history into a cash item and viewing that item through a
 * series in the main window. The constructor builds the main window before initChart adds the
 * layers. reloadHistory runs only once both a symbol and timeFrameInfo exist; it replaces the cash
 * item and series and requests the latest bars. Each history answer is posted back to the view's
 * thread as onHistoryLoaded, which rebuilds the indices and redraws. suspendRefreshChart is set
 * from each request until that callback, and while set scrollToIndex requests no older page.
 * startDataListener and stopDataListener add and clear the event subscriptions that feed live
 * trades into the cash item.
 */
package com.lorrerel.view.main.chart.proChart;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.ChartPopulateToolsEvent;
import com.lorrerel.core.test.chart.ChartTestHook;
import com.lorrerel.profinanceapi.events2.Quote3Event;
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.ChartDataType;
import com.lorrerel.profinanceapi.models.records.HistoryParams;
import com.lorrerel.profinanceapi.models.records.ReloadHistoryParams;
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.geometry.DefaultWindowListener;
import com.lorrerel.view.main.chart.proChart.geometry.TerceraChartDrawingType;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingHandler;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorStorageRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.MainPriceRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.SpreadRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.BarTimeScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.VolumeBarsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.WatermarkRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.PriceScaleFormatter;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeriesSettings;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.lang.ref.WeakReference;

/**
 * The bar chart of one symbol and time frame: it loads the history of the symbol into a cash
 * item, shows the bars in the main window with volume, spread and indicators, and pages older
 * history in as the user scrolls left. Live quotes extend the last bar.
 */
public class ProChart extends XYChartBase {
    /** Bars of history the first request covers; older ones are paged in by scrolling left. */
    private static final long FIRST_LOAD_BARS = 300;

    /**
     * Replaced by each reloadHistory; the old item's history listener is removed first, so its
     * late answers no longer reach this chart.
     */
    private CashItem cashItem;
    private CashItemSeries mainSeries;
    private MainPriceRenderer mainPriceRenderer;
    private final CashItemSeriesSettings cashItemSeriesSettings = new CashItemSeriesSettings();
    private TimeFrameInfo timeFrameInfo;
    /**
     * One object serves the first request and every older page: scrollToIndex rewrites its from
     * and to times before each request.
     */
    private ReloadHistoryParams historyParams;
    /**
     * The earliest time requested so far; each older page is requested backwards from it.
     */
    private long historyFrom;
    /**
     * True from a history request until onHistoryLoaded, so a scroll cannot start a second page
     * request while one is pending.
     */
    private boolean suspendRefreshChart;
    private TerceraChartDrawingType drawingType;
    private int watermarkColor;
    private String watermarkText = "";
    private String watermarkMinorText = "";
    private ChartTestHook testObject;

    /** Which drawing is selected, across the chart's windows. */
    private final DrawingHandler toolHandler = new DrawingHandler(this);

    public final DrawingHandler getToolHandler() {
        return toolHandler;
    }

    public ProChart(Context context) {
        this(context, null, 0);
    }

    public ProChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The style and bar spacing come from settings; setDrawingType writes the style back, so
        // the next chart opens in the same style.
        drawingType = getSettings().getChartStyle();
        watermarkColor = getSettings().getDefaultWatermarkColor();
        setXScale(getSettings().getChartScale());
        initMainWindow();
        initChart();
    }

    /** Builds the main window: bars, volume, spread, indicators, price and time scales. */
    public void initMainWindow() {
        PriceScaleRenderer priceScaleRenderer = new PriceScaleRenderer(this, new PriceScaleFormatter(this));
        ChartWindow window = new ChartWindow(this, priceScaleRenderer, new WatermarkRenderer(this), null, 8, null);
        setMainWindow(window);
        window.setMain(true);
        window.setYScale(new DefaultWindowListener(window, null));
        // The price scale renderer is created before the window it draws for, so it only gets its
        // window here.
        priceScaleRenderer.setWindow(window);
        mainPriceRenderer = new MainPriceRenderer(this);
        WindowContainer windowContainer = new WindowContainer(this);
        windowContainer.setTimeScaleRenderer(new BarTimeScaleRenderer(this));
        setWindowContainer(windowContainer);
        // A placeholder size; layoutChart and updateLayers set this rectangle from the view's
        // bounds.
        windowContainer.setRectangle(new RectF(0.0F, 0.0F, 100.0F, 100.0F));
        windowContainer.getWindows().add(window);
        // touchRenderers offers a touch to these renderers in the same order they are added here.
        window.getRenderers().add(mainPriceRenderer);
        window.getRenderers().add(new VolumeBarsRenderer(this));
        window.getRenderers().add(new SpreadRenderer(this));
        window.getRenderers().add(new TradingToolsRenderer(this));
        window.setIndicatorStorageRenderer(new IndicatorStorageRenderer(this, true));
        window.setWindowContainer(windowContainer);
    }

    @Override
    public ChartSeries getMainSeries() {
        return mainSeries;
    }

    public final CashItem getCashItem() {
        return cashItem;
    }

    public final MainPriceRenderer getMainPriceRenderer() {
        return mainPriceRenderer;
    }

    public final void setMainPriceRenderer(MainPriceRenderer mainPriceRenderer) {
        this.mainPriceRenderer = mainPriceRenderer;
    }

    public final CashItemSeriesSettings getCashItemSeriesSettings() {
        return cashItemSeriesSettings;
    }

    public TerceraChartDrawingType getDrawingType() {
        return drawingType;
    }

    public void setDrawingType(TerceraChartDrawingType drawingType) {
        this.drawingType = drawingType;
        getSettings().setChartStyle(drawingType);
        // Without forcing, the price scale layer is redrawn only if the scale reports a change.
        redraw(false);
    }

    public final TimeFrameInfo getTimeFrameInfo() {
        return timeFrameInfo;
    }

    /** Shows another time frame: the history is loaded again. */
    public final void setTimeFrameInfo(TimeFrameInfo timeFrameInfo) {
        this.timeFrameInfo = timeFrameInfo;
        reloadHistory();
    }

    public final HistoryParams getHistoryParams() {
        return historyParams;
    }

    public final long getHistoryFrom() {
        return historyFrom;
    }

    public final void setHistoryFrom(long historyFrom) {
        this.historyFrom = historyFrom;
    }

    /** While set, history pages are not requested (e.g. during a reload). */
    public final boolean getSuspendRefreshChart() {
        return suspendRefreshChart;
    }

    public final void setSuspendRefreshChart(boolean suspendRefreshChart) {
        this.suspendRefreshChart = suspendRefreshChart;
    }

    public final ChartTestHook getTestObject() {
        return testObject;
    }

    public final void setTestObject(ChartTestHook testObject) {
        this.testObject = testObject;
    }

    @Override
    public int getWatermarkColor() {
        return watermarkColor;
    }

    @Override
    public void setWatermarkColor(int color) {
        this.watermarkColor = color;
    }

    @Override
    public String getWatermarkText() {
        return watermarkText;
    }

    @Override
    public void setWatermarkText(String text) {
        this.watermarkText = text;
    }

    @Override
    public String getWatermarkMinorText() {
        return watermarkMinorText;
    }

    @Override
    public void setWatermarkMinorText(String text) {
        this.watermarkMinorText = text;
    }

    @Override
    public void symbolChanged() {
        reloadHistory();
    }

    /**
     * Starts over for the current symbol and time frame: a new cash item and series, and a request
     * for the last FIRST_LOAD_BARS bars up to now. The chart's indicators are set up on the new cash item.
     */
    public final void reloadHistory() {
        SymbolID symbolID = getSymbolID();
        TimeFrameInfo timeFrame = timeFrameInfo;
        // With either value missing this does nothing, so setting the time frame before the symbol
        // only stores it.
        if (symbolID == null || timeFrame == null) {
            return;
        }
        suspendRefreshChart = true;
        if (mainSeries != null) {
            mainSeries.dispose();
        }
        if (cashItem != null) {
            // Detached so an answer still arriving for the old cash item cannot run
            // onHistoryLoaded against the new series.
            cashItem.setHistoryListener(null);
        }
        startLoading();
        cashItem = new CashItem(timeFrame.getPeriod(), ChartDataType.DEFAULT, timeFrame.getQuoteBarType(), true);
        // The history callback is posted to the view's thread before the series and renderers are
        // touched.
        cashItem.setHistoryListener(() -> post(this::onHistoryLoaded));
        // Indicators in every window, not only the main one, are pointed at the new cash item.
        getWindowContainer().getWindows().forEach(window -> window.getIndicatorStorageRenderer().getIndicators().forEach(renderer -> renderer.getIndicator().setupDataSource(cashItem)));
        long toTime = System.currentTimeMillis();
        // Each bar counts as at least one second. For a 5 minute period, 300000 ms, fromTime is
        // now minus 300 × 300000 = 90000000 ms, that is 25 hours back.
        long barLength = Math.max(BaseInterval.Companion.periodToMillis(timeFrame.getPeriod()), 1000L);
        long fromTime = toTime - FIRST_LOAD_BARS * barLength;
        historyFrom = fromTime;
        mainSeries = new CashItemSeries(new WeakReference<>(this), cashItem, fromTime, toTime, cashItemSeriesSettings, false, null, false);
        if (mainPriceRenderer != null) {
            mainPriceRenderer.setCashItemSeries(mainSeries);
        }
        historyParams = new ReloadHistoryParams(symbolID, timeFrame, fromTime, toTime, false);
        cashItem.requestHistory(historyParams);
    }

    /**
     * While the chart is shown, each trade of its symbol goes into the last bar (or starts the next
     * one), and a changed show orders / positions / alerts setting redraws its trading tools.
     */
    @Override
    public void startDataListener() {
        getMCompositeDisposable().add(EventBus.listen(ChartPopulateToolsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> refresh()));
        getMCompositeDisposable().add(EventBus.listen(Quote3Event.class)
                .filter(event -> event.getSymbolID().equals(getSymbolID()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    Quote3Message trade = event.getQuote();
                    // Trades without a price or time are dropped; a missing size is added as 0.
                    if (cashItem != null && trade.getPrice() != null && trade.getTime() != null) {
                        cashItem.addQuote(trade.getPrice(), trade.getSize() == null ? 0 : trade.getSize(), trade.getTime());
                        refresh();
                    }
                }));
    }

    @Override
    public void stopDataListener() {
        // clear disposes every subscription but leaves the container usable, so startDataListener
        // can subscribe again later.
        getMCompositeDisposable().clear();
    }

    /** A history part arrived: the series is rebuilt and the chart shows the last bars. */
    private void onHistoryLoaded() {
        // Cleared before the null checks, so even a late callback lets paging resume.
        suspendRefreshChart = false;
        if (mainSeries == null || cashItem == null) {
            return;
        }
        // Indices are rebuilt before the empty check, so an empty answer also leaves the series
        // with no bars.
        mainSeries.recalcIndices();
        if (cashItem.getBars().isEmpty()) {
            setNoDataAvailable();
            return;
        }
        hideEmptyContentView();
        // Reset on the first load (right index 0) or when the right edge is past the last bar plus
        // the empty bars. With 60 visible bars and 10 percent, 6 empty bars follow; 300 bars give
        // rightBarIndex 306.
        if (getRightBarIndex() == 0 || getRightBarIndex() > mainSeries.getCount() + getBarsToRightBars()) {
            setBarsToRightBars(percentToBars(getBarsToRightPercent()));
            ChartWindow window = getMainWindow();
            if (window != null) {
                applyBarsToRight(window, mainSeries, getBarsToRightBars());
            }
        }
        redraw(true);
    }

    /** Pages older history in when the chart is scrolled to its first bars. */
    @Override
    public boolean scrollToIndex(double index, boolean keepInBounds, Integer barsToRight, boolean userAction, boolean redraw) {
        boolean moved = super.scrollToIndex(index, keepInBounds, barsToRight, userAction, redraw);
        ChartWindow window = getMainWindow();
        // A page is requested only for a user scroll whose left edge reaches the first bar. For
        // example, rightBarIndex 60 with 60 visible bars gives 0.
        if (moved && userAction && !suspendRefreshChart && cashItem != null && historyParams != null && window != null
                && getRightBarIndex() - window.getVisibleBarsCount() <= 0) {
            long firstTime = cashItem.getFirstItemTime();
            // A page spans at least 300 bar lengths, or the gap between historyFrom and the first
            // bar held if that is wider. If a page adds nothing, firstTime stays the same while
            // historyFrom moved back, so the next page reaches twice as far back.
            long span = Math.max(firstTime - historyFrom, BaseInterval.Companion.periodToMillis(timeFrameInfo.getPeriod()) * FIRST_LOAD_BARS);
            historyFrom = firstTime - span;
            historyParams.setFromTime(historyFrom);
            // The page ends at the first bar already held, so it only asks for older bars.
            historyParams.setToTime(firstTime);
            // Blocks further page requests until this page arrives in onHistoryLoaded.
            suspendRefreshChart = true;
            cashItem.requestHistory(historyParams);
        }
        return moved;
    }

    /** Rebuilds the bar indices from the cash item and redraws, keeping the scroll position. */
    public final void refresh() {
        if (mainSeries != null) {
            mainSeries.recalcIndices();
        }
        // Forces a price scale redraw, since new bars may widen the price range.
        redraw(true);
    }

    /** Redraws without recomputing the bars. */
    public final void requestRepaint() {
        // Only invalidates the layers; scales and layout are not recomputed, so new bars will not
        // show until refresh or redraw.
        invalidateLayers();
    }

    @Override
    public void reset() {
        super.reset();
        // The base reset sets the right bar index to 0, so onHistoryLoaded fits the empty bars
        // again after the reload.
        reloadHistory();
    }

    @Override
    public void clearAllData() {
        // The cash item and series stay in their fields, so a later reloadHistory can start over
        // from them.
        if (mainSeries != null) {
            mainSeries.dispose();
        }
        if (cashItem != null) {
            cashItem.setHistoryListener(null);
        }
    }
}
