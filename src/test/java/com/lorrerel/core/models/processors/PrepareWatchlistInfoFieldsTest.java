/*
 * Sets the session's visible watchlist columns to change percent and last price, then rebuilds one
 * symbol's row after each quote change and checks the change and last texts. The settlement stays
 * 100 while the last goes 105, 95 and NaN, with calculateChange called after every new last.
 */
package com.lorrerel.core.models.processors;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.models.data.WatchListItem;
import com.lorrerel.core.models.data.WatchlistKeyItem;
import com.lorrerel.core.processors.WatchlistData;
import com.lorrerel.core.processors.WatchlistInfoMaker;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watchlist row: the visible columns' texts of a symbol's quote. */
@RunWith(RobolectricTestRunner.class)
public class PrepareWatchlistInfoFieldsTest {

    @Test
    public void rowShowsTheChangeSignedAndAMissingLastAsNoValue() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        // AppSession.INSTANCE is a singleton, so this column list stays set for any later test in
        // the same process.
        AppSession.INSTANCE.setWlColumns(Arrays.asList(WatchlistData.CHANGE_PERCENT, WatchlistData.LAST));
        PrepareWatchlistInfoFields fields = new PrepareWatchlistInfoFields(context, new WatchlistInfoMaker(context));
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, 5L));
        symbol.getQuote().setSettlementPrice(100);
        symbol.getQuote().setLastPrice(105);
        symbol.getQuote().calculateChange();

        List<WatchlistKeyItem> row = fields.getWatchlistVisibleInfoItem(symbol).getKeys();
        // Two columns give four keys here, and the change is read at index 2 and the last at index
        // 3.
        assertEquals(4, row.size());
        // (105 - 100) / 100 = 5%, shown with an explicit plus sign and two decimals.
        assertEquals("+5.00%", row.get(2).getValue());
        // The regex strips a trailing dot or comma with its zeros, so "105.00" or "105,0" both
        // compare as "105" whichever decimal mark the locale uses.
        assertEquals("105", row.get(3).getValue().replaceAll("[.,]0*$", ""));

        symbol.getQuote().setLastPrice(95);
        symbol.getQuote().calculateChange();
        assertEquals("-5.00%", fields.getWatchlistVisibleInfoItem(symbol).getKeys().get(2).getValue());

        symbol.getQuote().setLastPrice(Double.NaN);
        symbol.getQuote().calculateChange();
        WatchListItem item = fields.getWatchlistVisibleInfoItem(symbol);
        // A NaN last makes the change a bare dash, while the last column shows the no-value text
        // from resources.
        assertEquals("-", item.getKeys().get(2).getValue());
        assertEquals(context.getString(R.string.no_value_one), item.getKeys().get(3).getValue());
    }
}
