/*
 * Checks the stop loss and take profit helpers in PositionTextKt on positions built by one helper.
 * That helper gives a four-digit symbol with a 0.0001 tick and a one-unit position. One test reads
 * the formatted stop loss and stop-limit prices. The other shows that the validators return null
 * when a level is acceptable and non-null when it is not.
 */
package com.lorrerel.utils.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The position form's stop loss and take profit, as the position modify form reads and checks them. */
@RunWith(RobolectricTestRunner.class)
public class PositionTextTest {

    /** A position on a symbol quoted 1.1000 / 1.1002. */
    private static Position position(int side) {
        SymbolID id = new SymbolID(1, 5L);
        Instrument instrument = new Instrument();
        // Four price digits make the formatter print four decimals, so 1.095 shows as "1.0950".
        instrument.setPriceDigits(4);
        instrument.setTickSize(0.0001);
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, id);
        symbol.getQuote().setBid(1.1000);
        symbol.getQuote().setAsk(1.1002);
        Position position = new Position(id);
        position.setSymbolInfo(symbol);
        position.setSide(side);
        // Quantity one keeps any amount derived from the price equal to the price move.
        position.setQuantity(BigDecimal.ONE);
        return position;
    }

    @Test
    public void aStopLimitStopLossShowsItsStopAsTheStopLossAndItsLimitAsTheLimit() {
        Position position = position(MarketOperation.SIDE_BUY);
        position.setStopLossPrice(new BigDecimal("1.0950"));
        position.setStopLossLimitPrice(new BigDecimal("1.0940"));
        // The formatted values are read after recalculate(), once the position has taken in both
        // stop prices.
        position.recalculate();

        // The stop price 1.0950 shows as the stop loss and the limit 1.0940 as its limit, each
        // kept apart and not merged into one value.
        assertEquals("1.0950", PositionTextKt.getFormattedSlPrice(position));
        assertEquals("1.0940", PositionTextKt.getFormattedSlLimitPrice(position));
    }

    @Test
    public void aStopLossOrTakeProfitMustLieOnTheSideThePositionClosesAt() {
        Position buy = position(MarketOperation.SIDE_BUY);
        buy.setStopLossPrice(new BigDecimal("1.0990"));
        buy.setTakeProfitPrice(new BigDecimal("1.1050"));
        assertNull(PositionTextKt.getValidationStopLoss(buy));
        // For the buy, 1.0990 is below the 1.1000 bid and 1.1050 above it, so both validators
        // return null, meaning no error.
        assertNull(PositionTextKt.getValidationTakeProfit(buy));
        // a long position closes at the bid: a stop loss above it would fill at once
        buy.setStopLossPrice(new BigDecimal("1.1001"));
        // The value 1.1001 is above the 1.1000 bid, so the validator returns an error.
        assertNotNull(PositionTextKt.getValidationStopLoss(buy));

        // a short one closes at the ask
        Position sell = position(MarketOperation.SIDE_SELL);
        sell.setStopLossPrice(new BigDecimal("1.1001"));
        // The sell closes at the 1.1002 ask, so its stop loss must be above it and its take profit
        // below it.
        sell.setTakeProfitPrice(new BigDecimal("1.1003"));
        assertNotNull(PositionTextKt.getValidationStopLoss(sell));
        // 1.1001 is below the ask, so the stop loss is wrong, and 1.1003 is above it, so the take
        // profit is wrong; both validators return errors.
        assertNotNull(PositionTextKt.getValidationTakeProfit(sell));
    }
}
