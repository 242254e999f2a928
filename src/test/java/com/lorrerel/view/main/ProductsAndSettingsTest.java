package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.settings.SettingsPresenter;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.RobolectricTestRunner;

/** Settings, products and the option master, from the app's start against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductsAndSettingsTest {

    @Test
    public void aSettingChangedOnTheSettingsScreenIsKept() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.click("Menu title more");
            app.click("Menu title settings");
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
            app.click("Menu title settings");
            assertEquals(!before, orderSendBox(app).isChecked());
            assertEquals("2.50", ((EditText) settingRow(app, R.id.id_option_master_setting_interest_rate)).getText().toString());
        }
    }

    @Test
    public void theOptionMasterOpensForAnUnderlierAndShowsItsChain() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("Menu title watchlist");
            SymbolInfo underlier = ServerApi.INSTANCE.getCache().getSymbolMap().values().iterator().next();
            // the watchlist row's option master button, as the watchlist presenter calls it (the stand-in's
            // instruments have no option groups, so the chain is empty)
            MainRouter router = (MainRouter) LifecycleOwnerExtKt.getCurrentScope(app.main).get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null);
            router.showOptionMaster(1, underlier);
            app.awaitText(underlier.getFullSymbolName());
            app.awaitText("No options of this underlier are known");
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
