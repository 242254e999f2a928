package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.lorrerel.view.main.SignedInApp.buyAtLimit;
import static com.lorrerel.view.main.SignedInApp.clickInDialog;
import static com.lorrerel.view.main.SignedInApp.openOrderEntry;
import static com.lorrerel.view.main.SignedInApp.sendOrder;
import static com.lorrerel.view.main.SignedInApp.tapTab;
import static com.lorrerel.view.main.SignedInApp.type;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.view.customViews.swipeLayout.SwipeRevealLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The trading screens' jobs from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the order form's rows all shown
public class TradingScreensTest {
    @Test
    public void aLimitBuyBelowThePriceRestsOnTheOrdersScreenUntilCancelledThere() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyAtLimit(app, "1.00");
            app.click("Orders");
            assertRowShows(app.awaitText("EUR/USD"));
            long id = ServerApi.INSTANCE.getCache().getOrders().keySet().iterator().next();
            app.click("Cancel");
            clickInDialog("Cancel order " + id + "?", "OK");
            await(() -> !app.texts().contains("EUR/USD"));
        }
    }

    @Test
    public void aMarketBuysPositionShowsOnThePositionsScreenAndIsClosedThere() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyAtMarket(app);
            openPositionsAndAssets(app);
            assertRowShows(app.awaitText("EUR/USD"));
            app.click("Close");
            clickInDialog("Close 100,000 General EUR/USD long position?", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().isEmpty());
            await(() -> !app.texts().contains("EUR/USD"));
            // the assets tab takes the screen's container
            tapTab(app, "Assets");
            await(() -> app.main.findViewById(R.id.assetList) != null);
        }
    }

    /** Signed out and in again: the position keeps the time it was opened at, which its row and ticket show as its Date. */
    @Test
    public void aPositionKeepsItsOpeningTimeWhenSignedInAgain() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyAtMarket(app);
            long opened = ServerApi.INSTANCE.getCache().getPositions().values().iterator().next().getOpenTime();
            SignedInApp.router(app).logout();
            SignedInApp.signIn("demo", "demo123");

            await(() -> !ServerApi.INSTANCE.getCache().getPositions().isEmpty());
            assertEquals(opened, ServerApi.INSTANCE.getCache().getPositions().values().iterator().next().getOpenTime());
        }
    }

    /** The trader's asset holdings (the data file's assets, sent as asset balances with the account) on the assets tab. */
    @Test
    public void theAssetsTabListsTheAccountsHoldingsWithTheirQuantities() throws Exception {
        try (SignedInApp app = SignedInApp.start("trader", "secret1")) {
            openPositionsAndAssets(app);
            tapTab(app, "Assets");
            await(() -> app.texts().containsAll(java.util.Arrays.asList("XAU/USD", "12", "EUR/GBP", "3")));
            // drawn in a colour one sees (a row's field without a colour of its own keeps the theme's)
            assertNotEquals(0, android.graphics.Color.alpha(((TextView) app.awaitText("XAU/USD")).getCurrentTextColor()));
        }
    }

    @Test
    public void theOrdersScreenLeftAtOnceGivesWayToTheWatchlist() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            app.click("Orders");
            app.click("Watchlist");
            long later = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > later);
            app.awaitText("EUR/USD");
        }
    }

    /** Order entry from More pops the back stack through Orders (after an earlier order entry): Orders, resumed and gone at once, leaves it be. */
    @Test
    public void theOrderEntryOpensPastTheOrdersScreenOnTheBackStack() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("Order entry");
            app.click("Orders");
            app.click("More");
            app.click("Order entry");
            long later = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > later);
            app.awaitText("Order entry");
        }
    }

    @Test
    public void theOrdersScreensFilledTabShowsTheFilledMarketOrder() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyAtMarket(app);
            app.click("Orders");
            tapTab(app, "Filled");
            assertRowShows(app.awaitText("EUR/USD"));
        }
    }

    @Test
    public void theOrderEntryOffersTheRoutesTimesInForce() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.awaitText("IOC");
            app.click("Market");
            clickInDialog("Order type", "Limit");
            app.awaitText("GTC");
        }
    }

    @Test
    public void theOrderEntryAndItsConfirmationNameTheSymbolAndTheFormsTimeInForce() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            assertEquals("EUR/USD", ((TextView) app.main.findViewById(R.id.txtOrderSymbol)).getText().toString());
            sendOrder(app);
            await(() -> SignedInApp.dialogTexts().stream().anyMatch(t -> t.contains(" EUR/USD ") && t.contains("(IOC)")));
        }
    }

    @Test
    public void aStopLossSetOnThePositionModifyFormReachesThePosition() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyAtMarket(app);
            openPositionsAndAssets(app);
            app.awaitText("EUR/USD");
            app.click("Modify");
            app.click("Stop loss price");
            type(app, R.id.id_market_operation_stop_loss_price, "1.07000");
            app.click("Modify");
            long id = ServerApi.INSTANCE.getCache().getPositions().keySet().iterator().next();
            clickInDialog("Modify position " + id + "?", "OK");
            await(() -> {
                BigDecimal stopLoss = ((Position) ServerApi.INSTANCE.getCache().getPositions().get(id)).getSLPrice();
                return stopLoss != null && stopLoss.compareTo(new BigDecimal("1.07")) == 0;
            });
        }
    }

    /** A watchlist row's Trade opens the order entry on that row's symbol, though another symbol's form was opened before, and sends it. */
    @Test
    public void aWatchlistRowsTradeOpensAndSendsTheRowsSymbol() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.click("Watchlist");
            View row = app.watchlistRow("CHF/JPY");
            row.findViewById(R.id.btnOrderEntry).performClick();
            await(() -> app.main.findViewById(R.id.txtOrderSymbol) != null && "CHF/JPY".equals(((TextView) app.main.findViewById(R.id.txtOrderSymbol)).getText().toString()));
            sendOrder(app);
            clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().values().stream().anyMatch(p -> p.getSymbolID().equals(new SymbolID(1, 8L))));
        }
    }

    /** The bar's order entry after an earlier form left on the back stack (Orders between) sends the symbol picked in it, which it shows. */
    @Test
    public void aSecondOrderEntryFromTheBarSendsItsOwnSymbol() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.click("Orders");
            app.main.findViewById(R.id.id_menu_order_entry).performClick();
            type(app, R.id.searchField, "GBP");
            app.click("GBP/USD");
            await(() -> "GBP/USD".contentEquals(((TextView) app.main.findViewById(R.id.txtOrderSymbol)).getText()));
            sendOrder(app);
            await(() -> SignedInApp.dialogTexts().stream().anyMatch(t -> t.contains(" GBP/USD ")));
        }
    }

    /** A row's text is drawn in a colour one sees (not transparent), and the row covers its swipe buttons. */
    private static void assertRowShows(View text) {
        await(() -> text.getHeight() > 0);
        assertTrue(Color.alpha(((TextView) text).getCurrentTextColor()) > 0);
        View row = text;
        while (!(row.getParent() instanceof SwipeRevealLayout)) row = (View) row.getParent();
        View buttons = ((ViewGroup) row.getParent()).getChildAt(0);
        assertTrue(row.getHeight() + " < " + buttons.getHeight(), row.getHeight() >= buttons.getHeight());
    }

    /** The exercise asks with its message, and turns the row's button into its cancel, which asks with the cancel's message and turns it back. */
    @Test
    public void anOptionPositionsExerciseTurnsItsRowsButtonIntoItsCancelWhichUndoesIt() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyAtMarket(app);
            // a EUR/USD call, picked in the order entry's lookup
            app.main.findViewById(R.id.id_menu_order_entry).performClick();
            type(app, R.id.searchField, "C1.08");
            await(() -> app.main.findViewById(R.id.txtLookupName) != null
                    && ((TextView) app.main.findViewById(R.id.txtLookupName)).getText().toString().contains("C1.08"));
            String call = ((TextView) app.main.findViewById(R.id.txtLookupName)).getText().toString();
            app.click(call);
            await(() -> call.contentEquals(((TextView) app.main.findViewById(R.id.txtOrderSymbol)).getText()));
            app.main.findViewById(R.id.btnOrderSend).performClick();
            clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().size() == 2);
            openPositionsAndAssets(app);
            assertEquals(View.GONE, row(app, "EUR/USD").findViewById(R.id.btnSwipeExercise).getVisibility());
            TextView exercise = row(app, call).findViewById(R.id.btnSwipeExercise);
            assertEquals("Exercise", exercise.getText().toString());
            exercise.performClick();
            await(() -> SignedInApp.dialogTexts().stream().anyMatch(t -> t.startsWith("Exercise?")));
            SignedInApp.clickInDialog("OK");
            await(() -> "Cancel exercise".contentEquals(((TextView) row(app, call).findViewById(R.id.btnSwipeExercise)).getText()));
            row(app, call).findViewById(R.id.btnSwipeExercise).performClick();
            await(() -> SignedInApp.dialogTexts().stream().anyMatch(t -> t.startsWith("Cancel exercise?")));
            SignedInApp.clickInDialog("OK");
            await(() -> "Exercise".contentEquals(((TextView) row(app, call).findViewById(R.id.btnSwipeExercise)).getText()));
        }
    }

    /** The positions list's row showing the text. */
    private static View row(SignedInApp app, String text) {
        View v = app.awaitText(text);
        while (v.getId() != R.id.swipe_layout) v = (View) v.getParent();
        return v;
    }

    /** The order entry's defaults: a market order of the smallest quantity. */
    private static void buyAtMarket(SignedInApp app) {
        openOrderEntry(app);
        sendOrder(app);
        clickInDialog("Placing order", "OK");
        await(() -> !ServerApi.INSTANCE.getCache().getPositions().isEmpty());
    }

    /** The positions-and-assets screen as a user opens it: More, then its item. */
    private static void openPositionsAndAssets(SignedInApp app) {
        app.main.findViewById(R.id.id_menu_more).performClick();
        app.click("Positions and assets");
    }
}
