/*
 * Builds lists of localized messages that explain why a trading action cannot be done right now:
 * closing or modifying a position, quick trading, placing, cancelling or modifying an order,
 * creating an alert, or selling an asset. An empty list means the action is permitted. Each public
 * check adds its own action-specific messages and then appends shared ones from
 * getForbiddenCommonAlerts or getForbiddenTradeAlerts. Those shared checks read connection state,
 * trading session, account permissions, risk status and trade-password state from the ServerApi
 * singleton at call time. Several methods add the MAM message only when the list is still empty at
 * that point, so it must stay after the checks it depends on.
 */
package com.lorrerel.utils;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.AccountStatus;
import com.lorrerel.profinanceapi.models.enums.AccountType;
import com.lorrerel.profinanceapi.models.enums.AlertPriceType;
import com.lorrerel.profinanceapi.models.enums.AlertType;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.TradingMode;
import com.lorrerel.profinanceapi.models.enums.TradingPassword;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage;
import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Holds no fields besides INSTANCE. Every result is computed from the arguments plus
 * ServerApi.instance and StringManager.instance as they are at call time, so the same call can
 * give different answers as connection or cache state changes.
 */
public final class PFSHelper {
    /**
     * The single shared instance; the static Kotlin-facing overload and the bridge methods all
     * route through it.
     */
    public static final PFSHelper INSTANCE = new PFSHelper();

    private PFSHelper() {
    }

    /**
     * Returns true as soon as any of order types 3, 1, 23, 2, 4 or 5 is allowed for the account,
     * and false only when all six are rejected. The nested if is equivalent to one six-way or. For
     * example, if only type 5 is allowed, the outer negation is true, but the inner check finds 5
     * allowed, so the result is true.
     */
    private final boolean isAllowedOrderTypes(SymbolInfo si, Account account) {
        if (!(si.isOrderTypeAllowed(3, account) || si.isOrderTypeAllowed(1, account) || si.isOrderTypeAllowed(23, account) || si.isOrderTypeAllowed(2, account) || si.isOrderTypeAllowed(4, account))) {
            if (!si.isOrderTypeAllowed(5, account)) {
                return false;
            }
        }
        return true;
    }

    /**
     * When bit 8 of mask is set, checkTradingUnlock is forced to true whatever was passed in;
     * otherwise the passed value is kept. The handler argument is never read. For example, mask 8
     * with false still checks the unlock, while mask 0 with false skips it.
     */
    public static ArrayList getPositionCloseButtonErrors$default(PFSHelper pFSHelper, Position position, SymbolInfo si, Account account, boolean checkTradingUnlock, int mask, Object handler) {
        if ((mask & 8) != 0) {
            checkTradingUnlock = true;
        }
        return pFSHelper.getPositionCloseButtonErrors(position, si, account, checkTradingUnlock);
    }

    /** The close checks with the trading unlock checked as well, for Kotlin callers (the positions screen's close all). */
    public static ArrayList<String> getPositionCloseButtonErrors(Position position, SymbolInfo si, Account account) {
        return INSTANCE.getPositionCloseButtonErrors(position, si, account, true);
    }

    /**
     * Checks run in this order: the order-entry operation, the common alerts, option exercise
     * state, the corporate-action product type, and finally MAM. A MAM account with no other
     * problem gets exactly the MAM message. One that also has a blocked session gets the session
     * message and no MAM message.
     */
    public final ArrayList<String> getPositionCloseButtonErrors(Position position, SymbolInfo si, Account account, boolean checkTradingUnlock) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Operation 0 is reported with the order-entry label as the single format argument.
        // Arrays.copyOf only repeats the one-element array, which String.format receives as its
        // varargs.
        if (!si.isOperationAllowed(0, account)) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_is_not_allowed);
            Object[] args = new Object[1];
            args[0] = StringManager.instance.getString(R.string.operation_order_entry);
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        arrayList.addAll(getForbiddenCommonAlerts(si, account, checkTradingUnlock));
        SymbolInfo symbol = position.getSymbolInfo();
        // The option check uses the position's own symbol, not the si argument. The exercise state
        // is read from the super-position found in the data cache under getSuperPositionID. When
        // the cache has no such entry, the position's own status is used instead.
        if (symbol != null && symbol.isOption()) {
            Position superPosition = (Position) ServerApi.instance.getRepositoryManager().getDataCache().getPositions().get(position.getSuperPositionID());
            if (superPosition == null) {
                superPosition = position;
            }
            if (superPosition.getOptionExerciseStatus() == OptionExerciseStatus.PENDING_EXERCISE) {
                arrayList.add(StringManager.instance.getString(R.string.alert_position_exercise_error_change));
            }
        }
        if (position.getProductType() == ProductType.CORPORATE_ACTION) {
            arrayList.add(StringManager.instance.getString(R.string.alert_position_disabled_for_ca));
        }
        // The MAM message is appended only if every earlier check passed.
        if (arrayList.isEmpty() && account.isMam()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_mam_isnt_allowed));
        }
        return arrayList;
    }

    /**
     * Unlike the close and modify checks, this adds the MAM message whether or not other errors
     * were already found.
     */
    public final ArrayList<String> getQuickTradingErrors(SymbolInfo si, Account account, boolean checkTradingUnlock) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!si.isOperationAllowed(0, account)) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_is_not_allowed);
            Object[] args = new Object[1];
            args[0] = StringManager.instance.getString(R.string.operation_order_entry);
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        arrayList.addAll(getForbiddenCommonAlerts(si, account, checkTradingUnlock));
        if (account.isMam()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_mam_isnt_allowed));
        }
        return arrayList;
    }

    /**
     * Messages appear in this order: close-only, order-entry operation, delivery-type conflicts,
     * then the common alerts. Passing isClosing true suppresses the close-only message even when
     * the risk plan entry is close-only.
     */
    public final ArrayList<String> getOrderBuySellErrors(SymbolInfo si, Account account, boolean isClosing, ProductType productType, boolean checkTradingUnlock) {
        RiskPlanEntry riskPlanEntry;
        ArrayList<String> arrayList = new ArrayList<>();
        // Entries are looked up by productType.ordinal(), so reordering ProductType constants
        // would change which entry is found. With no entries for the account's risk plan, the
        // close-only check is skipped.
        SparseArrayCompat<RiskPlanEntry> riskPlanEntries = si.getRiskPlanEntries(account.getRiskPlanId());
        if (riskPlanEntries != null) {
            riskPlanEntry = riskPlanEntries.get(productType.ordinal());
        } else {
            riskPlanEntry = null;
        }
        if (!isClosing && riskPlanEntry != null && riskPlanEntry.isCloseOnly()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_only_position_close_allowed));
        }
        if (!si.isOperationAllowed(0, account)) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_is_not_allowed);
            Object[] args = new Object[1];
            args[0] = StringManager.instance.getString(R.string.operation_order_entry);
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        // The delivery type and account type are both compared by enum ordinal. Cash delivery is
        // refused on MULTI_ASSET accounts, and physical delivery is refused on every other account
        // type. Since an instrument has one delivery type, at most one of these two messages is
        // added.
        if (si.getInstrument().getDeliveryType() == SymbolInfo.DeliveryType.CASH.ordinal() && account.getAccountType() == AccountType.MULTI_ASSET.ordinal()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_trading_for_cash_delivery_not_allowed));
        }
        if (si.getInstrument().getDeliveryType() == SymbolInfo.DeliveryType.PHYSICALLY.ordinal() && account.getAccountType() != AccountType.MULTI_ASSET.ordinal()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_trading_for_physically_delivery_not_allowed));
        }
        arrayList.addAll(getForbiddenCommonAlerts(si, account, checkTradingUnlock));
        return arrayList;
    }

    /**
     * Returns at most one message, from the first failing check in this order: volume alert on
     * forex, missing order parameters, empty message, expiration. A null alert leaves every flag
     * false except expired, because its time defaults to 0, so it yields the expiration message. A
     * null message text passes; only a zero-length string is rejected.
     */
    public final ArrayList<String> getCreateAlertsErrors(Alert alert) {
        ArrayList<String> arrayList = new ArrayList<>();
        AlertType alertType = alert != null ? alert.getType() : null;
        boolean wrongTypeForForex;
        if (alertType == AlertType.VOLUME) {
            SymbolInfo symbol = alert.getSymbolInfo();
            wrongTypeForForex = symbol != null ? symbol.isForex() : false;
        } else {
            wrongTypeForForex = false;
        }
        // The && short-circuits. getOrderParameters is reached only when the action equals
        // PLACE_ORDER_NOTIFY, which implies alert is non-null.
        boolean emptyOrderParameters = (alert != null ? alert.getAction() : null) == AlertPriceType.PLACE_ORDER_NOTIFY && alert.getOrderParameters() == null;
        String text = alert != null ? alert.getMessage() : null;
        boolean emptyMessage = text != null && text.length() == 0;
        Date expirationDate = alert != null ? alert.getExpirationDate() : null;
        long time = expirationDate != null ? expirationDate.getTime() : 0L;
        // A missing or already passed expiration date is rejected
        boolean expired = time <= new Date().getTime();
        if (wrongTypeForForex) {
            arrayList.add(StringManager.instance.getString(R.string.alert_wrong_alert_type_for_forex));
        } else if (emptyOrderParameters) {
            arrayList.add(StringManager.instance.getString(R.string.alert_empty_order_parameters));
        } else if (emptyMessage) {
            arrayList.add(StringManager.instance.getString(R.string.alert_empty_message_error));
        } else if (expired) {
            arrayList.add(StringManager.instance.getString(R.string.alert_expiration_date));
        }
        return arrayList;
    }

    /**
     * Adds the no-instruments message only when the default symbol exchange is the literal "-" and
     * there are no sell exchanges. For example, "-" with one sell exchange gives an empty list,
     * and any other default exchange also gives an empty list.
     */
    public final ArrayList<String> getAssetSellButtonErrors(Asset asset) {
        ArrayList<String> arrayList = new ArrayList<>();
        boolean noDefaultExchange = "-".equals(asset.getDefSymbolExchange());
        if (arrayList.isEmpty() && noDefaultExchange && asset.getSellExchangesInfo().isEmpty()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_no_instruments_for_asset));
        }
        return arrayList;
    }

    /**
     * Bit 8 of mask forces checkTradingUnlock to true; handler is unused.
     */
    public static ArrayList getOrderCancelButtonErrors$default(PFSHelper pFSHelper, Order order, SymbolInfo si, Account account, boolean checkTradingUnlock, int mask, Object handler) {
        if ((mask & 8) != 0) {
            checkTradingUnlock = true;
        }
        return pFSHelper.getOrderCancelButtonErrors(order, si, account, checkTradingUnlock);
    }

    /**
     * Checks operation 2, reported with the cancel label. It uses getForbiddenTradeAlerts
     * directly, so the order-type availability check from getForbiddenCommonAlerts is not applied.
     * The MAM test comes before the status checks, so status messages can follow a MAM message.
     */
    public final ArrayList<String> getOrderCancelButtonErrors(Order order, SymbolInfo si, Account account, boolean checkTradingUnlock) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!si.isOperationAllowed(2, account)) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_is_not_allowed);
            Object[] args = new Object[1];
            args[0] = StringManager.instance.getString(R.string.operation_cancel);
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        arrayList.addAll(getForbiddenTradeAlerts(si, account, checkTradingUnlock));
        if (arrayList.isEmpty() && account.isMam()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_mam_isnt_allowed));
        }
        // Any of statuses 1 through 4 produces the not-allowed-for-status message. Its argument is
        // the status text from ProductTypeFormatter.
        if ((order.getStatus() == 3 || order.getStatus() == 2 || order.getStatus() == 1) || order.getStatus() == 4) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_not_allowed_for_orderstatus);
            Object[] args = new Object[1];
            args[0] = ProductTypeFormatter.INSTANCE.getOrderStatusText(order.getStatus());
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        // A separate message is added for market orders in status 11, formatted with the same
        // status text. A market order in statuses 1 to 4 gets only the earlier message.
        if (order.isMarket() && order.getStatus() == 11) {
            String pattern = StringManager.instance.getString(R.string.br_ERROR_CANT_MODIFY_NOTDELAY);
            Object[] args = new Object[1];
            args[0] = ProductTypeFormatter.INSTANCE.getOrderStatusText(order.getStatus());
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        return arrayList;
    }

    /**
     * Here checkTradingUnlock is the sixth parameter, so bit 32 of mask forces it to true. For
     * example, mask 32 with false still checks the unlock, while mask 0 keeps false.
     */
    public static ArrayList getOrderModifyButtonErrors$default(PFSHelper pFSHelper, Order order, SymbolInfo si, Account account, boolean isSLTPOrder, ProductType productType, boolean checkTradingUnlock, int mask, Object handler) {
        if ((mask & 32) != 0) {
            checkTradingUnlock = true;
        }
        return pFSHelper.getOrderModifyButtonErrors(order, si, account, isSLTPOrder, productType, checkTradingUnlock);
    }

    /** The modify checks with the trading unlock checked as well. */
    public final ArrayList<String> getOrderModifyButtonErrors(Order order, SymbolInfo si, Account account, boolean isSLTPOrder, ProductType productType) {
        return getOrderModifyButtonErrors(order, si, account, isSLTPOrder, productType, true);
    }

    /**
     * Uses the same risk-plan lookup as getOrderBuySellErrors. The close-only and SLTP-permission
     * checks depend on isSLTPOrder, and the operation-1 check is reported with the modify label.
     * MAM and status checks follow in the same order as in getOrderCancelButtonErrors.
     */
    public final ArrayList<String> getOrderModifyButtonErrors(Order order, SymbolInfo si, Account account, boolean isSLTPOrder, ProductType productType, boolean checkTradingUnlock) {
        ArrayList<String> arrayList = new ArrayList<>();
        RiskPlanEntry riskPlanEntry = null;
        SparseArrayCompat<RiskPlanEntry> riskPlanEntries = si.getRiskPlanEntries(account.getRiskPlanId());
        if (riskPlanEntries != null) {
            riskPlanEntry = riskPlanEntries.get(productType.ordinal());
        }
        // Equivalent to: not an SLTP order, an entry exists, and the entry is close-only. With
        // isSLTPOrder true this message is never added. With false and a close-only entry it is
        // added.
        if (!(isSLTPOrder || riskPlanEntry == null || !riskPlanEntry.isCloseOnly())) {
            arrayList.add(StringManager.instance.getString(R.string.alert_only_position_close_allowed));
        }
        // The SLTP permission matters here only when the order being modified is an SLTP order.
        if (!account.getPermissions().isSLTPAllowed() && isSLTPOrder) {
            arrayList.add(StringManager.instance.getString(R.string.alert_order_types_SLTP_arnt_allowed));
        }
        if (!si.isOperationAllowed(1, account)) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_is_not_allowed);
            Object[] args = new Object[1];
            args[0] = StringManager.instance.getString(R.string.operation_modify);
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        arrayList.addAll(getForbiddenTradeAlerts(si, account, checkTradingUnlock));
        if (arrayList.isEmpty() && account.isMam()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_mam_isnt_allowed));
        }
        if ((order.getStatus() == 3 || order.getStatus() == 2 || order.getStatus() == 1) || order.getStatus() == 4) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_not_allowed_for_orderstatus);
            Object[] args = new Object[1];
            args[0] = ProductTypeFormatter.INSTANCE.getOrderStatusText(order.getStatus());
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        if (order.isMarket() && order.getStatus() == 11) {
            String pattern = StringManager.instance.getString(R.string.br_ERROR_CANT_MODIFY_NOTDELAY);
            Object[] args = new Object[1];
            args[0] = ProductTypeFormatter.INSTANCE.getOrderStatusText(order.getStatus());
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        return arrayList;
    }

    public static ArrayList getPositionModifyButtonErrors$default(PFSHelper pFSHelper, Position position, SymbolInfo si, Account account, boolean checkTradingUnlock, int mask, Object handler) {
        if ((mask & 8) != 0) {
            checkTradingUnlock = true;
        }
        return pFSHelper.getPositionModifyButtonErrors(position, si, account, checkTradingUnlock);
    }

    /**
     * Unlike order modification, the SLTP permission is checked unconditionally, because position
     * modification reports it regardless of order kind. Like cancel and modify, it uses the trade
     * alerts without the order-type check, then repeats the option, corporate-action and MAM logic
     * of getPositionCloseButtonErrors.
     */
    public final ArrayList<String> getPositionModifyButtonErrors(Position position, SymbolInfo si, Account account, boolean checkTradingUnlock) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!si.isOperationAllowed(1, account)) {
            String pattern = StringManager.instance.getString(R.string.alert_operation_is_not_allowed);
            Object[] args = new Object[1];
            args[0] = StringManager.instance.getString(R.string.operation_modify);
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        if (!account.getPermissions().isSLTPAllowed()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_order_types_SLTP_arnt_allowed));
        }
        arrayList.addAll(getForbiddenTradeAlerts(si, account, checkTradingUnlock));
        SymbolInfo symbol = position.getSymbolInfo();
        if (symbol != null && symbol.isOption()) {
            Position superPosition = (Position) ServerApi.instance.getRepositoryManager().getDataCache().getPositions().get(position.getSuperPositionID());
            if (superPosition == null) {
                superPosition = position;
            }
            if (superPosition.getOptionExerciseStatus() == OptionExerciseStatus.PENDING_EXERCISE) {
                arrayList.add(StringManager.instance.getString(R.string.alert_position_exercise_error_change));
            }
        }
        if (position.getProductType() == ProductType.CORPORATE_ACTION) {
            arrayList.add(StringManager.instance.getString(R.string.alert_position_disabled_for_ca));
        }
        if (arrayList.isEmpty() && account.isMam()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_mam_isnt_allowed));
        }
        return arrayList;
    }

    /**
     * The shared base for every trading check. It covers connection, session blocking, account
     * trading permission, one of three session or visibility messages, account risk status, and
     * trade-password unlock. Each check appends independently except the else-if chain, which adds
     * at most one message.
     */
    private final ArrayList<String> getForbiddenTradeAlerts(SymbolInfo si, Account account, boolean checkTradingUnlock) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Any connection state other than 2 is reported as a missing connection
        Integer connectionState = ServerApi.instance.getConnectionManager().getConnectionState();
        if (connectionState.intValue() == 2) {
            connectionState = null;
        }
        if (connectionState != null) {
            connectionState.intValue();
            arrayList.add(StringManager.instance.getString(R.string.alert_no_internet_connection));
        }
        TradeSessionMessage session = si.getTradeSessionMessage();
        if (session != null && session.isTradingBlocked()) {
            arrayList.add(StringManager.instance.getString(R.string.trading_blocked_on_session));
        }
        if (!account.getPermissions().isTradingAllowed()) {
            String pattern = StringManager.instance.getString(R.string.alert_closed_for_trading);
            Object[] args = new Object[1];
            args[0] = account.getName();
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        // The chain stops at the first match. Trading is reported closed when the session is not
        // open with trading allowed and the account lacks out-of-session permission, or the
        // instrument's trading mode is not MODE_TRADING_ALLOWED, or bit 2 of the session flags is
        // clear. For example, a closed session with out-of-session permission, allowed mode and
        // bit 2 set falls through to the visibility check.
        if (!account.getPermissions().isUserTradingAllowed()) {
            arrayList.add(StringManager.instance.getString(R.string.alert_user_closed_for_trading));
        } else if (!(si.getSessionInfo().isOpen() && si.getSessionInfo().isTradingAllowed()) && !account.getPermissions().isTradingOutOfSessionAllowed() || si.getInstrument().getTradingMode() != TradingMode.MODE_TRADING_ALLOWED.ordinal() || (si.getSessionInfo().getFlags() & 2) != 2) {
            arrayList.add(StringManager.instance.getString(R.string.alert_trading_is_closed));
        } else if (!account.getPermissions().isInstrumentVisible(si.getInstrument().getGroupId())) {
            String pattern = StringManager.instance.getString(R.string.alert_instrument_isnt_visible);
            Object[] args = new Object[1];
            args[0] = si.getInstrument().getName();
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        arrayList.addAll(getAccountRiskRulesAlerts(account));
        // The unlock state is consulted only when the caller asks for it and the connection's
        // trade-password mode differs from none. Bridge callers that leave the mask bit set always
        // get this check.
        if (checkTradingUnlock && ServerApi.instance.getConnectionManager().getTradePasswordMode() != TradingPassword.Companion.none()) {
            if (!ServerApi.instance.getRepositoryManager().getTradePasswordState().isUnlocked()) {
                arrayList.add("Trade Password Error");
            }
        }
        return arrayList;
    }

    /**
     * Wraps the trade alerts and adds the no-accessible-order-types message, naming the account,
     * when none of the six order types in isAllowedOrderTypes is allowed. Close, quick-trading and
     * buy/sell checks use this; cancel and modify use the trade alerts alone.
     */
    public final ArrayList<String> getForbiddenCommonAlerts(SymbolInfo si, Account account, boolean checkTradingUnlock) {
        ArrayList<String> arrayList = new ArrayList<>(getForbiddenTradeAlerts(si, account, checkTradingUnlock));
        if (!isAllowedOrderTypes(si, account)) {
            String pattern = StringManager.instance.getString(R.string.alert_none_of_order_types_is_accessible);
            Object[] args = new Object[1];
            args[0] = account.getName();
            String message = String.format(pattern, Arrays.copyOf(args, args.length));
            arrayList.add(message);
        }
        return arrayList;
    }

    /**
     * Returns zero or one message. Only status ordinals equal to ACTIVE or FINRA_DAY_TRADE_PATTERN
     * pass, and any other status produces the risk-rules message.
     */
    private final ArrayList<String> getAccountRiskRulesAlerts(Account account) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!(account.getStatus() == AccountStatus.ACTIVE.ordinal() || account.getStatus() == AccountStatus.FINRA_DAY_TRADE_PATTERN.ordinal())) {
            arrayList.add(StringManager.instance.getString(R.string.trading_disabled_risk_rules));
        }
        return arrayList;
    }
}
