package com.lorrerel.view.main.chart;

import static org.junit.Assert.assertEquals;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.view.main.SignedInApp;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.AlertTool;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.CommonToolView;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.PositionToolView2;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trading tools on the chart from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChartTradingToolsTest {
    private static final SymbolID EUR_USD = new SymbolID(1, 1L, false, 1);

    @Test
    public void aWorkingOrderAPositionAndAnAlertShowOnTheChartAtTheirPrices() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            placeOrder(1, null);
            placeOrder(3, new BigDecimal("0.5"));
            Alert alert = new Alert(EUR_USD);
            alert.setPrice(2.0);
            alert.setMessage("EUR/USD at 2");
            ServerApi.INSTANCE.getRepositoryManager().getAlertRepository().createAlertRequest(alert);

            TradingToolsRenderer renderer = tradingTools(openChart(app));
            SignedInApp.await(() -> renderer.getTools().size() == 3);
            Position position = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getPositions().values().iterator().next();
            assertEquals(0.5, priceOf(renderer, OrderToolView.class), 1e-9);
            assertEquals(position.getPrice().doubleValue(), priceOf(renderer, PositionToolView2.class), 1e-9);
            assertEquals(2.0, priceOf(renderer, AlertTool.class), 1e-9);
        }
    }

    private static void placeOrder(int orderType, BigDecimal price) {
        Order order = new Order(EUR_USD);
        order.setOrderType(orderType);
        order.setQuantity(BigDecimal.ONE);
        order.setPrice(price);
        ServerApi.INSTANCE.getRepositoryManager().getOrderBox().placeOrder(order);
    }

    /** The price of the renderer's one tool of the class (a position tool is also an order tool). */
    private static double priceOf(TradingToolsRenderer renderer, Class<?> type) {
        List<Double> prices = new ArrayList<>();
        for (CommonToolView tool : renderer.getTools()) {
            if (tool.getClass() == type) {
                prices.add(tool instanceof AlertTool ? ((AlertTool) tool).getPrice() : ((OrderToolView) tool).getPrice());
            }
        }
        assertEquals(1, prices.size());
        return prices.get(0);
    }

    private static TradingToolsRenderer tradingTools(ProChart chart) {
        for (BaseRenderer renderer : chart.getMainWindow().getRenderers()) {
            if (renderer instanceof TradingToolsRenderer) return (TradingToolsRenderer) renderer;
        }
        throw new AssertionError("no trading tools on the chart");
    }

    /** A press on the watchlist's EUR/USD row opens its chart; returns it once its bars are loaded. */
    private static ProChart openChart(SignedInApp app) {
        app.click("EUR/USD");
        SignedInApp.await(() -> app.main.findViewById(R.id.proChart) != null);
        ProChart chart = app.main.findViewById(R.id.proChart);
        SignedInApp.await(() -> chart.getCashItem() != null && chart.getCashItem().getBars().size() > 1);
        return chart;
    }
}
