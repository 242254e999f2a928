package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.holder.ManagersHolder;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.enummap.OptionsMasterChartPresenter;
import com.lorrerel.view.main.enummap.OptionsMasterChartView;
import com.lorrerel.view.main.greeks.DataPoint;
import com.lorrerel.view.main.marketOperation.MarketOperationScope;
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries;
import com.lorrerel.view.main.products.catalogue.document.documentContent.DocumentContentFragment;
import com.lorrerel.view.main.products.catalogue.document.documents.ProductDocumentsPresenter;
import com.lorrerel.view.main.products.catalogue.document.documents.ProductDocumentsView;
import com.lorrerel.view.main.settings.SettingsPresenter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings, a product's documents and the option master, from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductsAndSettingsTest {

    @Test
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
            // the screen opened again reads the kept setting back
            app.main.onBackPressed();
            app.click("Settings");
            assertEquals(!before, orderSendBox(app).isChecked());
            assertEquals("2.50", ((EditText) settingRow(app, R.id.id_option_master_setting_interest_rate)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theOptionMasterShowsTheUnderliersOptionChain() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // the watchlist row's option master button (behind the row's swipe)
            View row = (View) app.awaitText("EUR/USD").getParent().getParent().getParent();
            row.findViewById(R.id.btnOptionMaster).performClick();
            // the stand-in's options on EUR/USD: one row a strike, its call beside its put
            app.awaitText("1.0600");
            app.awaitText("1.0700");
            // and their prices, which the stand-in quotes from the underlier's
            SignedInApp.await(() -> app.texts().stream().anyMatch(t -> t.matches("0\\.0\\d{3}")));
            // a tapped option opens its chart, with the stand-in's bars of the option (not of its underlier)
            app.click(app.texts().stream().filter(t -> t.matches("0\\.0\\d{3}")).findFirst().get());
            SignedInApp.await(() -> app.main.findViewById(R.id.proChart) != null);
            ProChart chart = app.main.findViewById(R.id.proChart);
            SignedInApp.await(() -> chart.getCashItem() != null && chart.getCashItem().getBars().size() > 1);
            assertTrue(chart.getCashItem().getBars().get(0).getClose() < 0.1);
            // the option master's chart of the tapped call: a bought paper call's profit at expiry is
            // its premium lost up to the strike, then one unit a unit of the underlier's price above it
            SymbolInfo call = ManagersHolder.OptionsSettings.INSTANCE.getSelected().getSelectedSymbol();
            assertEquals(OrderStatus.OPTION_CALL_VANILLA, call.getStatus());
            List<List<OptionDataSeries>> shown = new ArrayList<>();
            OptionsMasterChartPresenter presenter = (OptionsMasterChartPresenter) GlobalContext.get().getKoin().getScope("OPTION_MASTER").get(Reflection.getOrCreateKotlinClass(OptionsMasterChartPresenter.class), null, null);
            presenter.attachView((OptionsMasterChartView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{OptionsMasterChartView.class}, (proxy, method, args) -> {
                if (method.getName().equals("setOptionSeries")) shown.add((List<OptionDataSeries>) args[0]);
                return method.getName().equals("getActivity") ? app.main : null;
            }));
            presenter.onCreate(call.getSymbolID().toString());
            presenter.onResume();
            SignedInApp.await(() -> !shown.isEmpty() && shown.get(shown.size() - 1).get(2).getItems().get(0).getY() < 0);
            presenter.onPause();
            List<DataPoint> expiry = shown.get(shown.size() - 1).get(2).getItems();
            DataPoint low = expiry.get(0), high = expiry.get(expiry.size() - 1);
            double units = (high.getY() - expiry.get(expiry.size() - 2).getY()) / (high.getX() - expiry.get(expiry.size() - 2).getX());
            assertTrue(low.getX() < call.getStrikePrice() && units > 0);
            for (DataPoint point : expiry) assertEquals(low.getY() + units * Math.max(point.getX() - call.getStrikePrice(), 0), point.getY(), 1e-6 * units);
        }
    }

    @Test
    public void aProductsDocumentIsAcceptedOnlyWithEveryInputFilledIn() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            Fragment shown = app.main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
            ProductDocumentsPresenter documents = (ProductDocumentsPresenter) MarketOperationScope.openScope(shown, "PRODUCTS").get(Reflection.getOrCreateKotlinClass(ProductDocumentsPresenter.class), null, null);
            List<String> calls = new ArrayList<>();
            documents.attachView((ProductDocumentsView) Proxy.newProxyInstance(ProductDocumentsView.class.getClassLoader(), new Class[] {ProductDocumentsView.class}, (p, m, a) -> { calls.add(m.getName()); return null; }));
            ProductDocument terms = new ProductDocument(7, "Terms of service", "<html><input type=\"checkbox\"></html>");
            documents.onCreate(List.of(terms));
            // the document's page, whose form reports its HTML on each change
            DocumentContentFragment page = DocumentContentFragment.factory.newInstance(0);
            app.main.getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, page).commitNow();
            app.awaitText("Terms of service");
            page.new ScriptBridge().onChange(terms.getContent());
            documents.pressDone();
            page.new ScriptBridge().onChange("<html><input type=\"checkbox\" checked=\"checked\"></html>");
            documents.pressDone();
            calls.retainAll(List.of("showNotReady", "closeView"));
            assertEquals(List.of("showNotReady", "closeView"), calls);
            assertTrue(documents.getDocuments().get(0).getContent().contains("checked=\"checked\""));
        }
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
}
