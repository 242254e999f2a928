package com.lorrerel.profinanceapi.boxes;

import static org.junit.Assert.assertEquals;

import com.lorrerel.profinanceapi.Scheduler;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.keys.RiskPlanKey;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.RiskPlan;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.group.MarkupEntryGroup;
import com.lorrerel.profinanceapi.pfix.messages.CrossRatePlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.math.BigDecimal;

import org.junit.Test;

/** The cross-rate plan (477) of a position's account marks up the cross rates the scheduler prices it at. */
public class PlansBoxTest {

    private static MarkupEntryGroup markup(int instrumentTypeId, double markup) {
        MarkupEntryGroup entry = new MarkupEntryGroup();
        entry.setField(PFixField.FIELD_INSTRUMENT_TYPE_ID, instrumentTypeId);
        entry.setField(PFixField.FIELD_MARKUP, markup);
        return entry;
    }

    @Test
    public void theSchedulerPricesAPositionWithItsAccountsPlanDefaultMarkup() {
        RepositoryManager repository = ServerApi.INSTANCE.getRepositoryManager();
        repository.clear(); // the plans are kept in, and read from, one cache
        DataCache cache = repository.getDataCache();
        Account account = new Account();
        account.setAccountId(7);
        account.setRiskPlanId(3);
        account.setSpreadPlanId(5);
        account.getAssetAccountGroups().put(1, new AssetAccountGroup());
        cache.getAccounts().put(7, account);
        RiskPlan riskPlan = new RiskPlan();
        riskPlan.getEntries().put(new RiskPlanKey(-1, -1, -1, -1, -1, 0), new RiskPlanEntry());
        cache.getRiskPlans().put(3, riskPlan);
        CrossRatePlanMessage plan = new CrossRatePlanMessage();
        plan.setField(PFixField.FIELD_ID, 5L);
        plan.addChild(markup(-1, 0.01));
        plan.addChild(markup(4, 0.5)); // another instrument type's
        repository.getCommissionRepository().addCrossRatePlan$ProfinanceApi_release(plan);

        Instrument instrument = new Instrument();
        instrument.setContractSize(100);
        instrument.setPlanId(9); // no entry of its own: the plan's default
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, new SymbolID(1, 5L));
        symbol.getQuote().setBid(1.24);
        symbol.getQuote().setAsk(1.25);
        cache.getSymbolMap().put(symbol.getSymbolID(), symbol);
        Position sell = new Position(symbol.getSymbolID());
        sell.setPositionID(1);
        sell.setAccountId(7);
        sell.setSide(1);
        sell.setQuantity(BigDecimal.valueOf(2));
        sell.setOpenPrice(1.30);
        sell.setSymbolInfo(symbol);
        cache.getPositions().put(1L, sell);
        ServerApi.INSTANCE.getConnectionManager().setConnectionStatus(2);
        try {
            Scheduler.access$refreshAllPositions(Scheduler.INSTANCE);
            // 2 lots x 100 x (1.30 x (1 - 0.01) - 1.25 x (1 + 0.01)); 10 without the markup
            assertEquals(4.9, sell.getGrossPnL(), 1e-9);
        } finally {
            ServerApi.INSTANCE.getConnectionManager().setConnectionStatus(0);
            cache.clear();
        }
    }
}
