package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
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
            openMore(app);
            app.click("Menu title settings");
            boolean before = AppSession.INSTANCE.getConfirmOrderSend();
            assertEquals(before, orderSendBox(app).isChecked());
            orderSendBox(app).performClick();
            assertEquals(!before, AppSession.INSTANCE.getConfirmOrderSend());
            // the screen opened again reads the kept setting back
            app.main.onBackPressed();
            app.click("Menu title settings");
            assertEquals(!before, orderSendBox(app).isChecked());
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

    /** The navigation bar scrolled to its end (the narrow test screen lays out its first items only), then More. */
    private static void openMore(SignedInApp app) {
        app.awaitText("Menu title watchlist");
        RecyclerView bar = app.main.findViewById(R.id.mainMenuList);
        bar.scrollToPosition(bar.getAdapter().getItemCount() - 1);
        app.click("Menu title more");
    }

    private static CheckBox orderSendBox(SignedInApp app) {
        SignedInApp.await(() -> app.main.findViewById(R.id.id_confirmations_settings_order_send) != null);
        return app.main.findViewById(R.id.id_confirmations_settings_order_send).findViewById(R.id.chkValue);
    }
}
