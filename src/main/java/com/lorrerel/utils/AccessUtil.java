package com.lorrerel.utils;

import com.lorrerel.core.managers.session.AppSettingManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.TradingPassword;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J8\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u000e\b\u0002\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n2\u000e\b\u0002\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\nJ&\u0010\r\u001a\u00020\u00042\u000e\b\u0002\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n2\u000e\b\u0002\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a8\u0006\u000e", d2 = {"Lcom/lorrerel/utils/AccessUtil;", "", "()V", "isAllowMarketDepth", "", "symbolInfo", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "account", "Lcom/lorrerel/profinanceapi/models/records/Account;", "allow", "Lkotlin/Function0;", "", "deny", "isAllowTrade", "app_ExampleRelease"})
public final class AccessUtil {
    public static final AccessUtil INSTANCE = new AccessUtil();

    private AccessUtil() {
    }

    public static boolean isAllowMarketDepth$default(AccessUtil accessUtil, Function0 allow, Function0 deny, int mask, Object marker) {
        if ((mask & 1) != 0) {
            allow = MarketDepthAllowNoOpAction.INSTANCE;
        }
        if ((mask & 2) != 0) {
            deny = MarketDepthDenyNoOpAction.INSTANCE;
        }
        return accessUtil.isAllowMarketDepth(allow, deny);
    }

    public final boolean isAllowMarketDepth(Function0<Unit> allow, Function0<Unit> deny) {
        Intrinsics.checkParameterIsNotNull(allow, "allow");
        Intrinsics.checkParameterIsNotNull(deny, "deny");
        // Both conditions are always evaluated (non-short-circuit '&').
        if (!(ServerApi.Companion.getConnectionManager().getTradingPasswordState() != TradingPassword.Companion.getConfirmedState() & !ServerApi.Companion.getRepositoryManager().getAccessRules().getAllowMarketDepth())) {
            allow.invoke();
            return true;
        }
        deny.invoke();
        return false;
    }

    public static boolean isAllowTrade$default(AccessUtil accessUtil, SymbolInfo symbolInfo, Account account, Function0 allow, Function0 deny, int mask, Object marker) {
        if ((mask & 4) != 0) {
            allow = TradeAllowNoOpAction.INSTANCE;
        }
        if ((mask & 8) != 0) {
            deny = TradeDenyNoOpAction.INSTANCE;
        }
        return accessUtil.isAllowTrade(symbolInfo, account, allow, deny);
    }

    public final boolean isAllowTrade(SymbolInfo symbolInfo, Account account, Function0<Unit> allow, Function0<Unit> deny) {
        Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
        Intrinsics.checkParameterIsNotNull(allow, "allow");
        Intrinsics.checkParameterIsNotNull(deny, "deny");
        if (account != null && !account.getRules().isTradingAllowed() || !AppSettingManager.INSTANCE.isTradingEnabled()) {
            deny.invoke();
            return false;
        }
        allow.invoke();
        return true;
    }
}
