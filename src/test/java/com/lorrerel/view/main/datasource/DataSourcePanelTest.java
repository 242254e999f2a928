package com.lorrerel.view.main.datasource;

import static com.lorrerel.view.main.SignedInApp.await;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.lorrerel.colmex.R;
import com.lorrerel.view.main.SignedInApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The data source panel of a symbol whose instrument message names its data source, against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DataSourcePanelTest {

    /** EUR/USD's instrument names its data source: its market depth's panel opens with the source's bid and ask. */
    @Test
    public void eurUsdsDataSourcePanelOpensWithTheSourcesPrices() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnMarketDepth).performClick();
            await(() -> app.main.findViewById(R.id.dataSourceOpen) != null && app.main.findViewById(R.id.dataSourceOpen).isShown());
            app.main.findViewById(R.id.dataSourceOpen).performClick();
            TextView bid = app.main.findViewById(R.id.dataSourceBid);
            TextView ask = app.main.findViewById(R.id.dataSourceAsk);
            await(() -> bid.isShown() && bid.getText().toString().matches("1\\.0\\d{4}") && ask.getText().toString().matches("1\\.0\\d{4}"));
            assertTrue(Double.parseDouble(ask.getText().toString()) > Double.parseDouble(bid.getText().toString()));
        }
    }
}
