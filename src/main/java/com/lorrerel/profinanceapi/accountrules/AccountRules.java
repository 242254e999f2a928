/*
 * Holds one account's permission flags and limits as the server sends them in rule messages, and
 * answers the client's questions about them. The constructor fills ruleSavers with a handler per
 * rule name. saveRule, or its alias addRule, looks up the incoming RuleMessage by name and runs
 * the matching handler. That handler overwrites a single field with the message's boolean, int,
 * string, string-array, decimal-list or JSON value. Getters read those fields, so each answer
 * reflects the last rule of that name applied, or the field's default if no such rule has come.
 */
package com.lorrerel.profinanceapi.accountrules;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lorrerel.profinanceapi.pfix.messages.RuleMessage;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mutable and never reset: a field keeps its value until a rule with the same name arrives again,
 * and each later rule simply replaces the earlier value.
 */
public final class AccountRules {
    /**
     * Boolean flags start false, so the matching feature stays off until a rule carrying true is
     * saved for it.
     */
    private boolean allowWatchlist;
    private boolean allowPortfolioManager;
    private boolean allowMarketDepth;
    private boolean allowTimeSales;
    private boolean allowChart;
    private boolean allowChat;
    private boolean allowWorkingOrders;
    private boolean allowOrdersHistory;
    private boolean allowFilledOrders;
    private boolean allowTradingCentral;
    private boolean allowEventLog;
    private boolean allowReports;
    private boolean allowAggressorBalance;
    private boolean allowSuperDOM;
    private boolean allowPositionSize;
    private boolean allowTradingOutOfSession;
    private boolean allowAlerts;
    private boolean allowAlertsEmail;
    private boolean allowAlertsPush;
    private boolean allowAlertsPlaceOrder;
    private boolean allowProducts;
    private boolean allowOptionMaster;
    /**
     * Raw int from VALUE_MARKET_DATA_SUBSCRIBER_STATUS; it stays 0 until that rule is saved.
     */
    private int productSubscribeStatus;
    private boolean tradingIdeasAnalyst;
    private boolean tradingIdeasPanel;
    /**
     * Written by the FUNCTION_RISK_FROM_EQUITY handler.
     */
    private boolean functionRiscFromEquity;
    private boolean allowSLTP;
    private boolean allowTrailing;
    private boolean allowNews;
    private boolean allowOptions;
    private boolean allowWithdrawal;
    private boolean allowSymbolInfo;
    private boolean allowOCOOrders;
    /**
     * Written by the FUNCTION_MARGIN_MODE handler; FUNCTION_TRANSFER and FUNCTION_PART_IN_TRANSFER
     * feed the two fields that follow the same way.
     */
    private boolean marginMode;
    private boolean allowTransfer;
    private boolean onePosition;
    private boolean allowTrading;
    private boolean partInTransfer;
    private boolean selfTrading;
    private boolean allowChangePassword;
    private boolean functionPositionBalance;
    private boolean functionChatAdmin;
    private boolean functionPartialClose;
    private boolean functionBOAdmin;
    private boolean useQuoteCurrency;
    private boolean phoneDealer;
    private boolean functionExtRisk;
    // Rule name -> handler that stores the rule's value in the matching field
    private HashMap<String, Function1<RuleMessage, Unit>> ruleSavers = new HashMap<>();
    /**
     * Starts as an empty string rather than null; the FUNCTION_BASE_CURRENCY handler replaces it
     * with the rule's string value.
     */
    private String serverCurrency = "";
    /**
     * Empty array until VISIBILITY_ROUTE arrives; the whole array is then replaced, not merged.
     */
    private String[] visibilityRoutes = new String[0];
    /**
     * Starts empty, so isVisibleInstrumentGroup returns false and isRestricted returns true for
     * every group until VISIBILITY_INSTRUMENT_TYPE is saved.
     */
    private String[] visibilityInstrumentType = new String[0];
    /**
     * Unlike the other flags, this and allowAssets start true. Positions and assets therefore stay
     * available unless FUNCTION_SHOW_POSITIONS or FUNCTION_ASSETS explicitly sends false.
     */
    private boolean allowPositions = true;
    private boolean allowAssets = true;
    /**
     * Each of the four panel row lists is replaced wholesale by its
     * VALUE_THROTLING_PANEL_LIMIT_*_ROWS rule. The getter hands out this same list object, so a
     * caller's edits are visible to later callers.
     */
    private ArrayList<BigDecimal> watchlistPanelRows = new ArrayList<>();
    private ArrayList<BigDecimal> savedOrdersPanelRows = new ArrayList<>();
    private ArrayList<BigDecimal> marginAnalyzerPanelRows = new ArrayList<>();
    private ArrayList<BigDecimal> portfolioPanelRows = new ArrayList<>();
    /**
     * String array from VALUE_INSTRUMENT_TYPE_LIMIT, replaced as a whole on each rule.
     */
    private String[] instrumentTypeVolumeLimit = new String[0];
    /**
     * Decimal list from VALUE_DAILY_PROFIT_TARGET, replaced as a whole on each rule.
     */
    private ArrayList<BigDecimal> dailyProfitTarget = new ArrayList<>();
    /**
     * Integer keys come from the JSON object's keys; values keep whatever shape Gson gives an
     * untyped JSON value. For example, {"5": 100} becomes key 5 mapped to the Double 100.0.
     */
    private HashMap<Integer, Object> chartLimitsByInstrumentGroup = new HashMap<>();

    public final boolean getAllowTimeSales() {
        // Value of the FUNCTION_LEVEL3 rule.
        return this.allowTimeSales;
    }

    public final boolean getAllowChat() {
        // Value of the FUNCTION_CHAT rule.
        return this.allowChat;
    }

    /** The account trades filled orders only (no positions, balance or margin to show). */
    public final boolean getAllowFilledOrders() {
        // Value of the FUNCTION_TRADES rule; false until that rule is saved.
        return allowFilledOrders;
    }

    public final boolean getAllowOptionMaster() {
        // Value of the FUNCTION_OPTION_TRADER rule.
        return allowOptionMaster;
    }

    public final int getProductSubscribeStatus() {
        // Zero until VALUE_MARKET_DATA_SUBSCRIBER_STATUS is saved; the number is passed through
        // unchanged.
        return productSubscribeStatus;
    }

    public final boolean getAllowSLTP() {
        // Same field that isSLTPAllowed reads, set by FUNCTION_SLTP.
        return allowSLTP;
    }

    // "$ALL$" in the visibility list makes every instrument group visible
    public final boolean isVisibleInstrumentGroup(int group) {
        // Group ids are compared as decimal strings, so group 12 matches the entry "12" but not
        // "012" or " 12".
        String groupId = String.valueOf(group);
        // The wildcard is tested first, so a list such as ["$ALL$"] makes every group visible,
        // including ids that appear nowhere in the list.
        if (Arrays.asList(visibilityInstrumentType).contains("$ALL$")) {
            return true;
        }
        // Otherwise membership must be exact. With the list ["3","7"], group 7 gives true and
        // group 5 gives false; an empty list gives false for every group.
        if (Arrays.asList(visibilityInstrumentType).contains(groupId)) {
            return true;
        }
        return false;
    }

    public final boolean getAllowTrailing() {
        // Value of the FUNCTION_TRAILING_STOP rule.
        return allowTrailing;
    }

    public final boolean getAllowNews() {
        // Value of the FUNCTION_NEWS rule.
        return allowNews;
    }

    public final boolean getAllowWithdrawal() {
        // Reads the same field as isWithdrawalAllowed, set by FUNCTION_RESERVER_WITHDRAWAL.
        return allowWithdrawal;
    }

    public final boolean isWithdrawalAllowed() {
        // Second name for the same FUNCTION_RESERVER_WITHDRAWAL value, so both methods always
        // agree.
        return allowWithdrawal;
    }

    // The account's permissions (Account.getPermissions()) under their is-names.
    public final boolean isSLTPAllowed() {
        // Same field as getAllowSLTP.
        return allowSLTP;
    }

    public final boolean isTradingAllowed() {
        // Same field as getAllowTrading, set by FUNCTION_TRADING.
        return allowTrading;
    }

    public final boolean isTradingOutOfSessionAllowed() {
        // Same field as getAllowTradingOutOfSession.
        return allowTradingOutOfSession;
    }

    /** An instrument group the account may not see: its symbols are listed as restricted. */
    public final boolean isRestricted(int group) {
        // Exact negation of visibility. With the default empty list, every group is restricted;
        // once "$ALL$" is saved, no group is.
        return !isVisibleInstrumentGroup(group);
    }

    public final boolean isInstrumentVisible(int group) {
        // Another name for isVisibleInstrumentGroup with identical results.
        return isVisibleInstrumentGroup(group);
    }

    public final boolean getAllowSymbolInfo() {
        // Value of the FUNCTION_SYMBOL_INFO rule.
        return allowSymbolInfo;
    }

    public final String getServerCurrency() {
        // Empty string until FUNCTION_BASE_CURRENCY is saved.
        return serverCurrency;
    }

    public final boolean getAllowOCOOrders() {
        // Stored from the FUNCTION_BINDEDORDERS rule.
        return allowOCOOrders;
    }

    public final boolean getAllowTrading() {
        // Same field as isTradingAllowed.
        return allowTrading;
    }

    /** The user may trade on the account himself (the SELF_TRADING rule). */
    public final boolean isUserTradingAllowed() {
        return selfTrading;
    }

    public final boolean getSelfTrading() {
        // Same field as isUserTradingAllowed, set by SELF_TRADING.
        return selfTrading;
    }

    public final boolean getAllowChangePassword() {
        // Value of the ALLOW_CHANGE_PASSWORD rule.
        return allowChangePassword;
    }

    public final boolean getFunctionPartialClose() {
        // Value of the FUNCTION_PARTIAL_CLOSE rule.
        return functionPartialClose;
    }

    public final boolean getFunctionExtRisk() {
        // Value of the FUNCTION_EXT_RISK rule.
        return functionExtRisk;
    }

    public final boolean getAllowPortfolioManager() {
        // Value of the FUNCTION_PORTFOLIO_MANAGEMENT rule.
        return allowPortfolioManager;
    }

    public final boolean getAllowMarketDepth() {
        // Value of the FUNCTION_LEVEL2 rule.
        return allowMarketDepth;
    }

    public final boolean getAllowChart() {
        // Value of the FUNCTION_CHART rule.
        return allowChart;
    }

    /** FUNCTION_ONE_POSITION: the account holds one position per instrument. */
    public final boolean getOnePosition() {
        return onePosition;
    }

    public final boolean getAllowPositions() {
        // True by default; only an explicit FUNCTION_SHOW_POSITIONS false turns it off.
        return allowPositions;
    }

    public final boolean getAllowTradingCentral() {
        // Value of the FUNCTION_TRADING_CENTRAL rule.
        return allowTradingCentral;
    }

    public final boolean getAllowAssets() {
        // True by default; only an explicit FUNCTION_ASSETS false turns it off.
        return allowAssets;
    }

    public final boolean getAllowPositionSize() {
        // Value of the FUNCTION_POSITION_SIZING rule.
        return allowPositionSize;
    }

    // Trading ideas are shown when the panel is enabled and the user is not an analyst
    public final boolean getAllowTradingIdeas() {
        // The non-short-circuit & gives the same result as && here. Analyst true with panel true
        // yields false; only analyst false with panel true yields true. Since the two values are
        // combined at read time, the order in which the two rules arrive does not matter.
        return !tradingIdeasAnalyst & tradingIdeasPanel;
    }

    public final ArrayList<BigDecimal> getWatchlistPanelRows() {
        // Returns the live list rather than a copy; a new rule later swaps in a different list
        // object.
        return watchlistPanelRows;
    }

    public final boolean getAllowTradingOutOfSession() {
        // Value of the FUNCTION_TRADING_OUT_OF_SESSION rule.
        return allowTradingOutOfSession;
    }

    public final boolean getAllowSuperDOM() {
        // Value of the FUNCTION_SUPER_DOM rule.
        return allowSuperDOM;
    }

    public final boolean getAllowAlerts() {
        // Value of FUNCTION_ALERTS; the email, push and place-order flags below come from their
        // own separate rules and are not gated by this one.
        return allowAlerts;
    }

    public final boolean getAllowAlertsEmail() {
        // Value of the FUNCTION_ALERTS_EMAIL rule.
        return allowAlertsEmail;
    }

    public final boolean getAllowAlertsPush() {
        // Value of the FUNCTION_ALERTS_PUSH rule.
        return allowAlertsPush;
    }

    public final boolean getAllowAlertsPlaceOrder() {
        // Value of the FUNCTION_ALERTS_PLACE_ORDER rule.
        return allowAlertsPlaceOrder;
    }

    public final boolean getAllowProducts() {
        // Value of the FUNCTION_PRODUCTS rule.
        return allowProducts;
    }

    public final void saveRule(RuleMessage rule) {
        // Dispatch uses the exact, case-sensitive rule name. A name with no handler is ignored
        // without error, and a null rule throws NullPointerException at getName().
        Function1<RuleMessage, Unit> saver = ruleSavers.get(rule.getName());
        if (saver != null) {
            // The handler overwrites one field, so saving the same rule twice keeps only the later
            // value.
            saver.invoke(rule);
        }
    }

    /** The account box's name of saveRule: a rule of the account's group, user or own applies. */
    public final void addRule(RuleMessage rule) {
        // Same effect as saveRule. Precedence among group, user and own rules is therefore decided
        // only by call order: the last call for a given name wins.
        saveRule(rule);
    }

    // Parses the chart limits JSON; falls back to an empty map on null or invalid input
    private final HashMap<Integer, Object> parseChartLimitsRule(String jsonStr) {
        try {
            // The anonymous TypeToken subclass captures the full generic type, which lets Gson
            // convert the JSON object's string keys to Integer.
            Type type = new TypeToken<HashMap<Integer, Object>>() {
            }.getType();
            // Gson returns null for null input, so the next line turns that case into an empty
            // map.
            HashMap<Integer, Object> map = new Gson().fromJson(jsonStr, type);
            // Callers therefore never receive null and can query the map directly.
            return map == null ? new HashMap<>() : map;
        } catch (JsonParseException e) {
            // Malformed JSON, or a key that is not an integer, raises a JsonParseException subtype
            // and lands here. The stack trace goes to standard error and an empty map is returned.
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * Builds the name-to-handler table once per instance. Each handler writes a field of this
     * instance through the enclosing reference, so rules saved on one AccountRules never affect
     * another.
     */
    public AccountRules() {
        super();
        // Each put binds a server rule name to one field. A second put with the same name would
        // replace the earlier handler, so names must stay unique.
        this.ruleSavers.put("FUNCTION_RISK_FROM_EQUITY", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                // Stored in functionRiscFromEquity, the field name as spelled in the declaration.
                functionRiscFromEquity = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_SLTP", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowSLTP = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_TRAILING_STOP", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowTrailing = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_NEWS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowNews = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_OPTIONS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowOptions = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // FUNCTION_RESERVER_WITHDRAWAL feeds both getAllowWithdrawal and isWithdrawalAllowed.
        this.ruleSavers.put("FUNCTION_RESERVER_WITHDRAWAL", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowWithdrawal = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_SYMBOL_INFO", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowSymbolInfo = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // This handler reads the string value, not the boolean one, and stores it as the server
        // currency.
        this.ruleSavers.put("FUNCTION_BASE_CURRENCY", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                serverCurrency = rule.getStringValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_BINDEDORDERS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowOCOOrders = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_MARGIN_MODE", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                marginMode = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_TRANSFER", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowTransfer = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_ONE_POSITION", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                onePosition = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_TRADING", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowTrading = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_PART_IN_TRANSFER", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                partInTransfer = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // Replaces the route array as a whole, not by merging.
        this.ruleSavers.put("VISIBILITY_ROUTE", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                visibilityRoutes = rule.getStringArrayValue();
                return Unit.INSTANCE;
            }
        });
        // Replaces the list as a whole. A later rule carrying ["2"] discards an earlier ["$ALL$"],
        // hiding every group except 2.
        this.ruleSavers.put("VISIBILITY_INSTRUMENT_TYPE", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                visibilityInstrumentType = rule.getStringArrayValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("SELF_TRADING", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                selfTrading = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("ALLOW_CHANGE_PASSWORD", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowChangePassword = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_POSITION_BALANCE", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                functionPositionBalance = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_CHATANADMIN", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                functionChatAdmin = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_PARTIAL_CLOSE", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                functionPartialClose = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // TERMINAL_HTML is the rule that sets functionBOAdmin.
        this.ruleSavers.put("TERMINAL_HTML", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                functionBOAdmin = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_PL_IN_QUOTE_CURRENCY", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                useQuoteCurrency = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_PHONEDEALER", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                phoneDealer = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_EXT_RISK", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                functionExtRisk = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_WATCHLIST", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowWatchlist = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_PORTFOLIO_MANAGEMENT", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowPortfolioManager = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // FUNCTION_LEVEL2 drives the market depth flag, and FUNCTION_LEVEL3 below drives time and
        // sales.
        this.ruleSavers.put("FUNCTION_LEVEL2", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowMarketDepth = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_LEVEL3", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowTimeSales = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_CHART", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowChart = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_CHAT", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowChat = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_SHOW_ORDERS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowWorkingOrders = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_ORDER_BOOK", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowOrdersHistory = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_TRADES", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowFilledOrders = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // The only way to turn allowPositions from its default true to false.
        this.ruleSavers.put("FUNCTION_SHOW_POSITIONS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowPositions = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_TRADING_CENTRAL", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowTradingCentral = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_EVENT_LOG", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowEventLog = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_REPORT", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowReports = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // The only way to turn allowAssets from its default true to false.
        this.ruleSavers.put("FUNCTION_ASSETS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowAssets = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_AGGRESSOR_BALANCE", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowAggressorBalance = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_SUPER_DOM", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowSuperDOM = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_POSITION_SIZING", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowPositionSize = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // Combined with FUNCTION_MARKET_SIGNALS in getAllowTradingIdeas.
        this.ruleSavers.put("FUNCTION_TRADING_IDEAS_ANALYST", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                tradingIdeasAnalyst = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_MARKET_SIGNALS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                tradingIdeasPanel = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // The decimal list replaces the whole previous list; getWatchlistPanelRows then returns
        // this new object.
        this.ruleSavers.put("VALUE_THROTLING_PANEL_LIMIT_WATCHLIST_ROWS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                watchlistPanelRows = rule.getDecimalListValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("VALUE_THROTLING_PANEL_LIMIT_SAVEDORDERS_ROWS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                savedOrdersPanelRows = rule.getDecimalListValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("VALUE_THROTLING_PANEL_LIMIT_MARGIN_INFO_ROWS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                marginAnalyzerPanelRows = rule.getDecimalListValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("VALUE_THROTLING_PANEL_LIMIT_PORTFOLIO_ROWS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                portfolioPanelRows = rule.getDecimalListValue();
                return Unit.INSTANCE;
            }
        });
        // String array, unlike the decimal lists around it.
        this.ruleSavers.put("VALUE_INSTRUMENT_TYPE_LIMIT", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                instrumentTypeVolumeLimit = rule.getStringArrayValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("VALUE_DAILY_PROFIT_TARGET", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                dailyProfitTarget = rule.getDecimalListValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_TRADING_OUT_OF_SESSION", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowTradingOutOfSession = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_ALERTS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowAlerts = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_ALERTS_EMAIL", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowAlertsEmail = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_ALERTS_PUSH", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowAlertsPush = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_ALERTS_PLACE_ORDER", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowAlertsPlaceOrder = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_PRODUCTS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowProducts = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("FUNCTION_OPTION_TRADER", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                allowOptionMaster = rule.getBooleanValue();
                return Unit.INSTANCE;
            }
        });
        // Read with getIntValue; the number is stored unchanged.
        this.ruleSavers.put("VALUE_MARKET_DATA_SUBSCRIBER_STATUS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                productSubscribeStatus = rule.getIntValue();
                return Unit.INSTANCE;
            }
        });
        this.ruleSavers.put("VALUE_QUOTE_HISTORY_DEPTH_LIMITS", new Function1<RuleMessage, Unit>() {
            @Override
            public Unit invoke(RuleMessage rule) {
                // The payload is JSON text parsed by parseChartLimitsRule. A bad payload replaces
                // the previous limits with an empty map rather than keeping them.
                chartLimitsByInstrumentGroup = parseChartLimitsRule(rule.getStringValue());
                return Unit.INSTANCE;
            }
        });
    }
}
