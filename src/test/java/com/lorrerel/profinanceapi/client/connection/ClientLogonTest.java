package com.lorrerel.profinanceapi.client.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.messaging.MessageFactory;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.models.records.ServerInfo;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangeRecoveryPasswordResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixDataMessage;
import com.lorrerel.stubs.server.StubData;
import com.lorrerel.stubs.server.TradingServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The client's data connection signs in to the trading-server stand-in on loopback and receives its answers. */
@RunWith(RobolectricTestRunner.class)
public class ClientLogonTest {
    private TradingServerStub server;
    private PFixDataClientHandler client;
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();

    @Before
    public void connect() throws Exception {
        server = TradingServerStub.start(StubData.DEFAULT_FILE, 0, false);
        client = new PFixDataClientHandler(0, new ResponseHandler() {
            @Override
            public void handle(Message response, ClientConnection connection) {
                received.add(response);
            }
        }, e -> { });
        client.connect(new ServerInfo("Stand-in|localhost:" + server.port() + "|false|false"), false, "TEST", false);
    }

    @After
    public void close() {
        client.disconnect();
        server.close();
    }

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

        PFixDataMessage logon = next(PFixDataMessage.class);
        assertNotNull("no logon answer", logon);
        assertTrue(client.isInitialized());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        client.send(MessageFactory.Companion.createLogonMessage("demo", "wrong", ""));

        BusinessRejectMessage reject = next(BusinessRejectMessage.class);
        assertNotNull("no reject", reject);
        assertEquals(ErrorCode.LOGIN_PASSWORD_NOT_VALID.getErrorCode(), reject.getErrorCode());
    }

    @Test
    public void passwordRecoveryWithTheLoginsEmailIsAccepted() throws Exception {
        client.send(MessageFactory.Companion.createChangeRecoveryPasswordRequest(5, "demo", "demo@example.com"));

        PFixChangeRecoveryPasswordResponseMessage answer = next(PFixChangeRecoveryPasswordResponseMessage.class);
        assertNotNull("no recovery answer", answer);
        assertEquals(0, ((Number) answer.getFieldValue(PFixField.FIELD_PASSWORD_CHANGE_STATUS)).intValue());
    }
}
