package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.await;

import android.view.View;
import android.widget.TextView;
import com.lorrerel.colmex.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's jobs, run from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainJobsTest {

    @Test
    public void theWatchlistShowsTheServersSymbolsWithMovingQuotes() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View row = (View) app.awaitText("EUR/USD").getParent();
            await(() -> price(row).matches("[0-9.]+"));
            String first = price(row);
            await(() -> !price(row).equals(first));
        }
    }

    /** The first quote cell of a watchlist row. */
    private static String price(View row) {
        TextView value = row.findViewById(R.id.txtFieldValue);
        return value == null ? "" : value.getText().toString();
    }
}
