package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.holder.ManagersHolder;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.session.OptionMasterSettings;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.optionChart.OptionChart;
import com.lorrerel.view.main.chart.optionChart.OptionChartEntry;
import com.lorrerel.view.main.chart.optionChart.OptionChartSeries;
import com.lorrerel.view.main.greeks.DataPoint;
import com.lorrerel.view.main.products.catalogue.document.documentContent.DocumentContentFragment;
import com.lorrerel.view.login.LoginActivity;
import com.lorrerel.view.main.settings.SettingsPresenter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings, products and the option master (its chain and option chart), from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductsAndSettingsTest {

    @Test
    @Config(qualifiers = "h2000dp") // More's rows all shown (Settings is below the small screen)
    public void aSettingChangedOnTheSettingsScreenIsKept() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("More");
            app.click("Settings");
            boolean before = AppSession.INSTANCE.getConfirmOrderSend();
            assertEquals(before, orderSendBox(app).isChecked());
            orderSendBox(app).performClick();
            assertEquals(!before, AppSession.INSTANCE.getConfirmOrderSend());
            // a number setting further down: the option master's interest rate, typed in percent
            EditText rate = (EditText) settingRow(app, R.id.id_option_master_setting_interest_rate);
            rate.requestFocus();
            rate.setText("2.5");
            assertEquals(0.025, AppSession.INSTANCE.getCalculationData().getInterestRate(), 1e-9);
            // T+ days emptied and left: the field writes 0 as it loses the focus, and the setting follows it
            EditText days = (EditText) settingRow(app, R.id.id_option_master_setting_t_plus);
            days.requestFocus();
            days.setText("85");
            assertEquals(85, OptionMasterSettings.INSTANCE.getTPlus());
            days.setText("");
            rate.requestFocus();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("0", days.getText().toString());
            assertEquals(0, OptionMasterSettings.INSTANCE.getTPlus());
            // the screen opened again reads the kept setting back
            app.main.onBackPressed();
            app.click("Settings");
            assertEquals(!before, orderSendBox(app).isChecked());
            assertEquals("2.50", ((EditText) settingRow(app, R.id.id_option_master_setting_interest_rate)).getText().toString());
        }
    }

    /** Biometric sign-in switched off in Settings stays off: unticked when Settings opens again, and the sign-in screen offers no biometric button. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void biometricSignInSwitchedOffInTheSettingsStaysOff() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            AppSession.INSTANCE.setBiometricEnabled("demo", true); // as the accepted offer at the sign-in writes it
            app.click("More");
            app.click("Settings");
            biometricBox(app).performClick();
            app.main.onBackPressed();
            app.click("Settings");
            assertFalse(biometricBox(app).isChecked());
            ServerApi.INSTANCE.getConnectionManager().logout(); // as More's sign-out does
            LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertFalse(signIn.findViewById(R.id.signInBiometric).isShown());
        }
    }

    /** Disable inactivity period ticked asks first: Cancel leaves it unticked, OK ticks it, and Settings opened again shows it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void theInactivityPeriodIsDisabledAfterItsQuestion() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("More");
            app.click("Settings");
            inactivityBox(app).performClick();
            SignedInApp.clickInDialog("Cancel");
            SignedInApp.await(() -> !inactivityBox(app).isChecked());
            inactivityBox(app).performClick();
            SignedInApp.clickInDialog("OK");
            SignedInApp.await(() -> inactivityBox(app).isChecked());
            app.main.onBackPressed();
            app.click("Settings");
            assertTrue(inactivityBox(app).isChecked());
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theOptionMasterShowsTheUnderliersOptionChain() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // the watchlist row's option master button (behind the row's swipe)
            View row = app.watchlistRow("EUR/USD");
            row.findViewById(R.id.btnOptionMaster).performClick();
            // the stand-in's options on EUR/USD: one row a strike, its call beside its put
            app.awaitText("1.0600");
            app.awaitText("1.0700");
            // shaded against the underlier's last price (quoted from 1.0850): the 1.06 call in the money, its put out of it
            int itm = ThemeUtils.getAttrColor(app.main, R.attr.color_fragment_option_master_options_itm_background);
            int otm = ThemeUtils.getAttrColor(app.main, R.attr.color_fragment_option_master_options_otm_background);
            SignedInApp.await(() -> background(app.main.findViewById(R.id.optionInfoCalls)) == itm && background(app.main.findViewById(R.id.optionInfoPuts)) == otm);
            // and their prices, which the stand-in quotes from the underlier's
            List<View> callPrices = new ArrayList<>();
            SignedInApp.await(() -> { callPrices.clear(); prices(app.main.findViewById(R.id.optionInfoCalls), callPrices); return !callPrices.isEmpty(); });
            // a tapped call opens the option master's chart of it, full screen over the chain
            View cell = callPrices.get(0);
            while (!cell.isClickable()) cell = (View) cell.getParent();
            cell.performClick();
            SignedInApp.await(() -> app.main.findViewById(R.id.optionChart) != null);
            assertEquals(View.GONE, app.main.findViewById(R.id.mainToolbar).getVisibility());
            // it draws the tapped call's expiry line (line 2): a bought call's profit at expiry is its
            // premium lost up to the strike, then one unit a unit of the underlier's price above it
            SymbolInfo call = ManagersHolder.OptionsSettings.INSTANCE.getSelected().getSelectedSymbol();
            assertEquals(OrderStatus.OPTION_CALL_VANILLA, call.getStatus());
            OptionChartSeries lines = ((OptionChart) app.main.findViewById(R.id.optionChart)).getOptionSeries();
            SignedInApp.await(() -> lines.getEntries().get(2) != null && lines.getEntries().get(2).size() > 2);
            List<DataPoint> expiry = lines.getEntries().get(2).stream().map(OptionChartEntry::getPoint).collect(Collectors.toList());
            DataPoint low = expiry.get(0), high = expiry.get(expiry.size() - 1);
            double units = (high.getY() - expiry.get(expiry.size() - 2).getY()) / (high.getX() - expiry.get(expiry.size() - 2).getX());
            assertTrue(low.getX() < call.getStrikePrice() && high.getX() > call.getStrikePrice() && low.getY() < 0 && units > 0);
            for (DataPoint point : expiry) assertEquals(low.getY() + units * Math.max(point.getX() - call.getStrikePrice(), 0), point.getY(), 1e-6 * units);
            // its back returns to the chain
            app.main.findViewById(R.id.optionChartBack).performClick();
            SignedInApp.await(() -> app.main.findViewById(R.id.optionsList) != null);
        }
    }

    @Test
    public void aProductIsSubscribedToWithItsDocumentAcceptedAndUnsubscribedFrom() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.main.findViewById(R.id.id_menu_more).performClick();
            app.click("Products");
            // the catalogue: the product demo doesn't hold, priced for non-professional and professional users
            app.awaitText("Level 2 data");
            String price = ((TextView) app.main.findViewById(R.id.txtPrice)).getText().toString();
            assertTrue(price, price.contains("15.00") && price.contains("45.00 USD"));
            app.main.findViewById(R.id.btnAction).performClick();
            // its document's page shows the server's text; its form reports itself on each change
            app.awaitText("Exchange data agreement");
            String form = shadowOf((WebView) app.main.findViewById(R.id.webContent)).getLastLoadDataWithBaseURL().data;
            assertTrue(form.contains("for your own use"));
            DocumentContentFragment page = (DocumentContentFragment) app.main.getSupportFragmentManager()
                    .findFragmentById(R.id.mainContainer).getChildFragmentManager().findFragmentById(R.id.productDocumentPage);
            page.new ScriptBridge().onChange(form.replace("name=\"ownUse\"", "name=\"ownUse\" checked=\"checked\""));
            app.main.findViewById(R.id.btnDocumentAccept).performClick();
            assertTrue(app.main.findViewById(R.id.txtDocumentNotReady).isShown());
            page.new ScriptBridge().onChange(form.replace("type=\"checkbox\"", "type=\"checkbox\" checked=\"checked\""));
            app.main.findViewById(R.id.btnDocumentAccept).performClick();
            // the server approves: it's active, and the request is in the history
            SignedInApp.tapTab(app, "Active");
            productRow(app, R.id.btnAction, app.main.getString(R.string.fragment_entitlement_unsubscribe));
            SignedInApp.tapTab(app, "History");
            productRow(app, R.id.txtRequestStatus, app.main.getString(R.string.fragment_entitlement_approved));
            // unsubscribed after the warning: it leaves the active products
            SignedInApp.tapTab(app, "Active");
            productRow(app, R.id.btnAction, app.main.getString(R.string.fragment_entitlement_unsubscribe)).findViewById(R.id.btnAction).performClick();
            SignedInApp.clickInDialog(app.main.getString(R.string.fragment_entitlement_unsubscribe_warning), "OK");
            SignedInApp.await(() -> !app.texts().contains("Level 2 data"));
        }
    }

    /** The shown row of Level 2 data whose view says this (a tab's rows come once its slider settles). */
    private static View productRow(SignedInApp app, int id, String text) {
        View[] row = new View[1];
        SignedInApp.await(() -> {
            RecyclerView list = app.main.findViewById(R.id.productsList);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.txtName), title = list.getChildAt(i).findViewById(R.id.txtTitle), view = list.getChildAt(i).findViewById(id);
                if (view != null && text.contentEquals(view.getText()) && "Level 2 data".contentEquals((name != null ? name : title).getText())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static CheckBox biometricBox(SignedInApp app) {
        return settingRow(app, R.id.id_others_settings_biometric_auth).findViewById(R.id.chkValue);
    }

    private static CheckBox inactivityBox(SignedInApp app) {
        return settingRow(app, R.id.id_others_inactivity_period).findViewById(R.id.chkValue);
    }

    private static CheckBox orderSendBox(SignedInApp app) {
        return settingRow(app, R.id.id_confirmations_settings_order_send).findViewById(R.id.chkValue);
    }

    /** The settings list's row (or field) of this setting, scrolled to as a user does. */
    private static View settingRow(SignedInApp app, int id) {
        SignedInApp.await(() -> app.main.findViewById(R.id.settingsList) != null);
        RecyclerView list = app.main.findViewById(R.id.settingsList);
        SettingsPresenter presenter = (SettingsPresenter) LifecycleOwnerExtKt.getCurrentScope(app.main).get(Reflection.getOrCreateKotlinClass(SettingsPresenter.class), null, null);
        for (int i = 0; i < presenter.getSettingsList().size(); i++) if (presenter.getSettingsList().get(i).getViewId() == id) list.scrollToPosition(i);
        SignedInApp.await(() -> app.main.findViewById(id) != null);
        return app.main.findViewById(id);
    }

    /** The colour a chain's call or put cell is shaded in. */
    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** The shown texts under v that read as an option's price. */
    private static void prices(View v, List<View> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().matches("0\\.0\\d{3}")) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) prices(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
