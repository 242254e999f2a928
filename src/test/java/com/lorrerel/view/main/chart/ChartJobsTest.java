/*
 * Checks the chart's data and tools piece by piece. A CashItem loads bars from a history answer
 * published on the API bus and merges a live trade into them. Indicators are computed over bars
 * built by withCloses, one per minute, so a quote's time picks its bar. Templates and windows go
 * through ChartSettings over CacheStorage and LocalStorageManager. Two tests start the whole
 * signed-in app to place, draw and delete a drawing, or to add Bollinger Bands. The rest cover the
 * drawings list, series padding and the crosshair text.
 */
package com.lorrerel.view.main.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.core.processors.ChartCrosshairFieldsPreparer;
import com.lorrerel.core.processors.ChartCrosshairInfoMaker;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.events2.ChartHistoryFileListEvent;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.ChartDataType;
import com.lorrerel.profinanceapi.models.records.ReloadHistoryParams;
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo;
import com.lorrerel.profinanceapi.pfix.messages.PFixGroup23;
import com.lorrerel.profinanceapi.pfix.messages.PFixHistoryResponse;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.sessions.DateTime;
import com.lorrerel.profinanceapi.utils.SequenceCounter;
import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.BaseInterval;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.adx.ParabolicSarIndicator;
import com.lorrerel.view.main.chart.optionChart.OptionChartSeries;
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries;
import com.lorrerel.view.main.greeks.DataPoint;
import com.lorrerel.view.main.chart.proChart.QuoteHolder;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.enums.EMovingAverageType;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.trends.IndADXDataSource;
import com.lorrerel.view.main.chart.proChart.oscillators.CmoDataSource;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeriesSettings;
import java.lang.ref.WeakReference;
import com.lorrerel.core.cache.CacheStorage;
import com.lorrerel.core.managers.storage.LocalStorageManager;
import com.lorrerel.utils.enums.DialogConfirmationType;
import com.lorrerel.view.main.chart.proChart.ChartSettings;
import com.lorrerel.view.main.chart.proChart.ChartTemplate;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.chartMenu.drawingsList.DrawingsListPresenter;
import com.lorrerel.view.main.chart.chartMenu.drawingsList.DrawingsListView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingGroup;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import com.lorrerel.colmex.R;
import com.lorrerel.view.main.SignedInApp;
import org.robolectric.RuntimeEnvironment;
import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chart's jobs: bars from the quote history, indicators over them, drawings kept. */
@RunWith(RobolectricTestRunner.class)
public class ChartJobsTest {
    /**
     * The history request's symbol and the cached route share this id, so the request's route can
     * be found.
     */
    private static final int ROUTE = 7;

    @Test
    public void historyAnswerOnTheApiBusFillsTheChartsBars() throws Exception {
        RouteMessage route = new RouteMessage();
        route.setRouteID(ROUTE);
        // The route goes into the shared data cache before the request is made.
        ServerApi.INSTANCE.getRepositoryManager().getDataCache().getRoutes().put(ROUTE, route);
        CashItem cashItem = new CashItem(1, ChartDataType.DEFAULT, EQuoteBarType.TRADE, false);
        CountDownLatch loaded = new CountDownLatch(1);
        // The listener counts the latch down when the history is in, and the test waits on the
        // latch for up to five seconds.
        cashItem.setHistoryListener(loaded::countDown);
        // the loader numbers its request with the next sequence value
        int requestId = SequenceCounter.nextValue() + 1;
        // The request covers 0 to 180_000 ms in one-minute trade bars.
        cashItem.requestHistory(new ReloadHistoryParams(new SymbolID(ROUTE, 42L), new TimeFrameInfo(1, EQuoteBarType.TRADE), 0L, 180_000L, false));

        PFixHistoryResponse answer = new PFixHistoryResponse();
        // The answer carries the id the request took, which ties it to this CashItem's request.
        answer.setRequestId(requestId);
        // Two bars, at minute 0 and minute 1 (60_000 ms), with volumes 5 and 7.
        answer.addChild(bar(0L, 10, 12, 9, 11, 5));
        answer.addChild(bar(60_000L, 11, 13, 10, 12.5, 7));
        // Flags this answer as the last part of the history.
        answer.setField(PFixField.FIELD_LAST_PART, Boolean.TRUE);
        // a trade that comes while the history loads
        cashItem.addQuote(12, 2, 90_000L);
        // as the message listener hands on a 404 answer
        ServerApi.INSTANCE.getBusManager().publish(new ChartHistoryFileListEvent(answer));

        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        List<BaseInterval> bars = cashItem.getBars();
        // The trade at 90_000 ms falls inside the minute that starts at 60_000, so it joins that
        // bar rather than making a third.
        assertEquals(2, bars.size());
        // the history's bar of the trade's minute, with the trade added to it
        assertEquals(60_000L, bars.get(1).getStartTime());
        // The open stays at 11 and the close becomes the trade's 12. The high stays 13 because 12
        // is below it, and the volume is 7 + 2 = 9.
        assertEquals(11, bars.get(1).getOpen(), 0);
        assertEquals(12, bars.get(1).getClose(), 0);
        assertEquals(13, bars.get(1).getHigh(), 0);
        assertEquals(9, bars.get(1).getVolume(), 0);
    }

    @Test
    public void simpleMovingAverageOverKnownCloses() {
        // Closes 1 to 5 at minutes 0 to 4, each bar flat at its close.
        CashItem cashItem = withCloses(1, 2, 3, 4, 5);
        SimpleMovingAverage sma = new SimpleMovingAverage(cashItem, true, 3, PriceType.close);

        // With a period of 3, bar 1 has only two closes, so it has no value. Bar 2 gets (1+2+3)/3
        // = 2 and bar 4 gets (3+4+5)/3 = 4.
        assertTrue(Double.isNaN(sma.getDataSets().get(0).get(1)));
        assertEquals(2, sma.getDataSets().get(0).get(2), 1e-9);
        assertEquals(4, sma.getDataSets().get(0).get(4), 1e-9);

        // a live price on the last bar's minute moves its close, and the average follows
        cashItem.addQuote(8, 1, 4 * 60_000L + 30_000L);
        // The quote at 4.5 minutes lands on bar 4 and turns its close from 5 into 8, so the
        // average becomes (3+4+8)/3 = 5.
        assertEquals(5, sma.getDataSets().get(0).get(4), 1e-9);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void bollingerBandsOnTheDefaultDataTypeAreTheClosesBands() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = ChartScreenTest.openChart(app);
            app.click("Indicators");
            app.click("BB (Bollinger Bands)");
            app.awaitText("Added indicators (1)");

            // BB(20, 2) at the last bar: the average of the last 20 closes, two deviations of them around it
            IndDataSource bb = chart.getMainWindow().getIndicatorStorageRenderer().getIndicators().get(0).getIndicator().getDataSource();
            List<BaseInterval> bars = chart.getCashItem().getBars();
            int last = bars.size() - 1;
            double sum = 0, squares = 0;
            for (int i = last - 19; i <= last; i++) sum += bars.get(i).getClose();
            // The squared gaps are divided by 20, not 19, so the deviation compared is the
            // population one.
            for (int i = last - 19; i <= last; i++) squares += Math.pow(bars.get(i).getClose() - sum / 20, 2);
            assertEquals(sum / 20, bb.getDataSets().get(1).get(last), 1e-9);
            assertEquals(sum / 20 + 2 * Math.sqrt(squares / 20), bb.getDataSets().get(0).get(last), 1e-9);
        }
    }

    @Test
    public void drawingAddedToATemplateIsKept() {
        // A line tool with a colour of its own, so the round trip can be checked by colour.
        ToolView line = ToolView.createToolView(DataCacheTool.Companion.create(EDrawing.LINE));
        line.setLineColor(0xFF112233);
        ChartWindowProperty window = new ChartWindowProperty();
        window.getTools().add(line);
        Context context = RuntimeEnvironment.getApplication();
        new ChartSettings(context, new CacheStorage(context, "demo")).saveTemplate(new ChartTemplate("mine", Collections.singletonList(window)));

        // A second ChartSettings reads the template back from the same "demo" storage.
        List<ChartTemplate> templates = new ChartSettings(context, new CacheStorage(context, "demo")).restoreTemplates();
        assertEquals(1, templates.size());
        ToolView kept = templates.get(0).getWindows().get(0).getTools().get(0);
        assertEquals(line.getClass(), kept.getClass());
        assertEquals(EDrawing.LINE, kept.getDataCacheTool().getToolType());
        assertEquals(0xFF112233, kept.getLineColor());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aDrawingPlacedAndThenDeletedIsNoLongerDrawn() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = ChartScreenTest.openChart(app);
            ChartScreenTest.placeHorizontalLine(app, chart);
            // The placed line's colour identifies its paths among everything drawn.
            int colour = chart.getMainWindow().getDrawingRenderer().getTools().get(0).getLineColor();
            assertTrue(linesDrawnIn(colour, chart) > 0);
            // deleted in the drawings list: neither it nor a preview of it is drawn
            app.click("Drawings");
            SignedInApp.await(() -> app.main.findViewById(R.id.btnDelete) != null);
            app.main.findViewById(R.id.btnDelete).performClick();
            // Posted main-thread work from the delete runs before the layers are drawn again.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, linesDrawnIn(colour, chart));
        }
    }

    @Test
    public void drawingsPickedInTheListLeadTheRecentDrawings() {
        ChartPresenter chartPresenter = new ChartPresenter();
        // The drawings list presenter works through this chart presenter, which is bound to a
        // chart before use.
        chartPresenter.bindChart(new ProChart(RuntimeEnvironment.getApplication()));
        DrawingsListPresenter list = new DrawingsListPresenter(chartPresenter);
        list.pressDrawing(EDrawing.LINE, null);
        // LINE is pressed first and RECTANGLE second.
        list.pressDrawing(EDrawing.RECTANGLE, null);

        // A proxy view whose every method does nothing and returns null, just so the presenter has
        // a view attached.
        list.attachView((DrawingsListView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DrawingsListView.class}, (p, m, a) -> null));
        // The most recently pressed drawing comes first.
        assertEquals(Arrays.asList(EDrawing.RECTANGLE, EDrawing.LINE), list.getDrawings().get(DrawingGroup.RECENTLY));
    }

    @Test
    public void emaSeedAveragesOnlyTheValidInputs() {
        // Index 0 is never set; only indexes 1 and 2 hold inputs.
        DoubleArrayMath values = new DoubleArrayMath(3);
        values.set(1, 2);
        values.set(2, 4);
        EmaDataSource ema = new EmaDataSource(values, 3);
        // At bar 2 with period 3, the seed is (2+4)/2 = 3, the average of the two set inputs.
        ema.calcForBar(2);

        assertEquals(3, ema.getDataSets().get(0).get(2), 1e-9);
    }

    @Test
    public void adxTakesTheNewestBarsMoveFromThePreviousBar() {
        IndADXDataSource adx = new IndADXDataSource(withCloses(1, 2, 3), 14, EMovingAverageType.SIMPLE);

        // high 3 over the previous high 2, with a true range of 1: a plus move of 100
        assertEquals(100, adx.getDataSets().get(2).get(2), 1e-9);
    }

    @Test
    public void cmoOfAFlatPeriodIsZero() {
        // All four closes are equal, so every change over a period of 2 is zero.
        CmoDataSource cmo = new CmoDataSource(withCloses(5, 5, 5, 5), 2, PriceType.close);

        assertEquals(0, cmo.getDataSets().get(0).get(3), 1e-9);
    }

    @Test
    public void paddingAddsAsManyBarsAsTheStartOffset() {
        // The series runs over three bars, from 0 to 180_000 ms.
        CashItemSeries series = new CashItemSeries(new WeakReference<>(null), withCloses(1, 2, 3), 0L, 180_000L, new CashItemSeriesSettings(), false, null, false);
        series.moveStart(2);

        // Moving the start by 2 adds two padding bars to the three real ones, 3 + 2 = 5.
        assertEquals(5, series.getCount());
    }

    /** Lines the chart's drawing layers (the drawings and, over them, the one being placed) draw in the colour. */
    private static int linesDrawnIn(int colour, ProChart chart) {
        // A one-element array, so the anonymous Canvas below can add to the count.
        int[] lines = {0};
        // The bitmap is the chart's size, so the layers draw into a canvas that fits it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                // Paths are counted by exact paint colour and still drawn.
                if (paint.getColor() == colour) lines[0]++;
                super.drawPath(path, paint);
            }
        };
        chart.draw(chart.getToolsLayer(), canvas);
        chart.draw(chart.getTopLayer(), canvas);
        return lines[0];
    }

    /**
     * One history bar as an answer child, with its time and OHLCV fields set.
     */
    private static PFixGroup23 bar(long time, double open, double high, double low, double close, double volume) {
        PFixGroup23 e = new PFixGroup23();
        e.setField(PFixField.FIELD_TIME, time);
        e.setField(PFixField.FIELD_OPEN, open);
        e.setField(PFixField.FIELD_HIGH, high);
        e.setField(PFixField.FIELD_LOW, low);
        e.setField(PFixField.FIELD_CLOSE, close);
        e.setField(PFixField.FIELD_VOLUME, volume);
        return e;
    }

    @Test
    public void parabolicSarKeepsItsSeedWhenALivePriceComesBeforeAnyReversal() {
        CashItem cashItem = withCloses(1, 2, 3, 4, 5);
        // Acceleration step 0.02, with a cap of 0.2.
        ParabolicSarIndicator sar = new ParabolicSarIndicator(cashItem, 0.02, 0.2);

        // The quote at 4.5 minutes changes only bar 4, moving its close from 5 to 8.
        cashItem.addQuote(6, 1, 4 * 60_000L + 30_000L);
        // Bar 1's value in dataset 1 stays at 1 after the live price.
        assertEquals(1, sar.getDataSets().get(1).get(1), 1e-9);
    }

    @Test
    public void optionChartLineKeepsItsPointsWhenTheStartMovesTwice() {
        OptionChartSeries series = new OptionChartSeries();
        // One line of four points, at x 1 to 4, under a single item named "line".
        series.populate(Collections.singletonList(new OptionDataSeries(Arrays.asList(
                new DataPoint(1, 1), new DataPoint(2, 2), new DataPoint(3, 3), new DataPoint(4, 4)))),
                Collections.singletonList(new com.lorrerel.view.main.chart.optionChart.CashItem("line", 0, 0)));

        series.moveStart(1);
        series.moveStart(2);
        // Starts of 1 then 2 leave two of the four points, so the second move counts from the
        // series' beginning, not from the first move.
        assertEquals(2, series.getEntries().get(0).size());
    }

    @Test
    public void unreadableSavedChartWindowsAreDroppedInsteadOfFailingTheRestore() {
        Context context = RuntimeEnvironment.getApplication();
        String key = DialogConfirmationType.SETTING_WINDOW_PROPERTY.getKey();
        // A malformed value is saved under the key the window restore reads.
        LocalStorageManager.put(key, "{not windows");

        assertTrue(new ChartSettings(context, new CacheStorage(context, "demo")).restoreWindows().isEmpty());
        // The unreadable entry is removed from storage as well as skipped.
        assertFalse(LocalStorageManager.contains(key));
    }

    @Test
    public void theCrosshairInfoShowsEachDefaultFieldOfTheBar() {
        Context context = RuntimeEnvironment.getApplication();
        ChartCrosshairFieldsPreparer preparer = new ChartCrosshairFieldsPreparer(context, new ChartCrosshairInfoMaker(context));
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, 1L));
        BaseInterval bar = new BaseInterval(1);
        bar.setOpen(1.25);
        bar.setHigh(1.5);
        bar.setLow(1.0);
        // High-Low is 1.5 - 1.0 = 0.5, and every number is formatted by the symbol's formatPrice.
        bar.setClose(1.375);

        assertEquals("Open: " + symbol.formatPrice(1.25) + " High: " + symbol.formatPrice(1.5) + " Low: " + symbol.formatPrice(1.0)
                + " Close: " + symbol.formatPrice(1.375) + " High-Low: " + symbol.formatPrice(0.5),
                preparer.getChartCrosshairInfo(symbol, bar));
    }

    /**
     * Builds a CashItem from flat bars, each with open, high, low and close equal to its close.
     * Bar i starts at i minutes and is set as the bid of its QuoteHolder. The one-minute spacing
     * is what puts a quote at 4 * 60_000 + 30_000 ms onto bar 4.
     */
    private static CashItem withCloses(double... closes) {
        CashItem cashItem = new CashItem(1, ChartDataType.DEFAULT, EQuoteBarType.TRADE, false);
        List<QuoteHolder> holders = new ArrayList<>();
        for (int i = 0; i < closes.length; i++) {
            BaseInterval bar = new BaseInterval(1);
            bar.setTime(DateTime.Companion.fromValue(i * 60_000L));
            bar.setOpen(closes[i]);
            bar.setHigh(closes[i]);
            bar.setLow(closes[i]);
            bar.setClose(closes[i]);
            QuoteHolder holder = new QuoteHolder();
            holder.setBid(bar);
            holders.add(holder);
        }
        cashItem.setQuotes(holders);
        return cashItem;
    }
}
