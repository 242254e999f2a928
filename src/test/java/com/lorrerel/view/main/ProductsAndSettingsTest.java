package com.lorrerel.view.main;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import org.junit.Test;
import org.junit.runner.RunWith;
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
