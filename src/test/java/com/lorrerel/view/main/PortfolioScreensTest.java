package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.stubs.server.StubData;
import com.lorrerel.view.main.chart.linearChart.LinearChart;
import java.io.FileReader;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The portfolio screens, opened from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioScreensTest {
    @Test
    public void aPortfolioAccountStartsOnItsPerformanceWithTheServersTotalReturn() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            // the investor (464) and its statistics (480): the 50,000 held on the 45,000 invested (the first point's balance)
            app.awaitText("\u25B211.11%");
            app.awaitText("50,000.00");
            // the pie's shares (480's allocation, in percent): no position yet, so the cash's whole
            SignedInApp.await(() -> ServerApi.INSTANCE.getCache().getPortfolioTotalsMap().get(1003) != null
                    && Math.abs(ServerApi.INSTANCE.getCache().getPortfolioTotalsMap().get(1003).getTotalValue() - 100) < 1e-9);
            // away to the watchlist and back through the growth screen's performance entry
            app.click("Watchlist");
            SignedInApp.await(() -> !app.texts().contains("\u25B211.11%"));
            app.click("Portfolio growth");
            clickId(app, R.id.btnPortfolioPerformance);
            app.awaitText("\u25B211.11%");
        }
    }

    @Test
    public void thePerformanceTableListsTheInvestorsModel() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            // the model (463) the screen asks for (562): no position yet, so its cash alone
            app.awaitText("Cash");
            // its value in the portfolio, an amount as the balance above it reads
            SignedInApp.await(() -> "50,000.00".contentEquals(((TextView) app.main.findViewById(R.id.performanceValue)).getText()));
        }
    }

    @Test
    public void aPerformanceRowOpensOnItsChartOfTheDataFilesPoints() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            int points = history().size() + 1;
            app.awaitText("50,000.00");
            app.click("Cash");
            // the cash's returns (561 answered by 479) at each of the data file's points and today
            SignedInApp.await(() -> chartPoints(app, R.id.id_portfolio_performance_chart) == points);
            assertEquals(app.main.getString(R.string.portfolio_manager_title_cash),
                    ((TextView) app.main.findViewById(R.id.performanceChartTitle)).getText().toString());
            // away and back: the table comes back without the chart of the row it no longer has
            clickId(app, R.id.id_menu_watchlist);
            app.main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            app.awaitText("50,000.00");
        }
    }

    @Test
    public void growthShowsTheDataFilesBalancesOverTime() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            openGrowth(app);
            JsonArray history = history();
            SignedInApp.await(() -> chartPoints(app, R.id.growthChart) == history.size() + 1);
            RecyclerView list = app.main.findViewById(R.id.growsList);
            String balance = ((TextView) list.getChildAt(0).findViewById(R.id.id_portfolio_grows_balance_value)).getText().toString();
            assertTrue(balance, balance.startsWith(String.format(Locale.US, "%,.0f", balanceAt(history, 0))));
            String date = history.get(0).getAsJsonObject().get("date").getAsString();
            assertEquals(LocalDate.parse(date).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                    ((TextView) list.getChildAt(0).findViewById(R.id.id_portfolio_grows_date_value)).getText().toString());
        }
    }

    @Test
    public void returnsListTheMonthsAndAMonthOpensOnItsAssets() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            openGrowth(app);
            clickId(app, R.id.btnPortfolioReturns);
            JsonArray history = history();
            // the first month: the data file's January balance over the start's; its assets' values likewise
            app.click(percent(balanceAt(history, 1) / balanceAt(history, 0)));
            // its asset rows by name under it (Cash, EUR/USD, ...): the list scrolled to EUR/USD's, below the small screen
            ((RecyclerView) app.main.findViewById(R.id.returnsList)).scrollToPosition(2);
            app.awaitText("EUR/USD");
            app.awaitText(percent(valueAt(history, 1, "EUR/USD") / valueAt(history, 0, "EUR/USD")));
        }
    }

    @Test
    public void metricsShowTheFiguresAndTheBestMonthOpensOnItsAssets() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            openGrowth(app);
            clickId(app, R.id.btnPortfolioMetrics);
            JsonArray history = history();
            // the largest fall from a peak (March's balance after January's) and the best month (April)
            app.awaitText(percent(balanceAt(history, 3) / balanceAt(history, 1)));
            app.awaitText(percent(balanceAt(history, 4) / balanceAt(history, 3)));
            app.click(app.main.getString(R.string.portfolio_manager_metric_best_month));
            app.awaitText(percent(valueAt(history, 4, "EUR/USD") / valueAt(history, 3, "EUR/USD")));
        }
    }

    /** As a user does: the watchlist, then the navigation bar's portfolio growth (highlighted at the start). */
    private static void openGrowth(SignedInApp app) {
        app.awaitText("50,000.00");
        clickId(app, R.id.id_menu_watchlist);
        clickId(app, R.id.id_menu_portfolio_growth);
    }

    private static void clickId(SignedInApp app, int id) {
        SignedInApp.await(() -> app.main.findViewById(id) != null && app.main.findViewById(id).isShown());
        View v = app.main.findViewById(id);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The points of the linear chart inside the view with this id (0 while none shows). */
    private static int chartPoints(SignedInApp app, int id) {
        View container = app.main.findViewById(id);
        View chart = container == null ? null : container.findViewById(R.id.portfolioChart);
        if (chart == null && container instanceof LinearChart) chart = container;
        return chart instanceof LinearChart ? ((LinearChart) chart).getLinearSeries().getItems().size() : 0;
    }

    private static String percent(double ratio) {
        return String.format(Locale.US, "%.2f%%", (ratio - 1) * 100);
    }

    /** The investor's dated balances and positions in the stand-in's data file. */
    private static JsonArray history() throws IOException {
        try (FileReader in = new FileReader(StubData.DEFAULT_FILE)) {
            for (JsonElement a : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("accounts")) {
                if ("investor".equals(a.getAsJsonObject().get("login").getAsString())) return a.getAsJsonObject().getAsJsonArray("portfolioHistory");
            }
        }
        throw new AssertionError("no investor in the data file");
    }

    private static double balanceAt(JsonArray history, int i) {
        return history.get(i).getAsJsonObject().get("balance").getAsDouble();
    }

    private static double valueAt(JsonArray history, int i, String symbol) {
        JsonObject positions = history.get(i).getAsJsonObject().getAsJsonObject("positions");
        return positions.get(symbol).getAsDouble();
    }
}
