/*
 * Exercises single rules of the trading API: event routing on the bus, rounding to steps, code
 * lookups, one-time passwords, request tracking, option figures, level 1 subscriptions, volume
 * checks, risk-plan permissions, position pricing by the scheduler, quote updates, route flags and
 * margin call notices. Several tests write into process-wide state reached through
 * ServerApi.INSTANCE, such as its caches, connection status and event manager, and clear or
 * restore it in finally blocks. The private helpers build shared fixtures: a stored sell position
 * quoted 1.24 / 1.25, an account with a one-entry risk plan, markup entries and pfix messages.
 */
package com.lorrerel.profinanceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.boxes.DataCache;
import com.lorrerel.profinanceapi.boxes.SubscribeBox;
import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.events.IEventManager;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.managers.bus.DefaultBusManager;
import com.lorrerel.profinanceapi.managers.setting.SettingManagerStub;
import com.lorrerel.profinanceapi.models.enums.EClientType;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.models.enums.PortfolioRequestType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.PFixMarginCallMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.models.records.PortfolioRequestIds;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.profinanceapi.utils.FormatUtil;
import com.lorrerel.profinanceapi.utils.PriceUtils;
import com.lorrerel.profinanceapi.utils.Utils;
import com.lorrerel.profinanceapi.utils.otp.OneTimePasswordCalculator;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class TradingApiRulesTest {

    @Test
    public void busDeliversEachEventToTheListenersOfItsType() {
        // Delivery is by event class: the String published first reaches no SessionEvent listener,
        // so exactly one value arrives.
        DefaultBusManager bus = new DefaultBusManager();
        TestObserver<SessionEvent> sessions = bus.listen(SessionEvent.class).test();
        bus.publish("not a session event");
        bus.publish(new SessionEvent(ConnectionState.FINISH));
        sessions.assertValueCount(1);
        assertEquals(ConnectionState.FINISH, sessions.values().get(0).getType());
    }

    @Test
    public void pricesAndAmountsRoundToTheirSteps() {
        // 1.08547 / 0.0005 = 2170.94 steps, rounded to 2171, gives 2171 x 0.0005 = 1.0855.
        assertEquals(1.0855, PriceUtils.round(1.08547, 0.0005), 1e-12);
        // 0.3049 / 0.05 = 6.098 ticks, rounded to 6, gives 0.30; BigDecimal equals also compares
        // scale, so the result must carry two digits and 0.3 would fail.
        assertEquals(new BigDecimal("0.30"), FormatUtil.roundingToTickSize(new BigDecimal("0.3049"), new BigDecimal("0.05")));
        // 1.74 / 0.5 = 3.48 steps, floored to 3, gives 1.5; compareTo ignores scale, so 1.50
        // passes as well.
        assertEquals(0, new BigDecimal("1.5").compareTo(DoubleUtils.floorToMultiple(new BigDecimal("1.74"), new BigDecimal("0.5"))));
        // a zero step or divisor leaves the value, or gives zero, instead of failing
        assertEquals(2.5, PriceUtils.round(2.5, 0), 0);
        // BigDecimal equals needs scale 0 here, so a zero such as 0.00 would not match.
        assertEquals(BigDecimal.ZERO, DoubleUtils.divide(BigDecimal.TEN, BigDecimal.ZERO));
        assertFalse(DoubleUtils.isValid(Double.NaN));
        // Infinity has no BigDecimal form, and the conversion is expected to return null for it.
        assertNull(DoubleUtils.toBigDecimal(Double.POSITIVE_INFINITY));
    }

    @Test
    public void codesMapBackToTheirConstants() {
        // For a known constant fromCode undoes getErrorCode, and an unknown code such as -7 gives
        // null rather than an exception.
        assertEquals(ErrorCode.INSTRUMENT_NOT_FOUND, ErrorCode.Companion.fromCode(ErrorCode.INSTRUMENT_NOT_FOUND.getErrorCode()));
        assertNull(ErrorCode.Companion.fromCode(-7));
        // Three ids yield two constants: an id with no constant is dropped from the list, not
        // turned into null.
        assertEquals(Arrays.asList(EAlertNotificationType.POPUP, EAlertNotificationType.PUSH),
                EAlertNotificationType.Companion.fromIds(Arrays.asList(8, 1, 99)));
        assertTrue(EAlertNotificationType.Companion.shouldNotify(EAlertNotificationType.SOUND.getId()));
        assertFalse(EAlertNotificationType.Companion.shouldNotify(EAlertNotificationType.EMAIL.getId()));
    }

    @Test
    public void oneTimePasswordIsSixDigitsAndFollowsTheSeed() {
        // The same three inputs always give the same code, and changing only the long argument
        // from 42 to 43 changes it while the strings stay fixed.
        String first = OneTimePasswordCalculator.INSTANCE.calculate("secret", "hash", 42L);
        assertTrue(first.matches("\\d{6}"));
        assertEquals(first, OneTimePasswordCalculator.INSTANCE.calculate("secret", "hash", 42L));
        assertNotEquals(first, OneTimePasswordCalculator.INSTANCE.calculate("secret", "hash", 43L));
    }

    @Test
    public void portfolioScreenIsDoneWhenItsLastAnswerCame() {
        PortfolioRequestIds ids = new PortfolioRequestIds();
        // Requests 1 and 2, of different types, both belong to 7, the key later passed to
        // isRequestEnd.
        ids.addRequest(PortfolioRequestType.GROWTH, 1, 7);
        ids.addRequest(PortfolioRequestType.RETURNS, 2, 7);
        // Removing 1 leaves 2 pending under 7, so both calls report false; removing 2 empties 7
        // and both turn true.
        assertFalse(ids.removePanelRequest(1));
        assertFalse(ids.isRequestEnd(7));
        assertTrue(ids.removePanelRequest(2));
        assertTrue(ids.isRequestEnd(7));
    }

    /** A bought call gains the premium's worth; a sold put gains strike minus rate; other combinations have no bound. */
    @org.junit.Test
    public void optionPotentialGainFollowsTypeAndSide() {
        com.lorrerel.profinanceapi.utils.OptionPricingUtil util = com.lorrerel.profinanceapi.utils.OptionPricingUtil.instance;
        assertEquals(800.0, util.calculatePotentialGain(com.lorrerel.profinanceapi.models.enums.OptionType.OPTION_CALL_VANILLA, 1, 2.5, 0, -4, 1.25, 100), 1e-9);
        assertEquals(200.0, util.calculatePotentialGain(com.lorrerel.profinanceapi.models.enums.OptionType.OPTION_PUT_VANILLA, 0, 100, 110, 2, 1, 10), 1e-9);
        // Side 0 on a call gives an unbounded gain, returned as positive infinity; a delta of 0
        // works because JUnit first checks the two doubles for exact equality.
        assertEquals(Double.POSITIVE_INFINITY, util.calculatePotentialGain(com.lorrerel.profinanceapi.models.enums.OptionType.OPTION_CALL_VANILLA, 0, 2.5, 0, 4, 1, 1), 0);
    }

    @Test
    public void aSubscriptionStaysUntilItsLastHolderLeaves() {
        DataCache cache = new DataCache();
        SymbolID id = new SymbolID(1, 5L);
        cache.getSymbolMap().put(id, new SymbolInfo(new RouteMessage(), new Instrument(), id));
        SubscribeBox box = new SubscribeBox(cache);
        // The subscribed instruments are read through a static method, so they are shared by every
        // box; clear runs before any subscription.
        box.clear();
        Object chart = new Object(), watchlist = new Object();
        // Two owner objects hold the same id; they are plain Object instances, so each is told
        // apart by identity.
        box.subscribeLevel1(id, chart, null);
        box.subscribeLevel1(id, watchlist, null);
        box.subscribeLevel1(new SymbolID(1, 6L), chart, null); // unknown to the cache: nothing is asked
        assertTrue(box.isSubscribeLevel1(id));
        assertEquals(2, SubscribeBox.getSubscribedInstruments().size()); // level 1 and the book's best prices
        box.unsubscribeLevel1(id, chart);
        // Removing the chart leaves the watchlist holding the id, so it stays subscribed.
        assertTrue(box.isSubscribeLevel1(id));
        box.unsubscribeLevel1(id, watchlist);
        assertFalse(box.isSubscribeLevel1(id));
        // Once the last owner leaves, both entries for the id are gone from the shared set.
        assertTrue(SubscribeBox.getSubscribedInstruments().isEmpty());
    }

    @Test
    public void anOrderVolumeSnapsToTheLotStepAndNeverFallsBelowTheMinimumLot() {
        SymbolID id = new SymbolID(1, 5L);
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), id);
        // No minimum lot is set on the symbol, yet the second check is lifted to 0.1.
        symbol.setLotStep(0.1);
        // 0.23 is 2.3 lot steps and becomes 2 steps, 0.2; compareTo ignores scale, so 0.20 passes
        // too.
        assertEquals(0, new BigDecimal("0.2").compareTo(Utils.INSTANCE.validateVolume(new BigDecimal("0.23"), symbol, true, 1, ProductType.GENERAL, true)));
        // 0.04 is 0.4 steps and rounds to 0, which the min/max check, the last argument true,
        // lifts to 0.1.
        assertEquals(0, new BigDecimal("0.1").compareTo(Utils.INSTANCE.validateVolume(new BigDecimal("0.04"), symbol, true, 1, ProductType.GENERAL, true)));
        // without the min/max check a volume below the minimum lot stays as rounded
        assertEquals(0, BigDecimal.ZERO.compareTo(Utils.INSTANCE.validateVolume(new BigDecimal("0.04"), symbol, true, 1, ProductType.GENERAL, false)));
    }

    /** The account's risk plan decides which order types a symbol takes; a blocked trade session stops every operation. */
    @Test
    public void riskPlanAndTradeSessionDecideWhatTheAccountMayDoOnASymbol() {
        // The cache belongs to the ServerApi singleton, so anything stored here stays for later
        // tests until the finally block clears it.
        DataCache cache = ServerApi.INSTANCE.getCache();
        com.lorrerel.profinanceapi.models.records.Account account = new com.lorrerel.profinanceapi.models.records.Account();
        // The entry is changed after it is stored; the plan holds this same object, so the change
        // is seen by the permission checks.
        storeWithRiskPlan(cache, account).setMarketOrdersAllowed(false);
        Instrument instrument = new Instrument();
        // Schedule id 9 is the key under which the trade session is stored further down; until
        // then no session is cached for it.
        instrument.setScheduleId(9);
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, new SymbolID(1, 5L));
        try {
            // With market orders off, order type 1 is refused and type 2 accepted, and operation 0
            // passes while no session is stored.
            assertFalse(symbol.isOrderTypeAllowed(1, account));
            assertTrue(symbol.isOrderTypeAllowed(2, account));
            assertTrue(symbol.isOperationAllowed(0, account));
            com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage session = new com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage();
            session.setId(9);
            session.setBlockedTrading(true);
            cache.getTradeSessions().put(9L, session);
            // Only operation 1 is checked once the session is blocked.
            assertFalse(symbol.isOperationAllowed(1, account));
        } finally {
            cache.clear();
        }
    }
    /**
     * The scheduler values a sell position at the ask against its open price, adds the profit to its
     * asset group's projected balance, and counts it in the margin as the risk plan's profit type says;
     * a position it has no price for keeps its open price and has no profit.
     */
    @Test
    public void theSchedulerPricesAPositionAndCountsItsProfitAsItsRiskPlanSays() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        com.lorrerel.profinanceapi.models.records.Account account = new com.lorrerel.profinanceapi.models.records.Account();
        com.lorrerel.profinanceapi.models.records.AssetAccountGroup group = new com.lorrerel.profinanceapi.models.records.AssetAccountGroup();
        // The projected total is this balance plus the profit: 1000 + 10 = 1010 below.
        group.setBalance(1000);
        account.getAssetAccountGroups().put(1, group);
        com.lorrerel.profinanceapi.models.records.RiskPlanEntry entry = storeWithRiskPlan(cache, account);
        // DO_NOT_USE_PROFIT keeps the profit out of the margin figure, which stays 0 although the
        // total value includes it.
        entry.setProfitType(com.lorrerel.profinanceapi.models.enums.ProfitType.DO_NOT_USE_PROFIT);
        com.lorrerel.profinanceapi.models.records.Position sell = storeSellOfTwoLotsAt130(cache, new Instrument());
        // The shared connection status is 2 only around the refresh calls and goes back to 0 in
        // the finally block.
        ServerApi.INSTANCE.getConnectionManager().setConnectionStatus(2);
        try {
            // The scheduler's refresh is invoked directly, and each call recomputes the stored
            // positions before the next assertions read them.
            Scheduler.access$refreshAllPositions(Scheduler.INSTANCE);
            // (1.30 - 1.25) x 2 lots x 100
            assertEquals(10, sell.getGrossPnL(), 1e-9);
            // Commission is 0, so net profit equals gross.
            assertEquals(10, sell.getNetPnL(), 1e-9);
            // Pricing does not touch the open price, which stays 1.30.
            assertEquals(1.30, sell.getOpenPrice(), 0);
            assertEquals(1010, group.getTotalValue(), 1e-9);
            assertEquals(0, group.getPnlForMargin(), 0);
            // The profit type is read from the stored entry, so the change counts at the next
            // refresh, which puts the 10 into the margin.
            entry.setProfitType(com.lorrerel.profinanceapi.models.enums.ProfitType.USE_PROFIT_LOSS);
            Scheduler.access$refreshAllPositions(Scheduler.INSTANCE);
            assertEquals(10, group.getPnlForMargin(), 1e-9);
            // with no price to value it at, the position keeps its open price and has no profit
            sell.getSymbolInfo().getQuote().setAsk(Double.NaN);
            Scheduler.access$refreshAllPositions(Scheduler.INSTANCE);
            assertEquals(1.30, sell.getOpenPrice(), 0);
            // A missing profit is NaN, not 0, so it is checked with isNaN.
            assertTrue(Double.isNaN(sell.getNetPnL()));
        } finally {
            ServerApi.INSTANCE.getConnectionManager().setConnectionStatus(0);
            cache.clear();
        }
    }

    /** The cross-rate plan (477) of a position's account marks up the cross rates the scheduler prices it at. */
    @Test
    public void theSchedulerPricesAPositionWithItsAccountsPlanDefaultMarkup() {
        com.lorrerel.profinanceapi.managers.repository.RepositoryManager repository = ServerApi.INSTANCE.getRepositoryManager();
        repository.clear(); // the plans are kept in, and read from, one cache
        DataCache cache = repository.getDataCache();
        com.lorrerel.profinanceapi.models.records.Account account = new com.lorrerel.profinanceapi.models.records.Account();
        // Spread plan id 5 matches the FIELD_ID of the cross-rate plan registered below.
        account.setSpreadPlanId(5);
        account.getAssetAccountGroups().put(1, new com.lorrerel.profinanceapi.models.records.AssetAccountGroup());
        storeWithRiskPlan(cache, account);
        com.lorrerel.profinanceapi.pfix.messages.CrossRatePlanMessage plan = new com.lorrerel.profinanceapi.pfix.messages.CrossRatePlanMessage();
        plan.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_ID, 5L);
        // Instrument type -1 marks the plan's default entry, whose markup 0.01 is the one applied
        // to this instrument.
        plan.addChild(markup(-1, 0.01));
        plan.addChild(markup(4, 0.5)); // another instrument type's
        // The plan goes into the commission repository of the same repository manager that was
        // cleared above.
        repository.getCommissionRepository().addCrossRatePlan$ProfinanceApi_release(plan);
        Instrument instrument = new Instrument();
        instrument.setPlanId(9); // no entry of its own: the plan's default
        com.lorrerel.profinanceapi.models.records.Position sell = storeSellOfTwoLotsAt130(cache, instrument);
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

    /**
     * Builds one markup entry for an instrument type id; -1 is passed for the plan's default.
     */
    private static com.lorrerel.profinanceapi.pfix.group.MarkupEntryGroup markup(int instrumentTypeId, double markup) {
        com.lorrerel.profinanceapi.pfix.group.MarkupEntryGroup entry = new com.lorrerel.profinanceapi.pfix.group.MarkupEntryGroup();
        entry.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_INSTRUMENT_TYPE_ID, instrumentTypeId);
        entry.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_MARKUP, markup);
        return entry;
    }

    @Test
    public void aMidChartedSymbolShowsTheMidAsLastPriceUntilATradeComes() {
        // Source 4 maps to the route set {4}, and the level 1 messages carry route 4 and
        // instrument 8, matching the SymbolID(4, 8L) stored here.
        DataCache cache = ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache();
        Instrument instrument = new Instrument();
        instrument.setHistoryType(3);
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, new SymbolID(4, 8L));
        cache.getSymbolMap().put(symbol.getSymbolID(), symbol);
        cache.getRouteIdsBySourceId().put(4, new java.util.HashSet<>(Arrays.asList(4)));
        com.lorrerel.profinanceapi.boxes.QuoteUpdater updater = ServerApi.INSTANCE.getRepositoryManager().getQuoteUpdater();
        try {
            updater.handle(null, level1(1.1000, 1.1004));
            // With history type 3 the last price is the mid: (1.1000 + 1.1004) / 2 = 1.1002.
            assertEquals(1.1002, symbol.getQuote().getLastPrice(), 1e-9);
            com.lorrerel.profinanceapi.pfix.messages.Quote3Message trade = new com.lorrerel.profinanceapi.pfix.messages.Quote3Message();
            trade.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_PRICE, 1.1010);
            trade.setSymbolId(symbol.getSymbolID());
            // The trade is applied straight to the symbol's quote, without going through handle.
            updater.updateQuoteFromQuote3Message$ProfinanceApi_release(trade, symbol.getQuote());
            // This book update has a mid of 1.1022, which no longer replaces the traded last
            // price.
            updater.handle(null, level1(1.1020, 1.1024));
            // the traded price stays the last price; the bid and ask still follow the book
            assertEquals(1.1010, symbol.getQuote().getLastPrice(), 1e-9);
            assertEquals(1.1020, symbol.getQuote().getBid(), 1e-9);
        } finally {
            cache.clear();
        }
    }

    /** A trade day-prices message without an open keeps the trade bar's own open, not the open of the bar shown. */
    @Test
    public void aTradeBarKeepsItsOpenWhenTheNextDayPricesLeaveItOut() {
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, 5L));
        com.lorrerel.profinanceapi.boxes.QuoteUpdater updater = new com.lorrerel.profinanceapi.boxes.QuoteUpdater(new DataCache());
        // The first message brings open 1.10 and close 1.12.
        updater.updateQuoteFromInstrumentDayPricesMessage$ProfinanceApi_release(tradeDayPrices(1.10, 1.12), symbol.getQuote(), false);
        // The second has no FIELD_OPEN, so the open must stay 1.10 while the close moves to 1.15.
        updater.updateQuoteFromInstrumentDayPricesMessage$ProfinanceApi_release(tradeDayPrices(null, 1.15), symbol.getQuote(), false);
        assertEquals(1.10, symbol.getQuote().getTradeOpen(), 0);
        assertEquals(1.15, symbol.getQuote().getTradeClose(), 0);
    }

    /**
     * Builds day prices with price type 1; a null open leaves FIELD_OPEN unset instead of writing
     * a value.
     */
    private static com.lorrerel.profinanceapi.pfix.messages.InstrumentDayPricesMessage tradeDayPrices(Double open, double close) {
        com.lorrerel.profinanceapi.pfix.messages.InstrumentDayPricesMessage prices = new com.lorrerel.profinanceapi.pfix.messages.InstrumentDayPricesMessage();
        prices.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_PRICE_TYPE, 1);
        if (open != null) prices.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_OPEN, open);
        prices.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_CLOSE, close);
        return prices;
    }

    /**
     * Builds a level 1 quote for route 4 and instrument 8, the symbol the mid-charted test stores.
     */
    private static com.lorrerel.profinanceapi.pfix.messages.QuoteMessage level1(double bid, double ask) {
        com.lorrerel.profinanceapi.pfix.messages.QuoteMessage quote = new com.lorrerel.profinanceapi.pfix.messages.QuoteMessage();
        quote.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_ROUTE_ID, 4);
        quote.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_TRADABLE_INSTRUMENT_ID, 8L);
        quote.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_BID, bid);
        quote.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_ASK, ask);
        return quote;
    }

    /** Stores a sell of 2 lots of the instrument (contract size 100) opened at 1.30 on account 7, its symbol quoted 1.24 / 1.25. */
    private static com.lorrerel.profinanceapi.models.records.Position storeSellOfTwoLotsAt130(DataCache cache, Instrument instrument) {
        instrument.setContractSize(100);
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, new SymbolID(1, 5L));
        symbol.getQuote().setBid(1.24);
        symbol.getQuote().setAsk(1.25);
        // The symbol is both stored in the cache and attached to the position, so the position
        // carries this quote.
        cache.getSymbolMap().put(symbol.getSymbolID(), symbol);
        com.lorrerel.profinanceapi.models.records.Position sell = new com.lorrerel.profinanceapi.models.records.Position(symbol.getSymbolID());
        sell.setPositionID(1);
        sell.setAccountId(7);
        sell.setSide(1);
        sell.setQuantity(BigDecimal.valueOf(2));
        sell.setOpenPrice(1.30);
        sell.setCommission(0);
        sell.setSymbolInfo(symbol);
        // The position is keyed 1L, its position id, and belongs to account 7, which
        // storeWithRiskPlan stores.
        cache.getPositions().put(1L, sell);
        return sell;
    }

    /** Stores the account as account 7 with its risk plan 3, whose one entry, for every symbol, it returns. */
    private static com.lorrerel.profinanceapi.models.records.RiskPlanEntry storeWithRiskPlan(DataCache cache, com.lorrerel.profinanceapi.models.records.Account account) {
        account.setAccountId(7);
        account.setRiskPlanId(3);
        cache.getAccounts().put(7, account);
        com.lorrerel.profinanceapi.models.records.RiskPlan plan = new com.lorrerel.profinanceapi.models.records.RiskPlan();
        com.lorrerel.profinanceapi.models.records.RiskPlanEntry entry = new com.lorrerel.profinanceapi.models.records.RiskPlanEntry();
        // The key is five -1 parts and a final 0; the tests rely on this entry being found for
        // their symbol.
        plan.getEntries().put(new com.lorrerel.profinanceapi.models.keys.RiskPlanKey(-1, -1, -1, -1, -1, 0), entry);
        cache.getRiskPlans().put(3, plan);
        return entry;
    }

    /** A route's flags tell whether it has started: one carrying the not-started bit (2) has not. */
    @Test
    public void aRouteFlaggedNotStartedHasNotStarted() {
        RouteMessage route = new RouteMessage();
        route.setRouteFlags(2);
        assertFalse(route.isRouteStarted());
        // Flags 0 carry no bits, so the route counts as started.
        route.setRouteFlags(0);
        assertTrue(route.isRouteStarted());
    }

    /** The account box's margin call notice reaches the event log as a margin call message naming the account's currency and margin call. */
    @Test
    public void aMarginCallNoticeCarriesTheAccountsCurrencyAndMarginCall() {
        // The current event manager is saved so the finally block can reinstall it, since init
        // replaces it for the whole process.
        IEventManager events = ServerApi.INSTANCE.getEventManager();
        List<PFixMarginCallMessage> logged = new ArrayList<>();
        // The proxy records only generateEventFromMarginCallMessage calls and returns null for
        // every method, so it only suits methods returning an object or void.
        IEventManager recording = (IEventManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IEventManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("generateEventFromMarginCallMessage")) logged.add((PFixMarginCallMessage) args[0]);
                    return null;
                });
        ServerApi.INSTANCE.init(EClientType.ANDROID, init -> {
            init.setEventManager(recording);
            return Unit.INSTANCE;
        });
        try {
            // The stub is given currency, account name and margin call byte 1, and the recorded
            // message must carry those three values.
            new SettingManagerStub().notifyMarginCall("USD", "demo", (byte) 1);
        } finally {
            ServerApi.INSTANCE.init(EClientType.ANDROID, init -> {
                init.setEventManager(events);
                return Unit.INSTANCE;
            });
        }
        assertEquals(1, logged.size());
        assertEquals("USD", logged.get(0).getFieldValue(PFixField.FIELD_CURRENCY));
        assertEquals("demo", logged.get(0).getFieldValue(PFixField.FIELD_ACCOUNT_NAME));
        // getFieldValue returns an Object, so the expected byte is boxed and compared by equals;
        // an int 1 would be an Integer and not match.
        assertEquals((byte) 1, logged.get(0).getFieldValue(PFixField.FIELD_MARGIN_CALL));
    }

    /** A deep in-the-money put may cost more than the spot; its volatility is still found. */
    @Test
    public void putPricedAboveSpotHasAnImpliedVolatility() {
        double iv = com.lorrerel.profinanceapi.utils.OptionPricingUtil.instance.getImpliedVolatility(365, 0, 100, 250, 0, 160, false);
        // Only a range is checked: the volatility must lie strictly between 0 and 10.
        assertTrue(iv > 0 && iv < 10);
    }
}
