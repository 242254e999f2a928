/*
 * Exercises the sign-in screen's flows against a TradingServerStub, started before each test and
 * stopped after it, so every test gets a fresh server. The flows are a plain sign-in, an accepted
 * biometric offer followed by a biometric sign-in, a wrong password, and password recovery with
 * the key the server desk mailed. The forgot form's state after going back is checked as well.
 * Provider-specific flows, chosen by the AppSettingManager.PROVIDER_PROPERTY system property,
 * cover HUB's verification dialog and ICAP's keypad. Asynchronous steps are synchronised by
 * polling conditions with SignedInApp.await and by idling the main looper.
 */
package com.lorrerel.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import android.app.AlertDialog;
import android.app.Dialog;
import com.lorrerel.view.customViews.CustomLoginField;
import com.lorrerel.view.login.recover.RecoverFragment;
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.session.AppSettingManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.stubs.server.StubData;
import com.lorrerel.stubs.server.TradingServerStub;
import com.lorrerel.view.login.signin.SignInFragment;
import com.lorrerel.view.main.MainActivity;
import com.lorrerel.view.main.SignedInApp;
import static com.lorrerel.view.main.SignedInApp.await;
import static com.lorrerel.view.main.SignedInApp.signIn;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Sign-in through the sign-in screen against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Set by startServer and released by stop. The recovery test also reads it through desk() to
     * get the mailed key and to sign in with the changed password.
     */
    private TradingServerStub server;

    @Before
    public void startServer() throws Exception {
        server = SignedInApp.startServer();
    }

    @After
    public void stop() {
        SignedInApp.stopServer(server);
    }

    @Test
    public void theDemoUserSignsInToTheMainScreen() {
        // answered before, so no biometric offer waits after the sign-in
        AppSession.INSTANCE.setBiometricEnabled("demo", false);
        LoginActivity activity = signIn("demo", "demo123");
        // peek leaves the intent queued, so the assertion on the next line can still take it with
        // getNextStartedActivity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAcceptedBiometricOfferSignsInAgainThroughTheSystemsPrompt() {
        LoginActivity first = signIn("demo", "demo123");
        // The biometric offer appears only after the sign-in succeeds, so the test waits until a
        // dialog is showing. android.R.id.button1 is the positive button's view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        // Takes the MainActivity intent off the first screen's queue; only the second screen's
        // queue is checked later.
        shadowOf(first).getNextStartedActivity();
        // signed out (as More's sign-out does), the sign-in screen's biometric button opens the prompt
        ServerApi.INSTANCE.getConnectionManager().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.signInBiometric).performClick();
        // Runs the work the button posted, so a current BiometricPrompt session exists before the
        // shadow reports success on it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsShownAndSignInStaysDisconnected() {
        LoginActivity activity = signIn("demo", "wrong");
        // A wrong password surfaces as a message dialog. The checks after it require that the
        // connection is back to disconnected, the button is re-enabled, no activity was started,
        // and the sign-in fragment is still shown.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.User_password_combination_isnt_valid),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(ConnectionManager.STATE_DISCONNECTED, ServerApi.INSTANCE.getConnectionManager().getConnectionStatus());
        assertTrue(activity.findViewById(R.id.signInButton).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof SignInFragment);
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithTheMailedKey() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the forgot link's tap (the branding setup hides it; the default branding opens the forgot screen)
        activity.findViewById(R.id.signInForgot).performClick();
        // Idling runs the fragment transaction the tap started, so the forgot form's fields exist
        // before they are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((CustomLoginField) activity.findViewById(R.id.edLogin)).setText("demo");
        ((CustomLoginField) activity.findViewById(R.id.edEmail)).setText("demo@example.com");
        activity.findViewById(R.id.recoverBtn).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof RecoverFragment);
        // Held so that the wait after the change can tell the result dialog apart from this
        // key-sent one.
        Dialog keySent = ShadowDialog.getLatestDialog();
        ((CustomLoginField) activity.findViewById(R.id.edKey)).setText(server.desk().mailedRecoveryKey("demo"));
        ((CustomLoginField) activity.findViewById(R.id.edNewPassword)).setText("newpass1");
        ((CustomLoginField) activity.findViewById(R.id.edConfirmPassword)).setText("newpass1");
        activity.findViewById(R.id.changeBtn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != keySent);
        // The OK button's id comes from com.lorrerel.R, not the app's R like the other ids here.
        ShadowDialog.getLatestDialog().findViewById(com.lorrerel.R.id.btnOk).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof SignInFragment);
        // No assertion follows: the test ends by signing in at the server desk with the new
        // password, so only that call can fail the step.
        server.desk().login("demo", "newpass1");
    }

    /** Back from the recovery key form shows the forgot form again, each field with its own text (their inner fields' ids differ). */
    @Test
    public void theForgotFormsFieldsKeepTheirOwnTextsAfterBackFromTheKeyForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.signInForgot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CustomLoginField) activity.findViewById(R.id.edLogin)).setText("demo");
        ((CustomLoginField) activity.findViewById(R.id.edEmail)).setText("demo@example.com");
        // This link goes straight to the key form without asking for a key, giving a form to go
        // back from.
        activity.findViewById(R.id.alreadyHaveTxtBtn).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof RecoverFragment);
        activity.onBackPressed();
        // Lets the back stack pop run, so the forgot form is restored before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("demo", ((CustomLoginField) activity.findViewById(R.id.edLogin)).getText());
        assertEquals("demo@example.com", ((CustomLoginField) activity.findViewById(R.id.edEmail)).getText());
    }

    /** HUB signs in with the login alone: the server's verification asks the password under HUB's title; a wrong one is refused, the right one lets it in. */
    @Test
    public void aHubUserIsAskedItsPasswordByTheVerificationAndSignsInWithIt() {
        // The provider property selects HUB's flow. The finally block clears it so the choice does
        // not leak into later tests.
        System.setProperty(AppSettingManager.PROVIDER_PROPERTY, "HUB");
        try {
            AppSession.INSTANCE.setBiometricEnabled("hub", false);
            // HUB signs in with the login alone, so the password is empty and the server's
            // verification asks for it.
            LoginActivity wrong = signIn("hub", "");
            // Passing null accepts any alert dialog, because none came before in this test.
            AlertDialog asked = verification(null);
            assertEquals(wrong.getString(R.string.authentification_method_title), shadowOf(asked).getTitle().toString());
            ((EditText) shadowOf(asked).getView()).setText("wrong");
            asked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The wait needs a dialog other than the verification that also has a message view,
            // which is the error dialog rather than a new prompt.
            await(() -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
            assertEquals(wrong.getString(R.string.User_password_combination_isnt_valid),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
            assertNull(shadowOf(wrong).getNextStartedActivity());

            LoginActivity right = signIn("hub", "");
            // The earlier dialog is passed so the wait skips it and returns the second attempt's
            // own verification.
            AlertDialog again = verification(asked);
            ((EditText) shadowOf(again).getView()).setText("hub2fa1");
            again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(() -> shadowOf(right).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty(AppSettingManager.PROVIDER_PROPERTY);
        }
    }

    /** The verification dialog the server's request opens, other than the one before. */
    private static AlertDialog verification(AlertDialog before) {
        // Polls until Robolectric's latest alert dialog exists and differs from before; the method
        // then returns that dialog.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anICapUserSignsInWithTheKeypadsDigits() {
        System.setProperty(AppSettingManager.PROVIDER_PROPERTY, "ICAP");
        try {
            ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
            LoginActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.signInLogin)).setText("icap");
            activity.findViewById(R.id.signInButton).performClick();
            // The verify button, and after it the keypad, appear only once the server has
            // answered, so each one is awaited before use.
            await(() -> activity.findViewById(R.id.icapVerifyButton) != null);
            activity.findViewById(R.id.icapVerifyButton).performClick();
            await(() -> activity.findViewById(R.id.icapKeyboard) != null);
            assertEquals("Ilana Caplan", ((TextView) activity.findViewById(R.id.icapUserName)).getText().toString());
            // the keys of the password's digits, wherever the server's keypad puts them
            GridLayout keys = activity.findViewById(R.id.icapKeyboard);
            // Each password digit presses every key labelled with that digit. The server decides
            // where the keys sit, so keys are found by text rather than by position.
            for (char digit : "4826".toCharArray()) {
                for (int i = 0; i < keys.getChildCount(); i++) {
                    if (((TextView) keys.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) keys.getChildAt(i).performClick();
                }
            }
            activity.findViewById(R.id.icapAccess).performClick();
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // the sign-in screen finishes as the main screen starts: its keypad stops listening to the session
            assertTrue(activity.isFinishing());
            // Driving the lifecycle to destroy runs the sign-in screen's teardown, as the comment
            // above describes for the keypad.
            controller.pause().stop().destroy();
        } finally {
            System.clearProperty(AppSettingManager.PROVIDER_PROPERTY);
        }
    }
}
