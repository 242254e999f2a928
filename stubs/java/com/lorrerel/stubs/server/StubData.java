// Stand-in for the trading server: the contents of its data file,
// stubs/trading-server.json, read with Gson.
package com.lorrerel.stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubData {
    /** Default place of the data file, relative to the project root (Maven's working directory). */
    public static final String DEFAULT_FILE = "stubs/trading-server.json";

    public long tickMillis = 500;
    public List<AccountData> accounts = new ArrayList<>();
    public List<InstrumentData> instruments = new ArrayList<>();
    public List<NewsData> news = new ArrayList<>();
    public List<BrokerMessageData> brokerMessages = new ArrayList<>();
    public List<ProductData> products = new ArrayList<>();
    public List<TradingSystemData> tradingSystems = new ArrayList<>();
    public List<TradingSignalData> tradingSignals = new ArrayList<>();
    public List<ExternalLinkData> externalLinks = new ArrayList<>();
    /** The broker's branding rules (name and value), sent after sign-in (490). */
    public Map<String, String> branding = new LinkedHashMap<>();

    public static final class AccountData {
        public int id;
        public String login;
        public String password;
        public String email;
        public String name;
        public String currency;
        public double balance;
        public int leverage = 1;
        /** The account's rules by name (AccountRules' names), sent with the account message. */
        public Map<String, String> rules = new LinkedHashMap<>();
        /** Quote snapshots the account may ask for in a session: -1 unlimited, 0 none. */
        public int snapshots = -1;
        /**
         * The second factor (the client's AuthType ordinal) whose one-time code the logon must carry; null: none. A fixed
         * password (0) is asked after a logon with the login alone, and the account's password answers it.
         */
        public Integer secondFactor;
        /** The trading password that unlocks trading (the server's trading password mode is then the unlock password's); null: none. */
        public String tradingPassword;
        /** A portfolio account's dated balances and positions before today, which its statistics are computed from (PortfolioStatistics). */
        public List<PortfolioStatistics.Point> portfolioHistory = new ArrayList<>();
        /** The account's asset holdings: the quantity held of each instrument (by symbol), sent as its asset balances (group 108). */
        public Map<String, Double> assets = new LinkedHashMap<>();
        /** An iCap login's sign-in settings (the user-settings request's answer): the user's name, the hint over the keypad, the keypad's digits in key order; null: not an iCap login. */
        public String userName;
        public String passwordHint;
        public String keypad;
        /** The customer number the logon must carry with the login (an OPTIMUS sign-in); null: none asked. */
        public String customerNumber;
        /** The product types its risk plan offers (ProductType's names, e.g. "Intraday"), a plan entry each. */
        public List<String> productTypes = new ArrayList<>(List.of("General"));
    }

    public static final class InstrumentData {
        public int id;
        public String symbol;
        public String description;
        public String type;
        public String currency;
        public int precision;
        public double tick;
        public double contractSize = 1;
        public double price;
        public int spreadTicks = 1;
        public double volatility;
        /**
         * An option instrument's underlier (its symbol), expiry (expiryDays after the day the stand-in runs, so its contracts never lapse) and strikes: a call and a put each,
         * priced from the underlier's price at the annual impliedVolatility.
         */
        public String underlier;
        public int expiryDays;
        public List<Double> strikes = new ArrayList<>();
        public double impliedVolatility;
        /** The symbol of the instrument (of this file) whose prices are this one's data source, or none. */
        public String dataSource;

        public LocalDate expiry() {
            return LocalDate.now(ZoneOffset.UTC).plusDays(expiryDays);
        }
    }

    public static final class NewsData {
        public long id;
        public String source;
        public String title;
        public String body;
        public List<String> symbols = new ArrayList<>();
    }

    public static final class BrokerMessageData {
        public long id;
        public String title;
        public String body;
        public List<String> answers = new ArrayList<>();
    }

    /** A product: its price for non-professional users and its fee for professional ones, the documents to accept before subscribing, the logins that hold it from the start. */
    public static final class ProductData {
        public int id;
        public String name;
        public String description;
        public double price;
        public double fee;
        public String currency;
        public List<DocumentData> documents = new ArrayList<>();
        public List<String> subscribed = new ArrayList<>();
        public List<ProductDefinitionData> definitions = new ArrayList<>();
    }

    /**
     * A product's definition, sent with the product (group 128): the symbols it covers (by basis type,
     * ProductBasisType's name: here INSTRUMENT, the instruments by symbol) and whether it is excluded,
     * which the client reads as the product being the symbols' data source.
     */
    public static final class ProductDefinitionData {
        public String basisType = "INSTRUMENT";
        public List<String> symbols = new ArrayList<>();
        public boolean excluded;
    }

    /** A product's document: its form (HTML) is accepted when every checkbox comes back checked. */
    public static final class DocumentData {
        public int id;
        public String name;
        public String content;
    }

    /** A link of the broker's for the app's menu: its provider type (ExternalResource's key) and the provider's JSON. */
    public static final class ExternalLinkData {
        public long id;
        public String name;
        public String description;
        public boolean enabled;
        public int resourceType;
        public String json;
    }

    /** A trading system whose signals (trading ideas) the server sends. */
    public static final class TradingSystemData {
        public int id;
        public String name;
        public String description;
        public int riskLevel;
    }

    /** A trading idea of a system on an instrument: side 0 buy, 1 sell; it lasts lifetimeMinutes from sign-in. */
    public static final class TradingSignalData {
        public long id;
        public int systemId;
        public int instrumentId;
        public String title;
        public String description;
        public int side;
        public double price;
        public double stopLoss;
        public double takeProfit;
        public int lifetimeMinutes;
    }

    public static StubData load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, StubData.class);
        }
    }

    public AccountData account(String login) {
        for (AccountData a : accounts) if (a.login.equals(login)) return a;
        return null;
    }

    public InstrumentData instrument(int id) {
        for (InstrumentData i : instruments) if (i.id == id) return i;
        return null;
    }

    public InstrumentData instrument(String symbol) {
        for (InstrumentData i : instruments) if (i.symbol.equals(symbol)) return i;
        return null;
    }
}
