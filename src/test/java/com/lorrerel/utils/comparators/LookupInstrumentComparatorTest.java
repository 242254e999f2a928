/*
 * Checks the ordering LookupInstrumentComparator gives lookup results for the search text "eur". A
 * helper builds symbols on route 1 with a given id and name, and another sorts a copy of a list
 * and returns the names in order. Favorites are given as a list of SymbolIDs.
 */
package com.lorrerel.utils.comparators;

import static org.junit.Assert.assertEquals;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Lookup results: favorites first, then the exact name, then names that start with the text, then the rest. */
public class LookupInstrumentComparatorTest {

    private static SymbolInfo symbol(long id, String name) {
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, id));
        symbol.setName(name);
        // Every symbol gets the same description, so in the first test only the name and favorites
        // can change the order.
        symbol.setDescription("");
        return symbol;
    }

    private static List<String> sorted(List<SymbolInfo> symbols, List<SymbolID> favorites) {
        List<SymbolInfo> list = new ArrayList<>(symbols);
        // The search text is lower case while the names are upper case, so the expected orders
        // show that matching ignores case.
        Collections.sort(list, new LookupInstrumentComparator("eur", favorites));
        List<String> names = new ArrayList<>();
        for (SymbolInfo s : list) names.add(s.getName());
        return names;
    }

    @Test
    public void exactMatchLeadsThenPrefixThenContainsAndFavoritesGoFirst() {
        SymbolInfo contains = symbol(1, "XEURO");
        SymbolInfo prefix = symbol(2, "EURUSD");
        SymbolInfo exact = symbol(3, "[EUR]");
        SymbolInfo other = symbol(4, "GBPUSD");
        List<SymbolInfo> all = Arrays.asList(other, contains, prefix, exact);
        // GBPUSD does not contain "eur", so it sorts last. XEURO contains it but does not start
        // with it, so it sorts after EURUSD, and "[EUR]" is expected first as the exact match.
        assertEquals(Arrays.asList("[EUR]", "EURUSD", "XEURO", "GBPUSD"), sorted(all, Collections.emptyList()));
        // Making GBPUSD a favorite moves it to the front even though it does not match, while the
        // other three keep their relative order.
        assertEquals(Arrays.asList("GBPUSD", "[EUR]", "EURUSD", "XEURO"), sorted(all, Collections.singletonList(other.getSymbolID())));
    }

    @Test
    public void twoExactNamesAreRankedTheSameWayInEitherOrder() {
        SymbolInfo first = symbol(1, "EUR");
        SymbolInfo second = symbol(2, "EUR");
        // The two symbols differ only in description, which is the search text on the second one.
        second.setDescription("eur");
        LookupInstrumentComparator comparator = new LookupInstrumentComparator("eur", Collections.emptyList());
        // A result of 1 puts first after second, and -1 puts second before first, so the one whose
        // description matches ranks first in either order of arguments.
        assertEquals(1, comparator.compare(first, second));
        assertEquals(-1, comparator.compare(second, first));
    }
}
