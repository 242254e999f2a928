package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.EUR_USD;
import static com.lorrerel.view.main.SignedInApp.await;
import static com.lorrerel.view.main.SignedInApp.awaitRestingAt;
import static com.lorrerel.view.main.SignedInApp.buyAtLimit;
import static com.lorrerel.view.main.SignedInApp.clickInDialog;
import static com.lorrerel.view.main.SignedInApp.openOrderEntry;
import static com.lorrerel.view.main.SignedInApp.sendOrder;
import static com.lorrerel.view.main.SignedInApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.utils.extensions.StringExtensionsKt;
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

    /** With Limit as the settings' order type and no price typed, the order is sent at the price its field shows. */
    @Test
    public void aLimitOrderWithNoPriceTypedIsSentAtThePriceItsFieldShows() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            AppSession.instance.setOrderType(3); // Limit, as the settings screen's order type writes it
            openOrderEntry(app);
            await(() -> app.main.findViewById(R.id.id_market_operation_limit_price) != null);
            EditText field = app.main.findViewById(R.id.id_market_operation_limit_price);
            // the market's price, once the symbol's quote has come
            await(() -> StringExtensionsKt.getBigDecimal(field.getText().toString()).signum() > 0);
            sendOrder(app);
            await(() -> SignedInApp.dialogTexts().stream().anyMatch(t -> t.endsWith(" at " + field.getText() + "?")));
            BigDecimal shown = new BigDecimal(field.getText().toString());
            // the market moved up away from the buy's price: it rests there (a fill would report its own price)
            app.server.market().setBid(1, shown.doubleValue() + 0.01, System.currentTimeMillis());
            clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getOrders().values().stream().anyMatch(o -> o.getOrderType() == 3 && shown.compareTo(o.getPrice()) == 0));
            // still no price typed: the field follows the market up
            await(() -> new BigDecimal(field.getText().toString()).compareTo(shown) > 0);
        }
    }

    /** A market buy's stop loss is checked against the ask it fills at: above it, Send is refused with the form's message. */
    @Test
    public void aMarketBuysStopLossAboveTheAskIsRefused() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.click("SL price");
            type(app, R.id.id_market_operation_stop_loss_price, "1.20000");
            sendOrder(app);
            app.awaitText("The stop loss price is not valid");
            assertTrue(!SignedInApp.dialogTexts().contains("Placing order"));
        }
    }

    /** A buy stop above the ask goes at its typed stop price: the question names it and the order rests there rather than filling. */
    @Test
    public void aBuyStopRestsAtItsTypedStopPrice() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.click("Market");
            clickInDialog("Order type", "Stop");
            type(app, R.id.id_market_operation_stop_price, "1.10000");
            sendOrder(app);
            await(() -> SignedInApp.dialogTexts().stream().anyMatch(t -> t.endsWith(" at 1.10000?")));
            clickInDialog("Placing order", "OK");
            awaitRestingAt("1.10000");
        }
    }

    /** The order type picked again while the price field still has the focus: the form lays its rows out again and sends at that price. */
    @Test
    public void anOrderTypePickedWhileThePriceIsTypedKeepsThePrice() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.click("Market");
            clickInDialog("Order type", "Limit");
            await(() -> app.main.findViewById(R.id.id_market_operation_limit_price) != null);
            EditText field = app.main.findViewById(R.id.id_market_operation_limit_price);
            field.requestFocus();
            field.setText("1.00000");
            app.click("Limit");
            clickInDialog("Order type", "Limit");
            sendOrder(app);
            clickInDialog("Placing order", "OK");
            awaitRestingAt("1.00000");
        }
    }

    @Test
    public void theBarsOrderEntryHasTheSymbolPickedFirstAndPlacesTheOrder() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            app.awaitText("EUR/USD");
            app.click("Order entry");
            app.click("Euro vs British Pound");
            app.awaitText("Market");
            sendOrder(app);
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
            sendOrder(app);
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

    /** The side row's Sell makes the form's order a sell: the send button reads Sell and the stand-in opens a short position. */
    @Test
    public void theSideRowsSellSendsASell() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.click("Sell");
            assertEquals("Sell", ((TextView) app.main.findViewById(R.id.btnOrderSend)).getText().toString());
            sendOrder(app);
            clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().values().stream().anyMatch(p -> p.getSymbolID().equals(EUR_USD) && p.getSide() == MarketOperation.SIDE_SELL));
        }
    }

    /** The margin info the order entry's margin button shows under the fields follows the quantity typed key by key (the field keeps focus and text). */
    @Test
    public void theOrderEntryShowsTheInitialMarginOfTheQuantityTyped() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            openOrderEntry(app);
            app.main.findViewById(R.id.btnOrderMargin).performClick();
            await(() -> app.main.findViewById(R.id.id_margin_init_margin_value) != null && app.main.findViewById(R.id.id_margin_init_margin_value).isShown());
            double oneLot = initMargin(app);
            EditText quantity = app.main.findViewById(R.id.id_market_operation_quantity);
            quantity.requestFocus();
            quantity.setText("");
            for (char key : "300000".toCharArray()) {
                quantity.getText().append(key);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("300000", quantity.getText().toString());
            assertTrue(quantity.isFocused());
            // one lot of EUR/USD at the demo account's leverage of 100 takes about 1085; the price moves a little
            await(() -> Math.abs(initMargin(app) / oneLot - 3) < 0.05);
        }
    }

    /** The initial margin shown; none (NaN) while the rows wait for the server's answer to a change. */
    private static double initMargin(SignedInApp app) {
        TextView value = app.main.findViewById(R.id.id_margin_init_margin_value);
        return value == null ? Double.NaN : Double.parseDouble(value.getText().toString().replace(",", ""));
    }

    @Test
    public void withQuantitiesInLotsOneLotTypedAsOneIsSentAsOneLot() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            AppSession.instance.setQtyInLots(true); // as the settings screen's switch writes it
            openOrderEntry(app);
            type(app, R.id.id_market_operation_quantity, "1");
            sendOrder(app);
            clickInDialog("Placing order", "OK");
            await(() -> ServerApi.INSTANCE.getCache().getPositions().values().stream().anyMatch(p -> p.getSymbolID().equals(EUR_USD) && BigDecimal.ONE.compareTo(p.getQuantity()) == 0));
            assertEquals("1", ((EditText) app.main.findViewById(R.id.id_market_operation_quantity)).getText().toString());
        }
    }
}
