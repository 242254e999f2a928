package com.lorrerel.view.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The portfolio screens, opened from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioScreensTest {
    @Test
    public void aPortfolioAccountStartsOnItsPerformanceWithTheServersTotalReturn() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            // the investor (464) and its statistics (480): no position yet, so no return
            app.awaitText("0.00%");
            app.awaitText("50,000.00");
            // away to the watchlist and back through the portfolio menu item
            app.click("Watchlist");
            SignedInApp.await(() -> !app.texts().contains("0.00%"));
            app.click("Portfolio growth");
            app.awaitText("0.00%");
        }
    }

    @Test
    public void thePerformanceTableListsTheInvestorsModel() throws Exception {
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            // the model (463) the screen asks for (562): no position yet, so its cash alone
            app.awaitText("Cash");
            app.awaitText("50000.00");
        }
    }
}
