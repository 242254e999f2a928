/*
 * Prepares the symbol info for an instrument with a description and a lot size, then checks the
 * order of the first two section titles and one row in each section. prepareSymbolInfo runs before
 * getSymbolInfoData, and every expected title and field name is read from string resources.
 */
package com.lorrerel.core.models.processors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.core.processors.SymbolInfoMaker;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The symbol info screen: its sections, in the configured order, with the rows the symbol has. */
@RunWith(RobolectricTestRunner.class)
public class PrepareSymbolInfoFieldsTest {

    @Test
    public void sectionsFollowTheSettingAndHoldTheSymbolsRows() {
        Context context = RuntimeEnvironment.getApplication();
        Instrument instrument = new Instrument();
        instrument.setDescription("Euro vs US dollar");
        instrument.setLotSize(100000);
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, new SymbolID(1, 5L));
        PrepareSymbolInfoFields fields = new PrepareSymbolInfoFields(context, new SymbolInfoMaker(context));
        fields.prepareSymbolInfo(symbol);

        Map<String, ArrayList<SingleKeyItem>> sections = fields.getSymbolInfoData(symbol);
        // Copying the key set keeps its iteration order, so indexes 0 and 1 test the section order
        // and rely on the returned map being ordered.
        ArrayList<String> titles = new ArrayList<>(sections.keySet());
        assertEquals(context.getString(R.string.si_general), titles.get(0));
        assertEquals(context.getString(R.string.si_trading), titles.get(1));
        // Rows are found with contains, that is by equals, so the expected item must match in
        // every argument, the three zeros and the two nulls included.
        assertTrue(sections.get(titles.get(0)).contains(new SingleKeyItem(
                context.getString(R.string.si_field_description_pF), "Euro vs US dollar", 0, 0, 0, null, null)));
        // The lot size 100000 is expected as the plain text "100000", without grouping separators
        // or decimals.
        assertTrue(sections.get(titles.get(1)).contains(new SingleKeyItem(
                context.getString(R.string.si_field_lot_size_pF), "100000", 0, 0, 0, null, null)));
    }
}
