package com.lorrerel.utils.enums;

import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;

/**
 * Defines the order sides, each carrying a label string resource, a view id resource and an
 * operation type of 0 for the buy sides and 1 for the sell sides. The SEND_ variants share the
 * view id and type of BUY or SELL and differ only in their label. The constructor takes the label
 * first, then the view id, then the type. Companion.valueOfOrNull finds a constant by exact,
 * case-sensitive name. It returns null for an unknown or null name, where valueOf would throw.
 */
public enum MarketOperationSide {
    BUY(R.string.oe_buy, R.id.id_side_buy, 0),
    SELL(R.string.oe_sell, R.id.id_side_sell, 1),
    SEND_BUY_ORDER(R.string.oe_send_buy_order, R.id.id_side_buy, 0),
    SEND_SELL_ORDER(R.string.oe_send_sell_order, R.id.id_side_sell, 1);
    
    public static final Companion Companion = new Companion();
    private final int keyResId;
    private final int operationType;
    private final int strResId;

    public static final class Companion {
        private Companion() {
        }

        public final MarketOperationSide valueOfOrNull(String name) {
            for (MarketOperationSide marketOperationSide : MarketOperationSide.values()) {
                if (Intrinsics.areEqual(marketOperationSide.name(), name)) {
                    return marketOperationSide;
                }
            }
            return null;
        }
    }

    private MarketOperationSide(int strResId, int keyResId, int operationType) {
        this.strResId = strResId;
        this.keyResId = keyResId;
        this.operationType = operationType;
    }

    public final int getKeyResId() {
        return this.keyResId;
    }

    public final int getOperationType() {
        return this.operationType;
    }

    public final int getStrResId() {
        return this.strResId;
    }
}
