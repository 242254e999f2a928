package com.lorrerel.core.processors;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;

/**
 * The enumeration providing trade data rows: label string, key view id and value view id.
 */
@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u001b\b\u0086\u0001\u0018\0 \u001d2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u001dB\u001f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\bR\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012j\u0002\b\u0013j\u0002\b\u0014j\u0002\b\u0015j\u0002\b\u0016j\u0002\b\u0017j\u0002\b\u0018j\u0002\b\u0019j\u0002\b\u001aj\u0002\b\u001bj\u0002\b\u001c\u00a8\u0006\u001e",
        d2 = {"Lcom/lorrerel/core/models/processors/TradeData;", "", "strResId", "",
                "keyResId", "valueResId", "(Ljava/lang/String;IIII)V", "getKeyResId", "()I",
                "getStrResId", "getValueResId", "ACCOUNT_NAME", "EXPOSURE", "DATE", "EXECUTION_FEE", "PRICE",
                "BOUGHT", "SOLD", "TRADE_ID", "EXTERNAL_TRADE_ID", "EXTERNAL_ORDER_ID", "VOLUME", "FULL_SYMBOL_NAME",
                "QUANTITY", "NET_PL", "ORDER_TYPE", "PRODUCT_TYPE", "EXECUTION_VENUE", "TRADING_EXCHANGE", "Companion",
                "app_ColmexRelease"})
public enum TradeData {
    ACCOUNT_NAME(R.string.ol_acc, R.id.id_trade_account_name_key, R.id.id_trade_account_name_volume),
    EXPOSURE(R.string.ol_exposute, R.id.id_trade_exposure_key, R.id.id_trade_exposure_volume),
    DATE(R.string.ol_date, R.id.id_trade_date_key, R.id.id_trade_date_volume),
    EXECUTION_FEE(R.string.ol_fee, R.id.id_trade_execution_fee_key, R.id.id_trade_execution_fee_volume),
    PRICE(R.string.ol_price, R.id.id_trade_price_key, R.id.id_trade_price_volume),
    BOUGHT(R.string.ol_bought, R.id.id_trade_bought_key, R.id.id_trade_bought_volume),
    SOLD(R.string.ol_sold, R.id.id_trade_sold_key, R.id.id_trade_sold_volume),
    TRADE_ID(R.string.ol_tradeID, R.id.id_trade_trade_id_key, R.id.id_trade_trade_id_volume),
    EXTERNAL_TRADE_ID(R.string.ol_tradeID, R.id.id_trade_trade_id_key, R.id.id_trade_trade_id_volume),
    EXTERNAL_ORDER_ID(R.string.ol_order_num, R.id.id_trade_order_id_key, R.id.id_trade_order_id_volume),
    VOLUME(R.string.ol_trade_volume, R.id.id_trade_volume_key, R.id.id_trade_volume_volume),
    FULL_SYMBOL_NAME(R.string.ol_symbol, R.id.id_trade_full_symbol_name_key, R.id.id_trade_full_symbol_name_volume),
    QUANTITY(R.string.ol_quantity, R.id.id_trade_quantity_key, R.id.id_trade_quantity_value),
    NET_PL(R.string.ol_pl, R.id.id_trade_pl_key, R.id.id_trade_pl_volume),
    ORDER_TYPE(R.string.ol_order_type, R.id.id_trade_order_type_key, R.id.id_trade_order_type_volume),
    PRODUCT_TYPE(R.string.ol_product_type, R.id.id_order_product_type_key, R.id.id_order_product_type_value),
    EXECUTION_VENUE(R.string.ol_execution_venue, R.id.id_order_execution_venue_key, R.id.id_order_execution_venue_value),
    TRADING_EXCHANGE(R.string.ol_trading_exchange, R.id.id_order_trading_exchange_key, R.id.id_order_trading_exchange_value);

    public static final Companion Companion = new Companion();
    private final int strResId;
    private final int keyResId;
    private final int valueResId;

    private TradeData(int strResId, int keyResId, int valueResId) {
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007",
        d2 = {"Lcom/lorrerel/core/models/processors/TradeData$Companion;", "",
                "()V", "valueOfOrNull", "Lcom/lorrerel/core/models/processors/TradeData;", "name", "",
                "app_ColmexRelease"})
    public static final class Companion {

        private Companion() {
        }

        /** valueOfOrNull under the name the field lists are read with. */
        public final TradeData fromString(String name) {
            return valueOfOrNull(name);
        }

        /** Returns the constant with the given name, or null when there is none. */
        public final TradeData valueOfOrNull(String name) {
            TradeData[] values = values();
            int length = values.length;
            TradeData candidate;
            for (int i = 0; i < length; i++) {
                candidate = values[i];
                if (Intrinsics.areEqual(candidate.name(), name)) {
                    return candidate;
                }
            }
            candidate = null;
            return candidate;
        }
    }
}
