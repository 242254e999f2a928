/*
 * Builds the margin info for a one-unit sell order on an account whose default asset group is USD
 * with precision 2, and checks the header and three rows of the mixed result list. The list holds
 * GroupHeaderItem and KeyItem objects; the first item is the risk header with the asset name
 * appended after a space, and values are found by title through the value helper. Expected numbers
 * come from DimensionUtils.formatDouble with the asset's 2 digits, so the test does not fix the
 * number format itself.
 */
package com.lorrerel.core.processors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.GroupHeaderItem;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.MarginGroup;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.utils.extensions.DimensionUtils;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The margin info of an order: a risk section in the account's asset whose margins are those of the order's side. */
@RunWith(RobolectricTestRunner.class)
public class PrepareMarginFieldsTest {

    @Test
    public void sellOrderShowsTheSellMarginsAndTheFundsAfterTrade() {
        Context context = RuntimeEnvironment.getApplication();
        PrepareMarginFields fields = new PrepareMarginFields(context, new RiskInfoMaker(context), new CommissionInfoMaker(context));
        PFixAssetTypeMessage usd = new PFixAssetTypeMessage();
        usd.setField(PFixField.FIELD_NAME, "USD");
        usd.setField(PFixField.FIELD_PRECISION, 2);
        AssetAccountGroup group = new AssetAccountGroup();
        group.setAssetType(usd);
        Account account = new Account();
        account.setDefaultAssetAccountGroup(group);
        SymbolID id = new SymbolID(1, 5L);
        Order order = new Order(id);
        order.setAccount(account);
        order.setSymbolInfo(new SymbolInfo(new RouteMessage(), new Instrument(), id));
        // Side 1 is the side whose margins the test expects: the sell init margin 20, not the buy
        // 10.
        order.setSide(1);
        order.setQuantity(BigDecimal.ONE);
        MarginGroup margin = new MarginGroup();
        margin.setField(PFixField.FIELD_BUY_INIT_MARGIN, 10.0);
        margin.setField(PFixField.FIELD_SELL_INIT_MARGIN, 20.0);
        // Only a buy-side supplementary margin is given, and the sell order's maintenance row is
        // expected to have no value.
        margin.setField(PFixField.FIELD_BUY_SUPP_MARGIN, 5.0);
        margin.setField(PFixField.FIELD_AVAILABLE_MARGIN, 900.0);

        List<Object> rows = fields.getAllMarginInfo(order, margin);

        assertEquals(context.getString(R.string.margin_section_risk) + " USD", ((GroupHeaderItem) rows.get(0)).getTitle());
        assertEquals(DimensionUtils.formatDouble(20.0, 2, null), value(rows, context.getString(R.string.margin_init_margin)));
        // A null here means either no row with that title or a row whose value is null; the helper
        // cannot tell the two apart.
        assertNull(value(rows, context.getString(R.string.margin_maint_margin)));
        assertEquals(DimensionUtils.formatDouble(900.0, 2, null), value(rows, context.getString(R.string.margin_after_trade_funds)));
    }

    /**
     * Returns the value of the first KeyItem whose title equals the given one, skipping headers
     * and any other row type, or null when none matches.
     */
    private static String value(List<Object> rows, String title) {
        for (Object row : rows) {
            if (row instanceof KeyItem && title.equals(((KeyItem) row).getTitle())) {
                return ((KeyItem) row).getValue();
            }
        }
        return null;
    }
}
