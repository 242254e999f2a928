package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.stubs.server.StubData;
import com.lorrerel.stubs.server.TradingServerStub;
import com.lorrerel.view.login.LoginActivity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: the trading-server stand-in in-process, the demo user signed in through the sign-in
 * screen and MainActivity started with the sign-in screen's intent, as the app runs. close() ends
 * MainActivity (its presenter leaves the event bus, which outlives a test), signs out, stops the
 * stand-in and Koin.
 */
public final class SignedInApp implements AutoCloseable {
    /** The symbol the order form's jobs trade. */
    public static final SymbolID EUR_USD = new SymbolID(1, 1L);
    public final TradingServerStub server;
    public final MainActivity main;
    private final ActivityController<MainActivity> controller;

    private SignedInApp(TradingServerStub server, ActivityController<MainActivity> controller) {
        this.server = server;
        this.controller = controller;
        this.main = controller.get();
    }

    /** Starts the stand-in on a free port, points the app's connection setting at it and signs in as demo. */
    public static SignedInApp start() throws Exception {
        return start("demo", "demo123");
    }

    /** The same, signed in as another user of the stand-in's data file. */
    public static SignedInApp start(String user, String password) throws Exception {
        TradingServerStub server = startServer();
        // answered before, so no biometric offer waits after the sign-in
        AppSession.INSTANCE.setBiometricEnabled(user, false);
        LoginActivity login = signIn(user, password);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        return new SignedInApp(server, Robolectric.buildActivity(MainActivity.class, intent).setup());
    }

    public static TradingServerStub startServer() throws Exception {
        TradingServerStub server = TradingServerStub.start(StubData.DEFAULT_FILE, 0, false);
        System.setProperty(AppSession.CONNECTIONS_PROPERTY, "stub|localhost:" + server.port() + "|false|false");
        return server;
    }

    public static void stopServer(TradingServerStub server) {
        ServerApi.INSTANCE.getConnectionManager().logout();
        server.close();
        System.clearProperty(AppSession.CONNECTIONS_PROPERTY);
        GlobalContextKt.stopKoin();
    }

    @Override
    public void close() {
        try {
            controller.pause().stop().destroy();
        } finally {
            stopServer(server);
        }
    }

    /** The launcher's sign-in screen with the login and password typed and the sign-in button clicked. */
    public static LoginActivity signIn(String login, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.signInLogin)).setText(login);
        ((EditText) activity.findViewById(R.id.signInPassword)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
        return activity;
    }

    /** Server answers come on other threads; the main looper runs what they post. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The texts of the main screen's shown text views, dialogs' windows aside. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(main.getWindow().getDecorView(), out, null);
        return out;
    }

    /** Waits until a shown view of the main screen has this text, and returns it. */
    public View awaitText(String text) {
        List<View> found = new ArrayList<>();
        await(() -> {
            found.clear();
            collect(main.getWindow().getDecorView(), new ArrayList<>(), v -> text.contentEquals(((TextView) v).getText()) && found.add(v));
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /**
     * The watchlist row of this symbol (the strip's cards over the list name their symbols too), once the symbol's
     * first quote has come (a market depth opened before it starts from a quote with no sizes).
     */
    public View watchlistRow(String symbol) {
        List<View> found = new ArrayList<>();
        await(() -> {
            found.clear();
            collect(main.getWindow().getDecorView(), new ArrayList<>(), v -> v.getId() == R.id.id_watchlist_symbol_value && symbol.contentEquals(((TextView) v).getText()) && found.add(v));
            return !found.isEmpty() && ServerApi.INSTANCE.getRepositoryManager().getDataCache().getSymbolsMap().values().stream()
                    .anyMatch(s -> symbol.equals(s.getName()) && !Double.isNaN(s.getQuote().getBidSize()));
        });
        return (View) found.get(0).getParent().getParent().getParent();
    }

    /**
     * Clicks the shown view with this text (or the nearest clickable parent, as a touch would); a
     * text no touch reaches, such as a toolbar title naming the bar item, is passed over.
     */
    public void click(String text) {
        List<View> found = new ArrayList<>();
        await(() -> {
            found.clear();
            collect(main.getWindow().getDecorView(), new ArrayList<>(), v -> text.contentEquals(((TextView) v).getText()) && listener(v) != null && found.add(listener(v)));
            return !found.isEmpty();
        });
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View listener(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v.isClickable() ? v : null;
    }

    /** The texts of the newest shown dialog's window (a dialog fragment such as the deal ticket). */
    public static List<String> dialogTexts() {
        return dialogTexts(null);
    }

    /** Waits until the newest shown dialog shows this text, and clicks it (or its nearest clickable parent). */
    public static void clickInDialog(String text) {
        List<View> found = new ArrayList<>();
        await(() -> {
            found.clear();
            dialogTexts(v -> text.contentEquals(((TextView) v).getText()) && found.add(v));
            return !found.isEmpty();
        });
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> dialogTexts(java.util.function.Predicate<View> match) {
        List<String> out = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out, match);
        return out;
    }

    private static void collect(View view, List<String> out, java.util.function.Predicate<View> match) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
            if (match != null) match.test(view);
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out, match);
    }

    /** A tab of a slider box is picked by a touch on the slider over it, as a finger does. */
    public static void tapTab(SignedInApp app, String text) {
        View tab = app.awaitText(text);
        View box = (View) tab.getParent().getParent();
        float x = tab.getLeft() + tab.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 1, 0));
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the form's field as the keyboard does: the field has the focus. */
    public static void type(SignedInApp app, int id, String text) {
        await(() -> app.main.findViewById(id) != null && app.main.findViewById(id).isShown());
        EditText field = app.main.findViewById(id);
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the watchlist's ask column does: the order entry of a buy of EUR/USD. */
    public static void openOrderEntry(SignedInApp app) {
        await(() -> ServerApi.INSTANCE.getCache().getSymbols().containsKey(EUR_USD));
        router(app).navigateTo(EUR_USD, 71, 0, "WatchlistFragment");
        await(() -> app.main.findViewById(R.id.id_market_operation_side) != null); // the form has its rows (the side row shows even on a small screen)
    }

    /** A limit buy of EUR/USD at the typed price, from the order entry as the watchlist's ask column opens it. */
    public static void buyAtLimit(SignedInApp app, String price) {
        openOrderEntry(app);
        app.click("Market");
        clickInDialog("Order type", "Limit");
        type(app, R.id.id_market_operation_limit_price, price);
        // the typed price shows, at the tick's decimals once the field is left
        assertEquals(0, new BigDecimal(price).compareTo(new BigDecimal(((EditText) app.main.findViewById(R.id.id_market_operation_limit_price)).getText().toString())));
        // the form's default quantity, one lot, in units
        assertEquals("100000", ((EditText) app.main.findViewById(R.id.id_market_operation_quantity)).getText().toString());
        sendOrder(app);
        clickInDialog("Placing order", "OK");
        awaitRestingAt(price);
    }

    /** Sends the order form's order with its send button (the side row's Buy and Sell only pick the side), once the form shows its rows. */
    public static void sendOrder(SignedInApp app) {
        await(() -> app.main.findViewById(R.id.id_market_operation_side) != null);
        app.main.findViewById(R.id.btnOrderSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void awaitRestingAt(String price) {
        BigDecimal value = new BigDecimal(price);
        await(() -> ServerApi.INSTANCE.getCache().getOrders().values().stream().anyMatch(o -> !o.isFilled() && value.compareTo(o.getPrice()) == 0));
    }

    public static MainRouter router(SignedInApp app) {
        return LifecycleOwnerExtKt.getCurrentScope(app.main).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(MainRouter.class), null, null);
    }

    /** Clicks the view with this text in the newest shown dialog, once that shows the title. */
    public static void clickInDialog(String title, String text) {
        List<View> found = new ArrayList<>();
        await(() -> {
            found.clear();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), title, new ArrayList<>())
                    && find(dialog.getWindow().getDecorView(), text, found);
        });
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean find(View view, String text, List<View> found) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
        return !found.isEmpty();
    }
}
