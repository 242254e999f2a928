/*
 * Runs the library's trading jobs end to end through the singleton ServerApi against a
 * TradingServerStub. Before each test, signIn starts a stub, points the connection setting at the
 * stub's port through a proxy, signs in and waits for the connection. Each test then starts a job
 * (alert, password change, order, stop loss, close, subscription, snapshot, margin check, chart
 * history) and polls the shared DataCache or collects event-bus events until the server's answer
 * shows. The helpers placeMarketOrder and buyOneLotOf open positions for several tests, and await
 * is the polling every test uses, failing after 30 seconds.
 */
package com.lorrerel.profinanceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.boxes.DataCache;
import com.lorrerel.profinanceapi.client.connection.MessageDecoderRegistry;
import com.lorrerel.profinanceapi.cluster.MessageListener;
import com.lorrerel.profinanceapi.boxes.SnapshotBox;
import com.lorrerel.profinanceapi.events2.CheckMarginResponseEvent;
import com.lorrerel.profinanceapi.events2.SnapshotEvent;
import com.lorrerel.profinanceapi.events2.PositionAddEvent;
import com.lorrerel.profinanceapi.events2.PositionRemoveEvent;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager;
import com.lorrerel.profinanceapi.managers.setting.ISettingManager;
import com.lorrerel.profinanceapi.models.enums.EClientType;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.ChartDataType;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.ReloadHistoryParams;
import com.lorrerel.profinanceapi.models.records.ServerInfo;
import com.lorrerel.profinanceapi.models.records.SnapshotCount;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo;
import com.lorrerel.profinanceapi.models.records.Trade;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.profinanceapi.pfix.coder.PFixAbstractMessageEncoder;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.stubs.server.StubData;
import com.lorrerel.stubs.server.TradingServerStub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trading jobs through ServerApi against the trading-server stand-in, signed in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class TradingJobsTest {
    /** The symbol the jobs trade: named, as the symbol map's order is no rule. */
    private static final SymbolID EUR_USD = new SymbolID(1, 1L);
    /**
     * A new stub per test, closed again in signOut.
     */
    private TradingServerStub server;
    /**
     * Connection manager of the singleton, used to sign in and out and to read the saved password.
     */
    private ConnectionManager connection;

    @Before
    public void signIn() throws Exception {
        // Started before ServerApi.init, so that its port is known when the server info is built.
        server = TradingServerStub.start(StubData.DEFAULT_FILE, 0, false);
        // the connection setting points at the stand-in; every other setting keeps the library's default
        ISettingManager defaults = ServerApi.INSTANCE.getSettingManager();
        // The address is built from the port the stub reports; the other pipe-separated parts are
        // passed as written.
        ServerInfo local = new ServerInfo("stub|localhost:" + server.port() + "|false|false");
        // A dynamic proxy of ISettingManager: only getCurrentServerInfo is answered here, and
        // every other method is forwarded by reflection to the library's default manager.
        ISettingManager settings = (ISettingManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ISettingManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getCurrentServerInfo")) return local;
                    try {
                        // Reflection wraps anything the default manager throws in
                        // InvocationTargetException; rethrowing its cause makes the proxy throw
                        // the same exception the real method would.
                        return method.invoke(defaults, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        // A Kotlin builder lambda called from Java has to return Unit.INSTANCE explicitly.
        ServerApi.INSTANCE.init(EClientType.ANDROID, init -> {
            init.setSettingManager(settings);
            return Unit.INSTANCE;
        });
        connection = ServerApi.INSTANCE.getConnectionManager();
        // Signs in as demo; the password given here is the one
        // theSavedPasswordChangesWithTheServersOkAnswerOnly expects to find saved.
        connection.connect("demo", "demo123", "", false);
        // connect may return before the session is up; no test starts until isConnected reports
        // true.
        await(connection::isConnected);
    }

    @After
    public void signOut() {
        // Logs out while the stub is still listening, then shuts the stub down.
        connection.logout();
        server.close();
    }

    @Test
    public void aCreatedAlertIsKeptAsTheServerConfirmsIt() {
        // The four-argument id is sent, yet the stored alert must equal the two-argument
        // SymbolID(1, 1L), so the test requires these two to compare equal.
        Alert alert = new Alert(new SymbolID(1, 1L, false, 1));
        alert.setPrice(1.2);
        alert.setMessage("EUR/USD at 1.2");
        ServerApi.INSTANCE.getRepositoryManager().getAlertRepository().createAlertRequest(alert);

        DataCache cache = ServerApi.INSTANCE.getCache();
        // Polls until any alert is in the cache; the first one is then taken as the alert just
        // created.
        await(() -> !cache.getAlerts().isEmpty());
        Alert stored = cache.getAlerts().values().iterator().next();
        assertEquals(1.2, stored.getPrice(), 0);
        assertEquals(new SymbolID(1, 1L), stored.getSymbolID());
        assertEquals("EUR/USD at 1.2", stored.getMessage());
    }

    @Test
    public void theSavedPasswordChangesWithTheServersOkAnswerOnly() {
        com.lorrerel.profinanceapi.boxes.PasswordBox passwords = ServerApi.INSTANCE.getRepositoryManager().getPasswordBox();
        // A thread-safe list, because the bus subscriber may add to it from another thread while
        // the test thread polls it.
        List<Object> rejects = new CopyOnWriteArrayList<>();
        io.reactivex.disposables.Disposable listening = ServerApi.INSTANCE.getBusManager()
                .listen(com.lorrerel.profinanceapi.events2.BusinessMessageRejectEvent.class).subscribe(rejects::add);
        // a wrong old password is refused, with no OK answer: the saved password stays
        passwords.changePassword("newpass1", "wrong1");
        // Waits for the reject before reading the password; checking any earlier could pass before
        // the server has answered at all.
        await(() -> !rejects.isEmpty());
        // Stops listening so the second request's answers are not collected.
        listening.dispose();
        assertEquals("demo123", connection.getPassword());
        passwords.changePassword("newpass1", "demo123");
        // The correct old password: the saved password only changes once the server's OK arrives,
        // so the new value is polled for.
        await(() -> "newpass1".equals(connection.getPassword()));
    }

    @Test
    public void aSymbolsPricesTakeItsInstrumentMessagesPrecision() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        SymbolID eurJpy = new SymbolID(1, 3L);
        // Both symbols must be cached before their formats are read.
        await(() -> cache.getSymbols().containsKey(EUR_USD) && cache.getSymbols().containsKey(eurJpy));
        // The expected strings carry the precision each instrument got: 1.27 gets five decimals
        // for EUR_USD, and 161.2 gets three for instrument 3.
        assertEquals("1.27000", cache.getSymbols().get(EUR_USD).formatPrice(1.27, false));
        assertEquals("161.200", cache.getSymbols().get(eurJpy).formatPrice(161.2, false));
    }

    @Test
    public void theBrokersMessagesWaitInTheBrokerBoxAfterSignIn() {
        com.lorrerel.profinanceapi.boxes.BrokerBox broker = ServerApi.INSTANCE.getBrokerBox();
        // the welcome text waits to be confirmed, the one with answers to choose from waits for the answer
        await(() -> !broker.getBrokerOKMessages().isEmpty() && !broker.getBrokerYnMessages().isEmpty());
        // peek reads the head of the waiting Yn messages without taking it off.
        assertEquals("Maintenance", broker.getBrokerYnMessages().peek().getTitle());
    }

    @Test
    public void theServersProductsAreKeptByTheProductBox() {
        com.lorrerel.profinanceapi.boxes.ProductBox box = ServerApi.INSTANCE.getRepositoryManager().getProductRepository();
        // Exactly two products are expected from the stub's data.
        await(() -> box.getProducts().size() == 2);
        // Entry 1 of the cache's products is read after the box reports both.
        com.lorrerel.profinanceapi.models.records.Product depth = ServerApi.INSTANCE.getCache().getProducts().get(1);
        assertEquals("Level 2 data", depth.getName());
        assertEquals("Market depth for all instruments", depth.getDescription());
    }

    @Test
    public void theServersTradingSignalBecomesAnIdeaOfItsSystem() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        // Waits for signal 11 and the EUR/USD symbol before converting the signal.
        await(() -> cache.getTradingSignals().containsKey(11L) && cache.getSymbols().containsKey(new SymbolID(1, 1L)));
        // toTradingIdea is a Kotlin top-level function, reached from Java through its
        // TradingIdeaKt class; it is given the Robolectric application.
        com.lorrerel.core.models.data.TradingIdea idea = com.lorrerel.core.models.data.TradingIdeaKt.toTradingIdea(
                cache.getTradingSignals().get(11L), org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals(11L, idea.getId());
        assertEquals("Trend follower", idea.getName());
        assertEquals("EUR/USD breakout", idea.getTitle());
        // The idea holds the risk level as the string "2", not as a number.
        assertEquals("2", idea.getRiskLevel());
        // The stop-loss price is read from the cached signal itself, not from the idea.
        assertEquals(1.0825, cache.getTradingSignals().get(11L).getStopLossPrice(), 0);
    }

    @Test
    public void theSignedInAccountHasItsAssetGroupWithTheServersBalance() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        // The account can be cached before its asset group, so both are waited for.
        await(() -> cache.getCurrentAccount() != null && cache.getCurrentAccount().getAssetGroup() != null);
        // The balance is a double, compared within 1e-6.
        assertEquals(100000, cache.getCurrentAccount().getAssetGroup().getBalance(), 1e-6);
    }

    /** The scheduler's cross rates read an asset group's asset type: the server's asset type (416) of its asset id. */
    @Test
    public void theSignedInAccountsAssetGroupHasItsCurrencysAssetType() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getCurrentAccount() != null && cache.getCurrentAccount().getAssetGroup() != null);
        assertEquals("USD", cache.getCurrentAccount().getAssetGroup().getAssetType().getName());
    }

    @Test
    public void theInstrumentsBecomeSymbolsAndASubscribedOneGetsItsQuotes() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        // Waits for the instrument to become a symbol before subscribing to it.
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        SymbolInfo symbol = cache.getSymbolMap().get(EUR_USD);
        // Subscribes to level 1, passing this test instance as the subscriber.
        ServerApi.INSTANCE.getRepositoryManager().getSubscribeBox().subscribeLevel1(symbol.getSymbolID(), this, null);
        // NaN bid or ask is taken as no quote yet; the wait ends once both are real numbers.
        await(() -> !Double.isNaN(symbol.getQuote().getBid()) && !Double.isNaN(symbol.getQuote().getAsk()));
        // A real quote must not be crossed: ask at least bid.
        assertTrue(symbol.getQuote().getAsk() >= symbol.getQuote().getBid());
    }

    @Test
    public void aSymbolsTradesReachTheTapeOnceItsLevel3IsSubscribed() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        SymbolInfo symbol = cache.getSymbolMap().get(EUR_USD);
        // Thread-safe for the same reason as the rejects list: bus callbacks and the polling may
        // be on different threads.
        java.util.List<com.lorrerel.profinanceapi.events2.Quote3Event> tape = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Listens before subscribing so the first trade event can't be missed.
        io.reactivex.disposables.Disposable listening = ServerApi.INSTANCE.getBusManager()
                .listen(com.lorrerel.profinanceapi.events2.Quote3Event.class).subscribe(tape::add);
        ServerApi.INSTANCE.getRepositoryManager().getSubscribeBox().subscribeLevel3(symbol.getSymbolID(), this);
        await(() -> !tape.isEmpty());
        listening.dispose();
        // the time and sales rows show each trade's price, size and time
        com.lorrerel.profinanceapi.pfix.messages.Quote3Message trade = tape.get(0).getQuote();
        // The event names the symbol it belongs to.
        assertEquals(symbol.getSymbolID(), tape.get(0).getSymbolID());
        assertTrue(trade.getPrice() > 0 && trade.getSize() > 0 && trade.getTime() > 0);
    }

    @Test
    public void theNewsRoutesNewsWaitInItsFeedAfterSignIn() {
        com.lorrerel.profinanceapi.boxes.NewsBox news = ServerApi.INSTANCE.getRepositoryManager().getNewsRepository();
        // After sign-in, getNews(null) is expected to hold three items.
        await(() -> news.getNews(null).size() == 3);
        assertEquals(1, news.getNewsFeeds().size());
        // The single feed's key is read back rather than assumed.
        Integer feed = news.getNewsFeeds().keySet().iterator().next();
        // the news list shows the feed's news, newest first
        assertEquals("Euro steady ahead of rate decision", news.getNews(feed).stream()
                .max(java.util.Comparator.comparing(com.lorrerel.profinanceapi.models.records.NewsItem::getDate)).get().getTitle());
    }

    @Test
    public void aMarketOrderIsKeptFilledWithItsTrade() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        SymbolInfo symbol = cache.getSymbolMap().get(EUR_USD);
        // the stand-in places it on the signed-in account
        placeMarketOrder(symbol.getSymbolID(), 1, false);

        // A trade and a filled order may arrive separately; both are waited for.
        await(() -> !cache.getTrades().isEmpty() && cache.getOrders().values().stream().anyMatch(Order::isFilled));
        // The first cached order is taken as the one just placed.
        Order stored = cache.getOrders().values().iterator().next();
        assertEquals(symbol.getSymbolID(), stored.getSymbolID());
        // The trade links back to the order through its order id.
        assertEquals(stored.getOrderID(), cache.getTrades().values().iterator().next().getOrderId());
        // A positive position id shows the fill opened a position.
        assertTrue(stored.getPositionID() > 0);
    }

    @Test
    public void aPositionsStopLossIsSetThroughItsStopLossOrder() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        // the position form edits a copy and hands it to the position box
        Position position = new Position(buyOneLotOfEurUsd());
        // Half the opening price, rounded HALF_UP to four places: 1.08517 / 2 = 0.542585 gives
        // 0.5426. Dividing by 2 always ends, so divide without a MathContext can't throw here.
        java.math.BigDecimal stop = cache.getTrades().values().iterator().next().getPrice().divide(java.math.BigDecimal.valueOf(2)).setScale(4, java.math.RoundingMode.HALF_UP);
        position.setStopLossPrice(stop);
        position.recalculate();
        ServerApi.INSTANCE.getTradingService().modifyPosition(position);

        // compareTo ignores scale, so 1.2340 and 1.234 count as equal where equals would not.
        await(() -> cache.getPositions().containsKey(position.getPositionID())
                && cache.getPositions().get(position.getPositionID()).getStopLossPrice() != null
                && stop.compareTo(cache.getPositions().get(position.getPositionID()).getStopLossPrice()) == 0);
        // the wire carries the price as a number: 1.2340 comes back as 1.234
        assertEquals(0, stop.compareTo(cache.getPositions().get(position.getPositionID()).getStopLossOrder().getPrice()));
    }

    @Test
    public void aPositionClosedAtItsStopLossHasItsStopLossOrderFilled() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        Position position = new Position(buyOneLotOfEurUsd());
        Trade opening = cache.getTrades().values().iterator().next();

        // a buy's stop loss above the bid: the desk closes the position at its next quote
        position.setStopLossPrice(opening.getPrice().multiply(java.math.BigDecimal.valueOf(2)));
        position.recalculate();
        ServerApi.INSTANCE.getTradingService().modifyPosition(position);

        // Two trades, the opening and the closing fill, with no position left.
        await(() -> cache.getPositions().isEmpty() && cache.getTrades().size() == 2);
        // The opening trade is filtered out by reference, so the cache must hold the same Trade
        // instance as read before.
        Trade closing = cache.getTrades().values().stream().filter(t -> t != opening).findFirst().get();
        assertEquals(position.getPositionID(), closing.getPositionId());
        // The closing fill's order is filled.
        assertTrue(cache.getOrders().get(closing.getOrderId()).isFilled());
        // No working orders remain: the stop-loss order does not stay behind.
        assertTrue(ServerApi.INSTANCE.getRepositoryManager().getOrderManager().getWorkingOrders().isEmpty());
    }

    @Test
    public void aPositionClosedByHandHasItsStopLossOrderCancelledAndItsClosingFillTraded() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        Position position = new Position(buyOneLotOfEurUsd());
        // A stop at 1, below the buy's price, so the order stays working until the hand close.
        position.setStopLossPrice(java.math.BigDecimal.ONE);
        position.recalculate();
        ServerApi.INSTANCE.getTradingService().modifyPosition(position);
        // The stop-loss order is in place before the close is sent.
        await(() -> cache.getPositions().get(position.getPositionID()).getStopLossOrder() != null);
        Position stored = cache.getPositions().get(position.getPositionID());
        // Closes the whole quantity of the cached position.
        ServerApi.INSTANCE.getRepositoryManager().getPositionManager().closeRecord(stored, stored.getQuantity());

        // The stop-loss order, found by its id, must show among the cancelled orders.
        await(() -> cache.getPositions().isEmpty() && cache.getTrades().size() == 2 && cache.getCancelledOrders().containsKey(stored.getStopLossOrderId()));
        assertTrue(ServerApi.INSTANCE.getRepositoryManager().getOrderManager().getWorkingOrders().isEmpty());
        // Side 1 is the sell side, as placeMarketOrder sets it: the closing fill of a buy.
        assertTrue(cache.getTrades().values().stream().anyMatch(t -> t.getSide() == 1 && cache.getOrders().get(t.getOrderId()).isFilled()));
    }

    @Test
    public void aStopLossGivenWithTheOrderBecomesItsPositionsStopLossOrder() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        Order order = new Order(cache.getSymbolMap().get(EUR_USD).getSymbolID());
        order.setOrderType(1);
        order.setQuantity(java.math.BigDecimal.ONE);
        // The stop loss travels with the order itself rather than a later modify.
        order.setSLPrice(java.math.BigDecimal.ONE);
        ServerApi.INSTANCE.getRepositoryManager().getOrderBox().placeOrder(order);

        await(() -> cache.getPositions().values().stream().anyMatch(p -> p.getStopLossOrder() != null));
        Position position = cache.getPositions().values().iterator().next();
        assertEquals(0, java.math.BigDecimal.ONE.compareTo(position.getStopLossOrder().getPrice()));
        assertEquals(2, position.getStopLossOrder().getValidity()); // GTC
        // the position's order is also the one working order (the orders' Active tab)
        assertEquals(List.of(position.getStopLossOrderId()), ServerApi.INSTANCE.getRepositoryManager().getOrderManager().getWorkingOrders()
                .stream().map(Order::getOrderID).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void anIdeasOrderKeepsTheProductTypeAndTimeInForceSent() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        // the ideas screen's entry order (26) on idea 11, sent as Day (1) and Intraday
        Order order = new Order(EUR_USD);
        order.setOrderType(26);
        order.setSignalID(11L);
        order.setQuantity(java.math.BigDecimal.ONE);
        order.setPriceValue(new java.math.BigDecimal("1.0855"));
        order.setValidity(1);
        order.setProductType(com.lorrerel.profinanceapi.models.enums.ProductType.INTRADAY);
        ServerApi.INSTANCE.getRepositoryManager().getOrderBox().placeOrder(order);

        // Waits for an order that kept the Intraday product type.
        await(() -> cache.getOrders().values().stream().anyMatch(o -> o.getProductType() == com.lorrerel.profinanceapi.models.enums.ProductType.INTRADAY));
        // Day validity (1) comes back unchanged.
        assertEquals(1, cache.getOrders().values().iterator().next().getValidity());
    }

    @Test
    public void aClosingFillCarriesThePositionsRealizedProfitWhichTheFilledTabShows() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        // The helper returns a TradePosition; here it is cast to Position.
        Position position = (Position) buyOneLotOfEurUsd();
        Trade opening = cache.getTrades().values().iterator().next();
        await(() -> cache.getCurrentAccount().getAssetGroup() != null);
        // The balance just before the close, so that the closing fill's effect can be isolated.
        double before = cache.getCurrentAccount().getAssetGroup().getBalance();
        ServerApi.INSTANCE.getRepositoryManager().getPositionManager().closeRecord(position, position.getQuantity());

        await(() -> cache.getTrades().size() == 2);
        Trade closing = cache.getTrades().values().stream().filter(t -> t != opening).findFirst().get();
        // the balance takes the closing fill's profit or loss
        await(() -> Math.abs(cache.getCurrentAccount().getAssetGroup().getBalance() - before - closing.getProfit()) < 1e-6);
        com.lorrerel.core.processors.TradeInfoMaker rows = new com.lorrerel.core.processors.TradeInfoMaker(org.robolectric.RuntimeEnvironment.getApplication());
        // The opening fill has no net P/L row.
        assertEquals(null, rows.makeKeyItem(com.lorrerel.core.processors.TradeData.NET_PL, opening));
        // Formatted with US grouping and two decimals: a profit of 1234.5 gives "1,234.50".
        assertEquals(String.format(java.util.Locale.US, "%,.2f", closing.getProfit()),
                rows.makeKeyItem(com.lorrerel.core.processors.TradeData.NET_PL, closing).getValue());
    }

    @Test
    public void aPairNotQuotedInTheAccountsCurrencyBooksItsProfitInItAtTheMarketsRate() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        // Route 1, instrument 4.
        Position position = (Position) buyOneLotOf(new SymbolID(1, 4L)); // EUR/GBP in the demo's USD account
        Trade opening = cache.getTrades().values().iterator().next();
        ServerApi.INSTANCE.getRepositoryManager().getPositionManager().closeRecord(position, position.getQuantity());

        await(() -> cache.getTrades().size() == 2);
        Trade closing = cache.getTrades().values().stream().filter(t -> t != opening).findFirst().get();
        // The price move times 100,000 gives the profit in GBP; the stub's quote 2 mid gives the
        // rate. E.g. a move of -0.0002 gives -20 GBP, and at 1.27 that is -25.4 USD.
        double gbp = closing.getPrice().subtract(opening.getPrice()).doubleValue() * 100_000, gbpUsd = server.market().quote(2).mid();
        // The tolerance is 1% of the GBP profit; if both prices are equal, the tolerance is zero
        // and the profit must be exactly 0.
        assertEquals(gbp * gbpUsd, closing.getProfit(), Math.abs(gbp) * 0.01);
        // the rate the app converts a position's P/L to the account's currency with
        assertEquals(gbpUsd, ServerApi.INSTANCE.getRepositoryManager().getCrossRatesBox().getCrossRate("GBP", "USD"), 0.01);
    }

    private static TradePosition buyOneLotOfEurUsd() {
        // EUR_USD shorthand for buyOneLotOf.
        return buyOneLotOf(EUR_USD);
    }

    /** Buys one lot of the symbol at the market; the new position, once it is filled in and its trade has come. */
    private static TradePosition buyOneLotOf(SymbolID symbolID) {
        DataCache cache = ServerApi.INSTANCE.getCache();
        // The symbol must be cached before the order names it.
        await(() -> cache.getSymbolMap().containsKey(symbolID));
        // the box stores a new position before it fills it in; its add event comes once it is filled in
        List<PositionAddEvent> added = new CopyOnWriteArrayList<>();
        // Subscribes before placing, so that the add event can't come and go unseen.
        io.reactivex.disposables.Disposable listening = ServerApi.getEventBus().listen(PositionAddEvent.class).subscribe(added::add);
        placeMarketOrder(cache.getSymbolMap().get(symbolID).getSymbolID(), 1, false);
        // Waits for the trade as well, since callers read the first cached trade as the opening
        // fill.
        await(() -> !added.isEmpty() && !cache.getTrades().isEmpty());
        listening.dispose();
        // The position carried by the first add event.
        return added.get(0).getPosition();
    }

    @Test
    public void aSnapshotBringsTheSymbolsQuoteAndUsesUpOneOfTheAccountsSnapshots() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        SnapshotBox snapshots = ServerApi.INSTANCE.getRepositoryManager().getSnapshotRepository();
        // the demo account may ask for 20
        await(() -> cache.getSymbolMap().containsKey(EUR_USD) && new SnapshotCount.Enabled(20).equals(snapshots.getSnapshotCount()));
        SymbolInfo symbol = cache.getSymbolMap().get(EUR_USD);
        // A one-element array lets the lambda assign the result, as a captured local must stay
        // effectively final.
        Quote[] snapshot = new Quote[1];
        io.reactivex.disposables.Disposable listening = ServerApi.getEventBus().listen(SnapshotEvent.class).subscribe(e -> snapshot[0] = e.getQuote());
        snapshots.requestSnapshot(symbol);

        // The count drops by one, 20 to 19, along with the quote.
        await(() -> snapshot[0] != null && new SnapshotCount.Enabled(19).equals(snapshots.getSnapshotCount()));
        listening.dispose();
        // The snapshot's quote refers to the very SymbolInfo requested.
        assertSame(symbol, snapshot[0].getSymbol());
        assertTrue(snapshot[0].getAsk() >= snapshot[0].getBid());
    }

    /** The margin info screen waits for the server's margin check answer (114) as a CheckMarginResponseEvent. */
    @Test
    public void aMarginCheckAnswersWithTheMarginTheOrderTakes() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        List<CheckMarginResponseEvent> answers = new CopyOnWriteArrayList<>();
        io.reactivex.disposables.Disposable listening = ServerApi.getEventBus().listen(CheckMarginResponseEvent.class).subscribe(answers::add);
        Order order = new Order(new SymbolID(1, 1L, false, 1));
        order.setOrderType(1);
        order.setQuantity(java.math.BigDecimal.ONE);
        // The margin check only asks; the order is not placed.
        ServerApi.INSTANCE.getRepositoryManager().getOrderManager().requestMarginCheck(order);

        await(() -> !answers.isEmpty());
        listening.dispose();
        // one lot of EUR/USD at the demo account's leverage of 100
        double buy = answers.get(0).getMessage().getMarginList().get(0).getBuyInitMargin();
        // E.g. 100,000 × 1.085 / 100 = 1085, inside the range accepted.
        assertTrue(buy > 1000 && buy < 1200);
    }

    @Test
    public void aFilledMarketOrdersPositionReachesThePositionStore() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        SymbolInfo symbol = cache.getSymbolMap().get(EUR_USD);
        List<PositionAddEvent> added = new CopyOnWriteArrayList<>();
        io.reactivex.disposables.Disposable listening = ServerApi.getEventBus().listen(PositionAddEvent.class).subscribe(added::add);
        // Sells two lots, so both quantity and side can be checked.
        placeMarketOrder(symbol.getSymbolID(), 2, true);

        await(() -> !cache.getPositions().isEmpty() && !added.isEmpty());
        listening.dispose();
        Position position = cache.getPositions().values().iterator().next();
        assertEquals(symbol.getSymbolID(), position.getSymbolID());
        assertEquals(2, position.getQuantity().intValue());
        assertTrue(position.isSell());
        // The position in the event is the same instance the store holds.
        assertSame(position, added.get(0).getPosition());
    }

    @Test
    public void closingAPositionRemovesItFromThePositionStore() {
        DataCache cache = ServerApi.INSTANCE.getCache();
        Position position = (Position) buyOneLotOfEurUsd();
        List<PositionRemoveEvent> removed = new CopyOnWriteArrayList<>();
        // Subscribes before the close is sent, so the remove event is caught.
        io.reactivex.disposables.Disposable listening = ServerApi.getEventBus().listen(PositionRemoveEvent.class).subscribe(removed::add);
        // the closing order: a market order on the other side, naming the position
        ServerApi.INSTANCE.getRepositoryManager().getPositionManager().closeRecord(position, position.getQuantity());

        await(() -> cache.getPositions().isEmpty() && !removed.isEmpty());
        listening.dispose();
        // The removed position is the instance that was added.
        assertSame(position, removed.get(0).getPosition());
    }

    @Test
    public void aChartLoadsTheLastHoursMinuteBarsFromTheServer() throws Exception {
        // History is requested only once an account is signed in.
        await(() -> ServerApi.INSTANCE.getCache().getCurrentAccount() != null);
        CashItem cashItem = new CashItem(1, ChartDataType.DEFAULT, EQuoteBarType.TRADE, false);
        CountDownLatch loaded = new CountDownLatch(1);
        // The listener counts the latch down once history arrives.
        cashItem.setHistoryListener(loaded::countDown);
        long now = System.currentTimeMillis();
        // From one hour back (3,600,000 ms) to now.
        cashItem.requestHistory(new ReloadHistoryParams(new SymbolID(1, 1L, false, 1), new TimeFrameInfo(1, EQuoteBarType.TRADE), now - 3_600_000L, now, false));
        // await returns false after 15 seconds, which fails the test.
        assertTrue(loaded.await(15, TimeUnit.SECONDS));
        // An hour of one-minute bars is at least 60.
        assertTrue(cashItem.getBars().size() >= 60);
        assertTrue(cashItem.getBars().get(0).getClose() > 0);
    }

    /** A frame of its own of type 103 is the instrument's prices (a trade of the feed comes packed in a 432): the symbol's quote keeps them. */
    @Test
    public void anInstrumentPriceFrameGivesTheSymbolItsReferenceAndLimitPrices() throws Exception {
        DataCache cache = ServerApi.INSTANCE.getCache();
        await(() -> cache.getSymbolMap().containsKey(EUR_USD));
        // Builds a 103 frame with a reference and a high limit price.
        PFixAbstractMessage sent = new PFixAbstractMessage();
        sent.setCode(103);
        sent.setField(PFixField.FIELD_ROUTE_ID, 1);
        sent.setField(PFixField.FIELD_INSTRUMENT_ID, 1L);
        sent.setField(PFixField.FIELD_REFERENCE_PRICE, 1.0812);
        sent.setField(PFixField.FIELD_HIGH_LIMIT_PRICE, 1.19);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Encodes it to bytes and decodes them with the registry's 103 decoder, so the listener
        // gets the message type a wire frame would give.
        new PFixAbstractMessageEncoder().encode(sent, Integer.MAX_VALUE, new java.io.DataOutputStream(bytes));
        Message frame = MessageDecoderRegistry.Companion.getInstance().getDecoder(103).decode(new PFixFieldSet(bytes.toByteArray()));

        // Handed straight to MessageListener with the live connection's handler, with no socket
        // involved.
        MessageListener.INSTANCE.newMessage(frame, connection.getConnector().getHandler());

        // Read at once with no await: the test requires newMessage to have applied the prices
        // before it returns.
        Quote quote = cache.getSymbolMap().get(EUR_USD).getQuote();
        assertEquals(1.0812, quote.getReferencePrice(), 0);
        assertEquals(1.19, quote.getHighLimitPrice(), 0);
    }

    /** Places a market order (type 1) through the order box; the stand-in fills it at once. */
    private static void placeMarketOrder(SymbolID symbolID, int quantity, boolean sell) {
        Order order = new Order(symbolID);
        order.setOrderType(1);
        // Only sells set a side; buys keep the Order's default.
        if (sell) order.setSide(1);
        order.setQuantity(java.math.BigDecimal.valueOf(quantity));
        ServerApi.INSTANCE.getRepositoryManager().getOrderBox().placeOrder(order);
    }

    /**
     * Polls every 20 ms for up to 30 seconds. The final assertion checks the condition once more,
     * so a condition that turns true at the deadline still passes. On interrupt it restores the
     * flag and returns without asserting.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
