package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import com.lorrerel.view.login.LoginActivity;

import android.view.Gravity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventManager;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.DataCache;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import java.math.BigDecimal;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account panel, the password change, the withdrawal and the event log, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** The toolbar's account button opens the drawer's panel (its slide doesn't run under Robolectric: opened at once). */
    private static void openAccountPanel(SignedInApp app) {
        app.main.findViewById(R.id.mainAccount).performClick();
        ((DrawerLayout) app.main.findViewById(R.id.mainDrawer)).openDrawer(Gravity.START, false);
    }

    /** A market buy of one lot of EUR/USD, as the order entry places it, once the symbol is known. */
    private static void buyOneLotOfEurUsd() {
        buyOneLotOfEurUsd(1, null);
    }

    /** A buy of one lot of EUR/USD of the order type (1 market, 3 limit) at the price (null: none), once the symbol is known. */
    private static void buyOneLotOfEurUsd(int orderType, BigDecimal price) {
        DataCache cache = ServerApi.INSTANCE.getCache();
        SymbolID eurUsd = new SymbolID(1, 1L);
        SignedInApp.await(() -> cache.getSymbolMap().containsKey(eurUsd));
        Order buy = new Order(cache.getSymbolMap().get(eurUsd).getSymbolID());
        buy.setOrderType(orderType);
        if (price != null) buy.setPriceValue(price);
        buy.setQuantity(BigDecimal.ONE);
        ServerApi.INSTANCE.getRepositoryManager().getOrderBox().placeOrder(buy);
    }

    /** Ticks the panel's full details box as a user does; the box keeps an earlier session's choice, so a press of the chosen field could close them. */
    private static void showAccountDetails(SignedInApp app) {
        SignedInApp.await(() -> app.main.findViewById(R.id.accountDetailsLink) != null);
        ((CheckBox) app.main.findViewById(R.id.accountDetailsLink)).setChecked(true);
    }

    @Test
    public void accountPanelShowsTheStandInsAccount() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openAccountPanel(app);
            app.awaitText("Demo Trader");
            app.awaitText("100,000.00");
            // details closed, whatever an earlier session chose
            ((CheckBox) app.main.findViewById(R.id.accountDetailsLink)).setChecked(false);
            app.click("Balance");
            SignedInApp.await(() -> app.texts().stream().anyMatch(t -> t.contains("Available funds: 100,000")));
            // the full details' box says what the chosen field's press did, both ways
            CheckBox box = app.main.findViewById(R.id.accountDetailsLink);
            assertTrue(box.isChecked());
            app.click("Balance");
            SignedInApp.await(() -> app.texts().stream().noneMatch(t -> t.contains("Available funds: 100,000")));
            assertFalse(box.isChecked());
        }
    }

    /** The scheduler values the open position at each price: the panel's total balance moves off the cash balance with it. */
    @Test
    public void theTotalBalanceFollowsABoughtPositionsPrice() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyOneLotOfEurUsd();
            openAccountPanel(app);
            app.click("Balance");
            TextView total = app.main.findViewById(R.id.accountTotalBalance);
            List<Double> seen = new ArrayList<>();
            SignedInApp.await(() -> {
                double shown = Double.parseDouble(total.getText().toString().replace(",", ""));
                // 0 until the scheduler has valued the account's group
                if (shown != 100000 && shown != 0 && !seen.contains(shown)) seen.add(shown);
                return seen.size() > 1;
            });
            // the cash balance with the lot's profit or loss, not its whole value
            for (double shown : seen) assertTrue(shown + " off 100,000", Math.abs(shown - 100000) < 1000);
        }
    }

    /** A bought position holds its margin: the panel's initial margin requirement and margin usage move off 0 with it. */
    @Test
    public void aBuyMovesTheInitialMarginRequirementAndTheMarginUsage() throws Exception {
        try (SignedInApp app = SignedInApp.start("trader", "secret1")) {
            openAccountPanel(app);
            showAccountDetails(app);
            SignedInApp.await(() -> app.texts().stream().anyMatch(t -> t.contains("Initial margin requirement: 0.00")));
            buyOneLotOfEurUsd();
            // one lot of EUR/USD at about 1.085 and the trader's leverage of 50: about 2,170
            SignedInApp.await(() -> app.texts().stream().anyMatch(t -> t.matches("(?s).*Initial margin requirement: 2,1\\d\\d\\.\\d\\d.*")));
            TextView usage = app.main.findViewById(R.id.accountMarginUsage);
            SignedInApp.await(() -> !"0.0%".equals(usage.getText().toString()));
        }
    }

    /** Margin available: the balance with the open P/L, less the positions' initial margin (one lot of EUR/USD: about 1,085). */
    @Test
    public void aBuyTakesItsMarginAndOpenPLOffTheMarginAvailable() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openAccountPanel(app);
            showAccountDetails(app);
            SignedInApp.await(() -> app.texts().stream().anyMatch(t -> t.contains("Margin available: 100,000.00")));
            buyOneLotOfEurUsd();
            TextView details = app.main.findViewById(R.id.accountDetails);
            SignedInApp.await(() -> {
                String d = details.getText().toString();
                double margin = figure(d, "Initial margin requirement");
                // the open P/L shows in whole dollars
                return margin > 1000 && Math.abs(figure(d, "Balance") + figure(d, "Open gross P/L") - margin - figure(d, "Margin available")) < 1;
            });
            // closed again: the session keeps the choice for the next tests' panels
            ((CheckBox) app.main.findViewById(R.id.accountDetailsLink)).setChecked(false);
        }
    }

    /** The open net P/L is the sum of the open positions' net P/L (the positions screen's Net P/L), beside the gross. */
    @Test
    public void theOpenNetPLIsThePositionsNetPL() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyOneLotOfEurUsd();
            openAccountPanel(app);
            showAccountDetails(app);
            TextView details = app.main.findViewById(R.id.accountDetails);
            DataCache cache = ServerApi.INSTANCE.getCache();
            SignedInApp.await(() -> {
                double net = cache.getPositions().values().stream().mapToDouble(p -> ((Position) p).getNetPnL()).sum();
                return net != 0 && Math.abs(figure(details.getText().toString(), "Open net P/L") - net) < 1;
            });
            // closed again: the session keeps the choice for the next tests' panels
            ((CheckBox) app.main.findViewById(R.id.accountDetailsLink)).setChecked(false);
        }
    }

    /** Today's net profit is the day's closing fills' realized P/L as the balance takes it: after two closes, their sum. */
    @Test
    public void todayNetProfitFollowsTheClosingFills() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openAccountPanel(app);
            showAccountDetails(app);
            DataCache cache = ServerApi.INSTANCE.getCache();
            for (int n = 0; n < 2; n++) {
                buyOneLotOfEurUsd();
                SignedInApp.await(() -> !cache.getPositions().isEmpty());
                Position bought = cache.getPositions().values().iterator().next();
                ServerApi.INSTANCE.getTradingService().closePosition(bought, bought.getVolume());
                SignedInApp.await(() -> cache.getPositions().isEmpty());
            }
            TextView details = app.main.findViewById(R.id.accountDetails);
            SignedInApp.await(() -> {
                String d = details.getText().toString();
                double today = figure(d, "Today net profit");
                return today != 0 && Math.abs(today - (figure(d, "Balance") - 100000)) < 0.005;
            });
            ((CheckBox) app.main.findViewById(R.id.accountDetailsLink)).setChecked(false);
        }
    }

    @Test
    public void theDetailsCountTheAccountsWorkingOrders() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openAccountPanel(app);
            showAccountDetails(app);
            buyOneLotOfEurUsd(3, new BigDecimal("1.0"));
            TextView details = app.main.findViewById(R.id.accountDetails);
            SignedInApp.await(() -> details.getText().toString().contains("Orders: 1"));
            ((CheckBox) app.main.findViewById(R.id.accountDetailsLink)).setChecked(false);
        }
    }

    private static double figure(String details, String name) {
        return Double.parseDouble(details.replaceAll("(?s).*" + name + ": ([-\\d,.]+).*", "$1").replace(",", ""));
    }

    /** The change password item follows the account's ALLOW_CHANGE_PASSWORD rule, which the trader's rules don't hold. */
    @Test
    public void anAccountWhoseRulesDontAllowAPasswordChangeHasNoChangePasswordItem() throws Exception {
        try (SignedInApp app = SignedInApp.start("trader", "secret1")) {
            openAccountPanel(app);
            app.click("Account");
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < items.getAdapter().getCount(); i++) titles.add(String.valueOf(items.getAdapter().getItem(i)));
            assertTrue(titles.contains(app.main.getString(R.string.menu_title_settings)));
            assertTrue(!titles.contains(app.main.getString(R.string.account_menu_title_change_password)));
        }
    }

    /** The account menu's change password dialog; typed into it and confirmed. */
    private static View changePassword(SignedInApp app, String current, String next) {
        openAccountPanel(app);
        app.click("Account");
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Change password".equals(String.valueOf(items.getAdapter().getItem(i)))) shadowOf(menu).clickOnItem(i);
        }
        SignedInApp.await(() -> app.main.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment") != null);
        View dialog = app.main.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment").requireView();
        ((EditText) dialog.findViewById(R.id.changePasswordCurrent)).setText(current);
        ((EditText) dialog.findViewById(R.id.changePasswordNew)).setText(next);
        ((EditText) dialog.findViewById(R.id.changePasswordConfirm)).setText(next);
        dialog.findViewById(R.id.changePasswordOk).performClick();
        return dialog;
    }

    /** More → Withdrawal: the dialog the item opens. */
    private static AlertDialog openWithdrawal(SignedInApp app) {
        app.click("More");
        app.click("Withdrawal");
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the amount and the basis into the withdrawal dialog and presses OK. */
    private static void withdraw(AlertDialog dialog, String amount, String basis) {
        ((EditText) dialog.findViewById(R.id.withdrawalAmount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.withdrawalBasis)).setText(basis);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWithdrawalDebitsTheBalanceTheAccountPanelShows() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            AlertDialog dialog = openWithdrawal(app);
            assertTrue(SignedInApp.dialogTexts().contains("Available for withdrawal: 100,000.00"));
            withdraw(dialog, "2500", "Rent");
            assertFalse(dialog.isShowing());
            openAccountPanel(app);
            showAccountDetails(app);
            SignedInApp.await(() -> app.texts().stream().anyMatch(t -> t.contains("Balance: 97,500.00") && t.contains("Available for withdrawal: 97,500.00")));
        }
    }

    /** Refused amounts keep the dialog open with its message and send nothing: no reject comes before a later withdrawal's update. */
    @Test
    public void anEmptyAmountAndOneAboveTheAvailableAreRefusedUnsent() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            long rejects = EventManager.getEvents().stream().filter(e -> e.getSubject().startsWith("Request rejected")).count();
            AlertDialog dialog = openWithdrawal(app);
            TextView message = dialog.findViewById(R.id.withdrawalMessage);
            withdraw(dialog, "", "");
            assertEquals("Enter an amount above zero", message.getText().toString());
            withdraw(dialog, "100000.01", "");
            assertEquals("The amount is above the 100,000.00 available for withdrawal", message.getText().toString());
            assertTrue(dialog.isShowing());
            withdraw(dialog, "2500", "");
            SignedInApp.await(() -> AppSession.AccountSession.getInstance().activeAccount().getAssetGroup().getBalance() == 97500);
            assertEquals(rejects, EventManager.getEvents().stream().filter(e -> e.getSubject().startsWith("Request rejected")).count());
        }
    }

    @Test
    public void aPortfolioAccountSignsOutFromTheAccountPanel() throws Exception {
        // an event stream's error (its subscriber has no error handler) is recorded, not only printed
        List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try (SignedInApp app = SignedInApp.start("investor", "invest1")) {
            app.awaitText("\u25B211.11%");
            openAccountPanel(app);
            // a user's pause: the session's profit update (every 500 ms) waits for the main thread,
            // where the performance screen reads it after the sign-out has cleared the account
            Thread.sleep(1000);
            app.click("Log out");
            assertEquals(LoginActivity.class.getName(), shadowOf(app.main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void changedPasswordSignsInAndAWrongOldOneIsRefused() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            View dialog = changePassword(app, "wrong1", "newpass1");
            SignedInApp.await(() -> SignedInApp.dialogTexts().contains("The old password is not valid"));
            assertEquals("", ((EditText) dialog.findViewById(R.id.changePasswordCurrent)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(com.lorrerel.R.id.btnOk).performClick();
            dialog.findViewById(R.id.changePasswordCancel).performClick();
            SignedInApp.await(() -> app.main.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment") == null);

            changePassword(app, "demo123", "newpass1");
            SignedInApp.await(() -> SignedInApp.dialogTexts().contains("Your password has been changed"));
            ShadowDialog.getLatestDialog().findViewById(com.lorrerel.R.id.btnOk).performClick();
            // back to the sign-in screen, where the new password signs in
            assertEquals(LoginActivity.class.getName(), shadowOf(app.main).getNextStartedActivity().getComponent().getClassName());
            LoginActivity login = SignedInApp.signIn("demo", "newpass1");
            // the logout's own returns to the sign-in screen may come before it
            SignedInApp.await(() -> {
                for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
                    if (MainActivity.class.getName().equals(next.getComponent().getClassName())) return true;
                }
                return false;
            });
        }
    }
}
