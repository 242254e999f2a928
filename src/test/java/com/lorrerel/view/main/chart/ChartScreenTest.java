package com.lorrerel.view.main.chart;

import static org.junit.Assert.assertEquals;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.stubs.server.Market;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.SignedInApp;
import com.lorrerel.view.main.chart.proChart.BaseInterval;
import com.lorrerel.view.main.chart.proChart.ProChart;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.RobolectricTestRunner;

/** The chart from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChartScreenTest {
    @Test
    public void aWatchlistSymbolsChartShowsTheServersBarsAndItsTradesMoveTheLastBar() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            SignedInApp.await(() -> ServerApi.INSTANCE.getCache().getSymbolsByName().containsKey("EUR/USD"));
            SymbolInfo symbol = ServerApi.INSTANCE.getCache().getSymbolsByName().get("EUR/USD");
            // as a watchlist row's press does
            ((MainRouter) LifecycleOwnerExtKt.getCurrentScope(app.main).get(JvmClassMappingKt.getKotlinClass(MainRouter.class), null, null))
                    .showChart(symbol.getSymbolId());
            SignedInApp.await(() -> app.main.findViewById(R.id.proChart) != null);
            ProChart chart = app.main.findViewById(R.id.proChart);
            SignedInApp.await(() -> chart.getCashItem() != null && !chart.getCashItem().getBars().isEmpty());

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
}
