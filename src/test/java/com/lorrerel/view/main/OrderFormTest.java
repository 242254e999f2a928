package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.EUR_USD;
import static com.lorrerel.view.main.SignedInApp.await;
import static com.lorrerel.view.main.SignedInApp.awaitRestingAt;
import static com.lorrerel.view.main.SignedInApp.buyAtLimit;
import static com.lorrerel.view.main.SignedInApp.clickInDialog;
import static com.lorrerel.view.main.SignedInApp.openOrderEntry;
import static com.lorrerel.view.main.SignedInApp.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.services.notification.NotificationService;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.view.NotificationReceiver;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The order form's jobs from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the order form's rows all shown
public class OrderFormTest {
    @Test
    public void aRestingOrdersPriceIsChangedOnTheOrderModifyScreenOpenedFromTheOrdersScreen() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            buyAtLimit(app, "1.07512");
            app.click("Orders");
            app.awaitText("EUR/USD");
            app.click("Modify");
            type(app, R.id.id_market_operation_limit_price, "1.07004");
            app.main.findViewById(R.id.btnOperationModify).performClick();
            awaitRestingAt("1.07004");
        }
    }

    @Test
    public void theBarsOrderEntryHasTheSymbolPickedFirstAndPlacesTheOrder() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            app.click("Order entry");
            app.click("Euro vs British Pound");
            app.awaitText("Market");
            app.click("Buy");
            clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().values().stream().anyMatch(p -> p.getSymbolID().equals(new SymbolID(1, 4L))));
        }
    }

    @Test
    public void aFillsNotificationOpensItsDealTicket() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            // the system creates the service the main screen starts
            Intent started = shadowOf(app.main).getNextStartedService();
            assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
            ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, started).create();
            openOrderEntry(app);
            app.click("Buy");
            clickInDialog("Placing order", "OK");
            String filled = "Buy 1 EUR/USD: Filled";
            NotificationManager notifications = app.main.getSystemService(NotificationManager.class);
            List<Notification> shown = new ArrayList<>();
            await(() -> shadowOf(notifications).getAllNotifications().stream().filter(n -> (shadowOf(n).getContentTitle() + " " + shadowOf(n).getContentText()).contains("Filled")).peek(shown::add).count() > 0);
            // the tap's broadcast reaches the app's receiver, which brings the main screen back with it
            new NotificationReceiver().onReceive(app.main, shadowOf(shown.get(0).contentIntent).getSavedIntent());
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.main, shadowOf(app.main).getNextStartedActivity());
            await(() -> SignedInApp.dialogTexts().contains(filled));
            service.destroy();
        }
    }

    @Test
    public void withQuantitiesInLotsOneLotTypedAsOneIsSentAsOneLot() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            AppSession.instance.setQtyInLots(true); // as the settings screen's switch writes it
            openOrderEntry(app);
            type(app, R.id.id_market_operation_quantity, "1");
            app.click("Buy");
            clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().values().stream().anyMatch(p -> p.getSymbolID().equals(EUR_USD) && BigDecimal.ONE.compareTo(p.getQuantity()) == 0));
            assertEquals("1", ((EditText) app.main.findViewById(R.id.id_market_operation_quantity)).getText().toString());
        }
    }
}
