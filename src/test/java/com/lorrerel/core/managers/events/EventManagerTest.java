/*
 * Checks the subject text of events that EventManager builds from an order. With nothing filled,
 * the subject names the side, the quantity and the status. Once the order has fills, the subject
 * names the quantity filled since the previous filled amount passed in. getEvents() holds the
 * newest event at index 0, as the two fill events show.
 */
package com.lorrerel.core.managers.events;

import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Order;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event manager's order events: a fill names the quantity filled since the last message, else the status. */
@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    @Test
    public void anOrderEventNamesItsNewFillElseItsStatus() {
        Order order = new Order(new SymbolID(1, 1L));
        order.setSide(1);
        order.setQuantity(new BigDecimal("5"));
        order.setStatus(0);
        // The filled amount is still unset here, so the subject takes the status form: side 1
        // reads "Sell" and status 0 reads "Working".
        EventManager.INSTANCE.generateEventFromOrder(order, BigDecimal.ZERO);
        assertTrue(subject(0).matches("Sell 5 .*: Working"));

        order.setFilledAmount(new BigDecimal("2"));
        EventManager.INSTANCE.generateEventFromOrder(order, BigDecimal.ZERO);
        order.setFilledAmount(new BigDecimal("5"));
        // The previous fill is 2 and the order now has 5, so this event names 5 − 2 = 3. The
        // earlier call named 2 − 0 = 2 and has moved to index 1.
        EventManager.INSTANCE.generateEventFromOrder(order, new BigDecimal("2"));
        assertTrue(subject(0).matches("Sell 3 .*: Filled"));
        assertTrue(subject(1).matches("Sell 2 .*: Filled"));
    }

    private static String subject(int index) {
        return EventManager.getEvents().get(index).getSubject();
    }
}
