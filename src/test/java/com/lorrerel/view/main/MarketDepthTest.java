package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.utils.extensions.DimensionUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The market depth screen, opened from a watchlist row, against the stand-in's level 2 book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MarketDepthTest {

    @Test
    public void aRowsMarketDepthShowsTheLevel2BookMoving() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnMarketDepth).performClick();
            // five levels a side, not the level 1 book's one bid and one ask
            await(() -> prices(app).size() >= 8);
            Set<String> first = prices(app);
            await(() -> !prices(app).equals(first));
            // and the watchlist comes back from it
            app.click("Watchlist");
            app.awaitText("EUR/USD");
        }
    }

    @Test
    public void aLevel2RowOpensTheSimpleOrderEntryAtItsPriceWhoseBuySendsIt() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnMarketDepth).performClick();
            await(() -> prices(app).size() >= 10);
            // the fifth bid (position 8: bids left, asks right), well below the ask: the limit buy rests there
            RecyclerView list = app.main.findViewById(R.id.list);
            View level = list.getLayoutManager().findViewByPosition(8);
            double price = Double.parseDouble(((TextView) level.findViewById(R.id.txtDepthPrice)).getText().toString());
            level.performClick();
            await(() -> app.main.findViewById(R.id.btnBuy) != null);
            app.main.findViewById(R.id.btnBuy).performClick();
            SignedInApp.clickInDialog("OK");
            await(() -> ServerApi.INSTANCE.getCache().getOrders().values().stream()
                    .anyMatch(o -> !o.isFilled() && Math.abs(o.getPrice().doubleValue() - price) < 1e-9));
        }
    }

    /**
     * The account's resting limit buy stands in its symbol's book at its price with its open size, marked as
     * its own, and a tap opens its modification; a filled order shows in no book, nor the order in another
     * symbol's.
     */
    @Test
    public void aRestingLimitIsAnOwnRowOfItsSymbolsBookOnlyWhoseTapOpensItsModification() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            SignedInApp.openOrderEntry(app);
            SignedInApp.sendOrder(app);
            SignedInApp.clickInDialog("Placing order", "OK");
            await(() -> !ServerApi.INSTANCE.getCache().getPositions().isEmpty());
            SignedInApp.buyAtLimit(app, "1.05000");
            app.click("Watchlist");
            app.watchlistRow("CHF/JPY").findViewById(R.id.btnMarketDepth).performClick();
            await(() -> levels(app).size() >= 8);
            assertTrue(ownLevels(app).isEmpty());
            app.click("Watchlist");
            app.watchlistRow("EUR/USD").findViewById(R.id.btnMarketDepth).performClick();
            await(() -> levels(app).size() >= 8 && ownLevels(app).size() == 1);
            View own = ownLevels(app).get(0);
            assertEquals("1.05000", ((TextView) own.findViewById(R.id.txtDepthPrice)).getText().toString());
            assertEquals("100000", ((TextView) own.findViewById(R.id.txtDepthSize)).getText().toString());
            own.performClick();
            await(() -> app.main.findViewById(R.id.btnOperationModify) != null);
        }
    }

    @Test
    public void theSymbolHeaderOpensTheSymbolsInfoAndBackReturnsToTheMarketDepth() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnMarketDepth).performClick();
            await(() -> "EUR/USD".equals(((TextView) app.main.findViewById(R.id.txtTitle)).getText().toString()));
            app.main.findViewById(R.id.txtTitle).performClick();
            app.awaitText("Euro vs US Dollar");
            app.awaitText("100000");
            // its margins at the demo account's leverage of 100: buy, sell and maintenance
            app.awaitText("1%\n1%\n0.5%");
            assertFalse(app.main.findViewById(R.id.mainMenuList).isShown());
            app.main.findViewById(R.id.btnBack).performClick();
            await(() -> prices(app).size() >= 8);
            assertTrue(app.main.findViewById(R.id.mainMenuList).isShown());
        }
    }

    /**
     * The Level 2 product's definition makes it EUR/USD's data source: its market depth shows the data source panel,
     * which opens with the source's bid and ask (EUR/USD's instrument message names its data source).
     */
    @Test
    public void theMarketDepthOfASymbolWithADataSourceProductShowsItsDataSourcePanelWithTheSourcesPrices() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnMarketDepth).performClick();
            await(() -> app.main.findViewById(R.id.dataSourcePanel) != null && app.main.findViewById(R.id.dataSourcePanel).isShown());
            await(() -> app.main.findViewById(R.id.dataSourceOpen) != null && app.main.findViewById(R.id.dataSourceOpen).isShown());
            app.main.findViewById(R.id.dataSourceOpen).performClick();
            TextView bid = app.main.findViewById(R.id.dataSourceBid);
            TextView ask = app.main.findViewById(R.id.dataSourceAsk);
            await(() -> bid.isShown() && bid.getText().toString().matches("1\\.0\\d{4}") && ask.getText().toString().matches("1\\.0\\d{4}"));
            assertTrue(Double.parseDouble(ask.getText().toString()) > Double.parseDouble(bid.getText().toString()));
        }
    }

    /**
     * The position bar's P/L is the sum of the symbol's positions' P/L as the Positions screen shows them, labelled
     * with the account's currency they are in: a +1 bought before the market depth opened and a -2 sold from its New order.
     */
    @Test
    public void thePositionBarsPlSumsTheSymbolsPositionsInTheAccountsCurrency() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.watchlistRow("CHF/JPY").findViewById(R.id.btnOrderEntry).performClick();
            SignedInApp.sendOrder(app);
            SignedInApp.clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().size() == 1);
            app.click("Watchlist");
            app.watchlistRow("CHF/JPY").findViewById(R.id.btnMarketDepth).performClick();
            await(() -> levels(app).size() >= 8);
            app.main.findViewById(R.id.btnCreateOrder).performClick();
            SignedInApp.type(app, R.id.id_market_operation_quantity, "200000");
            app.main.findViewById(R.id.btnSell).performClick();
            SignedInApp.clickInDialog("OK");
            TextView pl = app.main.findViewById(R.id.txtQtyBuy);
            await(() -> {
                double sum = 0;
                for (Position p : ServerApi.INSTANCE.getCache().getPositions().values()) {
                    if (p.getGrossPnL() == 0 || Double.isNaN(p.getGrossPnL())) return false;
                    sum += p.getGrossPnL();
                }
                return ServerApi.INSTANCE.getCache().getPositions().size() == 2
                        && pl.getText().toString().equals(DimensionUtils.formatDouble(sum, 2) + " USD");
            });
        }
    }

    /** Left for the watchlist with its New order open, the market depth opened again opens its New order at the first tap. */
    @Test
    public void theMarketDepthOpenedAgainOpensItsNewOrderAtTheFirstTap() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            for (int i = 0; i < 2; i++) {
                app.click("Watchlist");
                app.watchlistRow("CHF/JPY").findViewById(R.id.btnMarketDepth).performClick();
                await(() -> levels(app).size() >= 8);
                app.main.findViewById(R.id.btnCreateOrder).performClick();
                await(() -> app.main.findViewById(R.id.btnSell) != null && app.main.findViewById(R.id.btnSell).isShown());
            }
        }
    }

    /** The market depth list's rows that show a price. */
    private static List<View> levels(SignedInApp app) {
        List<View> out = new ArrayList<>();
        RecyclerView list = app.main.findViewById(R.id.list);
        if (list == null || !list.isShown()) return out;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.txtDepthPrice);
            if (price != null && price.getText().length() > 0) out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Those rows marked as the account's own order (its order type shown beside the price). */
    private static List<View> ownLevels(SignedInApp app) {
        List<View> out = new ArrayList<>();
        for (View level : levels(app)) if (level.findViewById(R.id.txtDepthOrder).getVisibility() == View.VISIBLE) out.add(level);
        return out;
    }

    /** The book's prices that the market depth list shows. */
    private static Set<String> prices(SignedInApp app) {
        Set<String> out = new TreeSet<>();
        View list = app.main.findViewById(R.id.list);
        if (list != null && list.isShown()) collect(list, out);
        return out;
    }

    private static void collect(View view, Set<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("1\\.0\\d{4}")) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
