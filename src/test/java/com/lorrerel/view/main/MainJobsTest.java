/*
 * Robolectric tests that sign in through SignedInApp and then drive the main screen by clicks,
 * router calls and posted events, checking the results in views, dialogs and the
 * ServerApi.INSTANCE caches. Most tests open the app in a try-with-resources block so it is closed
 * even when an assertion fails. The one test that needs two sign-ins starts the server itself and
 * stops it in a finally block. Because screen changes and server data arrive asynchronously,
 * checks go through await, which polls a condition rather than asserting once. The private helpers
 * at the end read the UI: the MainRouter from the activity's Koin scope, whether a fragment tag is
 * on screen, a flattened list of texts, and a row's first quote cell.
 */
package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.models.data.ScreenSize;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.models.messages.NotificationHolder;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.stubs.server.TradingServerStub;
import com.lorrerel.view.login.LoginActivity;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's jobs, run from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainJobsTest {

    @Test
    public void theWatchlistShowsTheServersSymbolsWithMovingQuotes() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // The text view holding the symbol's name sits directly in the row, so its parent is
            // the row whose quote cell price() reads.
            View row = (View) app.awaitText("EUR/USD").getParent();
            // Only digits and dots pass, so an empty cell or a placeholder is not taken as the
            // first price.
            await(() -> price(row).matches("[0-9.]+"));
            String first = price(row);
            // The test passes only once a later quote replaces the first, so it proves the row
            // updates rather than just filling once.
            await(() -> !price(row).equals(first));
        }
    }

    @Test
    public void theSymbolInfoShowsTheSelectedSymbolsDetails() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            // a tablet's watchlist selects the symbol beside its info; the router opens the info
            ScreenSize.INSTANCE.setSymbol(new SymbolID(1, 1));
            // openInstrumentDetails takes no symbol; it opens whichever symbol was set on
            // ScreenSize just above.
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
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnRemove).performClick();
            await(() -> !texts(app.main.findViewById(R.id.quoteList)).contains("EUR/USD"));
            // The user lists are uploaded before the stored list is read, so the read comes after
            // the removal has been handed on.
            ServerApi.INSTANCE.getRepositoryManager().getSymbolBox().uploadUserLists();
            List<String> stored = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getUserListsMap().get(1).getSymbols();
            assertEquals(7, stored.size());
            // Stored entries are matched by the SymbolID's text followed by "*", so any entry for
            // EUR/USD fails the test whatever follows the mark.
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
            // The tape has no rows until trades for the picked symbol arrive, so a non-zero child
            // count shows they are flowing.
            await(() -> tape.getChildCount() > 0);
        }
    }

    @Test
    public void aSymbolTakenOffInTheLookupLeavesTheTimeAndSalesTape() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("More");
            app.click("Time and sales");
            app.main.findViewById(R.id.btnLookup).performClick();
            ((View) app.awaitText("Euro vs US Dollar").getParent().getParent()).findViewById(R.id.btnLookupAction).performClick();
            ViewGroup tape = app.main.findViewById(R.id.timeAndSalesList);
            await(() -> tape.getChildCount() > 0);
            ((View) app.awaitText("Euro vs US Dollar").getParent().getParent()).findViewById(R.id.btnLookupAction).performClick();
            await(() -> tape.getChildCount() == 0);
        }
    }

    @Test
    public void aListRenamedToItsOwnNameIsKeptWithoutTheNameTakenAlert() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            app.main.findViewById(R.id.imgLists).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnListRename).performClick();
            // The rename dialog is confirmed without editing, so the list keeps its own name.
            SignedInApp.clickInDialog("OK");
            // All of the open dialog's texts are joined so the message is found whichever view
            // holds it.
            assertFalse(String.join(" ", SignedInApp.dialogTexts()).contains("already exists"));
        }
    }

    /** Each item of the navigation bar and of the More screen opens its screen. */
    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        // orders and order entry: TradingScreensTest and OrderFormTest
        String[][] bar = {{"Alerts", "AlertsFragment"}, {"Watchlist", "WatchlistFragment"}};
        // Each pair is the label to click and the fragment tag that shown() looks for.
        String[][] more = {{"News", "NewsFragment"}, {"Time and sales", "TimeAndSalesFragment"},
                {"Event log", "EventFragment"}, {"Settings", "SettingsFragment"},
                {"Help", "HelpFragment"}, {"About", "AboutAppFragment"}};
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            for (String[] item : bar) {
                app.click(item[0]);
                await(() -> shown(app, item[1]));
            }
            // More is clicked before every item because opening an item replaces the More screen.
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
            // Closing the About dialog is the step that makes the router pop to the watchlist
            // before More is asked for again.
            SignedInApp.clickInDialog("OK");
            app.click("More");
            await(() -> shown(app, "MoreFragment"));
        }
    }

    /** The toolbar names the screen shown, however it was reached: More's items and Back, a row's Trade button, the router. */
    @Test
    public void eachScreenShowsItsOwnTitle() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // Each item is opened from More and left with Back, so the toolbar title is checked on
            // the way in and on the way back.
            for (String item : new String[] {"Positions and assets", "Products", "Time and sales"}) {
                app.click("More");
                app.click(item);
                awaitTitle(app, item);
                app.main.onBackPressed();
                awaitTitle(app, "More");
            }
            app.click("Watchlist");
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnOrderEntry).performClick();
            awaitTitle(app, "Order entry");
            app.main.onBackPressed();
            awaitTitle(app, "Watchlist");
            // From here the router opens each screen in turn, and the title must follow whichever
            // opened last.
            router(app).showChart(new SymbolID(1, 1));
            awaitTitle(app, "Chart");
            router(app).showMarketDepth(new SymbolID(1, 1));
            awaitTitle(app, "Market depth");
            router(app).openInstrumentDetails();
            awaitTitle(app, "Symbol info");
            // Back from Symbol info lands on Market depth, the screen opened before it, not on the
            // watchlist.
            app.main.onBackPressed();
            awaitTitle(app, "Market depth");
        }
    }

    /** Signed out and in again: the start screen's title and its bar item lit, as at the first sign-in. */
    @Test
    public void aSecondSignInShowsTheStartScreensTitleAndBarItem() throws Exception {
        // The server is started here rather than through SignedInApp.start, because this test
        // builds two main activities of its own.
        TradingServerStub server = SignedInApp.startServer();
        try {
            AppSession.INSTANCE.setBiometricEnabled("demo", false);
            ActivityController<MainActivity> first = signIn();
            await(() -> first.get().findViewById(R.id.id_menu_alerts) != null);
            // Leaving Alerts selected in the first session means a second session that shows
            // Watchlist has reset to its start screen rather than kept the last one.
            first.get().findViewById(R.id.id_menu_alerts).performClick();
            ((MainRouter) LifecycleOwnerExtKt.getCurrentScope(first.get()).get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null)).logout();
            // The first activity is taken through pause, stop and destroy before the second is
            // built, so only one main screen is live.
            first.pause().stop().destroy();
            ActivityController<MainActivity> second = signIn();
            awaitTitle(second.get(), "Watchlist");
            RecyclerView bar = second.get().findViewById(R.id.mainMenuList);
            // The first bar item counts as lit when its line marker is visible; the await also
            // waits for the bar to have children at all.
            await(() -> bar.getChildCount() > 0 && bar.getChildAt(0).findViewById(R.id.line).getVisibility() == View.VISIBLE);
            second.pause().stop().destroy();
        } finally {
            // Stopping in finally shuts the server down even when an await or assertion throws.
            SignedInApp.stopServer(server);
        }
    }

    /** The main screen as the sign-in screen starts it. */
    private static ActivityController<MainActivity> signIn() {
        // Both sign-ins use the same demo credentials, so each call repeats the same login flow.
        LoginActivity login = SignedInApp.signIn("demo", "demo123");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // the menu asks the account (withdrawal's rule) as the main screen resumes
        await(() -> AppSession.AccountSession.getInstance().getAccountInfo() != null);
        // The main activity is built from the intent the login screen started, and setup runs it
        // through to resumed and visible.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** The lookup the bar's order entry opens (no symbol yet) closes when another screen opens. */
    @Test
    public void anotherScreenClosesTheLookup() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            app.click("Order entry");
            // The order entry is opened from the bar with no symbol chosen, so the lookup shows
            // first.
            await(() -> app.main.findViewById(R.id.mainLookupContainer).isShown());
            app.click("Alerts");
            await(() -> shown(app, "AlertsFragment") && !app.main.findViewById(R.id.mainLookupContainer).isShown());
            // Hiding the container is not enough: the lookup fragment must also be gone from the
            // fragment manager.
            assertNull(app.main.getSupportFragmentManager().findFragmentByTag("LookupFragment"));
        }
    }

    private static void awaitTitle(SignedInApp app, String title) {
        // Delegates to the activity overload, which the second sign-in test also uses because it
        // has no SignedInApp.
        awaitTitle(app.main, title);
    }

    private static void awaitTitle(MainActivity main, String title) {
        // The title view is read afresh on each poll, so a view replaced during navigation is
        // still found.
        await(() -> title.equals(((TextView) main.findViewById(R.id.mainTitle)).getText().toString()));
    }

    private static MainRouter router(SignedInApp app) {
        // The router is fetched from the activity's current Koin scope with no qualifier and no
        // parameters, each time it is needed.
        return (MainRouter) LifecycleOwnerExtKt.getCurrentScope(app.main).get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null);
    }

    /** The screen of this tag is added and its view laid out on the screen. */
    private static boolean shown(SignedInApp app, String tag) {
        Fragment f = app.main.getSupportFragmentManager().findFragmentByTag(tag);
        // Because && binds tighter than ||, a fragment counts either when it is added with a
        // visible view, or when it is a DialogFragment whose dialog exists; a missing tag gives
        // false on both sides.
        return f != null && f.isAdded() && f.getView() != null && f.getView().isShown()
                || f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null;
    }

    private static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // The walk is depth-first with each view before its children, so texts come out in layout
        // order.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The first quote cell of a watchlist row. */
    private static String price(View row) {
        TextView value = row.findViewById(R.id.txtFieldValue);
        // A row with no quote cell yet gives an empty string, which fails the digit pattern so
        // await keeps polling.
        return value == null ? "" : value.getText().toString();
    }

    @Test
    public void aServerNotificationShowsOneDialogAfterThePauseAndResume() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // The presenter is paused and resumed before the event is posted, so the count below
            // shows whether that cycle leads to more than one dialog.
            app.main.getPresenter().onPause();
            app.main.getPresenter().onResume();
            int shown = ShadowDialog.getShownDialogs().size();
            EventBus.post(new SessionEvent(ConnectionState.NOTIFICATION, new NotificationHolder("Note", "Markets close early")));
            // Idling the main looper lets the posted event show its dialog before the dialogs are
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one new dialog must show: none, or a second one for the same notification,
            // fails.
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        }
    }
}
