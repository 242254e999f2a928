package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorrerel.colmex.R;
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
            View row = (View) app.awaitText("EUR/USD").getParent().getParent().getParent();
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
