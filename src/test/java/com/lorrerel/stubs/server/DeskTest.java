package com.lorrerel.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

/** The stand-in's trading rules, driven by setting the price by hand (EUR/USD: id 1, tick 0.00001, spread 12 ticks). */
public class DeskTest {
    private Market market;
    private Desk desk;
    private Desk.Account demo;

    @Before
    public void setUp() throws Exception {
        StubData data = StubData.load(Paths.get(StubData.DEFAULT_FILE));
        market = new Market(data.instruments, 1L, 0L);
        desk = new Desk(data, market);
        demo = desk.login("demo", "demo123");
        market.setBid(1, 1.10000, 1L);
    }

    @Test
    public void marketOrderFillsAtTheAskAndClosingBooksTheProfit() {
        Desk.Order o = desk.place(demo, 1, Desk.MARKET, Desk.BUY, 1, 0, 0, 0, 0);
        assertEquals(Desk.OrderStatus.FILLED, o.status);
        assertEquals(1.10012, o.fillPrice, 1e-9);
        market.setBid(1, 1.10112, 2L);
        desk.close(demo, o.positionId, 0);
        assertTrue(demo.positions().isEmpty());
        assertEquals(100000 + 0.001 * 100000, demo.balance, 1e-6);
    }

    @Test
    public void limitAndStopOrdersRestUntilThePriceReachesThem() {
        Desk.Order limit = desk.place(demo, 1, Desk.LIMIT, Desk.BUY, 1, 1.09950, 0, 0, 0);
        Desk.Order stop = desk.place(demo, 1, Desk.STOP, Desk.SELL, 2, 1.09900, 0, 0, 0);
        assertEquals(Desk.OrderStatus.WORKING, limit.status);
        market.setBid(1, 1.09940, 2L); // ask 1.09952: not yet
        assertEquals(Desk.OrderStatus.WORKING, limit.status);
        market.setBid(1, 1.09930, 3L); // ask 1.09942 <= 1.09950
        assertEquals(Desk.OrderStatus.FILLED, limit.status);
        assertEquals(Desk.OrderStatus.WORKING, stop.status);
        market.setBid(1, 1.09890, 4L);
        assertEquals(Desk.OrderStatus.FILLED, stop.status);
        assertEquals(1.09890, stop.fillPrice, 1e-9);
        assertEquals(2, demo.positions().size());
        assertTrue(demo.orders().isEmpty());
    }

    @Test
    public void cancelledOrderNeverFillsAndModifiedOneFillsAtItsNewPrice() {
        Desk.Order a = desk.place(demo, 1, Desk.LIMIT, Desk.BUY, 1, 1.09000, 0, 0, 0);
        Desk.Order b = desk.place(demo, 1, Desk.LIMIT, Desk.BUY, 1, 1.09000, 0, 0, 0);
        assertTrue(desk.cancel(demo, a.id));
        assertTrue(desk.modify(demo, b.id, 0, 1.20000, 0, 0, 0));
        assertEquals(Desk.OrderStatus.CANCELLED, a.status);
        assertEquals(Desk.OrderStatus.FILLED, b.status);
        assertFalse(desk.cancel(demo, b.id));
    }

    @Test
    public void stopLossClosesThePositionAndAlertsFireOnceOnCrossing() {
        Desk.Order o = desk.place(demo, 1, Desk.MARKET, Desk.SELL, 1, 0, 0, 1.10100, 0);
        Desk.Alert up = desk.addAlert(demo, 1, 0, true, 1.10050, "up");
        market.setBid(1, 1.10060, 2L); // ask 1.10072
        assertTrue(up.fired);
        assertEquals(1, demo.positions().size());
        market.setBid(1, 1.10090, 3L); // ask 1.10102 >= stop loss 1.10100
        assertTrue(demo.positions().isEmpty());
        assertEquals(100000 - (1.10102 - o.fillPrice) * 100000, demo.balance, 1e-6);
    }

    @Test
    public void wrongPasswordAndMarginBeyondTheAccountAreRefused() {
        try {
            desk.login("demo", "wrong");
            fail("a wrong password signs in");
        } catch (Desk.Refused expected) {
            assertEquals("Invalid login or password", expected.getMessage());
        }
        Desk.Order big = desk.place(demo, 1, Desk.MARKET, Desk.BUY, 1000, 0, 0, 0, 0);
        assertEquals(Desk.OrderStatus.REJECTED, big.status);
        assertTrue(demo.positions().isEmpty());
    }

    @Test
    public void historyAggregatesMinuteBarsIntoTheAskedPeriod() {
        long now = 1_700_000_000_000L;
        Market m = new Market(desk.data().instruments, 1L, now);
        java.util.List<Market.Bar> bars = m.history(1, 5 * Market.MINUTE, now - 60 * Market.MINUTE, now);
        assertEquals(13, bars.size());
        for (Market.Bar b : bars) {
            assertEquals(0, b.time % (5 * Market.MINUTE));
            assertTrue(b.low <= Math.min(b.open, b.close) && b.high >= Math.max(b.open, b.close));
        }
        assertEquals(1.0850, bars.get(bars.size() - 1).close, 1e-9);
    }
}
