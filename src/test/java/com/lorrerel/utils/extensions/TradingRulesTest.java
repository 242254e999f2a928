/*
 * Checks three order form rules in TradingRulesKt and OrderText. getBeginPrice picks a quote by
 * side with fallbacks, and roundPrice snaps to the tick. calculateProfitLoss turns a stop loss or
 * take profit into a money amount from price move, quantity and lot size. getCheckedProductType
 * keeps the given product type for an account with no risk plans. Each test builds its own
 * SymbolInfo on route 1, so nothing is shared.
 */
package com.lorrerel.utils.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.utils.enums.OrderEntrySlTpType;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order form's start price: the side's quote, falling back to the other side and the last. */
@RunWith(RobolectricTestRunner.class)
public class TradingRulesTest {

    @Test
    public void startPriceFollowsTheSideAndRoundsToTheTick() {
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, 5L));
        symbol.setTickSize(0.25);
        symbol.getQuote().setAsk(101.0);
        symbol.getQuote().setBid(100.5);
        symbol.getQuote().setLastPrice(100.75);
        // Side 0 takes the ask, 101.0, and side 1 the bid, 100.5. The zero delta means exact
        // equality.
        assertEquals(101.0, TradingRulesKt.getBeginPrice(symbol, 0), 0);
        assertEquals(100.5, TradingRulesKt.getBeginPrice(symbol, 1), 0);

        symbol.getQuote().setBid(Double.NaN);
        // With the bid missing (NaN), side 1 falls back to the ask, 101.0.
        assertEquals(101.0, TradingRulesKt.getBeginPrice(symbol, 1), 0);
        symbol.getQuote().setAsk(Double.NaN);
        // With both sides missing, side 0 falls back to the last price, 100.75.
        assertEquals(100.75, TradingRulesKt.getBeginPrice(symbol, 0), 0);

        // With a 0.25 tick, 100.6 lies 0.1 from 100.5 and 0.15 from 100.75, so it rounds to 100.5.
        // compareTo is used because BigDecimal.equals would also compare scale.
        assertEquals(0, new BigDecimal("100.5").compareTo(TradingRulesKt.roundPrice(symbol, new BigDecimal("100.6"))));
    }

    /** The order form's profit or loss at the stop loss and take profit: the move on the side, in units. */
    @Test
    public void closingPricesGiveTheSidesProfitOrLoss() {
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, 5L));
        // The lot size multiplies the price move, so each unit of price is worth 100 per lot.
        symbol.setLotSize(100.0);
        MarketOperation order = new MarketOperation(symbol.getSymbolID());
        order.setSymbolInfo(symbol);
        order.setPrice(new BigDecimal("10"));
        order.setQuantity(new BigDecimal("2"));
        order.setSLPrice(new BigDecimal("9.5"));
        order.setTPPrice(new BigDecimal("11"));
        // On the default side, the stop loss gives (9.5 - 10) × 2 × 100 = -100 and the take profit
        // gives (11 - 10) × 2 × 100 = 200, so the default side profits when the price rises.
        assertEquals(-100.0, OrderText.calculateProfitLoss(order, OrderEntrySlTpType.SL), 1e-9);
        assertEquals(200.0, OrderText.calculateProfitLoss(order, OrderEntrySlTpType.TP), 1e-9);

        order.setSide(MarketOperation.SIDE_SELL);
        // For a sell, the sign flips: (10 - 9.5) × 2 × 100 = +100 at the stop loss.
        assertEquals(100.0, OrderText.calculateProfitLoss(order, OrderEntrySlTpType.SL), 1e-9);
        order.setTPPrice(null);
        // Without a take profit price the result is null rather than zero.
        assertNull(OrderText.calculateProfitLoss(order, OrderEntrySlTpType.TP));
    }

    /** A symbol without risk plans for the account keeps the product type it was given. */
    @Test
    public void productTypeStaysWhenTheAccountHasNoRiskPlans() {
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, 5L));
        // Account 1001 has no risk plans on this fresh symbol, so DELIVERY comes back unchanged.
        assertEquals(com.lorrerel.profinanceapi.models.enums.ProductType.DELIVERY,
                TradingRulesKt.getCheckedProductType(symbol, com.lorrerel.profinanceapi.models.enums.ProductType.DELIVERY, 1001));
    }
}
