// Stand-in for the trading server: one client's session. Reads the client's requests
// with the project's own pfix classes (PFixFieldSet, PFixField), in the codes and fields of the
// client's request factory (MessageFactory), asks the desk and the market, and answers with the
// project's message classes in the codes the client's MessageListener dispatches, framed as the
// client's EncoderThread frames its messages.
package com.lorrerel.stubs.server;

import com.lorrerel.profinanceapi.client.messages.Heartbeat;
import com.lorrerel.profinanceapi.client.messages.Logout;
import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.CrossRateEntryMessage;
import com.lorrerel.profinanceapi.group.ExpirationDateGroup;
import com.lorrerel.profinanceapi.group.InstrumentAttribute;
import com.lorrerel.profinanceapi.group.LineGroupBean;
import com.lorrerel.profinanceapi.group.MarginGroup;
import com.lorrerel.profinanceapi.group.NewsMessageEntry;
import com.lorrerel.profinanceapi.group.OptionContractGroup;
import com.lorrerel.profinanceapi.group.QuoteEntry;
import com.lorrerel.profinanceapi.group.RouteGroup;
import com.lorrerel.profinanceapi.group.ServerGroupBean;
import com.lorrerel.profinanceapi.messaging.MessageFactory;
import com.lorrerel.profinanceapi.models.enums.AuthType;
import com.lorrerel.profinanceapi.models.enums.EPortfolioInvestorStatus;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.models.enums.PortfolioChartType;
import com.lorrerel.profinanceapi.models.enums.TradingPassword;
import com.lorrerel.profinanceapi.pfix.messages.OneTimePasswordMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangeTradingPasswordRequestMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixTradingUnlockMessageResponse;
import com.lorrerel.profinanceapi.utils.otp.OneTimePasswordCalculator;
import com.lorrerel.profinanceapi.pfix.coder.PFixAbstractMessageEncoder;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.group.PFixMessageType95;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;
import com.lorrerel.profinanceapi.pfix.messages.AlertMessage;
import com.lorrerel.profinanceapi.pfix.messages.AlertRemoveMessage;
import com.lorrerel.profinanceapi.pfix.messages.BrandingRulesResponse;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import com.lorrerel.profinanceapi.pfix.messages.ChatMessage;
import com.lorrerel.profinanceapi.pfix.messages.CheckMarginResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.ClosePositionMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentDayPricesMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentListResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentMessage;
import com.lorrerel.profinanceapi.pfix.messages.OrderMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixCompressedMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixCrossRatesMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangePasswordRequestMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangeRecoveryPasswordResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.ReconnectMessage;
import com.lorrerel.profinanceapi.pfix.messages.ExternalLinkMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixDataMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixGroup23;
import com.lorrerel.profinanceapi.pfix.messages.PFixHistoryResponse;
import com.lorrerel.profinanceapi.pfix.messages.PFixNewsMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioInvestorMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioRealtimeStatistics;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradingSystemMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPropertyMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixSnapshotMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;
import com.lorrerel.profinanceapi.pfix.messages.PositionMessage;
import com.lorrerel.profinanceapi.pfix.messages.QuoteMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessage;
import com.lorrerel.profinanceapi.pfix.messages.ReportMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradeMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixVerificationMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PfixSession implements Desk.Listener, Market.Listener {
    /** The client's request codes. */
    static final int LOGON = MessageFactory.LOGON, ORDER_NEW = MessageFactory.ORDER_NEW, ORDER_MODIFY = MessageFactory.ORDER_MODIFY,
            ORDER_CANCEL = MessageFactory.ORDER_CANCEL, CHECK_MARGIN = MessageFactory.CHECK_MARGIN, POSITION = MessageFactory.POSITION, ALERT_NEW = MessageFactory.ALERT_NEW,
            ALERT_REPLACE = MessageFactory.ALERT_REPLACE, ALERT_COMMAND = MessageFactory.ALERT_COMMAND,
            INSTRUMENT_REQUEST = MessageFactory.INSTRUMENT, TRADABLE_INSTRUMENT = MessageFactory.TRADABLE_INSTRUMENT,
            INSTRUMENT_LIST = MessageFactory.INSTRUMENT_LIST, QUOTE_HISTORY = MessageFactory.QUOTE_HISTORY, NEWS = MessageFactory.NEWS,
            NEWS_SUBSCRIBE = MessageFactory.NEWS_SUBSCRIBE, TEXT = MessageFactory.TEXT, BROKER_RESPONSE = MessageFactory.BROKER_RESPONSE,
            PASSWORD_CHANGE = MessageFactory.PASSWORD_CHANGE, USER_SETTINGS = MessageFactory.USER_SETTINGS,
            RECOVERY_PASSWORD = MessageFactory.RECOVERY_PASSWORD, RECOVERY_PASSWORD_CHANGE = MessageFactory.RECOVERY_PASSWORD_CHANGE,
            SNAPSHOT = MessageFactory.SNAPSHOT, PORTFOLIO_MODEL = MessageFactory.PORTFOLIO_MODEL, POSITION_MODIFY = MessageFactory.POSITION_MODIFY, REPORT_GROUP = MessageFactory.REPORT_GROUP;
    static final int SUBSCRIBE = new SubscribeInstrumentMessage().getCode(), INSTRUMENT = new InstrumentMessage().getCode();
    /** A trading idea's entry order, as the ideas screen sends it (its signal id, price, price type, stop loss and take profit). */
    static final int IDEA_ORDER = 26;
    /** The one route of the stand-in's instruments. */
    static final int ROUTE = 1;
    static final int NEWS_ROUTE = 2;
    private static final AtomicInteger SESSIONS = new AtomicInteger(100);

    private final Desk desk;
    private final Consumer<byte[]> out;
    /** Subscribed instruments: their levels (SubscribeLevel keys: 1 quotes, 2 book, 4 trades) or-ed together. */
    private final Map<Integer, Integer> subscribed = new ConcurrentHashMap<>();
    private volatile Desk.Account account;
    /** The trades filled in this session (their ids), which a trades report names. */
    private final List<Long> tradeIds = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The orders this session has told of (their ids, of every status), which an order book report names. */
    private final java.util.Set<Long> orderIds = new java.util.concurrent.CopyOnWriteArraySet<>();
    /** The cross rates last sent: each instrument currency's price in the account's. */
    private final Map<String, Double> crossRates = new ConcurrentHashMap<>();
    /** Snapshots the account may still ask for in this session (-1 unlimited). */
    private int snapshotsLeft;
    private volatile boolean loggedOut;
    /** The one-time challenge last sent for the trading password: its seed and hash (null: none open). */
    private long challengeSeed;
    private String challengeHash;
    private long sequence;

    PfixSession(Desk desk, Consumer<byte[]> out) {
        this.desk = desk;
        this.out = out;
    }

    boolean isLoggedOut() {
        return loggedOut;
    }

    boolean hasSignedIn() {
        return account != null;
    }

    /** Handles one frame body from the client. */
    void receive(byte[] body) throws IOException {
        FieldSet f = new PFixFieldSet(body);
        int code = number(f, PFixField.MESSAGE_TYPE).intValue();
        int requestId = number(f, PFixField.FIELD_REQUEST_ID).intValue();
        if (code == new Heartbeat().getCode()) send(new Heartbeat());
        else if (code == new Logout().getCode()) loggedOut = true;
        else if (code == LOGON) logon((String) f.getFieldValue(PFixField.FIELD_NAME), (String) f.getFieldValue(PFixField.FIELD_VALUE), (String) f.getFieldValue(PFixField.FIELD_NOTE),
                (String) f.getFieldValue(PFixField.FIELD_ACCOUNT_NAME), requestId);
        else if (code == USER_SETTINGS) userSettings((String) f.getFieldValue(PFixField.FIELD_NAME), requestId);
        else if (code == RECOVERY_PASSWORD) recoverPassword((String) f.getFieldValue(PFixField.FIELD_NAME), (String) f.getFieldValue(PFixField.FIELD_EMAIL), requestId);
        else if (code == RECOVERY_PASSWORD_CHANGE) recoveryStatus(requestId, desk.recoverPassword((String) f.getFieldValue(PFixField.FIELD_NAME),
                (String) f.getFieldValue(PFixField.FIELD_KEY), (String) f.getFieldValue(PFixField.FIELD_TEXT)));
        else if (account == null) reject(requestId, ErrorCode.SESSION_NOT_EXIST, "Sign in first");
        else request(code, f, requestId);
    }

    private void request(int code, FieldSet f, int requestId) {
        if (code == SUBSCRIBE) {
            subscribe(f);
            return;
        }
        if (ProductDesk.handles(code)) {
            for (PFixAbstractMessage m : desk.products.answer(account.data.id, code, f, requestId)) send(m);
            return;
        }
        switch (code) {
            case PORTFOLIO_MODEL:
                portfolioModel(account);
                break;
            case MessageFactory.PORTFOLIO_STATISTICS:
                if (account.allows("FUNCTION_PORTFOLIO_MANAGEMENT")) send(PortfolioStatistics.answer(desk, account, f, requestId));
                break;
            case ORDER_NEW:
                if (number(f, PFixField.FIELD_POSITION_ID).longValue() > 0 && number(f, PFixField.FIELD_ORDER_TYPE).intValue() == Desk.MARKET) {
                    // a market order naming a position closes that much of it
                    if (desk.close(account, number(f, PFixField.FIELD_POSITION_ID).longValue(), number(f, PFixField.FIELD_ORDER_QUANTITY).doubleValue()) == null) {
                        reject(requestId, ErrorCode.UNKNOWN_ERROR, "No such position");
                    }
                    break;
                }
                if (number(f, PFixField.FIELD_POSITION_ID).longValue() > 0) {
                    bind(f, requestId);
                    break;
                }
                if (number(f, PFixField.FIELD_ORDER_TYPE).intValue() == IDEA_ORDER) {
                    ideaOrder(f, requestId);
                    break;
                }
                desk.place(account, instrument(f), number(f, PFixField.FIELD_TRADABLE_ID).longValue(), number(f, PFixField.FIELD_ORDER_TYPE).intValue(), number(f, PFixField.FIELD_ORDER_SIDE).intValue(),
                        number(f, PFixField.FIELD_ORDER_QUANTITY).doubleValue(), number(f, PFixField.FIELD_ORDER_PRICE).doubleValue(),
                        number(f, PFixField.FIELD_STOP_PRICE).doubleValue(), number(f, PFixField.FIELD_SL_PRICE).doubleValue(),
                        number(f, PFixField.FIELD_TP_PRICE).doubleValue(), number(f, PFixField.FIELD_ORDER_TIME_IN_FORCE).intValue(),
                        number(f, PFixField.FIELD_PRODUCT_TYPE).intValue());
                break;
            case ORDER_MODIFY:
                if (number(f, PFixField.FIELD_POSITION_ID).longValue() > 0) bind(f, requestId);
                else if (!desk.modify(account, number(f, PFixField.FIELD_ORDER_ID).longValue(), number(f, PFixField.FIELD_ORDER_QUANTITY).doubleValue(),
                        number(f, PFixField.FIELD_ORDER_PRICE).doubleValue(), number(f, PFixField.FIELD_STOP_PRICE).doubleValue(),
                        number(f, PFixField.FIELD_SL_PRICE).doubleValue(), number(f, PFixField.FIELD_TP_PRICE).doubleValue())) {
                    reject(requestId, ErrorCode.CANT_MODIFY_ORDER_WRONG_STATE, "The order is not working");
                }
                break;
            case CHECK_MARGIN:
                checkMargin(f, requestId);
                break;
            case ORDER_CANCEL:
                if (!desk.cancel(account, number(f, PFixField.FIELD_ORDER_ID).longValue())) {
                    reject(requestId, ErrorCode.CANT_CANCEL_ORDER, "The order is not working");
                }
                break;
            case POSITION:
                if (desk.close(account, number(f, PFixField.FIELD_POSITION_ID).longValue(), number(f, PFixField.FIELD_QUANTITY).doubleValue()) == null) {
                    reject(requestId, ErrorCode.UNKNOWN_ERROR, "No such position");
                }
                break;
            case POSITION_MODIFY:
                if (desk.modifyPosition(account, number(f, PFixField.FIELD_POSITION_ID).longValue(), number(f, PFixField.FIELD_STOP_LOSS).doubleValue(),
                        number(f, PFixField.FIELD_TAKE_PROFIT).doubleValue()) == null) {
                    reject(requestId, ErrorCode.UNKNOWN_ERROR, "No such position");
                }
                break;
            case MessageFactory.EXERCISE:
                exercise(f, requestId);
                break;
            case ALERT_NEW:
            case ALERT_REPLACE:
                alert(f, code == ALERT_REPLACE, requestId);
                break;
            case ALERT_COMMAND:
                alertCommand(f, requestId);
                break;
            case INSTRUMENT_REQUEST:
            case TRADABLE_INSTRUMENT:
                int id = instrument(f);
                for (StubData.InstrumentData i : desk.market().instruments()) if (id == 0 || i.id == id) send(instrument(i));
                break;
            case INSTRUMENT_LIST:
                instrumentList(f, requestId);
                break;
            case QUOTE_HISTORY:
                history(f, requestId);
                break;
            case SNAPSHOT:
                snapshot(instrument(f), requestId);
                break;
            case REPORT_GROUP:
                report(f);
                break;
            case NEWS:
                news(requestId);
                break;
            case NEWS_SUBSCRIBE:
                if (number(f, PFixField.FIELD_SUBSCRIPTION_ACTION).intValue() == 0) news(requestId);
                break;
            case TEXT:
                // TYPE 3: the client confirms it showed a broker message, "<status refobj='message' refid='ID'>..."
                Matcher confirmed = Pattern.compile("refid='(\\d+)'").matcher(String.valueOf(f.getFieldValue(PFixField.FIELD_TEXT)));
                if (number(f, PFixField.FIELD_TYPE).intValue() == 3 && confirmed.find()) account.answer(Long.parseLong(confirmed.group(1)), null);
                break;
            case PASSWORD_CHANGE:
                changePassword(f, requestId);
                break;
            case MessageFactory.ONE_TIME_PASSWORD:
                challenge();
                break;
            case MessageFactory.TRADE_PASSWORD:
                tradingUnlock((String) f.getFieldValue(PFixField.FIELD_VALUE), number(f, PFixField.FIELD_TYPE).longValue(), requestId);
                break;
            case MessageFactory.TRADING_PASSWORD_CHANGE:
                changeTradingPassword(f, requestId);
                break;
            case MessageFactory.ACCOUNT_OPERATION:
                withdraw(f, requestId);
                break;
            case BROKER_RESPONSE:
                if (!account.answer(number(f, PFixField.FIELD_MESSAGE_ID).longValue(), (String) f.getFieldValue(PFixField.FIELD_TEXT))) {
                    reject(requestId, ErrorCode.UNKNOWN_ERROR, "Not an answer to a broker message");
                } else {
                    long message = number(f, PFixField.FIELD_MESSAGE_ID).longValue();
                    System.out.println("Trading-server stand-in: " + account.data.login + " answered broker message " + message + ": "
                            + f.getFieldValue(PFixField.FIELD_TEXT) + " (" + account.answers.get(message) + "); it isn't asked again");
                }
                break;
            default:
                reject(requestId, ErrorCode.UNKNOWN_ERROR, "Unsupported request " + code);
        }
    }

    /**
     * Checks the login; a refusal is the LOGIN_PASSWORD_NOT_VALID reject, a success the session id, account, instruments, positions and orders.
     * An account with a second factor needs its last one-time code too: without it (or with a wrong one) a new code is sent and the
     * verification message (444) asks for it. An account whose second factor is a fixed password (HUB's sign-in) logs on with
     * its login alone: the verification message asks for its password, which the verification's answer carries.
     * An account with a customer number needs it as the logon's account name.
     */
    private void logon(String login, String password, String verificationCode, String customerNumber, int requestId) {
        try {
            StubData.AccountData byLogin = login == null ? null : desk.data().account(login);
            boolean fixedPassword = byLogin != null && byLogin.secondFactor != null && byLogin.secondFactor == AuthType.AUTH_TYPE_FIXED_PASS.ordinal();
            if (fixedPassword && (verificationCode == null || verificationCode.isEmpty())) {
                PFixVerificationMessage m = new PFixVerificationMessage();
                m.setRequestId(requestId);
                m.setField(PFixField.FIELD_TWO_FACTOR_AUTH_TYPE, byLogin.secondFactor);
                m.setField(PFixField.FIELD_TEXT, "Enter the password of " + login);
                send(m);
                return;
            }
            Desk.Account signedIn = desk.login(login, fixedPassword ? verificationCode : password);
            if (signedIn.data.customerNumber != null && !signedIn.data.customerNumber.equals(customerNumber)) throw new Desk.Refused("Wrong customer number");
            if (signedIn.data.secondFactor != null && !fixedPassword && !desk.verify(login, verificationCode)) {
                desk.sendVerificationCode(login);
                PFixVerificationMessage m = new PFixVerificationMessage();
                m.setRequestId(requestId);
                m.setField(PFixField.FIELD_TWO_FACTOR_AUTH_TYPE, signedIn.data.secondFactor);
                m.setField(PFixField.FIELD_TEXT, (verificationCode == null || verificationCode.isEmpty() ? "" : "The one-time code was wrong. ")
                        + "A one-time code was sent to " + signedIn.data.email);
                send(m);
                return;
            }
            account = signedIn;
        } catch (Desk.Refused e) {
            reject(requestId, ErrorCode.LOGIN_PASSWORD_NOT_VALID, e.getMessage());
            return;
        }
        desk.addListener(this);
        desk.market().addListener(this);
        send(route());
        send(newsRoute());
        portfolio(account);
        send(riskPlan(account));
        send(assetType(account));
        sendCrossRates();
        for (String symbol : account.data.assets.keySet()) send(assetType(desk.data().instrument(symbol)));
        onAccount(account);
        snapshotsLeft = account.data.snapshots;
        send(snapshotsLeft());
        for (StubData.InstrumentData i : desk.market().instruments()) send(instrument(i));
        for (Desk.Position p : account.positions()) for (Desk.Order o : account.boundTo(p.id)) onOrder(account, o); // before the positions, which name them
        for (Desk.Position p : account.positions()) onPosition(account, p);
        for (Desk.Order o : account.orders()) onOrder(account, o);
        for (StubData.ProductData p : desk.data().products) send(product(p));
        for (PFixAbstractMessage m : desk.products.states(account.data.id)) send(m);
        for (StubData.TradingSystemData s : desk.data().tradingSystems) send(tradingSystem(s));
        for (StubData.ExternalLinkData l : desk.data().externalLinks) send(externalLink(l));
        send(branding(desk.data().branding));
        for (StubData.TradingSignalData s : desk.data().tradingSignals) send(tradingSignal(s));
        for (StubData.BrokerMessageData b : account.unanswered()) send(brokerMessage(b));
        // an account with a trading password starts its session with trading locked
        if (account.tradingPassword != null) send(tradingUnlock(false));
        PFixDataMessage done = new PFixDataMessage();
        done.setRequestId(requestId);
        done.setField(PFixField.FIELD_TRADING_PASSWORD_MODE, account.tradingPassword != null ? TradingPassword.Companion.getEnabled() : TradingPassword.Companion.none());
        done.setField(PFixField.FIELD_SESSION_ID, String.valueOf(SESSIONS.incrementAndGet()));
        done.setField(PFixField.FIELD_USER_ID, account.data.id);
        send(done);
    }

    /** A snapshot (84) of the instrument's quote under the request's id, while the account has snapshots left. */
    private void snapshot(int id, int requestId) {
        Market.Quote q = desk.market().quote(id);
        if (q == null || snapshotsLeft == 0) {
            reject(requestId, q == null ? ErrorCode.INSTRUMENT_NOT_FOUND : ErrorCode.UNKNOWN_ERROR, q == null ? "Unknown instrument" : "No snapshots left");
            return;
        }
        if (snapshotsLeft > 0) {
            snapshotsLeft--;
            send(snapshotsLeft());
        }
        PFixSnapshotMessage m = new PFixSnapshotMessage();
        m.setRequestId(requestId);
        m.setField(PFixField.FIELD_BID, q.bid);
        m.setField(PFixField.FIELD_ASK, q.ask);
        m.setField(PFixField.FIELD_LAST_PRICE, q.last);
        m.setField(PFixField.FIELD_OPEN, q.open);
        m.setField(PFixField.FIELD_HIGH, q.high);
        m.setField(PFixField.FIELD_LOW, q.low);
        m.setField(PFixField.FIELD_CLOSE, q.close);
        m.setField(PFixField.FIELD_PREV_CLOSE, q.prevClose);
        m.setField(PFixField.FIELD_SETTLEMENT_PRICE, q.prevClose);
        m.setField(PFixField.FIELD_VOLUME, q.volume);
        send(m);
    }

    /** The property (52) telling the client how many snapshots it may still ask for: -1 unlimited, 0 none. */
    private PFixAbstractMessage snapshotsLeft() {
        PFixPropertyMessage m = new PFixPropertyMessage();
        m.setField(PFixField.FIELD_NAME, "AVAILABLE_NUMBER_OF_SNAPSHOT_REQUESTS");
        m.setField(PFixField.FIELD_VALUE, String.valueOf(snapshotsLeft));
        return m;
    }

    /** A stop loss or take profit order of a position (the order names the position). */
    private void bind(FieldSet f, int requestId) {
        if (desk.bind(account, number(f, PFixField.FIELD_POSITION_ID).longValue(), number(f, PFixField.FIELD_ORDER_ID).longValue(),
                number(f, PFixField.FIELD_ORDER_TYPE).intValue(), number(f, PFixField.FIELD_ORDER_PRICE).doubleValue(),
                number(f, PFixField.FIELD_STOP_PRICE).doubleValue(), number(f, PFixField.FIELD_TRAILING_OFFSET).doubleValue()) == null) {
            reject(requestId, ErrorCode.UNKNOWN_ERROR, "No such position");
        }
    }

    /**
     * A trading idea's entry order (26): the idea's side, the order's quantity, stop loss and take profit;
     * it rests at its price until the market reaches it (a buy's ask rising to it, a sell's bid falling to
     * it: the desk's stop order) and fills at once when the market is already through it; a market order
     * when it gives no price or a price type other than a price (PriceOffsetType's ordinals: an offset from the
     * market). It keeps the time in force and product type sent. An unknown idea is rejected.
     */
    private void ideaOrder(FieldSet f, int requestId) {
        long signalId = number(f, PFixField.FIELD_SIGNAL_ID).longValue();
        StubData.TradingSignalData idea = null;
        for (StubData.TradingSignalData s : desk.data().tradingSignals) if (s.id == signalId) idea = s;
        if (idea == null) {
            reject(requestId, ErrorCode.ORD_CANT_CREATED_ORD_TYPE_UNKNOWN, "No trading idea " + signalId);
            return;
        }
        double price = number(f, PFixField.FIELD_ORDER_PRICE).doubleValue();
        boolean market = price <= 0 || number(f, PFixField.FIELD_PRICE_TYPE).intValue() != 0;
        desk.place(account, idea.instrumentId, 0, market ? Desk.MARKET : Desk.STOP, idea.side, number(f, PFixField.FIELD_ORDER_QUANTITY).doubleValue(),
                market ? 0 : price, 0, number(f, PFixField.FIELD_SL_PRICE).doubleValue(), number(f, PFixField.FIELD_TP_PRICE).doubleValue(),
                number(f, PFixField.FIELD_ORDER_TIME_IN_FORCE).intValue(), number(f, PFixField.FIELD_PRODUCT_TYPE).intValue());
    }

    /**
     * The sign-in settings of a login, asked before the logon: an iCap login's user name, password hint and keypad digits
     * (key n types the n-th digit); a login the data file gives no keypad gets the answer's error message.
     */
    private void userSettings(String login, int requestId) {
        PFixVerificationMessage m = new PFixVerificationMessage();
        m.setRequestId(requestId);
        m.setField(PFixField.FIELD_NAME, login);
        StubData.AccountData a = login == null ? null : desk.data().account(login);
        if (a == null || a.keypad == null) m.setField(PFixField.FIELD_ERROR_MESSAGE, "Unknown login");
        else {
            m.setField(PFixField.FIELD_SHORT_NAME, a.userName);
            m.setField(PFixField.FIELD_TEXT, a.passwordHint);
            m.setField(PFixField.FIELD_KEY, a.keypad);
        }
        send(m);
    }

    /** Password recovery: the key goes to the login's e-mail; STATUS_OK (0), else STATUS_WRONG_LOGIN (11) or STATUS_ERROR_EMAIL (10). */
    private void recoverPassword(String login, String email, int requestId) {
        StubData.AccountData a = login == null ? null : desk.data().account(login);
        int status = a == null ? 11 : a.email == null || !a.email.equalsIgnoreCase(email) ? 10 : 0;
        if (status == 0) desk.recoveryKey(login);
        recoveryStatus(requestId, status);
    }

    private void recoveryStatus(int requestId, int status) {
        PFixChangeRecoveryPasswordResponseMessage m = new PFixChangeRecoveryPasswordResponseMessage();
        m.setRequestId(requestId);
        m.setField(PFixField.FIELD_PASSWORD_CHANGE_STATUS, (byte) status);
        m.setField(PFixField.FIELD_MIN_PASSWORD_LENGTH, 6);
        send(m);
    }

    /** The server goes away: the client is told to connect again (56, with the reason) before its connection closes. */
    void reconnect(String reason) {
        ReconnectMessage m = new ReconnectMessage();
        m.setField(PFixField.FIELD_REASON, reason);
        send(m);
    }

    void end() {
        desk.removeListener(this);
        desk.market().removeListener(this);
    }

    /** SUBSCRIPTION_ACTION 0 subscribes, 1 unsubscribes the groups' instruments at their levels. */
    private void subscribe(FieldSet f) {
        boolean add = number(f, PFixField.SUBSCRIPTION_ACTION).intValue() == 0;
        List<FieldSet> groups = f.getGroup(2);
        if (groups == null) return;
        for (FieldSet g : groups) {
            int id = number(g, PFixField.FIELD_TRADABLE_INSTRUMENT_ID).intValue();
            // level 2 and 3 only for an account whose rules hold them
            int levels = Math.max(1, number(g, PFixField.FIELD_SUBSCRIPTION_TYPE).intValue()
                    & (1 | (allowed("FUNCTION_LEVEL2") ? 2 : 0) | (allowed("FUNCTION_LEVEL3") ? 4 : 0)));
            Market.Quote q = desk.market().quote(id);
            StubData.InstrumentData option = q == null ? option(id) : null;
            if (q == null && option == null) reject(0, ErrorCode.TICKER_FOR_SUBSCRIPTION_NOT_EXISTS, "No instrument " + id);
            else if (!add) subscribed.computeIfPresent(id, (k, v) -> (v & ~levels) == 0 ? null : v & ~levels);
            else if (option != null) send(contractQuote(option, id, subscribed.merge(id, levels, (a, b) -> a | b)));
            else {
                send(quote(q, subscribed.merge(id, levels, (a, b) -> a | b)));
                send(dayPrices(q));
                if ((levels & 2) != 0) sendBook(q);
            }
        }
    }

    /** The account operation type the app names WITHDRAW (PFixAccountOperationMessage keeps the name, not its number): the stand-in's number. */
    static final int WITHDRAW = 2;
    private static final java.util.concurrent.atomic.AtomicLong OPERATIONS = new java.util.concurrent.atomic.AtomicLong();

    /**
     * An account operation request (560): a withdrawal of its amount from the account, with its comment,
     * where the account's rules allow it. The desk debits the balance and sends the account; the account
     * operation (88) follows, with the balance after it.
     */
    private void withdraw(FieldSet f, int requestId) {
        if (!allowed("FUNCTION_RESERVER_WITHDRAWAL")) {
            reject(requestId, ErrorCode.NOT_ALLOWED, "Withdrawal is not allowed on this account");
            return;
        }
        double amount = number(f, PFixField.FIELD_AMOUNT).doubleValue();
        double balance;
        try {
            balance = desk.withdraw(account, amount);
        } catch (Desk.Refused e) {
            reject(requestId, ErrorCode.ERROR_ACC_OPERATION_PROCESSOR, e.getMessage());
            return;
        }
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(88);
        m.setField(PFixField.FIELD_ID, OPERATIONS.incrementAndGet());
        m.setField(PFixField.FIELD_ACCOUNT_ID, account.data.id);
        m.setField(PFixField.FIELD_OPERATION_TYPE, WITHDRAW);
        m.setField(PFixField.FIELD_AMOUNT, amount);
        m.setField(PFixField.FIELD_BALANCE, balance);
        m.setField(PFixField.FIELD_COMMENT, f.getFieldValue(PFixField.FIELD_COMMENT));
        m.setField(PFixField.FIELD_CURRENCY, account.data.currency);
        m.setField(PFixField.FIELD_CREATED_TIME, System.currentTimeMillis());
        send(m);
    }

    private boolean allowed(String rule) {
        return account != null && account.allows(rule);
    }

    /** TYPE the watched value (AlertType ids: 0 ask, 1 bid, 2 last); CONDITION AlertCondition ids: even (more, more or equal) at or above, odd at or below. */
    private void alert(FieldSet f, boolean replace, int requestId) {
        int type = number(f, PFixField.FIELD_TYPE).intValue();
        boolean above = number(f, PFixField.FIELD_CONDITION).intValue() % 2 == 0;
        double value = number(f, PFixField.FIELD_PRICE).doubleValue();
        String text = (String) f.getFieldValue(PFixField.FIELD_MESSAGE);
        Desk.Alert a = replace ? desk.replaceAlert(account, number(f, PFixField.FIELD_ALERT_ID).longValue(), type, above, value, text)
                : desk.addAlert(account, instrument(f), type, above, value, text);
        if (a == null) reject(requestId, ErrorCode.INSTRUMENT_NOT_FOUND, replace ? "No alert" : "Unknown instrument");
        else {
            a.notificationType = number(f, PFixField.FIELD_NOTIFICATION_TYPE).intValue();
            send(alert(a, requestId, replace ? EVENT_MODIFIED : EVENT_CREATED));
        }
    }

    /** ACTION: EAlertCommand's ids, 0 start, 1 stop, 2 delete. */
    private void alertCommand(FieldSet f, int requestId) {
        long id = number(f, PFixField.FIELD_ALERT_ID).longValue();
        int action = number(f, PFixField.FIELD_ACTION).intValue();
        boolean done = action == 2 ? desk.removeAlert(account, id) : desk.setAlertActive(account, id, action == 0);
        if (!done) reject(requestId, ErrorCode.UNKNOWN_ERROR, "No alert " + id);
        else if (action == 2) {
            AlertRemoveMessage m = new AlertRemoveMessage();
            m.setRequestId(requestId);
            m.setField(PFixField.FIELD_ALERT_ID, id);
            send(m);
        } else {
            for (Desk.Alert a : account.alerts()) if (a.id == id) send(alert(a, requestId, action == 0 ? EVENT_RESTARTED : EVENT_MODIFIED));
        }
    }

    /** The lookup: instruments whose symbol or description holds SYMBOL_NAME, at most MAX_COUNT, one INSTRUMENT_GROUPS group each. */
    private void instrumentList(FieldSet f, int requestId) {
        String text = String.valueOf(f.getOrDefault(PFixField.FIELD_SYMBOL_NAME, "")).toUpperCase(Locale.ROOT);
        int max = number(f, PFixField.FIELD_MAX_COUNT).intValue();
        InstrumentListResponseMessage m = new InstrumentListResponseMessage();
        m.setRequestId(requestId);
        int n = 0;
        for (StubData.InstrumentData i : desk.market().instruments()) {
            if (max > 0 && n == max) break;
            if (!i.symbol.toUpperCase(Locale.ROOT).contains(text) && !i.description.toUpperCase(Locale.ROOT).contains(text)) continue;
            FieldSet g = new ServerGroupBean();
            g.setField(PFixField.FIELD_ID, i.id);
            g.setField(PFixField.FIELD_TRADABLE_ID, (long) i.id);
            g.setField(PFixField.FIELD_TYPE, type(i));
            g.setField(PFixField.FIELD_NAME, i.symbol);
            g.setField(PFixField.FIELD_DESCRIPTION, i.description);
            g.setField(PFixField.FIELD_TRADING_ALLOWED, Boolean.TRUE);
            g.addChild(new RouteGroup(ROUTE));
            m.addChild(g);
            n++;
        }
        send(m);
    }

    /** Bars of the base period DURATION names (the client's code: 4 days, 0 minutes; ticks get minutes) from START_TIME to END_TIME, one ENTRIES group each. */
    private void history(FieldSet f, int requestId) {
        int contract = number(f, PFixField.FIELD_TRADABLE_ID).intValue();
        StubData.InstrumentData option = option(contract);
        int id = option != null ? desk.data().instrument(option.underlier).id : instrument(f);
        long period = number(f, PFixField.FIELD_DURATION).longValue() == 4 ? Market.DAY : Market.MINUTE;
        long to = number(f, PFixField.FIELD_END_TIME).longValue();
        PFixHistoryResponse m = new PFixHistoryResponse();
        m.setRequestId(requestId);
        m.setField(PFixField.FIELD_ID, f.getFieldValue(PFixField.FIELD_ID));
        m.setField(PFixField.FIELD_INSTRUMENT_ID, id);
        m.setField(PFixField.FIELD_ROUTE_ID, ROUTE);
        for (Market.Bar b : desk.market().history(id, period, number(f, PFixField.FIELD_START_TIME).longValue(), to > 0 ? to : Long.MAX_VALUE)) {
            // an option contract's bars: its prices at the underlier's bar prices (a put's high at the underlier's low)
            if (option != null) b = optionBar(option, contract, b);
            FieldSet e = new PFixGroup23();
            e.setField(PFixField.FIELD_TIME, b.time);
            e.setField(PFixField.FIELD_OPEN, b.open);
            e.setField(PFixField.FIELD_HIGH, b.high);
            e.setField(PFixField.FIELD_LOW, b.low);
            e.setField(PFixField.FIELD_CLOSE, b.close);
            e.setField(PFixField.FIELD_VOLUME, b.volume);
            e.setField(PFixField.FIELD_TICKS, b.ticks);
            m.addChild(e);
        }
        m.setField(PFixField.FIELD_LAST, Boolean.TRUE);
        m.setField(PFixField.FIELD_LAST_PART, Boolean.TRUE);
        send(m);
    }

    private static Market.Bar optionBar(StubData.InstrumentData option, int contract, Market.Bar u) {
        double high = contractPrice(option, contract, u.high, u.time), low = contractPrice(option, contract, u.low, u.time);
        Market.Bar b = new Market.Bar(u.time, contractPrice(option, contract, u.open, u.time));
        b.add(Math.max(high, low), 0);
        b.add(Math.min(high, low), 0);
        b.add(contractPrice(option, contract, u.close, u.time), u.volume);
        b.ticks = u.ticks;
        return b;
    }

    /** The data file's news in one news message (85), an entry group (10) each on the news route, the first the newest, its text in a line group (3). */
    private void news(int requestId) {
        long now = System.currentTimeMillis();
        PFixNewsMessage m = new PFixNewsMessage();
        m.setRequestId(requestId);
        for (StubData.NewsData n : desk.data().news) {
            NewsMessageEntry e = new NewsMessageEntry();
            e.setField(PFixField.FIELD_ID, n.id);
            e.setField(PFixField.FIELD_ROUTE_ID, NEWS_ROUTE);
            e.setField(PFixField.FIELD_TIME, now - n.id * 3_600_000L);
            e.setField(PFixField.FIELD_CATEGORY, n.source);
            e.setField(PFixField.FIELD_TITLE, n.title);
            e.setField(PFixField.FIELD_LINK, "");
            LineGroupBean body = new LineGroupBean();
            body.setField(PFixField.FIELD_NAME, n.body);
            e.addChild(body);
            m.addChild(e);
        }
        send(m);
    }

    /** The one-time challenge (492) the trading password answers: a new seed and hash, kept for the answer. */
    private void challenge() {
        java.util.Random random = new java.util.Random();
        challengeSeed = random.nextLong();
        challengeHash = Long.toHexString(random.nextLong());
        OneTimePasswordMessage m = new OneTimePasswordMessage();
        m.setField(PFixField.FIELD_SEED, challengeSeed);
        m.setField(PFixField.FIELD_SEED_HASH, challengeHash);
        send(m);
    }

    /** The challenge's answer: trading is allowed when it is the one the trading password gives, refused (with a reject) otherwise. */
    private void tradingUnlock(String oneTimePassword, long seed, int requestId) {
        String tradingPassword = account.tradingPassword;
        boolean allowed = tradingPassword != null && challengeHash != null && seed == challengeSeed
                && OneTimePasswordCalculator.INSTANCE.calculate(tradingPassword, challengeHash, seed).equals(oneTimePassword);
        challengeHash = null;
        if (!allowed) reject(requestId, ErrorCode.PASSWORD_EXCEPTION, "Wrong trading password");
        send(tradingUnlock(allowed));
    }

    /** The trading unlock answer (69): whether the session may trade. */
    private static PFixAbstractMessage tradingUnlock(boolean allowed) {
        PFixTradingUnlockMessageResponse m = new PFixTradingUnlockMessageResponse();
        m.setField(PFixField.FIELD_TRADE_ALLOWED, allowed);
        return m;
    }

    /** Keeps the new trading password when the old one is right; the answer (440) says whether it changed, a reject why not. */
    private void changeTradingPassword(FieldSet f, int requestId) {
        boolean changed = true;
        try {
            desk.changeTradingPassword(account, (String) f.getFieldValue(PFixField.FIELD_VALUE), (String) f.getFieldValue(PFixField.FIELD_TEXT));
        } catch (Desk.Refused e) {
            reject(requestId, ErrorCode.CHPWD_ERROR_OLD_PWD_NOT_VALID, e.getMessage());
            changed = false;
        }
        PFixChangeTradingPasswordRequestMessage m = new PFixChangeTradingPasswordRequestMessage();
        m.setRequestId(requestId);
        m.setField(PFixField.FIELD_SUCCESS, changed);
        send(m);
    }

    /** Old password in VALUE, new one in TEXT; the answer carries the request id and STATUS 0. */
    private void changePassword(FieldSet f, int requestId) {
        try {
            desk.changePassword(account, (String) f.getFieldValue(PFixField.FIELD_VALUE), (String) f.getFieldValue(PFixField.FIELD_TEXT));
        } catch (Desk.Refused e) {
            reject(requestId, ErrorCode.CHPWD_ERROR_OLD_PWD_NOT_VALID, e.getMessage());
            return;
        }
        PFixChangePasswordRequestMessage m = new PFixChangePasswordRequestMessage();
        m.setRequestId(requestId);
        m.setField(PFixField.FIELD_STATUS, 0);
        send(m);
    }

    @Override
    public void onQuote(Market.Quote q) {
        sendCrossRates();
        Integer levels = subscribed.get(q.instrument.id);
        if (levels != null) send(quote(q, levels));
        if (levels != null && (levels & 2) != 0) sendBook(q);
        if (levels != null && (levels & 4) != 0) sendTrade(q);
        for (Map.Entry<Integer, Integer> e : subscribed.entrySet()) {
            StubData.InstrumentData option = option(e.getKey());
            if (option != null && q.instrument.symbol.equals(option.underlier)) send(contractQuote(option, e.getKey(), e.getValue()));
        }
    }

    /**
     * The cross rates (87) of the instruments' currencies to the account's that changed since last sent, at the
     * market's rates (Desk.rate, as the desk books profit): an entry a currency, named by its base and quote
     * currencies (the client keeps it as BASE/QUOTE and converts a position's P/L with it).
     */
    private void sendCrossRates() {
        PFixCrossRatesMessage m = new PFixCrossRatesMessage();
        for (StubData.InstrumentData i : desk.market().instruments()) {
            if (i.currency == null || i.currency.equals(account.data.currency)) continue;
            double rate = desk.rate(i.currency, account.data.currency);
            if (Double.valueOf(rate).equals(crossRates.put(i.currency, rate))) continue;
            FieldSet entry = new CrossRateEntryMessage();
            entry.setField(PFixField.FIELD_BASE_CURRENCY, i.currency);
            entry.setField(PFixField.FIELD_QUOTE_CURRENCY, account.data.currency);
            entry.setField(PFixField.FIELD_RATE, rate);
            m.addChild(entry);
        }
        if (!m.getCrossGroup().isEmpty()) send(m);
    }

    /** The option instrument whose contract has this tradable id (see contractId), or null. */
    private StubData.InstrumentData option(int id) {
        for (StubData.InstrumentData i : desk.market().instruments()) {
            if (i.underlier != null && id / 1000 == i.id && id % 1000 / 10 < i.strikes.size() && id % 10 >= 1 && id % 10 <= 2) return i;
        }
        return null;
    }

    /** A contract's level 1 quote: its Black-Scholes price (no interest) from the underlier's mid price, less and plus half the spread. */
    private PFixAbstractMessage contractQuote(StubData.InstrumentData option, int id, int levels) {
        Market.Quote u = desk.market().quote(desk.data().instrument(option.underlier).id);
        double price = contractPrice(option, id, u.mid(), u.time);
        double half = option.spreadTicks * option.tick / 2;
        QuoteMessage m = new QuoteMessage();
        symbol(m, option);
        m.setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, (long) id);
        m.setField(PFixField.FIELD_SUBSCRIPTION_TYPE, levels);
        m.setField(PFixField.FIELD_BID, Math.max(0, Math.round((price - half) / option.tick) * option.tick));
        m.setField(PFixField.FIELD_ASK, Math.round((price + half) / option.tick) * option.tick);
        // the previous day's settlement: its price at the underlier's previous close, a day ago
        m.setField(PFixField.FIELD_PREVIOUS_SETTLEMENT_PRICE, Math.round(contractPrice(option, id, u.prevClose, u.time - Market.DAY) / option.tick) * option.tick);
        m.setField(PFixField.FIELD_QUOTE_TIME, u.time);
        return m;
    }

    /** A contract's Black-Scholes price at a time (ms) and price of its underlier. */
    static double contractPrice(StubData.InstrumentData option, int id, double spot, long time) {
        long expiry = option.expiry().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        double years = Math.max(0, expiry - time) / (365 * (double) Market.DAY);
        return blackScholes(id % 10 == OrderStatus.OPTION_CALL_VANILLA.ordinal(), spot, option.strikes.get(id % 1000 / 10), years, option.impliedVolatility);
    }

    static double blackScholes(boolean call, double spot, double strike, double years, double volatility) {
        if (years <= 0 || volatility <= 0) return Math.max(0, call ? spot - strike : strike - spot);
        double d1 = (Math.log(spot / strike) + volatility * volatility * years / 2) / (volatility * Math.sqrt(years));
        double d2 = d1 - volatility * Math.sqrt(years);
        return call ? spot * normal(d1) - strike * normal(d2) : strike * normal(-d2) - spot * normal(-d1);
    }

    /** The standard normal distribution function (Abramowitz and Stegun 26.2.17). */
    private static double normal(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double tail = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
                * t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
        return x >= 0 ? 1 - tail : tail;
    }

    /** The level 2 book as a quote group (111), packed in a 432 as the feed sends it: a quote entry (group 7) a level, side 1 bid, 0 ask. */
    private void sendBook(Market.Quote q) {
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(111);
        symbol(m, q.instrument);
        for (int side = 0; side < 2; side++) {
            List<Market.Level> book = desk.market().book(q.instrument.id, side, 5);
            for (int n = 0; n < book.size(); n++) {
                QuoteEntry e = new QuoteEntry();
                e.setField(PFixField.FIELD_QUOTE_ID, (side == 0 ? "B" : "A") + n);
                e.setField(PFixField.FIELD_SIDE, (byte) (side == 0 ? 1 : 0));
                e.setField(PFixField.FIELD_PRICE, book.get(n).price);
                e.setField(PFixField.FIELD_VOLUME, (double) book.get(n).size);
                m.addChild(e);
            }
        }
        sendPacked(m);
    }

    /** The tape's newest trade as a quote 3 (103: price, size, time), packed in a 432 as the feed sends it. */
    private void sendTrade(Market.Quote q) {
        List<Market.Trade> trades = desk.market().trades(q.instrument.id, 1);
        if (trades.isEmpty()) return;
        Market.Trade t = trades.get(0);
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(103);
        symbol(m, q.instrument);
        m.setField(PFixField.FIELD_PRICE, t.price);
        m.setField(PFixField.FIELD_SIZE, (double) t.size);
        m.setField(PFixField.FIELD_TIME, t.time);
        sendPacked(m);
    }

    private void sendPacked(PFixAbstractMessage m) {
        PFixCompressedMessage packed = new PFixCompressedMessage();
        try {
            packed.setMessages(java.util.Collections.singletonList(m));
        } catch (IOException e) {
            return;
        }
        send(packed);
    }

    @Override
    public void onOrder(Desk.Account a, Desk.Order o) {
        if (a != account) return;
        if (o.status == Desk.OrderStatus.REJECTED) {
            reject(0, o.rejectCode, o.rejectReason);
            return;
        }
        OrderMessage m = new OrderMessage();
        symbol(m, o.instrument, o.tradableId);
        m.setAccountId(a.data.id);
        m.setOrderId(o.id);
        m.setField(PFixField.FIELD_ORDER_ID, o.id); // the client's order decoder reads the id here
        m.setOrderType(o.type);
        m.setField(PFixField.FIELD_SIDE, (byte) o.side);
        m.setOrderQuantity(o.quantity);
        m.setOrderPrice(o.status == Desk.OrderStatus.FILLED ? o.fillPrice : o.price); // a filled order's price is its fill's
        if (o.stopPrice > 0) m.setStopPrice(o.stopPrice);
        m.setField(PFixField.FIELD_ORDER_TIME_IN_FORCE, (byte) o.tif);
        m.setField(PFixField.FIELD_PRODUCT_TYPE, (byte) o.productType);
        m.setStopLoss(o.stopLoss);
        m.setTakeProfit(o.takeProfit);
        m.setFilledQuantity(o.status == Desk.OrderStatus.FILLED ? o.quantity : 0d);
        m.setCreationTime(o.time);
        m.setField(PFixField.FIELD_ORDER_STATUS, (byte) o.status.ordinal());
        send(m);
        orderIds.add(o.id);
        if (o.status != Desk.OrderStatus.FILLED) return;
        TradeMessage t = new TradeMessage();
        symbol(t, o.instrument, o.tradableId);
        t.setTradeId(o.id); // one fill an order: a position's closing fill has an id of its own
        t.setOrderId(o.id);
        t.setPositionId(o.positionId);
        t.setField(PFixField.FIELD_ORDER_SIDE, (byte) o.side);
        t.setAmount(o.quantity);
        t.setPrice(o.fillPrice);
        t.setTime(o.filledTime);
        // a closing fill's realized profit or loss, in the account's currency as the balance takes it; an opening one has none
        if (o.profit != null) t.setProfit(o.profit);
        send(t);
        tradeIds.add(o.id);
    }

    /**
     * A report request (564): group 141 (the order book) names this session's orders of every status, any
     * other (117, the trades) the trades filled in this session, by id, one a line (this client's
     * report format); one report (473) answers under the request id, which the client sends as the
     * report type.
     */
    private void report(FieldSet f) {
        StringBuilder ids = new StringBuilder();
        if (number(f, PFixField.FIELD_GROUP_ID).intValue() == 141) for (long id : orderIds) ids.append(id).append('\n');
        else for (long id : tradeIds) ids.append(id).append('\n');
        ReportMessage m = new ReportMessage();
        m.setRequestId(number(f, PFixField.FIELD_REPORT_TYPE).intValue());
        m.setField(PFixField.FIELD_REPORT_CONTENT, ids.toString());
        m.setField(PFixField.FIELD_LAST, true);
        send(m);
    }

    @Override
    public void onPosition(Desk.Account a, Desk.Position p) {
        if (a != account) return;
        if (p.closed) {
            ClosePositionMessage m = new ClosePositionMessage();
            m.setPositionId(p.id);
            m.setOpenPositionId(p.id);
            m.setDate(System.currentTimeMillis());
            send(m);
            return;
        }
        PositionMessage m = new PositionMessage();
        symbol(m, p.instrument, p.tradableId);
        m.setAccountId(a.data.id);
        m.setPositionId(p.id);
        m.setField(PFixField.FIELD_ORDER_SIDE, (byte) p.side);
        m.setQuantity(p.quantity);
        m.setOpenPrice(p.openPrice);
        // this desk charges neither commission nor swaps
        m.setField(PFixField.FIELD_COMMISSION, 0.0);
        m.setField(PFixField.FIELD_SWAPS, 0.0);
        m.setField(PFixField.FIELD_OPEN_TIME, p.openTime);
        m.setField(PFixField.FIELD_STOP_LOSS, p.stopLoss);
        m.setField(PFixField.FIELD_TAKE_PROFIT, p.takeProfit);
        if (p.stopLossOrderId > 0) m.setField(PFixField.FIELD_STOP_LOSS_ORDER_ID, p.stopLossOrderId);
        if (p.takeProfitOrderId > 0) m.setField(PFixField.FIELD_TAKE_PROFIT_ORDER_ID, p.takeProfitOrderId);
        m.setField(PFixField.FIELD_PRODUCT_TYPE, (byte) p.productType);
        m.setField(PFixField.FIELD_INIT_MARGIN, a.margin(p.instrument, p.quantity, p.openPrice)); // the margin it holds, as usedMargin counts it
        m.setCurrency(p.instrument.currency);
        // the client reads it as the message's exercise status (PositionMessage.exerciseStatus)
        if (p.exerciseStatus != 0) m.setField(PFixField.FIELD_OPTION_EXERCISE_STATUS, (byte) p.exerciseStatus);
        send(m);
    }

    /** An exercise request (515): the position's exercise status as asked (EXERCISE_STATUS), or its reject with the reason. */
    private void exercise(FieldSet f, int requestId) {
        try {
            if (desk.exercise(account, number(f, PFixField.FIELD_POSITION_ID).longValue(), number(f, PFixField.FIELD_EXERCISE_STATUS).intValue()) == null) {
                reject(requestId, ErrorCode.UNKNOWN_ERROR, "No such position");
            }
        } catch (Desk.Refused e) {
            reject(requestId, ErrorCode.OPERATION_NOT_SUPPORT, e.getMessage());
        }
    }

    /**
     * The account's risk plan (123), which its account message names by the account's id: a
     * default entry (any route, instrument group, instrument, contract and tradable) that sets no
     * limits for each of the account's product types (the data file's, General when it names none).
     */
    private PFixAbstractMessage riskPlan(Desk.Account a) {
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(123);
        m.setField(PFixField.FIELD_RISK_PLAN_ID, (long) a.data.id);
        for (String type : a.data.productTypes) {
            FieldSet entry = new PFixFieldSet(44);
            entry.setField(PFixField.FIELD_ROUTE_ID, -1);
            entry.setField(PFixField.FIELD_INSTRUMENT_GROUP_ID, -1);
            entry.setField(PFixField.FIELD_INSTRUMENT_ID, -1);
            entry.setField(PFixField.FIELD_CONTRACT_ID, -1L);
            entry.setField(PFixField.FIELD_TRADABLE_ID, -1L);
            entry.setField(PFixField.FIELD_PRODUCT_TYPE, (byte) com.lorrerel.profinanceapi.models.enums.ProductType.Companion.getProductTypeByStrType(type).ordinal());
            m.addChild(entry);
        }
        return m;
    }

    /** The asset type (416) of the account's one asset account group: its currency, under the group's asset id. */
    private PFixAssetTypeMessage assetType(Desk.Account a) {
        PFixAssetTypeMessage m = new PFixAssetTypeMessage();
        m.setField(PFixField.FIELD_ID, a.data.id);
        m.setField(PFixField.FIELD_NAME, a.data.currency);
        m.setField(PFixField.FIELD_SYMBOL, a.data.currency);
        m.setField(PFixField.FIELD_PRECISION, 2);
        return m;
    }

    /** The asset type (416) of an instrument the accounts hold as an asset: its symbol and symbol id, under the instrument's id. */
    private static PFixAssetTypeMessage assetType(StubData.InstrumentData i) {
        PFixAssetTypeMessage m = new PFixAssetTypeMessage();
        symbol(m, i);
        m.setField(PFixField.FIELD_ID, i.id);
        m.setField(PFixField.FIELD_NAME, i.symbol);
        m.setField(PFixField.FIELD_SYMBOL, i.symbol);
        m.setField(PFixField.FIELD_CURRENCY, i.currency);
        m.setField(PFixField.FIELD_PRECISION, i.precision);
        return m;
    }

    /** An asset balance (108): the quantity held of the instrument's asset since the day's start, none traded today. */
    private static FieldSet assetBalance(StubData.InstrumentData i, double quantity) {
        FieldSet g = new com.lorrerel.profinanceapi.pfix.group.AssetBalanceGroupBean();
        g.setField(PFixField.FIELD_ASSET_ID, i.id);
        g.setField(PFixField.FIELD_SOD_QTY, quantity);
        g.setField(PFixField.FIELD_AVAILABLE_QTY, quantity);
        g.setField(PFixField.FIELD_TODAY_TRADED_QTY, 0.0);
        return g;
    }

    @Override
    public void onAccount(Desk.Account a) {
        if (a != account) return;
        PFixAccountMessage m = new PFixAccountMessage();
        m.setField(PFixField.FIELD_ACCOUNT_ID, a.data.id);
        m.setField(PFixField.FIELD_USER_ID, a.data.id);
        m.setField(PFixField.FIELD_ACCOUNT_NAME, a.data.name);
        m.setField(PFixField.FIELD_RISK_PLAN_ID, (long) a.data.id);
        m.setField(PFixField.FIELD_CURRENCY, a.data.currency);
        m.setField(PFixField.FIELD_LEVERAGE, a.data.leverage);
        m.setField(PFixField.FIELD_BALANCE, a.balance);
        m.setField(PFixField.FIELD_EQUITY, a.equity());
        // the margin the account's positions may take (the client's margin limit): its equity, past which the desk refuses orders
        m.setField(PFixField.FIELD_MARGIN, a.equity());
        m.setField(PFixField.FIELD_OPEN_POSITIONS, a.positions().size());
        m.setField(PFixField.FIELD_ACTIVE, Boolean.TRUE);
        for (Map.Entry<String, String> r : a.data.rules.entrySet()) {
            FieldSet g = new PFixFieldSet(115);
            g.setField(PFixField.FIELD_KEY, r.getKey());
            g.setField(PFixField.FIELD_VALUE, r.getValue());
            m.addChild(g);
        }
        // the account's one asset account group (its currency's cash), with the account's figures
        FieldSet aag = new PFixFieldSet(107);
        aag.setField(PFixField.FIELD_ASSET_ACCOUNT_ID, a.data.id);
        aag.setField(PFixField.FIELD_BALANCE, a.balance);
        aag.setField(PFixField.FIELD_BEGIN_BALANCE, a.data.balance);
        aag.setField(PFixField.FIELD_AVAILABLE_FUNDS, a.freeFunds());
        // the positions' margin once: the client takes its available funds' initial and maintenance margin off both,
        // so the maintenance margin (a part of the initial the positions hold, not more) is sent as none on top
        aag.setField(PFixField.FIELD_INIT_MARGIN, a.usedMargin());
        aag.setField(PFixField.FIELD_MAINTANCE_MARGIN, 0.0);
        aag.setField(PFixField.FIELD_TRADES_TODAY, a.dailyTrades()); // the account's fills of the day (UTC) and their quantity
        aag.setField(PFixField.FIELD_TRADE_AMOUNT, a.dailyVolume());
        aag.setField(PFixField.FIELD_DAILY_PN_L, a.dailyProfit()); // today's net profit: the day's closing fills' realized P/L
        aag.setField(PFixField.FIELD_WARN_MARGIN_REQ, 0.0); // the desk warns at no margin level
        m.addChild(aag);
        for (Map.Entry<String, Double> held : a.data.assets.entrySet()) m.addChild(assetBalance(desk.data().instrument(held.getKey()), held.getValue()));
        send(m);
        portfolioStatistics(a);
    }

    /**
     * An account whose rules let it manage a portfolio invests in a portfolio model of its own
     * (investor, 464); its statistics (480) follow with each account message.
     */
    private void portfolio(Desk.Account a) {
        if (!a.allows("FUNCTION_PORTFOLIO_MANAGEMENT")) return;
        PFixPortfolioInvestorMessage m = new PFixPortfolioInvestorMessage();
        m.setField(PFixField.FIELD_ACCOUNT_ID, a.data.id);
        m.setField(PFixField.FIELD_PORTFOLIO_SYSTEM_ID, a.data.id);
        m.setField(PFixField.FIELD_PORTFOLIO_MODEL_ID, a.data.id);
        m.setField(PFixField.FIELD_STATUS, EPortfolioInvestorStatus.ASSIGNED.ordinal());
        send(m);
    }

    /** A portfolio account's model (463, its id the account's): the target allocation, each position's share of the holdings by its instrument and the cash's, in percent. */
    private void portfolioModel(Desk.Account a) {
        if (!a.allows("FUNCTION_PORTFOLIO_MANAGEMENT")) return;
        PFixPortfolioMessage model = new PFixPortfolioMessage();
        model.setField(PFixField.FIELD_ID, a.data.id);
        model.setField(PFixField.FIELD_NAME, a.data.name);
        addHoldings(a, model, PFixMessageType95::new, true);
        send(model);
    }

    /**
     * A portfolio account's total return on its invested amount (PortfolioStatistics.invested), in percent,
     * and its allocation: each position's value at the current price by its instrument, and the cash (the
     * balance), as shares of their sum in percent.
     */
    private void portfolioStatistics(Desk.Account a) {
        if (!a.allows("FUNCTION_PORTFOLIO_MANAGEMENT")) return;
        PFixPortfolioRealtimeStatistics total = new PFixPortfolioRealtimeStatistics();
        total.setField(PFixField.FIELD_ACCOUNT_ID, a.data.id);
        total.setField(PFixField.FIELD_TYPE, PortfolioChartType.TOTAL_RETURN.ordinal());
        double invested = PortfolioStatistics.invested(a);
        total.setField(PFixField.FIELD_TOTAL, (a.equity() - invested) / invested * 100);
        send(total);
        PFixPortfolioRealtimeStatistics allocation = new PFixPortfolioRealtimeStatistics();
        allocation.setField(PFixField.FIELD_ACCOUNT_ID, a.data.id);
        allocation.setField(PFixField.FIELD_TYPE, PortfolioChartType.PORTFOLIO_ALLOCATION.ordinal());
        addHoldings(a, allocation, PortfolioAllocationGroup::new, true);
        send(allocation);
    }

    /** The account's holdings as groups of the given kind: each position's value at the current price by its instrument, then the cash (as shares of their sum in percent where asked). */
    private void addHoldings(Desk.Account a, FieldSet parent, Supplier<PFixFieldSet> group, boolean percent) {
        Map<Desk.Position, Double> values = new LinkedHashMap<>();
        double whole = a.balance;
        for (Desk.Position p : a.positions()) {
            values.put(p, p.value(desk.market().quote(p.instrument.id)));
            whole += values.get(p);
        }
        double scale = percent && whole != 0 ? 100 / whole : 1;
        for (Map.Entry<Desk.Position, Double> held : values.entrySet()) {
            PFixFieldSet g = group.get();
            g.setField(PFixField.FIELD_TRADABLE_ID, (long) held.getKey().instrument.id);
            g.setField(PFixField.FIELD_ROUTE_ID, ROUTE);
            g.setField(PFixField.FIELD_VALUE, held.getValue() * scale);
            parent.addChild(g);
        }
        PFixFieldSet cash = group.get();
        cash.setField(PFixField.FIELD_VALUE, a.balance * scale);
        parent.addChild(cash);
    }

    @Override
    public void onAlert(Desk.Account a, Desk.Alert alert) {
        if (a == account) send(alert(alert, 0, EVENT_EXECUTED));
    }

    /** The alert events the client's alert box reads (AlertEvent ids). */
    private static final int EVENT_EXECUTED = 2, EVENT_CREATED = 4, EVENT_MODIFIED = 5, EVENT_RESTARTED = 6;

    private PFixAbstractMessage alert(Desk.Alert a, int requestId, int event) {
        AlertMessage m = new AlertMessage();
        if (requestId != 0) m.setRequestId(requestId);
        symbol(m, a.instrument);
        m.setField(PFixField.FIELD_ALERT_ID, a.id);
        m.setField(PFixField.FIELD_TYPE, a.priceType);
        m.setField(PFixField.FIELD_CONDITION, a.above ? 0 : 1);
        m.setField(PFixField.FIELD_PRICE, a.value);
        m.setField(PFixField.FIELD_MESSAGE, a.text);
        m.setField(PFixField.FIELD_ORDER_TYPE, a.active ? 0 : 1);
        m.setField(PFixField.FIELD_EVENT, event);
        m.setField(PFixField.FIELD_NOTIFICATION_TYPE, a.notificationType);
        if (a.fired) m.setField(PFixField.FIELD_TIME, a.firedTime);
        return m;
    }

    /** A trading system (101) in the fields TradingSystemMessageDecoder reads. */
    private static PFixAbstractMessage tradingSystem(StubData.TradingSystemData s) {
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(new TradingSystemMessage().getCode());
        m.setField(PFixField.FIELD_TRADING_SYSTEM_ID, s.id);
        m.setField(PFixField.FIELD_NAME, s.name);
        m.setField(PFixField.FIELD_TRADING_SYSTEM_DESCRIPTION, s.description);
        m.setField(PFixField.FIELD_TRADING_SYSTEM_RISK_LEVEL, s.riskLevel);
        return m;
    }

    /** The broker's branding rules (490): a key and value group (115) a rule, as BrandingLoader reads them. */
    private static PFixAbstractMessage branding(Map<String, String> rules) {
        BrandingRulesResponse m = new BrandingRulesResponse();
        for (Map.Entry<String, String> r : rules.entrySet()) {
            FieldSet g = new PFixFieldSet(115);
            g.setField(PFixField.FIELD_KEY, r.getKey());
            g.setField(PFixField.FIELD_VALUE, r.getValue());
            m.addChild(g);
        }
        return m;
    }

    /** A link of the broker's (92), in the fields ExternalLinkMessage reads. */
    private static PFixAbstractMessage externalLink(StubData.ExternalLinkData l) {
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(new ExternalLinkMessage().getCode());
        m.setField(PFixField.FIELD_ID, l.id);
        m.setField(PFixField.FIELD_NAME, l.name);
        m.setField(PFixField.FIELD_DESCRIPTION, l.description);
        m.setField(PFixField.FIELD_ENABLED, l.enabled);
        m.setField(PFixField.FIELD_RESOURCE_TYPE, l.resourceType);
        m.setField(PFixField.FIELD_JSON, l.json);
        return m;
    }

    /** A trading signal (99) on the instrument's symbol of the one route, in the fields TradingSignalMessageDecoder reads. */
    private static PFixAbstractMessage tradingSignal(StubData.TradingSignalData s) {
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(new TradingSignalMessage().getCode());
        m.setField(PFixField.FIELD_TRADING_SIGNAL_ID, s.id);
        m.setField(PFixField.FIELD_TRADING_SYSTEM_ID, s.systemId);
        m.setField(PFixField.FIELD_TRADING_SIGNAL_TITLE, s.title);
        m.setField(PFixField.FIELD_TRADING_SIGNAL_DESCRIPTION, s.description);
        m.setField(PFixField.FIELD_TRADING_SIGNAL_STATUS, (byte) 0); // active: the stand-in rejects no signal
        m.setField(PFixField.FIELD_SIDE, (byte) s.side);
        m.setField(PFixField.FIELD_PRICE, s.price);
        m.setField(PFixField.FIELD_PRICE_TYPE, (byte) 0); // PriceOffsetType.PRICE: its prices are prices, not offsets
        m.setField(PFixField.FIELD_SL_PRICE, s.stopLoss);
        m.setField(PFixField.FIELD_TP_PRICE, s.takeProfit);
        m.setField(PFixField.FIELD_ROUTE_ID, ROUTE);
        m.setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, (long) s.instrumentId);
        // the signal's date is when the idea expires (the ideas screens count down to it)
        m.setField(PFixField.FIELD_DATE, new java.util.Date(System.currentTimeMillis() + s.lifetimeMinutes * 60_000L));
        return m;
    }

    private PFixAbstractMessage product(StubData.ProductData p) {
        PFixProductMessage m = new PFixProductMessage();
        m.setField(PFixField.FIELD_PRODUCT_ID, p.id);
        m.setField(PFixField.FIELD_NAME, p.name);
        m.setField(PFixField.FIELD_DESCRIPTION, p.description);
        m.setField(PFixField.FIELD_PRICE, p.price);
        m.setField(PFixField.FIELD_FEE, p.fee);
        m.setField(PFixField.FIELD_CURRENCY, p.currency);
        m.setField(PFixField.FIELD_VISIBLE, Boolean.TRUE);
        for (StubData.ProductDefinitionData d : p.definitions) m.addChild(productDefinition(d));
        return m;
    }

    /** A product's definition (128): its basis type's key, the instruments' ids and whether it is excluded. */
    private FieldSet productDefinition(StubData.ProductDefinitionData d) {
        FieldSet g = new com.lorrerel.profinanceapi.pfix.groups.ProductDefinition();
        g.setField(PFixField.FIELD_BASIS_TYPE, com.lorrerel.profinanceapi.models.enums.ProductBasisType.valueOf(d.basisType).getKey());
        g.setField(PFixField.FIELD_SYMBOL_IDS, d.symbols.stream().mapToInt(symbol -> desk.data().instrument(symbol).id).toArray());
        g.setField(PFixField.FIELD_EXCLUDED, d.excluded);
        return g;
    }

    /** A broker message: TYPE BrokerMessageType's (0 welcome, 2 urgent with answers to choose), the answers in PARAMS. */
    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    private static PFixAbstractMessage brokerMessage(StubData.BrokerMessageData b) {
        PFixTextMessage m = new ChatMessage();
        m.setField(PFixField.FIELD_MESSAGE_ID, b.id);
        m.setField(PFixField.FIELD_TYPE, b.answers.isEmpty() ? 0 : 2);
        m.setField(PFixField.FIELD_TITLE, b.title);
        m.setField(PFixField.FIELD_TEXT, b.body);
        m.setField(PFixField.FIELD_PARAMS, b.answers.toArray(new String[0]));
        if (!b.answers.isEmpty()) {
            // a question: its answers, and a page offering them as radio buttons, the first one "yes", which the client reads
            m.setField(PFixField.FIELD_ANSWERS, b.answers.toArray(new String[0]));
            StringBuilder page = new StringBuilder("<html><body>").append(html(b.body));
            for (int i = 0; i < b.answers.size(); i++) {
                page.append("<br><input type='radio' name='answer' value='").append(i == 0 ? "yes' checked>" : "no'>").append(html(b.answers.get(i)));
            }
            m.setField(PFixField.FIELD_HTML, page.append("</body></html>").toString());
        }
        return m;
    }

    private PFixAbstractMessage instrument(StubData.InstrumentData i) {
        InstrumentMessage m = new InstrumentMessage();
        symbol(m, i);
        m.setField(PFixField.FIELD_ID, i.id);
        m.setField(PFixField.FIELD_TRADABLE_ID, (long) i.id);
        m.setField(PFixField.FIELD_ROUTE_IDS, new int[]{ROUTE});
        m.setField(PFixField.FIELD_NAME, i.symbol);
        m.setField(PFixField.FIELD_SYMBOL_NAME, i.symbol);
        m.setField(PFixField.FIELD_DESCRIPTION, i.description);
        m.setField(PFixField.FIELD_TYPE, type(i));
        m.setField(PFixField.FIELD_PRECISION, (byte) i.precision);
        m.setField(PFixField.FIELD_POINT_SIZE, i.tick);
        m.setField(PFixField.FIELD_CONTRACT_SIZE, (double) i.contractSize);
        m.setField(PFixField.FIELD_LOT_SIZE, (double) i.contractSize);
        m.setField(PFixField.FIELD_CURRENCY, i.currency);
        m.setField(PFixField.FIELD_TRADING_ALLOWED, Boolean.TRUE);
        m.setField(PFixField.FIELD_TRADING_MODE, (byte) com.lorrerel.profinanceapi.models.enums.TradingMode.MODE_TRADING_ALLOWED.ordinal());
        // its margins at the account's leverage, in percent of a position's value: initial (a buy's, a sell's) and maintenance
        m.setField(PFixField.FIELD_MARGIN_BUY, 100f / Math.max(1, account.data.leverage));
        m.setField(PFixField.FIELD_MARGIN_SELL, 100f / Math.max(1, account.data.leverage));
        m.setField(PFixField.FIELD_MAINTENANCE_MARGIN, 100 * Desk.MAINTENANCE / Math.max(1, account.data.leverage));
        for (StubData.InstrumentData o : desk.market().instruments()) {
            if (!i.symbol.equals(o.underlier)) continue;
            // the underlier lists each option group on it (the option instrument's id) as an attribute
            FieldSet g = new InstrumentAttribute();
            g.setField(PFixField.FIELD_ID, (long) o.id);
            g.setField(PFixField.FIELD_NAME, o.symbol);
            m.addChild(g);
        }
        // its data source: that instrument's symbol on the route (route and tradable id as text)
        StubData.InstrumentData source = i.dataSource == null ? null : desk.data().instrument(i.dataSource);
        if (source != null) {
            m.setField(PFixField.FIELD_DATA_SOURCE, String.valueOf(ROUTE));
            m.setField(PFixField.FIELD_SYMBOL_ID, String.valueOf(source.id));
        }
        if (i.underlier != null) options(m, i);
        return m;
    }

    /** An option instrument's group (UNDERLIER_ID), its expiration and in it a call and a put contract per strike. */
    private static void options(InstrumentMessage m, StubData.InstrumentData i) {
        m.setField(PFixField.FIELD_UNDERLIER_ID, i.id);
        m.setField(PFixField.FIELD_UNDERLIER, i.underlier);
        // the stand-in's options are American: Desk.exercise takes an exercise any day before expiry
        m.setField(PFixField.FIELD_EXERCISE_STYLE, (byte) com.lorrerel.profinanceapi.models.enums.InstrumentState.AMERICAN.ordinal());
        LocalDate expiry = i.expiry();
        String month = expiry.format(DateTimeFormatter.ofPattern("MMMyy", Locale.US)).toUpperCase(Locale.US);
        ExpirationDateGroup e = new ExpirationDateGroup();
        e.setField(PFixField.FIELD_ID, (long) i.id);
        e.setField(PFixField.FIELD_NAME, month);
        e.setField(PFixField.FIELD_SHORT_NAME, i.symbol + " " + month);
        e.setField(PFixField.FIELD_SYMBOL_NAME, i.symbol + " " + month);
        e.setField(PFixField.FIELD_EXPIRATION_DATE, expiry.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        e.setField(PFixField.FIELD_PRECISION, (byte) i.precision);
        // its contracts' tick, which the client's symbol takes from the expiration (the order entry counts the spread in it)
        e.setField(PFixField.FIELD_TICK_SIZE, i.tick);
        e.setField(PFixField.FIELD_PRICE_INCREMENT, i.tick);
        for (int k = 0; k < i.strikes.size(); k++) {
            for (OrderStatus right : new OrderStatus[]{OrderStatus.OPTION_CALL_VANILLA, OrderStatus.OPTION_PUT_VANILLA}) {
                double strike = i.strikes.get(k);
                // the client names a contract with its expiration's name after it
                String name = i.symbol + " " + (right == OrderStatus.OPTION_CALL_VANILLA ? "C" : "P") + new java.text.DecimalFormat("0.####").format(strike);
                FieldSet c = new OptionContractGroup();
                c.setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, contractId(i, k, right));
                c.setField(PFixField.FIELD_CONTRACT_ID, (long) i.id);
                c.setField(PFixField.FIELD_STRIKE_PRICE, strike);
                c.setField(PFixField.FIELD_OPTION_TYPE, (byte) right.ordinal());
                c.setField(PFixField.FIELD_STATUS, right.ordinal());
                c.setField(PFixField.FIELD_NAME, name);
                c.setField(PFixField.FIELD_SHORT_NAME, name);
                c.setField(PFixField.FIELD_SYMBOL_NAME, name);
                c.setField(PFixField.FIELD_DESCRIPTION, i.description);
                e.addChild(c);
            }
        }
        m.addChild(e);
    }

    /** A contract's tradable id: its instrument's id, the strike's place and the right (call 1, put 2). */
    static long contractId(StubData.InstrumentData i, int strike, OrderStatus right) {
        return i.id * 1000L + strike * 10L + right.ordinal();
    }

    /**
     * The margin an order would take, for a buy and a sell at the current prices, in a group of the
     * order's side (its operation type), and the margin left free after it.
     */
    private void checkMargin(FieldSet f, int requestId) {
        Market.Quote q = desk.market().quote(instrument(f));
        if (q == null) {
            reject(requestId, ErrorCode.INSTRUMENT_NOT_FOUND, "Unknown instrument");
            return;
        }
        double quantity = number(f, PFixField.FIELD_ORDER_QUANTITY).doubleValue();
        int side = number(f, PFixField.FIELD_ORDER_SIDE).intValue();
        MarginGroup g = new MarginGroup();
        g.setInstrumentId(q.instrument.id);
        g.setAmount(quantity);
        g.setOperationType((byte) side);
        g.setField(PFixField.FIELD_BUY_INIT_MARGIN, account.margin(q.instrument, quantity, q.ask));
        g.setField(PFixField.FIELD_SELL_INIT_MARGIN, account.margin(q.instrument, quantity, q.bid));
        g.setField(PFixField.FIELD_AVAILABLE_MARGIN, account.freeFunds() - account.margin(q.instrument, quantity, side == 0 ? q.ask : q.bid));
        CheckMarginResponseMessage m = new CheckMarginResponseMessage();
        m.setRequestId(requestId);
        m.addChild(g);
        send(m);
    }

    /** The stand-in's one route, which trades and quotes all its instruments (RouteMessageDecoder's fields). */
    private static PFixAbstractMessage route() {
        PFixAbstractMessage m = new PFixAbstractMessage();
        m.setCode(new RouteMessage().getMessageType());
        m.setField(PFixField.FIELD_NAME, "STUB");
        m.setField(PFixField.FIELD_ROUTE_ID, ROUTE);
        m.setField(PFixField.FIELD_ROUTE_TYPE, (byte) 0);
        m.setField(PFixField.FIELD_ACTIVE_FLAG, (byte) 1);
        m.setField(PFixField.FIELD_ROUTE_INFO, "Trading-server stand-in");
        // market orders fill at once (IOC); limit, stop, stop limit and trailing stop orders rest until filled or cancelled (GTC)
        m.setField(PFixField.FIELD_TIFS_FOR_ORDER_TYPES, "1:3;2:2;3:2;4:2;5:2");
        return m;
    }

    /** The route the news come under: a news route (IS_NEWS_ROUTE), no instruments trade on it. */
    private static PFixAbstractMessage newsRoute() {
        PFixAbstractMessage m = route();
        m.setField(PFixField.FIELD_NAME, "NEWS");
        m.setField(PFixField.FIELD_ROUTE_ID, NEWS_ROUTE);
        m.setField(PFixField.FIELD_IS_NEWS_ROUTE, true);
        m.setField(PFixField.FIELD_ROUTE_INFO, "News of the stand-in");
        return m;
    }

    /** The instrument's type as a number: the id of its type name among the app's InstrumentType. */
    private static byte type(StubData.InstrumentData i) {
        return (byte) com.lorrerel.profinanceapi.models.enums.InstrumentType.valueOf(i.type).getId();
    }

    /**
     * The instrument's day prices (113, of the bid): the day's open and the previous day's close,
     * which is also the settlement the client measures the day's change from (and the previous day's
     * settlement, which the option master's chart is centred on).
     */
    private PFixAbstractMessage dayPrices(Market.Quote q) {
        InstrumentDayPricesMessage m = new InstrumentDayPricesMessage();
        m.setField(PFixField.FIELD_INSTRUMENT_ID, q.instrument.id);
        m.setField(PFixField.FIELD_ROUTE_ID, ROUTE);
        m.setField(PFixField.FIELD_OPEN, q.open);
        m.setField(PFixField.FIELD_PREVIOUS_CLOSE, q.prevClose);
        m.setField(PFixField.FIELD_SETTLEMENT_PRICE, q.prevClose);
        m.setField(PFixField.FIELD_PREVIOUS_SETTLEMENT_PRICE, q.prevClose);
        return m;
    }

    /** Level 1 fields; with level 3 the last trade. */
    private PFixAbstractMessage quote(Market.Quote q, int levels) {
        QuoteMessage m = new QuoteMessage();
        symbol(m, q.instrument);
        m.setField(PFixField.FIELD_SUBSCRIPTION_TYPE, levels);
        m.setField(PFixField.FIELD_BID, q.bid);
        m.setField(PFixField.FIELD_ASK, q.ask);
        // the sizes at the best bid and ask: the book's first level on each side
        m.setField(PFixField.FIELD_BID_SIZE, (double) desk.market().book(q.instrument.id, 0, 1).get(0).size);
        m.setField(PFixField.FIELD_ASK_SIZE, (double) desk.market().book(q.instrument.id, 1, 1).get(0).size);
        m.setField(PFixField.FIELD_OPEN, q.open);
        m.setField(PFixField.FIELD_HIGH, q.high);
        m.setField(PFixField.FIELD_LOW, q.low);
        m.setField(PFixField.FIELD_CLOSE, q.close);
        m.setField(PFixField.FIELD_VOLUME, q.volume);
        m.setField(PFixField.FIELD_QUOTE_TIME, q.time);
        List<Market.Trade> trades = desk.market().trades(q.instrument.id, 1);
        if ((levels & 4) != 0 && !trades.isEmpty()) {
            Market.Trade t = trades.get(0);
            m.setField(PFixField.FIELD_LAST_PRICE, t.price);
            m.setField(PFixField.FIELD_LAST_SIZE, (double) t.size);
            m.setField(PFixField.FIELD_TIME, t.time);
            m.setField(PFixField.FIELD_SIDE, t.side);
        }
        return m;
    }

    /** The symbol id on the wire: tradable instrument (the instrument's id) and route. */
    private static void symbol(PFixAbstractMessage m, StubData.InstrumentData i) {
        m.setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, (long) i.id);
        m.setField(PFixField.FIELD_INSTRUMENT_ID, i.id);
        m.setField(PFixField.FIELD_ROUTE_ID, ROUTE);
    }

    /** The same, of an option's contract (tradableId, 0: the instrument itself). */
    private static void symbol(PFixAbstractMessage m, StubData.InstrumentData i, long tradableId) {
        symbol(m, i);
        if (tradableId != 0) m.setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, tradableId);
    }

    /** The instrument a request names, by its instrument or tradable id. */
    private static int instrument(FieldSet f) {
        Number id = number(f, PFixField.FIELD_INSTRUMENT_ID);
        return id.intValue() != 0 ? id.intValue() : number(f, PFixField.FIELD_TRADABLE_ID).intValue();
    }

    private void reject(int requestId, ErrorCode code, String text) {
        BusinessRejectMessage m = new BusinessRejectMessage();
        if (requestId != 0) m.setRequestId(requestId);
        m.setField(PFixField.FIELD_ERROR_CODE, (short) code.getErrorCode());
        m.setField(PFixField.FIELD_TEXT, text);
        send(m);
    }

    private static Number number(FieldSet f, PFixField<?> field) {
        Object v = f.getFieldValue(field);
        return v instanceof Number ? (Number) v : 0;
    }

    /** Encodes as the client's EncoderThread does: the message's (generic) coder, then the sequence field, written by its field. */
    private synchronized void send(PFixAbstractMessage m) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(bytes);
            new PFixAbstractMessageEncoder().encode(m, Integer.MAX_VALUE, data);
            PFixField.SEQUENCE_FIELD.write(data, ++sequence);
            out.accept(bytes.toByteArray());
        } catch (IOException e) {
            // a message the protocol classes can't encode yet is left out; the session goes on
            System.err.println("stub server: message " + m.getCode() + " not sent: " + e.getMessage());
        }
    }
}
