/*
 * Checks how a risk plan handled by the shared RiskRepository resolves per symbol. The test links
 * account 7 to plan 3 and feeds the plan's entries through handle(). It then asks a SymbolInfo for
 * instrument 10 which entries apply to account 7. The repository comes from the ServerApi
 * singleton, so its contents outlive a test unless they are cleared.
 */
package com.lorrerel.profinanceapi.boxes;

import static org.junit.Assert.assertEquals;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.RiskPlanGroup;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RiskPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.utils.sparse.SparseList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A risk plan the server sends gives each symbol of an account on it the plan's most specific entry per product type. */
@RunWith(RobolectricTestRunner.class)
public class RiskPlanBoxTest {
    /**
     * Process-wide state shared with other tests; tearDown clears it so accounts and plans do not
     * carry over.
     */
    private final RepositoryManager repository = ServerApi.INSTANCE.getRepositoryManager();

    @After
    public void tearDown() {
        repository.clear();
    }

    /**
     * Every entry leaves route, contract, tradable and instrument-group at -1, so entries differ
     * only by instrument ID, product type and maximum order amount.
     */
    private static RiskPlanGroup entry(int instrumentId, int productType, double maxOrderAmount) {
        RiskPlanGroup group = new RiskPlanGroup();
        group.setRouteID(-1);
        group.setInstrumentID(instrumentId);
        group.setContractID(-1L);
        group.setTradableID(-1L);
        group.setField(PFixField.FIELD_INSTRUMENT_GROUP_ID, -1);
        group.setProductType((byte) productType);
        group.setMaxOrderAmount(maxOrderAmount);
        return group;
    }

    @Test
    public void symbolTakesTheMostSpecificEntryOfItsAccountsPlan() {
        // Cleared at the start as well, so the test begins with an empty repository whatever ran
        // before it.
        repository.clear();
        Account account = new Account();
        account.setAccountId(7);
        account.setRiskPlanId(3);
        // getRiskPlans below is given only the account ID 7, so plan 3 can be reached only through
        // this cached account.
        repository.getSetupDataCache().getAccounts().put(7, account);
        RiskPlanMessage plan = new RiskPlanMessage();
        plan.setRiskPlanID(3);
        plan.getGroups().add(entry(-1, 0, 100));
        plan.getGroups().add(entry(10, 0, 50));
        plan.getGroups().add(entry(-1, 1, 20));
        plan.getGroups().add(entry(11, 2, 5)); // another instrument's
        repository.getRiskRepository().handle(plan);

        Instrument instrument = new Instrument();
        instrument.setInstrumentId(10);
        // Product type 0 has a general entry (100) and one for instrument 10 (50), and the asserts
        // expect 50. Type 1 has only the general 20. Type 2's entry belongs to instrument 11 and
        // is left out, which gives a size of 2.
        SparseList<RiskPlanEntry> entries = new SymbolInfo(new RouteMessage(), instrument, new SymbolID(1, 5L)).getRiskPlans(7);
        assertEquals(2, entries.size());
        assertEquals(50.0, entries.get(0).getMaxOrderAmount(), 0.0);
        assertEquals(20.0, entries.get(1).getMaxOrderAmount(), 0.0);
    }
}
