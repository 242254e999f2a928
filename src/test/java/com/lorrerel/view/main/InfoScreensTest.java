package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.stubs.server.Desk;
import com.lorrerel.view.login.LoginActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The alerts, news, ideas and broker info screens (about and help: MainJobsTest), opened from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class InfoScreensTest {
    /** The create-alert form's row with this view id, scrolled to as a user would. */
    private static View formRow(SignedInApp app, int id) {
        RecyclerView list = app.main.findViewById(R.id.fieldList);
        for (int i = 0; app.main.findViewById(id) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return app.main.findViewById(id);
    }

    @Test
    public void anAlertMadeOnTheFormIsListedAndFiresWhenThePriceCrossesIt() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("Alerts");
            app.click("Add alert");
            // the symbol row's button opens the lookup; EUR/USD is picked there
            app.main.findViewById(R.id.id_create_alert_symbol).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) app.main.findViewById(R.id.searchField)).setText("EUR/USD");
            // a new alert takes the last price known when the form opens on the symbol: picked once it has come
            SignedInApp.await(() -> ServerApi.INSTANCE.getRepositoryManager().getDataCache().getSymbolsMap().values().stream()
                    .anyMatch(symbol -> "EUR/USD".equals(symbol.getName()) && !Double.isNaN(symbol.getQuote().getLastPrice())));
            app.click("Euro vs US Dollar");
            app.awaitText("EUR/USD");
            // above the last price the header shows: the alert waits until the stand-in's price is set past it
            SignedInApp.await(() -> !app.texts().get(app.texts().indexOf("Last") + 1).equals("-"));
            double last = Double.parseDouble(app.texts().get(app.texts().indexOf("Last") + 1));
            EditText value = app.main.findViewById(R.id.id_create_alert_value);
            // the value the alert takes (the last price) shows in its field
            assertEquals(last, Double.parseDouble(value.getText().toString()), 0.01);
            // the form's checks refuse an alert without an expiry: its message stays, nothing is sent
            app.click("Create alert");
            app.awaitText(app.main.getString(R.string.alert_expiration_date));
            assertTrue(app.main.findViewById(R.id.btnAlertAction) != null);
            assertTrue(app.server.desk().account(1001).alerts().isEmpty());
            // an emptied field leaves the alert its value (no NaN), which the field shows again
            value.requestFocus();
            value.setText("");
            shadowOf(Looper.getMainLooper()).idle();
            value = app.main.findViewById(R.id.id_create_alert_value);
            assertEquals(last, Double.parseDouble(value.getText().toString()), 0.01);
            value.requestFocus();
            double level = Math.ceil(last * 100 + 1) / 100;  // the field takes two decimals
            value.setText(String.valueOf(level));
            formRow(app, R.id.id_create_alert_expiration).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(app.main.findViewById(R.id.btnAlertAction).isEnabled());
            app.click("Create alert");
            // the row writes the value as the alert's text does, with the symbol's decimals (EUR/USD's five)
            String shown = String.format(java.util.Locale.US, "%.5f", level);
            app.awaitText("Last > " + shown);
            app.awaitText("Stop");
            app.server.market().setBid(1, level + 0.01, System.currentTimeMillis());
            // fired, the alert is executed and leaves the list, and its notification shows its text
            app.awaitText("No alerts");
            SignedInApp.await(() -> SignedInApp.dialogTexts().contains("EUR/USD " + app.main.getString(R.string.alerts_last) + " "
                    + app.main.getString(R.string.alerts_more) + " " + shown));
        }
    }

    @Test
    public void anAlertIsDeletedFromTheAlertsListAfterItsConfirmation() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // an alert made elsewhere (the API, as another device would) is listed by the alerts screen
            Alert alert = new Alert(new SymbolID(1, 1L, false, 1));
            alert.setPrice(2.0);
            alert.setMessage("EUR/USD at 2");
            ServerApi.INSTANCE.getRepositoryManager().getAlertRepository().createAlertRequest(alert);
            app.click("Alerts");
            app.awaitText("EUR/USD at 2");
            app.main.findViewById(R.id.btnAlertRemove).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
            app.awaitText("No alerts");
        }
    }

    @Test
    public void theNewsScreenListsTheStandInsNewsAndOpensOneWithItsText() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("More");
            app.click("News");
            app.click("Euro steady ahead of rate decision");
            app.awaitText("The euro traded in a narrow range as markets waited for the central bank's decision.");
            app.awaitText("Desk");
        }
    }

    @Test
    public void theStandInsSignalIsListedAsATradingIdeaAndItsDetailOpens() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // the account panel in the drawer leads to the ideas
            app.main.openMainMenu();
            app.main.findViewById(R.id.accountTradingIdeas).performClick();
            app.click("EUR/USD breakout");
            app.awaitText("Send order");
            app.awaitText("Active");
        }
    }

    @Test
    public void anIdeasSendOrderIsConfirmedAndSendsTheIdeasOrder() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            List<Desk.Order> received = new CopyOnWriteArrayList<>();
            app.server.desk().addListener(new Desk.Listener() {
                public void onOrder(Desk.Account account, Desk.Order order) { received.add(order); }
                public void onPosition(Desk.Account account, Desk.Position position) { }
                public void onAccount(Desk.Account account) { }
                public void onAlert(Desk.Account account, Desk.Alert alert) { }
            });
            app.main.openMainMenu();
            app.main.findViewById(R.id.accountTradingIdeas).performClick();
            app.click("EUR/USD breakout");
            app.main.findViewById(R.id.ideaSend).performClick();
            SignedInApp.clickInDialog("OK");
            // the idea's instrument with its stop loss and take profit (trading-server.json), taken as the idea's entry order
            SignedInApp.await(() -> received.stream().anyMatch(o -> o.instrument.id == 1 && o.stopLoss == 1.0825 && o.takeProfit == 1.0915
                    && o.status != Desk.OrderStatus.REJECTED));
            // and the app keeps it (working or filled) with its take profit
            SignedInApp.await(() -> ServerApi.INSTANCE.getCache().getOrders().values().stream()
                    .anyMatch(o -> o.getTPPrice() != null && o.getTPPrice().doubleValue() == 1.0915));
        }
    }

    /** The titles of the broker's messages queued for the main screen and of the broker dialogs shown after the first {@code from}. */
    private static List<String> brokerTitles(int from) {
        List<String> titles = new ArrayList<>();
        new ArrayList<>(ServerApi.INSTANCE.getBrokerBox().getBrokerOKMessages()).forEach(m -> titles.add(m.getTitle()));
        new ArrayList<>(ServerApi.INSTANCE.getBrokerBox().getBrokerYnMessages()).forEach(m -> titles.add(m.getTitle()));
        for (Dialog d : ShadowDialog.getShownDialogs().subList(from, ShadowDialog.getShownDialogs().size())) {
            if (d.findViewById(R.id.txtTitle) != null) titles.add(((TextView) d.findViewById(R.id.txtTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theBrokersQuestionShowsAfterSignInAndOnceAnsweredIsNotAskedAgain() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // the question comes with the sign-in's answers, which may come after the main screen starts
            SignedInApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.webMessage) != null);
            Dialog question = ShadowDialog.getLatestDialog();
            assertTrue(shadowOf((WebView) question.findViewById(R.id.webMessage)).getLastLoadDataWithBaseURL().data.contains("Remind me later"));
            question.findViewById(R.id.btnOk).performClick();
            // "Remind me later" ticked: the page's script (which the launcher runs) answers false
            shadowOf((WebView) question.findViewById(R.id.webMessage)).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
            SignedInApp.await(() -> app.server.desk().account(1001).unanswered().stream().noneMatch(b -> b.id == 2));
            // signed out and in again: the Welcome comes again (queued for the main screen, or shown at once), the question not
            ServerApi.INSTANCE.getConnectionManager().logout();
            int shown = ShadowDialog.getShownDialogs().size();
            LoginActivity again = SignedInApp.signIn("demo", "demo123");
            SignedInApp.await(() -> shadowOf(again).peekNextStartedActivity() != null && brokerTitles(shown).contains("Welcome"));
            Thread.sleep(1000); // the question, were it sent, would come right after the Welcome
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("Welcome"), brokerTitles(shown));
        }
    }
}
