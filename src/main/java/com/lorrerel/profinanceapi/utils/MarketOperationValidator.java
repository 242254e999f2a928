/*
 * Decides, one boolean per action, whether the user may place, modify or cancel orders or close
 * positions for an instrument and account. The shared gate, isAllowForbiddenCommon, combines the
 * session's trading block, the account's trading rules, the session and instrument trading modes,
 * group visibility, account status and the trading-password state held by the connection manager.
 * isAllowForbiddenTrade adds the order-type check on top of it. Placement and modification first
 * require a risk plan entry for the account's plan and the product type. The chart wrappers adapt
 * their arguments to these checks, and the class keeps no state beyond its single instance.
 */
package com.lorrerel.profinanceapi.utils;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.AccountStatus;
import com.lorrerel.profinanceapi.models.enums.AccountType;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.enums.TradingMode;
import com.lorrerel.profinanceapi.models.enums.TradingPassword;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage;
import com.lorrerel.profinanceapi.utils.sparse.IntSparseArray;

public final class MarketOperationValidator {
    public static final MarketOperationValidator INSTANCE;

    static {
        INSTANCE = new MarketOperationValidator();
    }

    private MarketOperationValidator() {
    }

    /**
     * Returns false at the first failed check. With checkTradingUnlock false the final password
     * step is skipped, so the result depends only on the session, the account rules and the
     * account status.
     */
    public final boolean isAllowForbiddenCommon$ProfinanceApi_release(SymbolInfo si, Account account, boolean checkTradingUnlock) {
        if (si.getTradeSession() != null) {
            TradeSessionMessage session = si.getTradeSession();
            if (session != null && session.isTradingBlocked()) {
                return false;
            }
        }
        if (!account.getRules().isUserTradingAllowed()) {
            return false;
        }
        if (!account.getRules().isTradingAllowed()) {
            return false;
        }
        // Bit 2 of the session flags marks trading as permitted in the current session
        if ((si.getSessionInfo().isTradingSession() && si.getSessionInfo().isTradingAllowed() || account.getRules().isTradingOutOfSessionAllowed())
                && si.getInstrumentInfo().getTradingMode() == TradingMode.MODE_TRADING_ALLOWED.ordinal()
                && (si.getSessionInfo().getFlags() & 2) == 2) {
            // Reached only when the session or out-of-session rule, the instrument's trading mode
            // and the session flag all allow trading. The account must then see the instrument's
            // group and have an accepted status.
            if (!account.getRules().isInstrumentVisible(si.getInstrumentInfo().getGroupId())) {
                return false;
            }
            if (!isAllowAccountRiskRules$ProfinanceApi_release(account)) {
                return false;
            }
            // The password step passes when it is not requested, when the connection manager
            // reports that no trading password is required, or when trading has been unlocked.
            ServerApi companion = ServerApi.Companion;
            return !checkTradingUnlock || companion.getConnectionManager().getTradingPasswordState() == TradingPassword.Companion.getNotRequired()
                    || companion.getConnectionManager().isTradingUnlocked();
        }
        return false;
    }

    /**
     * True if the instrument allows at least one of these six order type codes for this account.
     * Evaluation stops at the first allowed code.
     */
    public final boolean isAllowedOrderTypes$ProfinanceApi_release(SymbolInfo si, Account account) {
        return si.isOrderTypeAllowed(3, account) || si.isOrderTypeAllowed(1, account) || si.isOrderTypeAllowed(23, account)
                || si.isOrderTypeAllowed(2, account) || si.isOrderTypeAllowed(4, account) || si.isOrderTypeAllowed(5, account);
    }

    /**
     * This is the common gate plus the order-type check. Placement and position close use it,
     * while modify and cancel call only the common gate.
     */
    public final boolean isAllowForbiddenTrade$ProfinanceApi_release(SymbolInfo si, Account account, boolean checkTradingUnlock) {
        if (!isAllowForbiddenCommon$ProfinanceApi_release(si, account, checkTradingUnlock)) {
            return false;
        }
        if (!isAllowedOrderTypes$ProfinanceApi_release(si, account)) {
            return false;
        }
        return true;
    }

    /**
     * A close-only risk plan entry blocks every order except closing ones (isClosing true). The
     * delivery type must match the account: cash-settled instruments are refused on multi-asset
     * accounts, and physically delivered ones on every other account type. Operation code 0 is the
     * same code that isAllowPositionClose requires.
     */
    public final boolean isAllowOrderBuySell(SymbolInfo si, Account account, boolean isClosing, ProductType productType, boolean checkTradingUnlock) {
        // No risk plan map for the account, or no entry for this product type, means false.
        // Entries are keyed by ProductType ordinal, so the enum's constant order matters.
        IntSparseArray<RiskPlanEntry> plansMap = si.getRiskPlanEntries(account.getRiskPlanId());
        if (plansMap != null) {
            RiskPlanEntry riskPlanEntry = plansMap.get(productType.ordinal());
            if (riskPlanEntry != null) {
                if (!isClosing && riskPlanEntry.isCloseOnly()) {
                    return false;
                }
                if (!si.isOperationAllowed(0, account)) {
                    return false;
                }
                if (si.getInstrumentInfo().getDeliveryType() == SymbolInfo.DeliveryType.CASH.ordinal() && account.getAccountType() == AccountType.MULTI_ASSET.ordinal()) {
                    return false;
                }
                if (si.getInstrumentInfo().getDeliveryType() == SymbolInfo.DeliveryType.PHYSICALLY.ordinal() && account.getAccountType() != AccountType.MULTI_ASSET.ordinal()) {
                    return false;
                }
                if (!si.getInstrumentInfo().isTradingAllowed()) {
                    return false;
                }
                if (!isAllowForbiddenTrade$ProfinanceApi_release(si, account, checkTradingUnlock)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /** The chart tools' names of isAllowOrderModify (an order line is no SL/TP order) and isAllowOrderCancel. */
    public final boolean isAllowModify(Order order, SymbolInfo si, Account account, boolean checkTradingUnlock, ProductType productType, boolean isClosing) {
        // A null productType falls back to GENERAL, so a GENERAL entry must exist in the account's
        // risk plan for the modify to be allowed.
        return isAllowOrderModify(order, si, account, false, productType != null ? productType : ProductType.GENERAL, checkTradingUnlock);
    }

    public final boolean isAllowCancel(Order order, SymbolInfo si, Account account, boolean checkTradingUnlock) {
        return isAllowOrderCancel(order, si, account, checkTradingUnlock);
    }

    /** A position of the chart, which may be a position's copy (TradePosition). */
    public final boolean isAllowPositionClose(TradePosition position, SymbolInfo si, Account account, boolean checkTradingUnlock) {
        // A TradePosition that is not already a Position is wrapped in a new Position so that the
        // Position overload applies.
        return isAllowPositionClose(position instanceof Position ? (Position) position : new Position(position), si, account, checkTradingUnlock);
    }

    /**
     * Closing needs operation code 0 and the full trade gate. For options it is refused while an
     * exercise is pending, and a read-only account can never close.
     */
    public final boolean isAllowPositionClose(Position position, SymbolInfo si, Account account, boolean checkTradingUnlock) {
        if (!si.isOperationAllowed(0, account)) {
            return false;
        }
        if (!isAllowForbiddenTrade$ProfinanceApi_release(si, account, checkTradingUnlock)) {
            return false;
        }
        SymbolInfo symbolInfo = position.getSymbolInfo();
        if (symbolInfo != null && symbolInfo.isOption()) {
            ServerApi companion = ServerApi.Companion;
            // The exercise status is read from the parent position, found in the shared data cache
            // by super-position ID. When no parent is cached, the position's own status is used.
            Position optionPosition = (Position) companion.getRepositoryManager().getDataCache().getPositions().get(position.getSuperPositionID());
            if (optionPosition == null) {
                optionPosition = position;
            }
            if (optionPosition.getOptionExerciseStatus() == OptionExerciseStatus.PENDING_EXERCISE) {
                return false;
            }
        }
        return !account.isReadOnly();
    }

    /**
     * Unlike placement, a close-only entry still lets SL/TP orders be modified, but those also
     * need the account's SL/TP rule. This check uses operation code 1 and only the common gate, so
     * order-type permissions are not checked.
     */
    public final boolean isAllowOrderModify(Order order, SymbolInfo si, Account account, boolean isSLTPOrder, ProductType productType, boolean checkTradingUnlock) {
        IntSparseArray<RiskPlanEntry> plansMap = si.getRiskPlanEntries(account.getRiskPlanId());
        if (plansMap != null) {
            RiskPlanEntry riskPlanEntry = plansMap.get(productType.ordinal());
            if (riskPlanEntry != null) {
                if (!isSLTPOrder && riskPlanEntry.isCloseOnly()) {
                    return false;
                }
                if (!account.getRules().isSLTPAllowed() && isSLTPOrder) {
                    return false;
                }
                if (!si.isOperationAllowed(1, account)) {
                    return false;
                }
                if (!isAllowForbiddenCommon$ProfinanceApi_release(si, account, checkTradingUnlock)) {
                    return false;
                }
                if (account.isReadOnly()) {
                    return false;
                }
                // Orders in statuses 1-4 cannot be changed, nor market orders in status 11
                if (order.getStatus() != 3 && order.getStatus() != 2 && order.getStatus() != 1 && order.getStatus() != 4) {
                    // For example, a non-market order in status 11 can be modified, but a market
                    // order in status 11 cannot. Any status from 1 to 4 falls through to false.
                    return !order.isMarket() || order.getStatus() != 11;
                }
            }
        }
        return false;
    }

    /**
     * Cancel needs operation code 2, the common gate and a writable account. It does not consult
     * the risk plan, so it can pass even when no plan entry exists for the product.
     */
    public final boolean isAllowOrderCancel(Order order, SymbolInfo si, Account account, boolean checkTradingUnlock) {
        if (!si.isOperationAllowed(2, account)) {
            return false;
        }
        if (!isAllowForbiddenCommon$ProfinanceApi_release(si, account, checkTradingUnlock)) {
            return false;
        }
        if (account.isReadOnly()) {
            return false;
        }
        // Orders in statuses 1-4 cannot be cancelled, nor market orders in status 11
        if (order.getStatus() != 3 && order.getStatus() != 2
                && order.getStatus() != 1 && order.getStatus() != 4) {
            return !order.isMarket() || order.getStatus() != 11;
        }
        return false;
    }

    /**
     * Statuses are compared by enum ordinal, so reordering the AccountStatus constants would
     * change which accounts pass.
     */
    public final boolean isAllowAccountRiskRules$ProfinanceApi_release(Account account) {
        return account.getStatus() == AccountStatus.ACTIVE.ordinal() || account.getStatus() == AccountStatus.FINRA_DAY_TRADE_PATTERN.ordinal();
    }
}
