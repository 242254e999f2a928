// Stand-in for the trading server: its trading desk. Checks logins against the data
// file's accounts and keeps, per account, the orders, positions, balance and alerts. Market orders
// fill at the current price; limit and stop orders rest until the price reaches them; positions
// close by hand (a market order filled; a whole one's stop loss / take profit orders cancelled, a part's
// resized) or at
// their stop loss / take profit (that order filled, the other cancelled); alerts fire when the price
// crosses them.
package com.lorrerel.stubs.server;

import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.stubs.server.StubData.AccountData;
import com.lorrerel.stubs.server.StubData.InstrumentData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Desk implements Market.Listener {
    /** Order types and sides as the app numbers them (the order entry's types, TradingRulesKt: 3 is the limit; side 0 buy, 1 sell). */
    public static final int MARKET = 1, STOP = 2, LIMIT = 3, STOP_LIMIT = 4, TRAILING_STOP = 5;
    public static final int BUY = 0, SELL = 1;
    /** Times in force as the app numbers them (R.array.tifCode): 2 GTC, 3 IOC. */
    public static final int GTC = 2, IOC = 3;
    /** The maintenance margin's share of the initial margin (the desk refuses orders past the initial margin, and stops out none). */
    public static final double MAINTENANCE = 0.5;

    public enum OrderStatus { WORKING, FILLED, CANCELLED, REJECTED }

    public interface Listener {
        void onOrder(Account account, Order order);

        void onPosition(Account account, Position position);

        void onAccount(Account account);

        void onAlert(Account account, Alert alert);
    }

    /** A login the desk refuses; reason is the text the client shows. */
    public static final class Refused extends Exception {
        public Refused(String reason) {
            super(reason);
        }
    }

    public final class Account {
        public final AccountData data;
        public double balance;
        /**
         * The fills of the day (UTC) numbered dailyProfitDay: the realized profit or loss of the closing ones, as the
         * balance takes it, and the count and quantity of all (the account's trades and volume of the day).
         */
        private double dailyProfit, dailyVolume;
        private int dailyTrades;
        private long dailyProfitDay;
        public String password;
        /** The trading password as it is now (null: the account has none). */
        public String tradingPassword;
        final Map<Long, Order> orders = new LinkedHashMap<>();
        /** The positions' stop loss and take profit orders: they set the positions' levels, off the book. */
        final Map<Long, Order> bound = new LinkedHashMap<>();
        final Map<Long, Position> positions = new LinkedHashMap<>();
        final Map<Long, Alert> alerts = new LinkedHashMap<>();
        final Map<Long, String> answers = new LinkedHashMap<>();

        Account(AccountData data) {
            this.data = data;
            this.balance = data.balance;
            this.password = data.password;
            this.tradingPassword = data.tradingPassword;
        }

        /** True when the account's rules hold the function (its value "1"). */
        public boolean allows(String rule) {
            return "1".equals(data.rules.get(rule));
        }

        public synchronized List<Order> orders() {
            return new ArrayList<>(orders.values());
        }

        public synchronized List<Position> positions() {
            return new ArrayList<>(positions.values());
        }

        /** The open position's stop loss and take profit orders. */
        synchronized List<Order> boundTo(long positionId) {
            List<Order> list = new ArrayList<>();
            for (Order o : bound.values()) if (o.positionId == positionId) list.add(o);
            return list;
        }

        public synchronized List<Alert> alerts() {
            return new ArrayList<>(alerts.values());
        }

        /** The data file's broker messages this account hasn't answered or confirmed yet. */
        public synchronized List<StubData.BrokerMessageData> unanswered() {
            List<StubData.BrokerMessageData> list = new ArrayList<>();
            for (StubData.BrokerMessageData b : data().brokerMessages) if (!answers.containsKey(b.id)) list.add(b);
            return list;
        }

        /**
         * Records the answer to a broker message: one of its answers, or any text (also none) when it offers none.
         * A question's page answers "true" for its first answer (the "yes" radio button) and "false" for another.
         */
        public synchronized boolean answer(long messageId, String answer) {
            for (StubData.BrokerMessageData b : unanswered()) {
                if (b.id == messageId && b.answers.size() > 1 && ("true".equals(answer) || "false".equals(answer))) {
                    answer = b.answers.get("true".equals(answer) ? 0 : 1);
                }
                if (b.id == messageId && (b.answers.isEmpty() || b.answers.contains(answer))) {
                    answers.put(messageId, answer == null ? "" : answer);
                    return true;
                }
            }
            return false;
        }

        /** Today's realized profit or loss: the sum of the day's closing fills' (0 on a day with none yet). */
        public synchronized double dailyProfit() {
            return isToday() ? dailyProfit : 0;
        }

        /** The day's fills (0 on a day with none yet). */
        public synchronized int dailyTrades() {
            return isToday() ? dailyTrades : 0;
        }

        /** The quantity the day's fills traded (0 on a day with none yet). */
        public synchronized double dailyVolume() {
            return isToday() ? dailyVolume : 0;
        }

        /** Whether the day's figures are today's (UTC). */
        private boolean isToday() {
            return dailyProfitDay == System.currentTimeMillis() / Market.DAY;
        }

        /** Counts a fill of quantity, realizing profit, into the day's figures (a new day's start from none). */
        private void filled(double quantity, double profit) {
            if (!isToday()) {
                dailyProfit = dailyVolume = dailyTrades = 0;
                dailyProfitDay = System.currentTimeMillis() / Market.DAY;
            }
            dailyProfit += profit;
            dailyVolume += quantity;
            dailyTrades++;
        }

        /** Balance plus the open positions' profit at the current prices, in the account's currency. */
        public synchronized double equity() {
            double equity = balance;
            for (Position p : positions.values()) equity += p.profit(quote(p.instrument, p.tradableId)) * rate(p.instrument.currency, data.currency);
            return equity;
        }

        public synchronized double usedMargin() {
            double margin = 0;
            for (Position p : positions.values()) margin += margin(p.instrument, p.quantity, p.openPrice);
            return margin;
        }

        /** The free funds: the equity less the positions' margin (what new orders' margin and withdrawals may take). */
        public double freeFunds() {
            return equity() - usedMargin();
        }

        /** The margin in the account's currency: the position's value in the instrument's currency at the leverage, converted. */
        double margin(InstrumentData i, double quantity, double price) {
            return quantity * i.contractSize * price / Math.max(1, data.leverage) * rate(i.currency, data.currency);
        }
    }

    /**
     * The price of one unit of currency 'from' in currency 'to' from the market's pairs: FROM/TO,
     * TO/FROM inverted, or across a third currency quoted in both (X/FROM and X/TO); 1 when none.
     */
    double rate(String from, String to) {
        if (from == null || from.equals(to)) return 1;
        Map<String, Double> mids = new LinkedHashMap<>();
        for (InstrumentData i : market.instruments()) mids.put(i.symbol, market.quote(i.id).mid());
        if (mids.containsKey(from + "/" + to)) return mids.get(from + "/" + to);
        if (mids.containsKey(to + "/" + from)) return 1 / mids.get(to + "/" + from);
        for (String pair : mids.keySet()) {
            String base = pair.substring(0, Math.max(0, pair.indexOf('/')));
            if (pair.equals(base + "/" + from) && mids.containsKey(base + "/" + to)) return mids.get(base + "/" + to) / mids.get(pair);
        }
        return 1;
    }

    public static final class Order {
        public final long id;
        public final InstrumentData instrument;
        /** productType: ProductType's ordinal (0 General, 1 Intraday), which the order's position keeps. */
        public int type, side, tif, productType;
        public double quantity, price, stopPrice, trailingOffset, fillPrice, stopLoss, takeProfit;
        public OrderStatus status = OrderStatus.WORKING;
        public String rejectReason;
        /** A closing fill's realized profit or loss (closePart's, which the balance takes); null: the order opened a position. */
        public Double profit;
        /** The business reject code the refusal goes out with. */
        public ErrorCode rejectCode;
        /** time: when it was placed; filledTime: when it filled. */
        public long positionId, time, filledTime;
        /** An option's contract (its tradable id, see PfixSession.contractId) the order trades; 0: the instrument itself. */
        public long tradableId;

        Order(long id, InstrumentData instrument) {
            this.id = id;
            this.instrument = instrument;
        }
    }

    public static final class Position {
        public final long id;
        public final InstrumentData instrument;
        public final int side;
        public double quantity, openPrice, closePrice, stopLoss, takeProfit, realized;
        public long openTime, orderId, stopLossOrderId, takeProfitOrderId;
        public boolean closed;
        public int productType;
        /** The option contract held (0: the instrument itself), and its exercise status (OptionExerciseStatus' key, 0 none). */
        public long tradableId;
        public int exerciseStatus;

        Position(long id, InstrumentData instrument, int side) {
            this.id = id;
            this.instrument = instrument;
            this.side = side;
        }

        /** The price the position closes at: the bid for a buy, the ask for a sell. */
        public double exitPrice(Market.Quote q) {
            return side == BUY ? q.bid : q.ask;
        }

        /** The position's value at the price it closes at. */
        public double value(Market.Quote q) {
            return exitPrice(q) * quantity * instrument.contractSize;
        }

        /** The profit or loss at the current price, in the instrument's currency (as profitAt's). */
        public double profit(Market.Quote q) {
            return profitAt(exitPrice(q), quantity);
        }

        double profitAt(double price, double qty) {
            return (side == BUY ? price - openPrice : openPrice - price) * qty * instrument.contractSize;
        }
    }

    public static final class Alert {
        public final long id;
        public final InstrumentData instrument;
        /** The watched value, AlertType ids: 0 ask, 1 bid, 2 last. */
        public final int priceType;
        /** true: fires when the price rises to value or above; false: falls to value or below. */
        public final boolean above;
        public double value;
        public String text;
        public boolean active = true, fired;
        /** How the client asked to be notified when it fires (EAlertNotificationType bits), sent back with it. */
        public int notificationType;
        public long firedTime;

        Alert(long id, InstrumentData instrument, int priceType, boolean above, double value, String text) {
            this.id = id; this.instrument = instrument; this.priceType = priceType; this.above = above;
            this.value = value; this.text = text;
        }

        double price(Market.Quote q) {
            return priceType == 0 ? q.ask : priceType == 1 ? q.bid : q.last;
        }
    }

    private final StubData data;
    private final Market market;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> recoveryKeys = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> verificationCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** When each login's one-time code was sent; a code stays valid VERIFICATION_MILLIS from then. */
    private final Map<String, Long> verificationSent = new java.util.concurrent.ConcurrentHashMap<>();
    static final long VERIFICATION_MILLIS = 5 * 60_000L;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** The products and each account's requests about them. */
    final ProductDesk products;

    public Desk(StubData data, Market market) {
        this.data = data;
        this.market = market;
        this.products = new ProductDesk(data);
        for (AccountData a : data.accounts) accounts.put(a.id, new Account(a));
        market.addListener(this);
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    public Market market() {
        return market;
    }

    public StubData data() {
        return data;
    }

    /** A new recovery key of the login: the stand-in has no mail, so it prints the key it would send to the e-mail. */
    public String recoveryKey(String login) {
        String key = String.format(java.util.Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000));
        recoveryKeys.put(login, key);
        System.out.println("Trading-server stand-in: recovery key for " + login + ": " + key);
        return key;
    }

    /**
     * Sends the login's one-time code of its second factor, as its user would get it by SMS or mail:
     * the code sent last while it is valid (VERIFICATION_MILLIS from its sending), else a new one.
     */
    public String sendVerificationCode(String login) {
        String code = sentVerificationCode(login);
        if (code == null) {
            code = String.format(java.util.Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000));
            verificationCodes.put(login, code);
            verificationSent.put(login, System.currentTimeMillis());
        }
        System.out.println("Trading-server stand-in: one-time code for " + login + ": " + code);
        return code;
    }

    /** The one-time code the login was last sent and has not used yet, while it is valid; else null. */
    public String sentVerificationCode(String login) {
        Long sent = verificationSent.get(login);
        return sent != null && System.currentTimeMillis() - sent < VERIFICATION_MILLIS ? verificationCodes.get(login) : null;
    }

    /** True when the code is the login's valid one-time code, which is used up then. */
    public boolean verify(String login, String code) {
        return code != null && code.equals(sentVerificationCode(login)) && verificationCodes.remove(login, code);
    }

    /** The key the login was last "mailed" and has not used yet (what its user reads in the mail). */
    public String mailedRecoveryKey(String login) {
        return recoveryKeys.get(login);
    }

    /** Sets the login's password when the key is its last recovery key (used once): ResponseStatus' keys, 0 done. */
    public int recoverPassword(String login, String key, String newPassword) {
        AccountData a = login == null ? null : data.account(login);
        if (a == null) return 11;
        if (key == null || !key.equals(recoveryKeys.get(login))) return 8;
        if (newPassword == null || newPassword.length() < 6) return 4;
        Account account = accounts.get(a.id);
        synchronized (account) {
            if (newPassword.equals(account.password)) return 9;
            account.password = newPassword;
        }
        recoveryKeys.remove(login);
        return 0;
    }

    public Account login(String login, String password) throws Refused {
        AccountData a = login == null ? null : data.account(login);
        Account account = a == null ? null : accounts.get(a.id);
        if (account == null || password == null || !password.equals(account.password)) {
            throw new Refused("Invalid login or password");
        }
        return account;
    }

    public Account account(int id) {
        return accounts.get(id);
    }

    public void changePassword(Account account, String oldPassword, String newPassword) throws Refused {
        synchronized (account) {
            if (!account.password.equals(oldPassword)) throw new Refused("Wrong current password");
            if (newPassword == null || newPassword.length() < 6) throw new Refused("The new password is too short");
            account.password = newPassword;
        }
    }

    public void changeTradingPassword(Account account, String oldPassword, String newPassword) throws Refused {
        synchronized (account) {
            if (account.tradingPassword == null || !account.tradingPassword.equals(oldPassword)) throw new Refused("Wrong current trading password");
            if (newPassword == null || newPassword.isEmpty()) throw new Refused("No new trading password");
            account.tradingPassword = newPassword;
        }
    }

    /**
     * Places an order. A market order fills at once at the current price (ask for a buy, bid for
     * a sell); the others rest until the price reaches them. Returns the order in its new state.
     * An option's contract (tradableId, 0: the instrument itself) trades at the contract's quote; the order keeps its product type.
     */
    public Order place(Account account, int instrumentId, long tradableId, int type, int side, double quantity, double price,
                       double stopPrice, double stopLoss, double takeProfit, int tif, int productType) {
        InstrumentData i = data.instrument(instrumentId);
        Order o = new Order(ids.incrementAndGet(), i);
        o.tradableId = i == null ? 0 : contract(i, tradableId);
        o.tif = tif;
        o.productType = productType;
        o.type = type; o.side = side; o.quantity = quantity; o.price = price; o.stopPrice = stopPrice;
        o.stopLoss = stopLoss; o.takeProfit = takeProfit; o.time = System.currentTimeMillis();
        List<Position> changed = new ArrayList<>();
        synchronized (account) {
            if (i == null) reject(o, ErrorCode.ORD_CANT_CREATED_INST_NOT_FOUND, "Unknown instrument");
            else if (quantity <= 0) reject(o, ErrorCode.ORD_CANT_CREATED_AMOUNT_FORBIDEN, "Wrong quantity");
            else if (type != MARKET && price <= 0 && stopPrice <= 0) reject(o, ErrorCode.NOT_VALID_PRICE, "Wrong price");
            else if (type < MARKET || type > TRAILING_STOP) reject(o, ErrorCode.ORD_CANT_CREATED_ORD_TYPE_UNKNOWN, "Unsupported order type");
            else {
                Market.Quote q = quote(i, o.tradableId);
                if (type == TRAILING_STOP) o.trailingOffset = Math.abs(price - (side == BUY ? q.ask : q.bid));
                account.orders.put(o.id, o);
                if (type == MARKET) fill(account, o, q, changed);
                else check(account, o, q, changed);
                if (o.status == OrderStatus.FILLED || o.status == OrderStatus.REJECTED) account.orders.remove(o.id);
            }
        }
        tell(account, o, changed);
        return o;
    }

    /** Changes a working order's quantity and prices; false when it is no longer working. */
    public boolean modify(Account account, long orderId, double quantity, double price, double stopPrice,
                          double stopLoss, double takeProfit) {
        Order o;
        List<Position> changed = new ArrayList<>();
        synchronized (account) {
            o = account.orders.get(orderId);
            if (o == null || o.status != OrderStatus.WORKING) return false;
            if (quantity > 0) o.quantity = quantity;
            if (price > 0) o.price = price;
            if (stopPrice > 0) o.stopPrice = stopPrice;
            o.stopLoss = stopLoss;
            o.takeProfit = takeProfit;
            check(account, o, quote(o.instrument, o.tradableId), changed);
            if (o.status == OrderStatus.FILLED) account.orders.remove(o.id);
        }
        tell(account, o, changed);
        return true;
    }

    public boolean cancel(Account account, long orderId) {
        Order o;
        List<Position> changed = new ArrayList<>();
        synchronized (account) {
            o = account.orders.remove(orderId);
            if (o == null) o = account.bound.remove(orderId);
            if (o == null) return false;
            o.status = OrderStatus.CANCELLED;
            Position p = account.positions.get(o.positionId);
            if (p != null && p.stopLossOrderId == o.id) { p.stopLoss = 0; p.stopLossOrderId = 0; changed.add(p); }
            if (p != null && p.takeProfitOrderId == o.id) { p.takeProfit = 0; p.takeProfitOrderId = 0; changed.add(p); }
        }
        tell(account, o, changed);
        return true;
    }

    /**
     * Places or changes (orderId above 0) a stop loss or take profit order of an open position, as
     * the client's position code builds them: type 3 is its take profit at the price; 2 a stop loss
     * at the price, 4 a stop limit one at its stop price, 5 a trailing one the offset from the exit
     * price. The order sets the position's level and stays with it; null when the position is gone.
     */
    public Order bind(Account account, long positionId, long orderId, int type, double price, double stopPrice, double trailingOffset) {
        Order o;
        Position p;
        synchronized (account) {
            p = account.positions.get(positionId);
            if (p == null || p.closed) return null;
            o = bind(account, p, orderId, type, price, stopPrice, trailingOffset);
        }
        List<Position> changed = new ArrayList<>();
        changed.add(p);
        tell(account, o, changed);
        return o;
    }

    /** The same under the account's lock, untold: the position's new or changed order (resting until cancelled, GTC). */
    private Order bind(Account account, Position p, long orderId, int type, double price, double stopPrice, double trailingOffset) {
        Order o = account.bound.get(orderId);
        if (o == null) {
            o = new Order(ids.incrementAndGet(), p.instrument);
            o.side = p.side == BUY ? SELL : BUY;
            o.positionId = p.id;
            o.tradableId = p.tradableId;
            o.productType = p.productType;
            o.tif = GTC;
            o.time = System.currentTimeMillis();
            account.bound.put(o.id, o);
        }
        o.type = type; o.quantity = p.quantity; o.price = price; o.stopPrice = stopPrice; o.trailingOffset = trailingOffset;
        double exit = p.exitPrice(quote(p.instrument, p.tradableId));
        double level = type == STOP_LIMIT ? stopPrice : type == TRAILING_STOP ? exit + (p.side == BUY ? -trailingOffset : trailingOffset) : price;
        if (type == 3) { p.takeProfit = level; p.takeProfitOrderId = o.id; }
        else { p.stopLoss = level; p.stopLossOrderId = o.id; }
        return o;
    }

    /**
     * Closes quantity of a position (all of it when quantity is 0 or more than it holds) at the current price:
     * a market order on the other side, filled there; a whole position's stop loss and take profit orders are cancelled,
     * a part's take the smaller quantity.
     */
    public Position close(Account account, long positionId, double quantity) {
        Position p;
        List<Order> orders = new ArrayList<>();
        synchronized (account) {
            p = account.positions.get(positionId);
            if (p == null) return null;
            Order by = new Order(ids.incrementAndGet(), p.instrument);
            by.type = MARKET; by.side = p.side == BUY ? SELL : BUY; by.tif = IOC; by.positionId = p.id; by.tradableId = p.tradableId;
            by.productType = p.productType;
            by.quantity = quantity <= 0 ? p.quantity : Math.min(quantity, p.quantity);
            by.fillPrice = p.exitPrice(quote(p.instrument, p.tradableId));
            by.status = OrderStatus.FILLED;
            by.time = by.filledTime = System.currentTimeMillis();
            orders.add(by);
            by.profit = closePart(account, p, by.quantity, by.fillPrice);
            for (Order o : account.boundTo(p.id)) {
                if (p.closed) {
                    account.bound.remove(o.id);
                    o.status = OrderStatus.CANCELLED;
                } else o.quantity = p.quantity;
                orders.add(o);
            }
        }
        for (Order o : orders) for (Listener l : listeners) l.onOrder(account, o);
        for (Listener l : listeners) l.onPosition(account, p);
        for (Listener l : listeners) l.onAccount(account);
        return p;
    }

    /**
     * Takes the amount off the account's balance when its free funds (equity less the positions' margin)
     * cover it, and tells the listeners of the account; refused with the reason otherwise. The new balance.
     */
    public double withdraw(Account account, double amount) throws Refused {
        double balance;
        synchronized (account) {
            double free = account.freeFunds();
            if (!(amount > 0) || amount > free) {
                throw new Refused(String.format(java.util.Locale.ROOT, "Not enough free funds: %.2f %s may be withdrawn", free, account.data.currency));
            }
            account.balance -= amount;
            balance = account.balance;
        }
        for (Listener l : listeners) l.onAccount(account);
        return balance;
    }

    /** Sets a position's stop loss and take profit (0: none). */
    public Position modifyPosition(Account account, long positionId, double stopLoss, double takeProfit) {
        Position p;
        synchronized (account) {
            p = account.positions.get(positionId);
            if (p == null) return null;
            p.stopLoss = stopLoss;
            p.takeProfit = takeProfit;
        }
        for (Listener l : listeners) l.onPosition(account, p);
        return p;
    }

    public Alert addAlert(Account account, int instrumentId, int priceType, boolean above, double value, String text) {
        InstrumentData i = data.instrument(instrumentId);
        if (i == null) return null;
        Alert a = new Alert(ids.incrementAndGet(), i, priceType, above, value, text);
        synchronized (account) {
            account.alerts.put(a.id, a);
        }
        return a;
    }

    /** Gives an alert new terms under its id; it watches afresh for the new value. */
    public Alert replaceAlert(Account account, long alertId, int priceType, boolean above, double value, String text) {
        synchronized (account) {
            Alert old = account.alerts.get(alertId);
            if (old == null) return null;
            Alert a = new Alert(alertId, old.instrument, priceType, above, value, text);
            account.alerts.put(alertId, a);
            return a;
        }
    }

    public boolean removeAlert(Account account, long alertId) {
        synchronized (account) {
            return account.alerts.remove(alertId) != null;
        }
    }

    /** Starts or stops an alert. */
    public boolean setAlertActive(Account account, long alertId, boolean active) {
        synchronized (account) {
            Alert a = account.alerts.get(alertId);
            if (a == null) return false;
            a.active = active;
            if (active) a.fired = false;
            return true;
        }
    }

    /**
     * Asks the exercise of an option position, or cancels it (asked: EExerciseStatus' id): the position's
     * exercise status becomes pending exercise, or cancelled, and the position goes out again with it.
     * Null when the position is gone; refused for a position that holds no option.
     */
    public Position exercise(Account account, long positionId, int asked) throws Refused {
        Position p;
        synchronized (account) {
            p = account.positions.get(positionId);
            if (p == null) return null;
            if (p.tradableId == 0) throw new Refused("Only an option position can be exercised");
            p.exerciseStatus = (asked == com.lorrerel.profinanceapi.models.enums.EExerciseStatus.CANCELLED.getId()
                    ? com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus.CANCELLED
                    : com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus.PENDING_EXERCISE).getKey();
        }
        for (Listener l : listeners) l.onPosition(account, p);
        return p;
    }

    /** The option contract a tradable id names on an option instrument (0: none, the instrument itself). */
    static long contract(InstrumentData i, long tradableId) {
        return i.underlier != null && tradableId / 1000 == i.id && tradableId % 1000 / 10 < i.strikes.size()
                && tradableId % 10 >= 1 && tradableId % 10 <= 2 ? tradableId : 0;
    }

    /**
     * The quote an order or position trades at: its option contract's, priced from the underlier's mid price
     * as the session quotes it (PfixSession.contractQuote), or else its instrument's.
     */
    Market.Quote quote(InstrumentData i, long tradableId) {
        if (tradableId == 0) return market.quote(i.id);
        Market.Quote u = market.quote(data.instrument(i.underlier).id);
        double price = PfixSession.contractPrice(i, (int) tradableId, u.mid(), u.time), half = i.spreadTicks * i.tick / 2;
        Market.Quote q = new Market.Quote(i);
        q.bid = Math.max(0, Math.round((price - half) / i.tick) * i.tick);
        q.ask = Math.round((price + half) / i.tick) * i.tick;
        q.last = price;
        q.time = u.time;
        return q;
    }

    @Override
    public void onQuote(Market.Quote q) {
        for (Account account : accounts.values()) {
            // a set: a new position's stop loss order may fill in the same quote as its opening order
            java.util.Set<Order> filled = new java.util.LinkedHashSet<>();
            List<Position> changed = new ArrayList<>();
            List<Alert> fired = new ArrayList<>();
            synchronized (account) {
                for (Order o : new ArrayList<>(account.orders.values())) {
                    if (o.instrument.id != q.instrument.id) continue;
                    double before = o.price;
                    check(account, o, quote(o.instrument, o.tradableId), changed);
                    if (o.status == OrderStatus.FILLED) {
                        account.orders.remove(o.id);
                        filled.add(o);
                        filled.addAll(account.boundTo(o.positionId));
                    } else if (o.price != before) filled.add(o);
                }
                for (Position p : new ArrayList<>(account.positions.values())) {
                    if (p.instrument.id != q.instrument.id) continue;
                    double exit = p.exitPrice(quote(p.instrument, p.tradableId));
                    boolean stop = p.stopLoss > 0 && (p.side == BUY ? exit <= p.stopLoss : exit >= p.stopLoss);
                    boolean take = p.takeProfit > 0 && (p.side == BUY ? exit >= p.takeProfit : exit <= p.takeProfit);
                    if (stop || take) {
                        // the order that closes it fills at the exit price; the other one is cancelled
                        Order by = account.bound.remove(stop ? p.stopLossOrderId : p.takeProfitOrderId);
                        Order other = account.bound.remove(stop ? p.takeProfitOrderId : p.stopLossOrderId);
                        if (by != null) { by.status = OrderStatus.FILLED; by.fillPrice = exit; by.quantity = p.quantity; by.filledTime = q.time; filled.add(by); }
                        if (other != null) { other.status = OrderStatus.CANCELLED; filled.add(other); }
                        double profit = closePart(account, p, p.quantity, exit);
                        if (by != null) by.profit = profit;
                        changed.add(p);
                    }
                }
                for (Alert a : account.alerts.values()) {
                    if (a.instrument.id != q.instrument.id || !a.active || a.fired) continue;
                    double price = a.price(q);
                    if (a.above ? price >= a.value : price <= a.value) {
                        a.fired = true;
                        a.active = false;
                        a.firedTime = q.time;
                        fired.add(a);
                    }
                }
            }
            for (Order o : filled) for (Listener l : listeners) l.onOrder(account, o);
            for (Position p : changed) for (Listener l : listeners) l.onPosition(account, p);
            if (!filled.isEmpty() || !changed.isEmpty()) for (Listener l : listeners) l.onAccount(account);
            for (Alert a : fired) for (Listener l : listeners) l.onAlert(account, a);
        }
    }

    /** Fills a resting order when the price has reached it; moves a trailing stop after the price. */
    private void check(Account account, Order o, Market.Quote q, List<Position> changed) {
        double price = o.side == BUY ? q.ask : q.bid;
        switch (o.type) {
            case LIMIT:
                if (o.side == BUY ? price <= o.price : price >= o.price) fill(account, o, q, changed);
                break;
            case STOP:
                if (o.side == BUY ? price >= o.price : price <= o.price) fill(account, o, q, changed);
                break;
            case STOP_LIMIT:
                if (o.side == BUY ? price >= o.stopPrice : price <= o.stopPrice) {
                    o.type = LIMIT;
                    check(account, o, q, changed);
                }
                break;
            case TRAILING_STOP:
                double trail = Market.round(o.side == BUY ? price + o.trailingOffset : price - o.trailingOffset, o.instrument);
                if (o.side == BUY ? trail < o.price : trail > o.price) o.price = trail;
                if (o.side == BUY ? price >= o.price : price <= o.price) fill(account, o, q, changed);
                break;
            default:
                break;
        }
    }

    private void fill(Account account, Order o, Market.Quote q, List<Position> changed) {
        double price = o.side == BUY ? q.ask : q.bid;
        if (account.freeFunds() < account.margin(o.instrument, o.quantity, price)) {
            reject(o, ErrorCode.ERROR_NOT_ENOUGHT_MARGIN, "Not enough margin");
            account.orders.remove(o.id);
            return;
        }
        o.fillPrice = price;
        o.filledTime = q.time;
        o.status = OrderStatus.FILLED;
        Position p = new Position(ids.incrementAndGet(), o.instrument, o.side);
        p.quantity = o.quantity;
        p.openPrice = price;
        p.openTime = q.time;
        p.orderId = o.id;
        p.tradableId = o.tradableId;
        p.productType = o.productType;
        o.positionId = p.id;
        account.positions.put(p.id, p);
        account.filled(o.quantity, 0);
        // the order's stop loss and take profit become the position's orders, as bind makes them
        if (o.stopLoss > 0) bind(account, p, 0, STOP, o.stopLoss, 0, 0);
        if (o.takeProfit > 0) bind(account, p, 0, LIMIT, o.takeProfit, 0, 0);
        changed.add(p);
    }

    private static void reject(Order o, ErrorCode code, String reason) {
        o.status = OrderStatus.REJECTED;
        o.rejectCode = code;
        o.rejectReason = reason;
    }

    /** Takes quantity off the position at price into the balance; returns the profit or loss it realized, in the account's currency's cents at the market's rate. */
    private double closePart(Account account, Position p, double quantity, double price) {
        double profit = Math.round(p.profitAt(price, quantity) * rate(p.instrument.currency, account.data.currency) * 100) / 100.0;
        account.balance += profit;
        account.filled(quantity, profit);
        p.realized += profit;
        p.closePrice = price;
        p.quantity -= quantity;
        if (p.quantity <= 1e-9) {
            p.quantity = 0;
            p.closed = true;
            account.positions.remove(p.id);
        }
        return profit;
    }

    private void tell(Account account, Order o, List<Position> changed) {
        for (Listener l : listeners) l.onOrder(account, o);
        // a position the order opened: its stop loss and take profit orders go before the position, which names them
        if (o.status == OrderStatus.FILLED) for (Order b : account.boundTo(o.positionId)) for (Listener l : listeners) l.onOrder(account, b);
        for (Position p : changed) for (Listener l : listeners) l.onPosition(account, p);
        if (!changed.isEmpty()) for (Listener l : listeners) l.onAccount(account);
    }
}
