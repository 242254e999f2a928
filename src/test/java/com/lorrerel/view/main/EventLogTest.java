package com.lorrerel.view.main;

import static com.lorrerel.view.main.SignedInApp.await;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The event log from the app's start: the session's trading events, and an event's deal ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EventLogTest {

    @Test
    public void aMarketBuyIsListedInTheEventLogAndOpensAsADealTicket() throws Exception {
        try (SignedInApp app = SignedInApp.start()) {
            SymbolID eurUsd = new SymbolID(1, 1L);
            MainRouter router = LifecycleOwnerExtKt.getCurrentScope(app.main).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(MainRouter.class), null, null);
            await(() -> ServerApi.INSTANCE.getCache().getSymbols().containsKey(eurUsd));
            router.navigateTo(eurUsd, 71, 0, "WatchlistFragment");
            SignedInApp.sendOrder(app);
            SignedInApp.clickInDialog("OK");
            app.click("More");
            app.click("Event log");
            String filled = "Buy 1 EUR/USD: Filled";
            app.click(filled); // waits until the stand-in's fill is listed
            // the deal ticket: the event's title over the order's rows
            await(() -> SignedInApp.dialogTexts().contains(filled) && SignedInApp.dialogTexts().contains("Demo Trader"));
        }
    }
}
