package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.stubs.server.TradingServerStub;
import com.lorrerel.view.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The other screens' jobs, from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void anAccountWithASecondFactorSignsInWithTheOneTimeCodeItWasSent() throws Exception {
        TradingServerStub server = SignedInApp.startServer();
        try {
            AppSession.INSTANCE.setBiometricEnabled("secure", false);
            LoginActivity login = SignedInApp.signIn("secure", "secure1");
            // the server's verification request (444) asks for the code in a dialog with its text
            SignedInApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("A one-time code was sent to secure@example.com", shadowOf(dialog).getMessage().toString());
            EditText code = (EditText) shadowOf(dialog).getView();
            code.setText(server.desk().sentVerificationCode("secure"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // the logon again, with the code: accepted, the main screen starts
            SignedInApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SignedInApp.stopServer(server);
        }
    }
}
