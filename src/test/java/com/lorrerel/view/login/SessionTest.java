package com.lorrerel.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.view.main.SignedInApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in session from the main screen: signing out, and the connection lost and opened again. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void signingOutReturnsToSignInWhichOffersTheSavedLogin() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("Menu title more");
            app.click("Menu title logout");
            Intent next = shadowOf(app.main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(app.main.isFinishing());
            assertFalse(ServerApi.INSTANCE.getConnectionManager().isConnected());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            assertEquals("demo", ((EditText) login.findViewById(R.id.signInLogin)).getText().toString());
        }
    }

    @Test
    public void aDroppedConnectionIsShownAndOpenedAgain() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.server.dropConnections();
            SignedInApp.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(com.lorrerel.R.id.txtMessage) != null
                    && app.main.getString(R.string.ConnectionLost).contentEquals(((TextView) d.findViewById(com.lorrerel.R.id.txtMessage)).getText())));
            app.awaitText(app.main.getString(R.string.main_internet_connected));
            assertTrue(ServerApi.INSTANCE.getConnectionManager().isConnected());
        }
    }
}
