package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.ScreenSize;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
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

    @Test
    public void theSymbolInfoShowsTheSelectedSymbolsDetails() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            // a tablet's watchlist selects the symbol beside its info; the router opens the info
            ScreenSize.INSTANCE.setSymbol(new SymbolID(1, 1));
            router(app).openInstrumentDetails();
            app.awaitText("Euro vs US Dollar");
            app.awaitText("100000");
        }
    }

    @Test
    public void theLookupAddsAPickedSymbolToTheWatchlist() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            app.main.findViewById(R.id.mainAdd).performClick();
            ((View) app.awaitText("Gold vs US Dollar").getParent().getParent()).findViewById(R.id.btnLookupAction).performClick();
            await(() -> texts(app.main.findViewById(R.id.quoteList)).contains("XAU/USD"));
        }
    }

    @Test
    public void aRemovedRowLeavesTheWatchlistAndItsStoredList() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View row = (View) app.awaitText("EUR/USD").getParent().getParent().getParent();
            row.findViewById(R.id.btnRemove).performClick();
            await(() -> !texts(app.main.findViewById(R.id.quoteList)).contains("EUR/USD"));
            ServerApi.INSTANCE.getRepositoryManager().getSymbolBox().uploadUserLists();
            List<String> stored = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getUserListsMap().get(1).getSymbols();
            assertEquals(7, stored.size());
            assertFalse(stored.stream().anyMatch(s -> s.startsWith(new SymbolID(1, 1) + "*")));
        }
    }

    @Test
    public void timeAndSalesShowsThePickedSymbolsTrades() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("More");
            app.click("Time and sales");
            app.main.findViewById(R.id.btnLookup).performClick();
            ((View) app.awaitText("Euro vs US Dollar").getParent().getParent()).findViewById(R.id.btnLookupAction).performClick();
            ViewGroup tape = app.main.findViewById(R.id.timeAndSalesList);
            await(() -> tape.getChildCount() > 0);
        }
    }

    /** Each item of the navigation bar and of the More screen opens its screen. */
    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        // orders and order entry: TradingScreensTest and OrderFormTest
        String[][] bar = {{"Alerts", "AlertsFragment"}, {"Watchlist", "WatchlistFragment"}};
        String[][] more = {{"News", "NewsFragment"}, {"Time and sales", "TimeAndSalesFragment"},
                {"Event log", "EventFragment"}, {"Settings", "SettingsFragment"},
                {"Help", "HelpFragment"}, {"About", "AboutAppFragment"}};
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            for (String[] item : bar) {
                app.click(item[0]);
                await(() -> shown(app, item[1]));
            }
            for (String[] item : more) {
                app.click("More");
                app.click(item[0]);
                await(() -> shown(app, item[1]));
                // Help hides the bottom bar while it shows: the back key leaves it and the bar comes back
                if (item[1].equals("HelpFragment")) app.main.onBackPressed();
            }
        }
    }

    /** More again after its about dialog: the router pops to the watchlist for a moment, whose deferred resume then finds it paused. */
    @Test
    public void moreOpensAgainAfterTheAboutDialog() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            app.click("More");
            app.click("About");
            SignedInApp.clickInDialog("OK");
            app.click("More");
            await(() -> shown(app, "MoreFragment"));
        }
    }

    private static MainRouter router(SignedInApp app) {
        return (MainRouter) LifecycleOwnerExtKt.getCurrentScope(app.main).get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null);
    }

    /** The screen of this tag is added and its view laid out on the screen. */
    private static boolean shown(SignedInApp app, String tag) {
        Fragment f = app.main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && f.getView() != null && f.getView().isShown()
                || f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null;
    }

    private static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The first quote cell of a watchlist row. */
    private static String price(View row) {
        TextView value = row.findViewById(R.id.txtFieldValue);
        return value == null ? "" : value.getText().toString();
    }
}
