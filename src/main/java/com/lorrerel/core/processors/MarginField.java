package com.lorrerel.core.processors;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u0015\b\u0086\u0001\u0018\0 \u00172\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0017B\u001f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\bR\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012j\u0002\b\u0013j\u0002\b\u0014j\u0002\b\u0015j\u0002\b\u0016\u00a8\u0006\u0018", d2 = {"Lcom/lorrerel/core/models/processors/RiskData;", "", "strResId", "", "keyResId", "valueResId", "(Ljava/lang/String;IIII)V", "getKeyResId", "()I", "getStrResId", "getValueResId", "BALANCE", "AVAILABLE_FUNDS", "MARGIN_AVAILABLE", "INIT_MARGIN", "MAINT_MARGIN", "WARN_MARGIN", "IMPLICIT_ON_PORTFOLIO", "AFTER_TRADE_FUNDS", "BLOCKING_FOR_STOCKS", "SPREAD_INIT_LOSS", "PL_PER_TICK", "SHORT_POSITION_ALLOW", "Companion", "app_DemoBrokerRelease"})
public enum MarginField {
    BALANCE(R.string.margin_balance, R.id.id_margin_balance_key, R.id.id_margin_balance_value),
    AVAILABLE_FUNDS(R.string.margin_availible_funds, R.id.id_margin_available_funds_key, R.id.id_margin_available_funds_value),
    MARGIN_AVAILABLE(R.string.margin_margin_availible, R.id.id_margin_margin_available_key, R.id.id_margin_margin_available_value),
    INIT_MARGIN(R.string.margin_init_margin, R.id.id_margin_init_margin_key, R.id.id_margin_init_margin_value),
    MAINT_MARGIN(R.string.margin_maint_margin, R.id.id_margin_maint_margin_key, R.id.id_margin_maint_margin_value),
    WARN_MARGIN(R.string.margin_warn_margin, R.id.id_margin_warn_margin_key, R.id.id_margin_warn_margin_value),
    IMPLICIT_ON_PORTFOLIO(R.string.margin_impact_on_portfolio, R.id.id_margin_implicit_on_portfolio_key, R.id.id_margin_implicit_on_portfolio_value),
    AFTER_TRADE_FUNDS(R.string.margin_after_trade_funds, R.id.id_margin_after_trade_funds_key, R.id.id_margin_after_trade_funds_value),
    BLOCKING_FOR_STOCKS(R.string.margin_blockedForStocksNew, R.id.id_margin_blocking_for_stocks_key, R.id.id_margin_blocking_for_stocks_value),
    SPREAD_INIT_LOSS(R.string.margin_spread_in_loss, R.id.id_margin_spread_init_loss_key, R.id.id_margin_spread_init_loss_value),
    PL_PER_TICK(R.string.margin_pLPerTick, R.id.id_margin_pl_per_tick_key, R.id.id_margin_pl_per_tick_value),
    SHORT_POSITION_ALLOW(R.string.margin_allow_short_position, R.id.id_margin_short_position_allow_key, R.id.id_margin_short_position_allow_value);

    public static final MarginFieldCompanion Companion = new MarginFieldCompanion(null);
    private final int strResId;
    private final int keyResId;
    private final int valueResId;

    private MarginField(int strResId, int keyResId, int valueResId) {
        this.strResId = strResId;
        this.keyResId = keyResId;
        this.valueResId = valueResId;
    }

    public final int getKeyResId() {
        return this.keyResId;
    }

    public final int getStrResId() {
        return this.strResId;
    }

    public final int getValueResId() {
        return this.valueResId;
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/lorrerel/core/models/processors/RiskData$Companion;", "", "()V", "valueOfOrNull", "Lcom/lorrerel/core/models/processors/RiskData;", "name", "", "app_DemoBrokerRelease"})
    public static final class MarginFieldCompanion {
        private MarginFieldCompanion() {
        }

        public MarginFieldCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /* Returns the constant with the given name, or null if there is none. */
        public final MarginField findByName(String name) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            for (MarginField accountMarginField : MarginField.values()) {
                if (Intrinsics.areEqual(accountMarginField.name(), name)) {
                    return accountMarginField;
                }
            }
            return null;
        }
    }
}
