/*
 * Exercises the chart's trading tools in a signed-in app session: orders and an alert are placed
 * through the server API's repositories, the EUR/USD chart is opened from the watchlist, and the
 * test waits for the chart's trading tools renderer to hold all three tools. Touch events are then
 * sent straight to the chart view at prices turned into screen y by the main window's y scale, and
 * each outcome is read back from the session's data cache. The second test builds a renderer and a
 * position tool by hand, with no session, to check that modify mode passes to the position's child
 * tools.
 */
package com.lorrerel.view.main.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.view.main.SignedInApp;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.AlertTool;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.CommonToolView;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.ModifyToolView;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.PositionToolView;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.StopLossToolView;
import java.math.BigDecimal;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The trading tools on the chart from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChartTradingToolsTest {
    /**
     * The orders and the alert are all placed on this id, and the first test expects their tools
     * on the EUR/USD chart.
     */
    private static final SymbolID EUR_USD = new SymbolID(1, 1L, false, 1);

    @Test
    public void theToolsShowAtTheirPricesADraggedLineModifiesItsOrderOrAlertAndAPositionsCloseButtonClosesIt() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // The first order goes in with no price and is later expected as a position; the
            // second keeps its 0.5 price and shows as an order tool.
            placeOrder(1, null);
            placeOrder(3, new BigDecimal("0.5"));
            Alert alert = new Alert(EUR_USD);
            alert.setPrice(2.0);
            alert.setMessage("EUR/USD at 2");
            ServerApi.INSTANCE.getRepositoryManager().getAlertRepository().createAlertRequest(alert);
            ProChart chart = openChart(app);
            TradingToolsRenderer renderer = tradingTools(chart);
            // The position must exist before the count is checked, because the position tool's
            // price is compared with the cached position's price just below.
            SignedInApp.await(() -> !positions().isEmpty() && renderer.getTools().size() == 3);
            assertEquals(0.5, tool(renderer, OrderToolView.class).getPrice(), 1e-9);
            assertEquals(positions().values().iterator().next().getPrice().doubleValue(), tool(renderer, PositionToolView.class).getPrice(), 1e-9);
            assertEquals(2.0, tool(renderer, AlertTool.class).getPrice(), 1e-9);
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));

            // a long press on the order's plate picks it; dragged to 0.6 and let go, the order is modified
            OrderToolView order = tool(renderer, OrderToolView.class);
            YScale scale = chart.getMainWindow().getYScale();
            // One pixel inside the plate's left edge, so the press lands on the plate; y is the
            // order's own price line.
            float x = order.getTradingToolBuilder().getLeft() + 1, y = scale.priceToY(0.5), to = scale.priceToY(0.6);
            drag(chart, x, y, to);
            Order working = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getOrders().get(order.getMainMarketOperation().getID());
            // The new price comes back from a screen y through the scale, so it is checked to
            // within a tolerance rather than for exact equality with 0.6.
            SignedInApp.await(() -> Math.abs(working.getPrice().doubleValue() - 0.6) < 1e-4);

            // the alert's label dragged the same way from 2 to 1.9: the session's alert (same id) takes the new price (to within the chart's rounding)
            AlertTool alertTool = tool(renderer, AlertTool.class);
            x = alertTool.getTradingToolBuilder().getLeft() + 1;
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
            drag(chart, x, scale.priceToY(2.0), scale.priceToY(1.9));
            Map<Integer, Alert> alerts = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getAlerts();
            // Requiring exactly one alert shows that the drag changed the existing alert, found by
            // its id, rather than adding a second one.
            SignedInApp.await(() -> alerts.size() == 1 && Math.abs(alerts.get(alertTool.getAlert().getId()).getPrice() - 1.9) < 0.01);

            // the position's close button asks how much of it to close; its OK closes the position
            PositionToolView position = tool(renderer, PositionToolView.class);
            // One pixel inside the plate's right edge, which is where the test expects the close
            // button.
            float close = position.getTradingToolBuilder().getRight() - 1, at = scale.priceToY(position.getPrice());
            touch(chart, MotionEvent.ACTION_DOWN, close, at);
            touch(chart, MotionEvent.ACTION_UP, close, at);
            // Only a dialog that has the quantity field counts, so OK is not pressed on some other
            // dialog.
            SignedInApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edText) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
            SignedInApp.await(() -> positions().isEmpty());
        }
    }

    @Test
    public void aPositionsStopLossAndTakeProfitLeaveModifyModeWithIt() {
        // The renderer wraps a bare chart built on the test application; no session or server is
        // involved.
        TradingToolsRenderer renderer = new TradingToolsRenderer(new ProChart(RuntimeEnvironment.getApplication()));
        PositionToolView position = new PositionToolView(null, renderer);
        position.setStopLossTool(new StopLossToolView(renderer, position, null));
        position.setModifyTool(new ModifyToolView(renderer, position, null));
        position.setModifying(true);
        // Both children are first confirmed on, so the false checks that follow show that turning
        // the position off reached them.
        assertTrue(position.getStopLossTool().isModifying() && position.getModifyTool().isModifying());

        position.setModifying(false);
        assertFalse(position.getStopLossTool().isModifying());
        assertFalse(position.getModifyTool().isModifying());
    }

    /** The session's positions (the market buy's, once filled). */
    private static Map<Long, Position> positions() {
        return ServerApi.INSTANCE.getRepositoryManager().getDataCache().getPositions();
    }

    /** A long press at (x, y), moved to y = to and let go. */
    private static void drag(ProChart chart, float x, float y, float to) {
        touch(chart, MotionEvent.ACTION_DOWN, x, y);
        // The long tap is delivered directly, between the dispatched down and the move, so the
        // tool is picked before the move without waiting for a long-press timeout.
        chart.processLongTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        touch(chart, MotionEvent.ACTION_MOVE, x, to);
        touch(chart, MotionEvent.ACTION_UP, x, to);
    }

    private static void touch(ProChart chart, int action, float x, float y) {
        // Every event has down time and event time 0; only the action and the coordinates differ.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The renderer's tool of the class (a position tool is also an order tool). */
    @SuppressWarnings("unchecked")
    private static <T> T tool(TradingToolsRenderer renderer, Class<T> type) {
        for (CommonToolView tool : renderer.getTools()) {
            // The class is compared exactly, not with instanceof, so asking for OrderToolView does
            // not return the position's tool.
            if (tool.getClass() == type) return (T) tool;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void placeOrder(int orderType, BigDecimal price) {
        Order order = new Order(EUR_USD);
        order.setOrderType(orderType);
        order.setQuantity(BigDecimal.ONE);
        order.setPrice(price);
        // The price may be null, as for the first order of the first test.
        ServerApi.INSTANCE.getRepositoryManager().getOrderBox().placeOrder(order);
    }

    private static TradingToolsRenderer tradingTools(ProChart chart) {
        for (BaseRenderer renderer : chart.getMainWindow().getRenderers()) {
            // The first trading tools renderer among the main window's renderers is taken.
            if (renderer instanceof TradingToolsRenderer) return (TradingToolsRenderer) renderer;
        }
        throw new AssertionError("no trading tools on the chart");
    }

    /** A press on the watchlist's EUR/USD row opens its chart; returns it once its bars are loaded. */
    private static ProChart openChart(SignedInApp app) {
        app.click("EUR/USD");
        SignedInApp.await(() -> app.main.findViewById(R.id.proChart) != null);
        ProChart chart = app.main.findViewById(R.id.proChart);
        // live trades may start a bar before the history has come
        SignedInApp.await(() -> chart.getCashItem() != null && !chart.getSuspendRefreshChart() && chart.getCashItem().getBars().size() > 1);
        return chart;
    }
}
