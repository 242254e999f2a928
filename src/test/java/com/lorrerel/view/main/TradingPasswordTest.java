/*
 * Robolectric tests that run the signed-in app against the stub trading server, each inside a
 * SignedInApp opened by try-with-resources so that close() ends the activity and stops the server
 * even when an assertion fails. The UI is driven through clicks and typed fields. Outcomes are
 * read back from ServerApi.INSTANCE (trading unlocked, positions) or from toasts and dialogs. The
 * locked account must unlock before an order goes through, and a changed password must unlock
 * afterwards.
 */
package com.lorrerel.view.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The trading password jobs of the stand-in's "locked" account (its trading password "unlock1"), from
 * the app's start: the lock item of More unlocks trading, the change trading password item changes
 * the password.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingPasswordTest {

    /** More's item of this id, clicked as a finger does. */
    private static void moreItem(SignedInApp app, int id) {
        // More must open first, and its items may only appear once posted work runs, hence the
        // wait for the item's view.
        app.main.findViewById(R.id.id_menu_more).performClick();
        SignedInApp.await(() -> app.main.findViewById(id) != null);
        app.main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lock item's trading password dialog, the password typed and confirmed. */
    private static void unlock(SignedInApp app, String password) {
        moreItem(app, R.id.id_menu_lock);
        // No wait comes before this cast, so it relies on the lock item having shown its
        // AlertDialog by the time the looper went idle in moreItem.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tradePasswordInput)).setText(password);
        // Nothing idles here; callers follow with awaitToast or await, whose polling runs the main
        // looper until the server's answer is handled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void awaitToast(SignedInApp app, int text) {
        // Compares the resolved string with the newest toast, so an older toast with the same text
        // would also satisfy it.
        SignedInApp.await(() -> app.main.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLockItemUnlocksTradingOnlyWithTheTradingPassword() throws Exception {
        try (SignedInApp app = SignedInApp.start("locked", "locked1")) {
            // signed in locked: the form refuses the market buy
            SignedInApp.openOrderEntry(app);
            // A locked account makes the order form show this error instead of letting a trade
            // through.
            app.awaitText("Trade Password Error");
            SignedInApp.sendOrder(app);
            // Without the placing-order confirmation, the order was never sent.
            assertFalse(SignedInApp.dialogTexts().contains(app.main.getString(R.string.oe_placing_order)));

            unlock(app, "wrong9");
            awaitToast(app, R.string.br_PASSWORD_EXCEPTION);
            // The wrong password leaves trading locked.
            assertFalse(ServerApi.INSTANCE.getConnectionManager().isTradingUnlocked());

            unlock(app, "unlock1");
            SignedInApp.await(() -> ServerApi.INSTANCE.getConnectionManager().isTradingUnlocked());
            SignedInApp.openOrderEntry(app);
            SignedInApp.sendOrder(app);
            SignedInApp.clickInDialog(app.main.getString(R.string.oe_placing_order), "OK");
            // The confirmed market buy shows up as a position in the cache once the server fills
            // it.
            SignedInApp.await(() -> !ServerApi.INSTANCE.getCache().getPositions().isEmpty());
            // pressed while unlocked, the item locks trading again
            moreItem(app, R.id.id_menu_lock);
            // Checked with no wait: by the time moreItem idles the looper, the click has already
            // locked trading.
            assertFalse(ServerApi.INSTANCE.getConnectionManager().isTradingUnlocked());
        }
    }

    @Test
    public void theChangedTradingPasswordUnlocksAndAWrongOldOneIsRefused() throws Exception {
        try (SignedInApp app = SignedInApp.start("locked", "locked1")) {
            moreItem(app, R.id.id_menu_change_trade_password);
            SignedInApp.await(() -> app.main.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment") != null);
            View dialog = app.main.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment").requireView();
            // The wrong current password only shows a toast and keeps the dialog open, so the
            // second pass reuses the same field views with the valid password.
            for (String current : new String[] {"wrong9", "unlock1"}) {
                ((EditText) dialog.findViewById(R.id.changePasswordCurrent)).setText(current);
                ((EditText) dialog.findViewById(R.id.changePasswordNew)).setText("unlock2");
                ((EditText) dialog.findViewById(R.id.changePasswordConfirm)).setText("unlock2");
                dialog.findViewById(R.id.changePasswordOk).performClick();
                if (current.equals("wrong9")) awaitToast(app, R.string.br_CHPWD_ERROR_OLD_PWD_NOT_VALID);
            }
            SignedInApp.clickInDialog(app.main.getString(R.string.change_trading_password_successfully), "OK");
            // The success dialog's OK removes the fragment.
            SignedInApp.await(() -> app.main.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment") == null);

            unlock(app, "unlock2");
            SignedInApp.await(() -> ServerApi.INSTANCE.getConnectionManager().isTradingUnlocked());
        }
    }

    /** The demo account's server asks no trading password: neither item is among the account menu's items (More's too). */
    @Test
    public void anAccountWithoutATradingPasswordShowsNeitherItem() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.main.findViewById(R.id.mainAccount).performClick();
            ((DrawerLayout) app.main.findViewById(R.id.mainDrawer)).openDrawer(Gravity.START, false);
            app.click(app.main.getString(R.string.account_menu));
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < items.getAdapter().getCount(); i++) titles.add(String.valueOf(items.getAdapter().getItem(i)));
            // Help being present proves this list is the account menu, which is what makes the two
            // absences below meaningful.
            assertTrue(titles.contains(app.main.getString(R.string.menu_title_help)));
            assertFalse(titles.contains(app.main.getString(R.string.menu_title_blocking)));
            assertFalse(titles.contains(app.main.getString(R.string.account_menu_title_change_trade_password)));
        }
    }
}
