/*
 * Drives the signed-in main screen through SignedInApp, which starts the app against a test
 * trading server and is closed by each test's try-with-resources. The tests check three things:
 * signing out from More starts LoginActivity with the saved login filled in and ends the
 * connection; a dropped server connection is reopened; a broker link from More loads in a
 * BrowserFragment's WebView. The two tests that go through More share openMore, which waits for
 * the navigation bar, scrolls it to its end and taps More. The tall h2000dp screen lets More's own
 * list lay out all of its rows.
 */
package com.lorrerel.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.view.main.SignedInApp;
import com.lorrerel.view.main.browser.BrowserFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The signed-in session from the main screen: signing out, the connection lost and opened again, the broker's links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // More's rows all shown
public class SessionTest {

    @Test
    public void signingOutReturnsToSignInWhichOffersTheSavedLogin() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openMore(app);
            app.click("Log out");
            // getNextStartedActivity takes the recorded intent off Robolectric's queue. The same
            // intent then builds the login screen, so the screen sees whatever the sign-out put
            // into it.
            Intent next = shadowOf(app.main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(app.main.isFinishing());
            assertFalse(ServerApi.INSTANCE.getConnectionManager().isConnected());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            assertEquals("demo", ((EditText) login.findViewById(R.id.signInLogin)).getText().toString());
        }
    }

    @Test
    public void aDroppedConnectionIsOpenedAgain() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.server.dropConnections();
            // the lost connection ends the session's state; five seconds later the app signs in again
            SignedInApp.await(() -> !ServerApi.INSTANCE.getConnectionManager().isConnected());
            app.awaitText(app.main.getString(R.string.main_internet_connected));
            assertTrue(ServerApi.INSTANCE.getConnectionManager().isConnected());
        }
    }

    @Test
    public void aLinkOfTheBrokersOpensInTheInAppBrowser() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openMore(app);
            RecyclerView more = app.main.findViewById(R.id.moreList);
            // The More list fills in asynchronously. Its last position means nothing until the
            // adapter has items, and scrolling there lays out the broker row so click can find its
            // text.
            SignedInApp.await(() -> more.getAdapter().getItemCount() > 0);
            more.scrollToPosition(more.getAdapter().getItemCount() - 1);
            app.click("Broker website");
            assertTrue(app.main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof BrowserFragment);
            assertEquals("https://example.com/broker", shadowOf((WebView) app.main.findViewById(R.id.browserWebView)).getLastLoadedUrl());
        }
    }

    /** The navigation bar scrolled to its end (the narrow test screen lays out its first items only), then More. */
    private static void openMore(SignedInApp app) {
        app.awaitText("Watchlist");
        RecyclerView bar = app.main.findViewById(R.id.mainMenuList);
        // Only laid-out rows can be clicked by text, so the bar is scrolled to its last item,
        // where More sits.
        bar.scrollToPosition(bar.getAdapter().getItemCount() - 1);
        app.click("More");
    }
}
