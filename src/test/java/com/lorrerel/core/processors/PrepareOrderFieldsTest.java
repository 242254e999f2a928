/*
 * Builds single cells of an order book row for a sell order of quantity 2 with status 1, reading
 * columns 1 to 3, and checks the book table's title for column 3.
 */
package com.lorrerel.core.processors;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order book row: the columns the settings name, with the order's side, quantity and status. */
@RunWith(RobolectricTestRunner.class)
public class PrepareOrderFieldsTest {

    @Test
    public void bookRowShowsSideQuantityAndStatusText() {
        Context context = RuntimeEnvironment.getApplication();
        PrepareOrderFields fields = new PrepareOrderFields(context, new TradeInfoMaker(context), new OrderInfoMaker(context));
        SymbolID id = new SymbolID(1, 5L);
        Order order = new Order(id);
        order.setSymbolInfo(new SymbolInfo(new RouteMessage(), new Instrument(), id));
        order.setSide(1);
        // A quantity built from "2" has scale 0 and is expected to show as "2" without decimals.
        order.setQuantity(new BigDecimal("2"));
        order.setStatus(1);

        assertEquals(context.getString(R.string.oe_sell), fields.getOrderBookTableColumnValue(1, order).getValue());
        assertEquals("2", fields.getOrderBookTableColumnValue(2, order).getValue());
        // The status text is compared with the literal "Filled", not a resource string, unlike the
        // side and the title.
        assertEquals("Filled", fields.getOrderBookTableColumnValue(3, order).getValue());
        // Column 3 holds the status both in the value lookup and in the BOOK panel's title lookup.
        assertEquals(context.getString(R.string.ol_order_status), fields.getOrderTableColumnTitle(com.lorrerel.utils.enums.OrdersPanelType.BOOK, 3));
    }
}
