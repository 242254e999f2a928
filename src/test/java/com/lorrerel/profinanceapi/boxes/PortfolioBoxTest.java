/*
 * Feeds hand-built portfolio messages straight into the PortfolioBox of the singleton ServerApi,
 * with no server or connection, and checks what the repository's store and state keep. The helpers
 * build investor, real-time statistics and allocation messages for one fixed account. The
 * repository is shared through the singleton, so tearDown clears it after every test.
 */
package com.lorrerel.profinanceapi.boxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.enums.EPortfolioInvestorStatus;
import com.lorrerel.profinanceapi.models.enums.PortfolioChartType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.AccountMetrics;
import com.lorrerel.profinanceapi.models.records.PortfolioTotals;
import com.lorrerel.profinanceapi.pfix.group.PFixMessageType95;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioInvestorMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioModelMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioRealtimeStatistics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the portfolio performance screen reads: the model an investing account follows, its total return and its allocation. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioBoxTest {
    /**
     * The account every built message names and the state maps are keyed by.
     */
    private static final int ACCOUNT = 7;
    /**
     * Read from the singleton: the same instance across tests, hence the clear in tearDown.
     */
    private final RepositoryManager repository = ServerApi.INSTANCE.getRepositoryManager();
    // the box as the message listener hands it the investor (464) and real-time statistics (480) messages
    private final PortfolioBox box = repository.getPortfolioRepository();

    @After
    public void tearDown() {
        // Empties store and state so one test's models and metrics don't reach the next.
        repository.clear();
    }

    private static PFixPortfolioInvestorMessage investor(EPortfolioInvestorStatus status, int modelId) {
        PFixPortfolioInvestorMessage message = new PFixPortfolioInvestorMessage();
        // The status is sent as the enum's ordinal, so reordering its constants changes what is
        // sent.
        message.setField(PFixField.FIELD_STATUS, status.ordinal());
        message.setField(PFixField.FIELD_ACCOUNT_ID, ACCOUNT);
        message.setField(PFixField.FIELD_PORTFOLIO_MODEL_ID, modelId);
        message.setField(PFixField.FIELD_PORTFOLIO_SYSTEM_ID, 1);
        return message;
    }

    private static PFixPortfolioRealtimeStatistics statistics(PortfolioChartType type) {
        PFixPortfolioRealtimeStatistics message = new PFixPortfolioRealtimeStatistics();
        message.setField(PFixField.FIELD_ACCOUNT_ID, ACCOUNT);
        // The chart type is sent as an ordinal too.
        message.setField(PFixField.FIELD_TYPE, type.ordinal());
        return message;
    }

    /**
     * Boxed arguments let a row be built with null route and tradable ids: a row with no symbol.
     */
    private static PortfolioAllocationGroup allocation(Integer routeId, Long tradableId, double value) {
        PortfolioAllocationGroup group = new PortfolioAllocationGroup();
        group.setField(PFixField.FIELD_ROUTE_ID, routeId);
        group.setField(PFixField.FIELD_TRADABLE_ID, tradableId);
        group.setField(PFixField.FIELD_VALUE, value);
        return group;
    }

    /** A model sent again (as each visit of the performance screen has it sent) holds its cash once: its totals start afresh. */
    @Test
    public void aModelSentAgainKeepsItsCashOnce() {
        // The same model, id 3 with 100 in cash, is handled twice.
        for (int i = 0; i < 2; i++) {
            PFixPortfolioModelMessage model = new PFixPortfolioModelMessage();
            model.setField(PFixField.FIELD_ID, 3);
            PFixMessageType95 cash = new PFixMessageType95();
            cash.setField(PFixField.FIELD_VALUE, 100.0);
            model.addChild(cash);
            box.portfolioModelMessageProcessing(model);
        }
        // The total stays 100, not 200.
        assertEquals(100, repository.getPortfolioStore().getPortfolioModels().get(3).getTotalInstrument().getValue(), 0);
    }

    @Test
    public void investorFollowsItsModelWithTheReturnAndAllocationTheServerSends() {
        // Account 7 is assigned to model 3.
        box.handle(investor(EPortfolioInvestorStatus.ASSIGNED, 3));
        PFixPortfolioRealtimeStatistics total = statistics(PortfolioChartType.TOTAL_RETURN);
        total.setField(PFixField.FIELD_TOTAL, 4.5);
        box.handle(total);
        PFixPortfolioRealtimeStatistics allocations = statistics(PortfolioChartType.PORTFOLIO_ALLOCATION);
        // 600 on route 2, instrument 42, then two rows with no symbol holding 250 and 150.
        allocations.addChild(allocation(2, 42L, 600));
        allocations.addChild(allocation(null, null, 250));
        allocations.addChild(allocation(null, null, 150));
        box.handle(allocations);

        AccountMetrics metrics = repository.getState().getAccountMetricsMap().get(ACCOUNT);
        // the screen keys the model by the investor's account id: the model it follows
        assertEquals(3, metrics.getAccountId());
        // The TOTAL_RETURN total of 4.5 lands as the balance.
        assertEquals(4.5, metrics.getBalance(), 0);
        // The total is 250 + 150 = 400; the 600 held by a symbol is not part of it.
        PortfolioTotals totals = repository.getState().getPortfolioTotalsMap().get(ACCOUNT);
        // The symbol row is keyed by SymbolID(2, 42L, false, 0).
        assertEquals(600, totals.getValuesBySymbol().get(new SymbolID(2, 42L, false, 0)), 0);
        // what no symbol holds (its cash) is summed
        assertEquals(400, totals.getTotalValue(), 0);

        box.handle(investor(EPortfolioInvestorStatus.UNASSIGNED, 3));
        // Unassigning drops the account's metrics.
        assertNull(repository.getState().getAccountMetricsMap().get(ACCOUNT));
    }
}
