package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.stubs.server.TradingServerStub;
import com.lorrerel.view.login.LoginActivity;
import com.lorrerel.view.main.settings.SettingsPresenter;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The other screens' jobs, from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * An account with a second factor signs in with the one-time code it was sent. A sent code stays valid five
     * minutes: a sign-in in that time, after the first one went away, is sent the same code, which signs it in.
     */
    @Test
    public void anAccountWithASecondFactorSignsInWithTheCodeItWasSentAlsoAtASecondSignIn() throws Exception {
        TradingServerStub server = SignedInApp.startServer();
        try {
            AppSession.INSTANCE.setBiometricEnabled("secure", false);
            SignedInApp.signIn("secure", "secure1");
            // the server's verification request (444) asks for the code in a dialog with its text
            SignedInApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("A one-time code was sent to secure@example.com", shadowOf(first).getMessage().toString());
            String code = server.desk().sentVerificationCode("secure");
            // the first run ends without typing it
            first.dismiss();
            ServerApi.INSTANCE.getConnectionManager().logout();
            LoginActivity login = SignedInApp.signIn("secure", "secure1");
            SignedInApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != first && ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(second).getView()).setText(code);
            second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            SignedInApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SignedInApp.stopServer(server);
        }
    }

    /** A screen picked in the account panel's menu opens in front: the drawer closes (its slide doesn't run under Robolectric: opened at once). */
    @Test
    public void aScreenPickedInTheAccountPanelsMenuClosesTheDrawer() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.main.findViewById(R.id.mainAccount).performClick();
            DrawerLayout drawer = app.main.findViewById(R.id.mainDrawer);
            drawer.openDrawer(Gravity.START, false);
            app.click(app.main.getString(R.string.account_menu));
            // the menu's first item
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.main.getString(R.string.menu_title_positions_and_assets), ((TextView) app.main.findViewById(R.id.mainTitle)).getText().toString());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // More's rows all shown (Settings is below the small screen)
    public void anOrderTypePickedFromItsListOnTheSettingsScreenIsKept() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("More");
            app.click("Settings");
            orderTypeRow(app).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // the list's second order type, as the settings array orders them
            shadowOf(dialog).clickOnItem(1);
            int picked = app.main.getResources().getIntArray(R.array.ordersTypeCode)[1];
            assertEquals(picked, AppSession.INSTANCE.getOrderType());
            String name = dialog.getListView().getAdapter().getItem(1).toString();
            assertEquals(name, ((TextView) orderTypeRow(app).findViewById(R.id.txtValue)).getText().toString());
            app.main.onBackPressed();
            app.click("Settings");
            assertEquals(name, ((TextView) orderTypeRow(app).findViewById(R.id.txtValue)).getText().toString());
        }
    }

    /** The settings list's order type row, scrolled to as a user does. */
    private static View orderTypeRow(SignedInApp app) {
        int id = R.id.id_default_settings_order_type;
        SignedInApp.await(() -> app.main.findViewById(R.id.settingsList) != null);
        SettingsPresenter presenter = (SettingsPresenter) LifecycleOwnerExtKt.getCurrentScope(app.main).get(Reflection.getOrCreateKotlinClass(SettingsPresenter.class), null, null);
        for (int i = 0; i < presenter.getSettingsList().size(); i++) if (presenter.getSettingsList().get(i).getViewId() == id) ((RecyclerView) app.main.findViewById(R.id.settingsList)).scrollToPosition(i);
        SignedInApp.await(() -> app.main.findViewById(id) != null);
        return app.main.findViewById(id);
    }
}
