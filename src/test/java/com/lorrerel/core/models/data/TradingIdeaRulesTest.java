/*
 * Tests how a trading signal from the server becomes a TradingIdea. The status repository files
 * systems and signals in the shared data cache. toTradingIdea joins a signal with its trading
 * system's name and the cached symbol's description, and picks a side icon and a view id. A signal
 * with no position id, or whose symbol is not cached, gives null. tearDown clears the cache,
 * because it belongs to the ServerApi singleton and would otherwise carry symbols and signals into
 * other tests.
 */
package com.lorrerel.core.models.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.DataCache;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradingSystemMessage;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A trading signal is listed as an idea only with its position id, its date and a known symbol; side 1 is a sell. */
@RunWith(RobolectricTestRunner.class)
public class TradingIdeaRulesTest {
    /**
     * This is the same cache that the repository writes to and toTradingIdea reads.
     */
    private final DataCache cache = ServerApi.INSTANCE.getRepositoryManager().getDataCache();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        cache.clear();
    }

    /**
     * Every signal gets system id 3, a fixed date and a title, so tests vary only the symbol, the
     * position id and the side.
     */
    private static TradingSignalMessage signal(SymbolID symbol, Long positionId, Integer side) {
        TradingSignalMessage signal = new TradingSignalMessage();
        signal.setSymbolId(symbol);
        signal.setTradingSignalId(positionId);
        signal.setTradingSystemId(3);
        signal.setDate(new Date(1_000L));
        signal.setTitle("Breakout");
        signal.setSide(side);
        return signal;
    }

    @Test
    public void signalBecomesIdeaOfItsSystemAndSide() {
        SymbolID id = new SymbolID(1, 5L);
        Instrument instrument = new Instrument();
        instrument.setDescription("Euro / Dollar");
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, id);
        // Caching the symbol under its id lets the idea find the instrument's description and the
        // SymbolInfo itself.
        cache.getSymbols().put(id, symbol);
        TradingSystemMessage system = new TradingSystemMessage();
        system.setName("Trend");
        system.setTradingSystemId(3);
        // Registering system 3 under the name "Trend" gives ideas built from its signals that
        // name.
        ServerApi.INSTANCE.getRepositoryManager().getStatusRepository().handle(system);
        // Handling the signal files it in the cache under its position id, 7.
        ServerApi.INSTANCE.getRepositoryManager().getStatusRepository().handle(signal(id, 7L, 1));
        assertEquals(7L, (long) cache.getTradingSignals().get(7L).getSignalID());

        // A fresh signal with the same values is converted. The idea takes id 7, the system's
        // name, the instrument's description, and the very SymbolInfo found in the cache.
        TradingIdea sell = TradingIdeaKt.toTradingIdea(signal(id, 7L, 1), context);
        assertEquals(7L, sell.getId());
        assertEquals("Trend", sell.getName());
        assertEquals("", sell.getTradingSystem()); // the system has no description
        assertEquals("Euro / Dollar", sell.getSymbolName());
        assertSame(symbol, sell.getSymbolInfo());
        // Side 1 maps to the down icon and to the sell arrow's view id.
        assertEquals(R.drawable.ic_trade_down, sell.getSideIcon());
        assertEquals(R.id.id_arrow_side_sell, sell.getSideViewId());
        // A new idea starts unread, and markAsSeen clears that flag on this object.
        assertTrue(sell.isUnread());
        sell.markAsSeen();
        assertFalse(sell.isUnread());

        TradingIdea undecided = TradingIdeaKt.toTradingIdea(signal(id, 8L, null), context);
        assertEquals(R.drawable.ic_trade_up, undecided.getSideIcon()); // no side: shown as a buy

        // A missing position id gives no idea. Symbol 6 was never cached, so that signal gives
        // null as well.
        assertNull(TradingIdeaKt.toTradingIdea(signal(id, null, 0), context));
        assertNull(TradingIdeaKt.toTradingIdea(signal(new SymbolID(1, 6L), 9L, 0), context));
    }
}
