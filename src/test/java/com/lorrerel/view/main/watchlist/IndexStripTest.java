/*
 * Runs the signed-in app and checks the watchlist's index strip. The first card's chart must get a
 * multi-point series with its empty view hidden, and the last price on a fully visible card must
 * change over time. Each test starts its own app in try-with-resources, so the app is closed at
 * the end, and polls the view tree through await.
 */
package com.lorrerel.view.main.watchlist;

import static com.lorrerel.view.main.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.view.main.SignedInApp;
import com.lorrerel.view.main.chart.simpleChart.SimpleChart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watchlist's index strip against the stand-in: each card draws its symbol's price history. */
@RunWith(RobolectricTestRunner.class)
public class IndexStripTest {

    @Test
    public void anIndexCardsChartShowsTheSymbolsHistory() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            await(() -> firstChart(app) != null && firstChart(app).getSeries() != null);
            SimpleChart chart = firstChart(app);
            // the day's minute closes, not the one point a quote would give
            assertTrue(chart.getSeries().getPoints().size() > 1);
            assertEquals(View.GONE, chart.getEmptyContentView().getVisibility());
        }
    }

    @Test
    public void theCardOnScreenFollowsItsSymbolsPrice() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // First waits for a numeric price, then for a different one, which shows that the card
            // follows price changes.
            await(() -> lastPrice(app).matches("[0-9.]+"));
            String first = lastPrice(app);
            await(() -> !lastPrice(app).equals(first));
        }
    }

    /** The first value (the last price) of the strip's card that lies whole on the screen. */
    private static String lastPrice(SignedInApp app) {
        RecyclerView strip = app.main.findViewById(R.id.simpleChartList);
        // The strip may not exist yet. A missing strip yields "", which the numeric match rejects.
        for (int i = 0; strip != null && i < strip.getChildCount(); i++) {
            View card = strip.getChildAt(i);
            // Only a card lying between the strip's left edge and its width counts, so partly
            // scrolled cards are skipped.
            if (card.getLeft() >= 0 && card.getRight() <= strip.getWidth()) return ((TextView) card.findViewById(R.id.txtFieldValue)).getText().toString();
        }
        return "";
    }

    private static SimpleChart firstChart(SignedInApp app) {
        RecyclerView strip = app.main.findViewById(R.id.simpleChartList);
        return strip == null || strip.getChildCount() == 0 ? null : strip.getChildAt(0).findViewById(R.id.simpleChart);
    }
}
