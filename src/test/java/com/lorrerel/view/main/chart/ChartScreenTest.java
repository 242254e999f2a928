package com.lorrerel.view.main.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.storage.LocalStorageManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.stubs.server.Market;
import com.lorrerel.utils.enums.DialogConfirmationType;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.SignedInApp;
import com.lorrerel.view.main.chart.proChart.BaseInterval;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.geometry.TerceraChartDrawingType;
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorRange;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.ChartPlateRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.BaseFibonacciDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chart from the app's start, against the stand-in: a watchlist row opens it, with its side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChartScreenTest {
    @Test
    public void aWatchlistRowOpensTheChartWithTheServersBarsAndItsTradesMoveTheLastBar() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);

            // the chart's day bars are the server's
            List<BaseInterval> bars = chart.getCashItem().getBars();
            List<Market.Bar> served = app.server.market().history(1, 86_400_000L, chart.getHistoryParams().getFromTime(), chart.getHistoryParams().getToTime());
            assertEquals(served.size(), bars.size());
            assertEquals(served.get(0).time, bars.get(0).getStartTime());
            assertEquals(served.get(0).close, bars.get(0).getClose(), 1e-9);

            // the next trades go into today's bar
            BaseInterval today = bars.get(bars.size() - 1);
            long ticks = today.getTicks();
            SignedInApp.await(() -> today.getTicks() > ticks + 1
                    && today.getClose() == app.server.market().trades(1, 1).get(0).price);
            assertEquals(served.size(), bars.size());
        }
    }

    @Test
    public void anIndicatorPickedInTheMenuIsDrawnOverTheBars() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            app.click("Indicators");
            app.click("SMA (Simple Moving Average)");

            // it is listed as added, and its line is the average of the last closes
            app.awaitText("Added indicators (1)");
            assertFirstIndicatorIsTheAverageOfTheLastCloses(chart);
        }
    }

    @Test
    public void anAddedIndicatorsEditOpensItsSettingsAndAPeriodWithinItsBoundsRedrawsIt() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            app.click("Indicators");
            app.click("SMA (Simple Moving Average)");
            press(app, R.id.btnEdit);
            app.awaitText("Simple Moving Average");

            // the period, its first number: the average is over 50 closes, and its plate on the chart says so
            SignedInApp.type(app, R.id.edtValue, "50");
            assertFirstIndicatorIsTheAverageOfTheLastCloses(chart);
            IndicatorRenderer renderer = chart.getMainWindow().getIndicatorStorageRenderer().getIndicators().get(0);
            ChartPlateRenderer plates = null;
            for (BaseRenderer top : chart.getMainWindow().getTopRenderers()) {
                if (top instanceof ChartPlateRenderer) plates = (ChartPlateRenderer) top;
            }
            assertEquals("SMA(50)", plates.getPlateIndicator(renderer, false).getTextName());
            BaseIndicator sma = renderer.getIndicator();
            // one past its max is not taken: the field shows 50 again
            SignedInApp.type(app, R.id.edtValue, "1001");
            assertEquals(50, sma.getPeriod().getValue());
            assertEquals("50", ((EditText) app.main.findViewById(R.id.edtValue)).getText().toString());
            // the indicators' list names it with its period
            app.click("Indicators");
            app.awaitText("SMA(50)");
        }
    }

    @Test
    public void anIndicatorKeptForAnotherSymbolsChartIsComputedOnItsBars() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openChart(app);
            app.click("Indicators");
            app.click("SMA (Simple Moving Average)");
            app.awaitText("Added indicators (1)");
            press(app, R.id.id_menu_watchlist);
            assertFirstIndicatorIsTheAverageOfTheLastCloses(openChart(app, "GBP/USD"));
        }
    }

    @Test
    public void anOscillatorGetsItsOwnWindowUnderThePricesWhichGoesWithIt() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            app.click("Indicators");
            app.click("RSI (Relative Strength Index)");
            app.awaitText("Added indicators (1)");
            assertEquals(2, chart.getWindowContainer().getWindows().size());
            // the chart made again puts it back in its window, computed on the new chart's bars
            press(app, R.id.id_menu_watchlist);
            chart = openChart(app);
            app.click("Indicators");
            // drawn once (the windows' ranges then take in their indicators) and scaled again
            draw(chart);
            chart.redraw(true);

            // the prices keep their scale; RSI is in the window under them, on a scale of its own
            List<ChartWindow> windows = chart.getWindowContainer().getWindows();
            ChartWindow prices = windows.get(0), rsi = windows.get(1);
            assertEquals(0, prices.getIndicatorStorageRenderer().getIndicators().size());
            assertEquals("RSI(14)", rsi.getIndicatorStorageRenderer().getIndicators().get(0).getIndicator().getIndicatorShortName());
            assertTrue(prices.getMin() > 0.5 && prices.getMax() < 2);
            assertTrue(rsi.getMin() > 0 && rsi.getMax() < 100);
            assertEquals(prices.getRectangle().bottom, rsi.getRectangle().top, 0);
            // its band's upper level (70) is the top line, drawn with the upper pen; 30 with the lower one
            IndicatorRange band = rsi.getIndicatorStorageRenderer().getIndicators().get(0).getIndicator().getIndicatorRanges().get(0);
            band.getUpperPen().setColor(0xff00c000);
            band.getLowerPen().setColor(0xffc00000);
            Map<Integer, Float> lineY = new HashMap<>();
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawPath(Path path, Paint paint) {
                    lineY.put(paint.getColor(), path.approximate(0.5f)[2]);
                }
            });
            assertEquals(rsi.getYScale().valueToY(70), lineY.get(0xff00c000), 0.5f);
            assertEquals(rsi.getYScale().valueToY(30), lineY.get(0xffc00000), 0.5f);
            // deleted, it takes its window with it
            press(app, R.id.btnDelete);
            assertEquals(1, windows.size());
        }
    }

    @Test
    public void aDrawingIsBackWhenItsSymbolsChartIsOpenedAgainAndOnlyOnIt() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            double price = placeHorizontalLine(app, openChart(app));
            press(app, R.id.id_menu_watchlist);
            assertHorizontalLineAt(price, openChart(app));
            press(app, R.id.id_menu_watchlist);
            openChart(app, "GBP/USD");
            app.click("Drawings");
            app.awaitText("Recently used (1)");
            assertFalse(app.texts().contains("Added drawings (1)"));
        }
    }

    @Test
    public void aDrawingPickedInTheMenuIsPlacedByTapsOnTheChart() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            double price = placeHorizontalLine(app, chart);
            assertHorizontalLineAt(price, chart);
        }
    }

    @Test
    public void aPriceChannelWithAnAnchorOnTheTrendLinePlacedBeforeIsCompleted() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            pickDrawing(app, chart, R.string.drawing_lines_line);
            tap(chart, 0.1f, 0.35f);
            tap(chart, 0.7f, 0.65f);
            // the channel's third anchor is tapped on the trend line, and goes to the channel
            pickDrawing(app, chart, R.string.drawing_lines_price_channel);
            tap(chart, 0.1f, 0.8f);
            tap(chart, 0.7f, 0.9f);
            tap(chart, 0.4f, 0.5f);
            List<ToolView> tools = chart.getMainWindow().getDrawingRenderer().getTools();
            assertEquals(2, tools.size());
            assertEquals(EDrawing.PRICE_CHANNEL, tools.get(1).getDataCacheTool().getToolType());
        }
    }

    @Test
    public void aFibonacciTimeGoalPlacedByTwoTapsDrawsItsLevelLinesPastItsSecondAnchor() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            pickDrawing(app, chart, R.string.drawing_fibonacci_time_goal);
            tap(chart, 0.1f, 0.6f);
            tap(chart, 0.25f, 0.5f);
            draw(chart);

            // its first level (61.8) is a vertical line 61.8 % of the anchors' span right of the second
            ToolView tool = chart.getMainWindow().getDrawingRenderer().getTools().get(0);
            assertEquals(EDrawing.FIBONACCI_TIME_GOAL, tool.getDataCacheTool().getToolType());
            double x1 = tool.getScreenPoints().get(0).get(0), x2 = tool.getScreenPoints().get(1).get(0);
            ScreenPoint level = ((BaseFibonacciDataCacheTool) tool.getDataCacheTool()).getLevelsOptions().get(0).getScreenPoints();
            assertEquals(x2 + 0.618 * (x2 - x1), level.get(0), 0.01);
            assertEquals(level.get(0), level.get(2), 0);
        }
    }

    @Test
    public void aFibonacciExpansionPlacedByThreeTapsDrawsItsLevelsFromTheThirdAnchorByTheFirstMove() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            pickDrawing(app, chart, R.string.drawing_fibonacci_expansion);
            tap(chart, 0.2f, 0.7f);
            tap(chart, 0.4f, 0.5f);
            tap(chart, 0.6f, 0.6f);
            draw(chart);

            // each level (61.8, 100, 161.8) is a line at C + level % of (B - A)
            ToolView tool = chart.getMainWindow().getDrawingRenderer().getTools().get(0);
            assertEquals(EDrawing.FIBONACCI_EXPANSION, tool.getDataCacheTool().getToolType());
            double a = tool.getDataCacheTool().getPoints().get(0).get(1), b = tool.getDataCacheTool().getPoints().get(1).get(1), c = tool.getDataCacheTool().getPoints().get(2).get(1);
            for (FibonacciLevelOptions level : ((BaseFibonacciDataCacheTool) tool.getDataCacheTool()).getLevelsOptions()) {
                assertEquals(ToolView.priceToY(chart.getMainWindow(), c + level.getLevel() / 100 * (b - a)), level.getScreenPoints().get(1), 0.01);
            }
        }
    }

    @Test
    public void aMovingAverageOfOneCloseLiesOnTheLineChartsCloses() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            app.click("Indicators");
            app.click("SMA (Simple Moving Average)");
            press(app, R.id.btnEdit);
            SignedInApp.type(app, R.id.edtValue, "1");
            press(app, R.id.id_chart_side_menu_style);
            press(app, R.id.id_chart_side_menu_chart_style_line);
            SignedInApp.await(() -> !chart.isLayoutRequested());
            // the points of the lines as drawn, told by their colours
            int smaColor = chart.getMainWindow().getIndicatorStorageRenderer().getIndicators().get(0).getIndicator().getIndicatorLines().get(0).getPen().getColor();
            int closeColor = ThemeUtils.getThemeColor(chart.getContext(), R.attr.color_chart_BarsSolid);
            Map<Float, Float> closes = new HashMap<>(), sma = new HashMap<>();
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawPath(Path path, Paint paint) {
                    float[] points = path.approximate(0.5f);
                    Map<Float, Float> line = paint.getColor() == smaColor ? sma : paint.getColor() == closeColor ? closes : null;
                    for (int i = 0; line != null && i < points.length; i += 3) line.put(points[i + 1], points[i + 2]);
                }
            });

            // each of its points is the close at the same x
            assertTrue(sma.size() > 10);
            for (Map.Entry<Float, Float> point : sma.entrySet()) {
                assertEquals(closes.get(point.getKey()), point.getValue(), 0.01f);
            }
            // candles again, as the other tests' charts start
            press(app, R.id.id_chart_side_menu_style);
            press(app, R.id.id_chart_side_menu_chart_style_candles);
        }
    }

    @Test
    public void aTemplateSavedWithAHorizontalLineIsListedAndAppliedOnAnotherSymbolsChart() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            double price = placeHorizontalLine(app, openChart(app));
            press(app, R.id.id_chart_side_menu_template);
            SignedInApp.type(app, R.id.edtTemplateName, "Lines");
            press(app, R.id.btnSaveTemplate);
            // listed as read back from its file (an unreadable template empties the list)
            SignedInApp.type(app, R.id.edtTemplateName, "");
            app.awaitText("Lines");
            // blank names get default ones, which no saved template has even after one of them is deleted
            press(app, R.id.btnSaveTemplate);
            press(app, R.id.btnSaveTemplate);
            ViewGroup list = app.main.findViewById(R.id.templateList);
            View row = app.awaitText("Template 2");
            while (row.getParent() != list) row = (View) row.getParent();
            row.findViewById(R.id.btnDelete).performClick();
            press(app, R.id.btnSaveTemplate);
            assertEquals(3, list.getChildCount());
            press(app, R.id.id_menu_watchlist);
            ProChart chart = openChart(app, "GBP/USD");
            press(app, R.id.id_chart_side_menu_template);
            app.click("Lines");
            assertHorizontalLineAt(price, chart);
        }
    }

    @Test
    public void aStylePickedInTheSideMenuRedrawsTheChartInItAndIsKeptInTheChartSettings() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            assertEquals(TerceraChartDrawingType.CHART_STYLE_CANDLES, chart.getDrawingType());
            press(app, R.id.id_chart_side_menu_style);
            press(app, R.id.id_chart_side_menu_chart_style_line);
            assertEquals(TerceraChartDrawingType.CHART_STYLE_LINE, chart.getDrawingType());
            assertEquals("CHART_STYLE_LINE", LocalStorageManager.get(DialogConfirmationType.CHART_STYLE.getKey(), ""));
            // the list closed with the pick; candles again, as the other tests' charts start
            press(app, R.id.id_chart_side_menu_style);
            press(app, R.id.id_chart_side_menu_chart_style_candles);
            assertEquals(TerceraChartDrawingType.CHART_STYLE_CANDLES, chart.getDrawingType());
        }
    }

    @Test
    public void aTemplateSavedOnOneChartPutsItsIndicatorOnAnotherSymbolsChart() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openChart(app);
            app.click("Indicators");
            app.click("SMA (Simple Moving Average)");
            press(app, R.id.id_chart_side_menu_template);
            SignedInApp.type(app, R.id.edtTemplateName, "With SMA");
            press(app, R.id.btnSaveTemplate);
            app.awaitText("With SMA");
            // the indicator off this chart; GBP/USD's chart then has none until the template is applied
            app.click("Indicators");
            press(app, R.id.btnDelete);
            press(app, R.id.id_menu_watchlist);
            ProChart chart = openChart(app, "GBP/USD");
            assertEquals(0, chart.getMainWindow().getIndicatorStorageRenderer().getIndicators().size());
            press(app, R.id.id_chart_side_menu_template);
            app.click("With SMA");

            // the template's average, over GBP/USD's closes
            assertFirstIndicatorIsTheAverageOfTheLastCloses(chart);
        }
    }

    @Test
    public void aChartSettingTurnedOffTakesItsToolsOffTheChart() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            Order order = new Order(new SymbolID(1, 1L, false, 1));
            order.setOrderType(3);
            order.setQuantity(BigDecimal.ONE);
            order.setPrice(new BigDecimal("0.5"));
            ServerApi.INSTANCE.getRepositoryManager().getOrderBox().placeOrder(order);
            ProChart chart = openChart(app);
            TradingToolsRenderer tools = null;
            for (BaseRenderer renderer : chart.getMainWindow().getRenderers()) {
                if (renderer instanceof TradingToolsRenderer) tools = (TradingToolsRenderer) renderer;
            }
            TradingToolsRenderer orders = tools;
            SignedInApp.await(() -> orders.getTools().size() == 1);

            press(app, R.id.id_chart_side_menu_settings);
            press(app, R.id.id_chart_settings_show_orders, R.id.chkValue);
            assertEquals(0, orders.getTools().size());
            // on again (the settings outlive the test)
            press(app, R.id.id_chart_settings_show_orders, R.id.chkValue);
            assertEquals(1, orders.getTools().size());
        }
    }

    @Test
    public void aTrendLineTappedOnTwoCandlesIsAnchoredAtTheirBarsAndDrawnOnThem() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            pickDrawing(app, chart, R.string.drawing_lines_line);
            List<BaseInterval> bars = chart.getCashItem().getBars();
            BaseInterval first = bars.get(bars.size() - 6), today = bars.get(bars.size() - 1);
            float x1 = candleMiddle(chart, first), x2 = candleMiddle(chart, today);
            // on the candles' bodies, a little left of the first's middle and right of today's
            tap(chart, (x1 - 2) / chart.getWidth(), 0.5f);
            tap(chart, (x2 + 2) / chart.getWidth(), 0.4f);

            // anchored at the two bars' times, and drawn on their candles' middles
            ToolView line = chart.getMainWindow().getDrawingRenderer().getTools().get(0);
            assertEquals(first.getStartTime(), line.getDataCacheTool().getPoints().get(0).get(0), 0);
            assertEquals(today.getStartTime(), line.getDataCacheTool().getPoints().get(1).get(0), 0);
            draw(chart);
            assertEquals(x1, line.getScreenPoints().get(0).get(0), 0.01);
            assertEquals(x2, line.getScreenPoints().get(1).get(0), 0.01);
        }
    }

    @Test
    public void aTrendLineDraggedAsAWholeMovesByWholeBars() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            ProChart chart = openChart(app);
            pickDrawing(app, chart, R.string.drawing_lines_line);
            List<BaseInterval> bars = chart.getCashItem().getBars();
            int last = bars.size() - 1;
            float x1 = candleMiddle(chart, bars.get(last - 6)), x2 = candleMiddle(chart, bars.get(last - 2));
            tap(chart, x1 / chart.getWidth(), 0.5f);
            tap(chart, x2 / chart.getWidth(), 0.4f);

            // the placed line, selected and drawn, taken by its middle and dragged a bar and a half right once the drag has started
            ToolView line = chart.getMainWindow().getDrawingRenderer().getTools().get(0);
            draw(chart);
            float x = (x1 + x2) / 2, y = chart.getHeight() * 0.45f, spacing = chart.getMainWindow().getBarSpacing();
            long t = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (float to : new float[]{x + spacing, x + spacing * 2.5f}) chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
            chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + spacing * 2.5f, y, 0));

            // moved by two whole bars: on the bars' times
            assertEquals(bars.get(last - 4).getStartTime(), line.getDataCacheTool().getPoints().get(0).get(0), 0);
            assertEquals(bars.get(last).getStartTime(), line.getDataCacheTool().getPoints().get(1).get(0), 0);
        }
    }

    /** Horizontal line from the drawing menu, and one tap amid the chart; returns the price tapped. */
    static double placeHorizontalLine(SignedInApp app, ProChart chart) {
        pickDrawing(app, chart, R.string.drawing_lines_horizontal);
        // one tap on the chart places the line's anchor
        double price = chart.getMainWindow().getYScale().yToPrice(chart.getHeight() / 2f);
        tap(chart, 0.5f, 0.5f);
        return price;
    }

    /** The drawing named in the drawing menu, scrolled to; the chart is laid out again without the closed menu. */
    private static void pickDrawing(SignedInApp app, ProChart chart, int name) {
        app.click("Drawings");
        String label = app.main.getString(name);
        SignedInApp.await(() -> {
            AbsListView list = app.main.findViewById(R.id.containerExpantableListDrawings);
            if (list == null || app.texts().contains(label)) return list != null;
            list.scrollListBy(list.getHeight() / 2);
            return false;
        });
        app.click(label);
        SignedInApp.await(() -> !chart.isLayoutRequested());
    }

    /** The x of the bar's candle as drawn: its wick, from its high down to its low. */
    private static float candleMiddle(ProChart chart, BaseInterval bar) {
        float[] x = {Float.NaN};
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                ChartWindow window = chart.getMainWindow();
                if (x1 == x2 && y1 == window.getYScale().valueToY(bar.getHigh()) && y2 == window.getYScale().valueToY(bar.getLow())) x[0] = x1;
            }
        });
        return x[0];
    }

    /** Draws the chart once, as the screen does: its drawings get their screen points. */
    private static void draw(ProChart chart) {
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A tap on the chart, as shown, at fractions of its width and height. */
    private static void tap(ProChart chart, float x, float y) {
        draw(chart);
        x *= chart.getWidth();
        y *= chart.getHeight();
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void assertHorizontalLineAt(double price, ProChart chart) {
        List<ToolView> tools = chart.getMainWindow().getDrawingRenderer().getTools();
        assertEquals(1, tools.size());
        assertEquals(EDrawing.HORIZONTAL_LINE, tools.get(0).getDataCacheTool().getToolType());
        assertEquals(price, tools.get(0).getDataCacheTool().getPoints().get(0).get(1), 1e-9);
    }

    /** Waits until the view (inside the first, if two ids are given) shows, and clicks it. */
    private static void press(SignedInApp app, int... ids) {
        SignedInApp.await(() -> app.main.findViewById(ids[0]) != null && app.main.findViewById(ids[0]).isShown());
        View view = app.main.findViewById(ids[0]);
        if (ids.length > 1) view = view.findViewById(ids[1]);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chart's first indicator (an SMA) at the last bar is the average of its period's last closes. */
    private static void assertFirstIndicatorIsTheAverageOfTheLastCloses(ProChart chart) {
        BaseIndicator sma = chart.getMainWindow().getIndicatorStorageRenderer().getIndicators().get(0).getIndicator();
        List<BaseInterval> bars = chart.getCashItem().getBars();
        int period = sma.getPeriod().getValue().intValue(), last = bars.size() - 1;
        double sum = 0;
        for (int i = last - period + 1; i <= last; i++) sum += bars.get(i).getClose();
        assertEquals(sum / period, sma.getDataSource().getDataSets().get(0).get(last), 1e-9);
    }

    static ProChart openChart(SignedInApp app) {
        return openChart(app, "EUR/USD");
    }

    /** A press on the watchlist's row of the symbol opens its chart; returns it once its bars are loaded. */
    private static ProChart openChart(SignedInApp app, String symbol) {
        app.click(symbol);
        SignedInApp.await(() -> app.main.findViewById(R.id.proChart) != null);
        ProChart chart = app.main.findViewById(R.id.proChart);
        // live trades may start a bar before the history has come
        SignedInApp.await(() -> chart.getCashItem() != null && !chart.getSuspendRefreshChart() && chart.getCashItem().getBars().size() > 1);
        return chart;
    }
}
