/*
 * Starts a TradingServerStub on loopback, connects a PFixDataClientHandler to it and drives the
 * protocol end to end: logon, TLS, quotes, orders, margin checks, a refused password and password
 * recovery. Each answer the client decodes is pushed by its ResponseHandler onto one shared queue.
 * next() drains that queue until a message of the wanted class appears. connect() runs before each
 * test and close() after it, so every test gets a fresh server and client. The TLS tests start a
 * second server and client alongside these.
 */
package com.lorrerel.profinanceapi.client.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.SubscribeGroupBean;
import com.lorrerel.profinanceapi.managers.setting.ISettingManager;
import com.lorrerel.profinanceapi.managers.setting.SettingManagerStub;
import com.lorrerel.profinanceapi.messaging.MessageFactory;
import com.lorrerel.profinanceapi.models.enums.EClientType;
import com.lorrerel.profinanceapi.models.enums.SubscribeLevel;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.ServerInfo;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import com.lorrerel.profinanceapi.pfix.messages.CheckMarginResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangeRecoveryPasswordResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixDataMessage;
import com.lorrerel.profinanceapi.pfix.messages.PositionMessage;
import com.lorrerel.profinanceapi.pfix.messages.QuoteMessage;
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessage;
import com.lorrerel.stubs.server.StubData;
import com.lorrerel.stubs.server.TradingServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import kotlin.Unit;

/** The client's data connection signs in to the trading-server stand-in on loopback and receives its answers. */
@RunWith(RobolectricTestRunner.class)
public class ClientLogonTest {
    private TradingServerStub server;
    private PFixDataClientHandler client;
    /**
     * Written from the client's reader thread and read from the test thread, so it has to be a
     * thread-safe blocking queue. The TLS tests' handlers add to it too.
     */
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();

    @Before
    public void connect() throws Exception {
        // Port 0 is passed in, and the port actually used is read back through port() when the
        // ServerInfo is built.
        server = TradingServerStub.start(StubData.DEFAULT_FILE, 0, false);
        client = new PFixDataClientHandler(0, new ResponseHandler() {
            @Override
            public void handle(Message response, ClientConnection connection) {
                received.add(response);
            }
        }, e -> { });
        // ServerInfo is parsed from a pipe-separated name, host:port and two flags. The first flag
        // is what isSecure() reports in the TLS test, so false here keeps this connection on a
        // plain socket, matching the false passed to connect.
        client.connect(new ServerInfo("Stand-in|localhost:" + server.port() + "|false|false"), false, "TEST", false);
    }

    @After
    public void close() {
        client.disconnect();
        server.close();
    }

    /**
     * The deadline is fixed once, so unrelated messages do not restart the ten-second wait.
     * Messages of other classes are polled and dropped. Once the time is used up, poll gets a zero
     * or negative timeout and returns null at once if the queue is empty.
     */
    private <T extends Message> T next(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        for (Message m; (m = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (type.isInstance(m)) return type.cast(m);
        }
        return null;
    }

    @Test
    public void logonYieldsTheSession() throws Exception {
        client.send(MessageFactory.Companion.createLogonMessage("demo", "demo123", ""));

        // Anything queued before the logon answer is skipped. isInitialized is checked only after
        // the answer has arrived.
        PFixDataMessage logon = next(PFixDataMessage.class);
        assertNotNull("no logon answer", logon);
        assertTrue(client.isInitialized());
    }

    /**
     * With the setting's secure flag the stand-in speaks TLS with its own certificate, which the app's settings pin:
     * the logon is answered over it and the handshake marks the connection secure (which account operations need).
     */
    @Test
    public void aSecureConnectionSignsInOverTlsAndIsSecure() throws Exception {
        // The fourth start argument turns TLS on for this second server. try-with-resources closes
        // it even when an assert fails.
        try (TradingServerStub secure = TradingServerStub.start(StubData.load(Paths.get(StubData.DEFAULT_FILE)), 0, false, true)) {
            PFixDataClientHandler tls = new PFixDataClientHandler(0, new ResponseHandler() {
                @Override
                public void handle(Message response, ClientConnection connection) {
                    received.add(response);
                }
            }, e -> { });
            // "true" in the first flag makes info.isSecure() true, and that value is handed to
            // connect.
            ServerInfo info = new ServerInfo("Stand-in|localhost:" + secure.port() + "|true|false");
            tls.connect(info, info.isSecure(), "TEST", false);
            try {
                tls.send(MessageFactory.Companion.createLogonMessage("demo", "demo123", ""));
                assertNotNull("no logon answer over TLS", next(PFixDataMessage.class));
                // isSecure may become true only after the logon answer is queued, so it is polled
                // every 50 ms for up to five seconds instead of read once.
                long end = System.currentTimeMillis() + 5_000;
                while (!tls.isSecure() && System.currentTimeMillis() < end) Thread.sleep(50);
                assertTrue(tls.isSecure());
            } finally {
                // Disconnected in finally, so a failed assert does not leave this client connected
                // while the server closes.
                tls.disconnect();
            }
        }
    }

    /**
     * A secure connection that shows its errors (as the session's does) still checks the certificate: without
     * settings that allow it, the stand-in's own, which no trusted authority signed, is refused.
     */
    @Test
    public void aSecureConnectionRefusesACertificateTheSettingsDoNotAllow() throws Exception {
        // ServerApi is a singleton shared with every other test, so its current setting manager is
        // saved and put back in the outer finally.
        ISettingManager appSettings = ServerApi.INSTANCE.getSettingManager();
        ServerApi.INSTANCE.init(EClientType.ANDROID, init -> {
            init.setSettingManager(new SettingManagerStub());
            return Unit.INSTANCE;
        });
        try (TradingServerStub secure = TradingServerStub.start(StubData.load(Paths.get(StubData.DEFAULT_FILE)), 0, false, true)) {
            List<Throwable> errors = new CopyOnWriteArrayList<>();
            PFixDataClientHandler tls = new PFixDataClientHandler(0, new ResponseHandler() {
                @Override
                public void handle(Message response, ClientConnection connection) {
                    received.add(response);
                }
            }, errors::add);
            ServerInfo info = new ServerInfo("Stand-in|localhost:" + secure.port() + "|true|false");
            tls.connect(info, true, "TEST", false);
            try {
                tls.send(MessageFactory.Companion.createLogonMessage("demo", "demo123", ""));
                // No answer is expected, so next() waits the full ten seconds and null is the
                // passing result.
                assertNull("logon answered over an unverified certificate", next(PFixDataMessage.class));
                // The collected errors become the assert message, so a failure shows what was
                // reported instead.
                assertTrue(errors.toString(), errors.stream().anyMatch(e -> e instanceof SSLHandshakeException));
                assertFalse(tls.isSecure());
            } finally {
                tls.disconnect();
            }
        } finally {
            // Restores the saved settings even when the test fails, so later tests see the app's
            // settings again.
            ServerApi.INSTANCE.init(EClientType.ANDROID, init -> {
                init.setSettingManager(appSettings);
                return Unit.INSTANCE;
            });
        }
    }

    @Test
    public void aSubscribedSymbolsQuoteArrives() throws Exception {
        client.send(MessageFactory.Companion.createLogonMessage("demo", "demo123", ""));
        assertNotNull(next(PFixDataMessage.class));
        // Subscribes to level-1 quotes for SymbolID(1, 2L); the quote checked below must carry
        // that same ID.
        SubscribeInstrumentMessage subscribe = MessageFactory.Companion.createSubscribeMessage(7,
                Collections.singletonList(new SubscribeGroupBean(new SymbolID(1, 2L), SubscribeLevel.QUOTE_LEVEL1)));
        // The subscription action is set explicitly on the built message before it is sent.
        subscribe.setSubscriptionAction((byte) 0);
        client.send(subscribe);

        QuoteMessage quote = next(QuoteMessage.class);
        assertNotNull("no quote", quote);
        assertEquals(new SymbolID(1, 2L), quote.getSymbolId());
        // Only a positive spread is checked, not exact prices, so the assert does not depend on
        // the quote values in the stub data.
        assertTrue(quote.getAsk() > quote.getBid());
    }

    @Test
    public void aMarketOrderYieldsAPositionReport() throws Exception {
        client.send(MessageFactory.Companion.createLogonMessage("demo", "demo123", ""));
        assertNotNull(next(PFixDataMessage.class));
        // The order uses the four-argument SymbolID, and the report is compared with SymbolID(1,
        // 1L), so the test expects these two forms to be equal.
        Order order = new Order(new SymbolID(1, 1L, false, 1));
        order.setOrderType(1);
        order.setSide(0);
        order.setQuantity(BigDecimal.valueOf(2));
        client.send(MessageFactory.Companion.createOrderMessage(order));

        PositionMessage position = next(PositionMessage.class);
        assertNotNull("no position report", position);
        assertEquals(new SymbolID(1, 1L), position.getSymbolID());
        // The quantity is read as a Number and compared as a double: 2 sent, 2.0 expected back.
        assertEquals(2.0, ((Number) position.getQuantity()).doubleValue(), 0);
        assertTrue(position.getOpenPrice() > 0);
    }

    @Test
    public void aMarginCheckNamesTheMarginAnOrderTakes() throws Exception {
        client.send(MessageFactory.Companion.createLogonMessage("demo", "demo123", ""));
        assertNotNull(next(PFixDataMessage.class));
        Order order = new Order(new SymbolID(1, 1L, false, 1));
        order.setOrderType(1);
        order.setQuantity(BigDecimal.ONE);
        client.send(MessageFactory.Companion.createCheckMarginMessage(order));

        CheckMarginResponseMessage answer = next(CheckMarginResponseMessage.class);
        assertNotNull("no margin answer", answer);
        // one lot of 100000 EUR/USD at leverage 100 takes about 1085 of the demo account's 100000
        double buy = answer.getMarginList().get(0).getBuyInitMargin();
        // The margin is checked within a range, not as an exact value. The available margin only
        // has to stay above 90000 of the account's funds.
        assertTrue(buy > 1000 && buy < 1200);
        assertTrue(answer.getMarginList().get(0).getAvailableMargin() > 90_000);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        client.send(MessageFactory.Companion.createLogonMessage("demo", "wrong", ""));

        BusinessRejectMessage reject = next(BusinessRejectMessage.class);
        assertNotNull("no reject", reject);
        // Compared by the numeric code, so the reject must carry exactly the code of
        // LOGIN_PASSWORD_NOT_VALID.
        assertEquals(ErrorCode.LOGIN_PASSWORD_NOT_VALID.getErrorCode(), reject.getErrorCode());
    }

    @Test
    public void passwordRecoveryWithTheLoginsEmailIsAccepted() throws Exception {
        client.send(MessageFactory.Companion.createChangeRecoveryPasswordRequest(5, "demo", "demo@example.com"));

        PFixChangeRecoveryPasswordResponseMessage answer = next(PFixChangeRecoveryPasswordResponseMessage.class);
        assertNotNull("no recovery answer", answer);
        // A status of 0 is the accepted answer. The field is read as a Number and narrowed to int,
        // so the width the server wrote does not matter.
        assertEquals(0, ((Number) answer.getFieldValue(PFixField.FIELD_PASSWORD_CHANGE_STATUS)).intValue());
    }
}
