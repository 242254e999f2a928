/*
 * Round-trips DefaultInstrumentID through toString and its string constructor. It does this for a
 * plain tradable SymbolID and for a continuous one.
 */
package com.lorrerel.profinanceapi.models.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The watchlist keeps its symbols as DefaultInstrumentID strings and finds them again by parsing them. */
public class DefaultInstrumentIDTest {

    @Test
    public void aStoredWatchlistEntryNamesItsSymbolAndInstrumentAgain() {
        SymbolID tradable = new SymbolID(3, 1001L);
        DefaultInstrumentID read = new DefaultInstrumentID(new DefaultInstrumentID(tradable, 42).toString());
        assertEquals(tradable, read.getSymbolID());
        assertEquals(42, read.getInstrumentID());

        // The continuous symbol has -1 as its ID. It is compared through isContinuous and toString
        // rather than equals.
        SymbolID continuous = new SymbolID(3, -1L, true, 7);
        SymbolID readContinuous = new DefaultInstrumentID(new DefaultInstrumentID(continuous, 7).toString()).getSymbolID();
        assertTrue(readContinuous.isContinuous());
        assertEquals(continuous.toString(), readContinuous.toString());
    }
}
