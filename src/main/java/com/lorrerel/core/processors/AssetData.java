/*
 * Lists the asset detail rows, each tying a label string resource to the view ids of its key cell
 * and value cell. Code reads the three ids through the getters, and Companion.valueOfOrNull turns
 * a stored name back into a constant without throwing on an unknown name.
 */
package com.lorrerel.core.processors;

import com.lorrerel.colmex.R;

public enum AssetData {
    ASSET_NAME(R.string.al_name, R.id.id_asset_name_key, R.id.id_asset_name_value),
    DEF_SYMBOL(R.string.al_def_symbol, R.id.id_asset_def_symbol_key, R.id.id_asset_def_symbol_value),
    EXCHANGE(R.string.al_exchange, R.id.id_asset_trading_exchange_key, R.id.id_asset_trading_exchange_value),
    ACCOUNT(R.string.al_account, R.id.id_asset_account_key, R.id.id_asset_account_value),
    SOD_QTY(R.string.al_sod_qty, R.id.id_asset_sod_qty_key, R.id.id_asset_sod_qty_value),
    SOD_QTY_FOR_MA(R.string.al_sod_qty_for_ma, R.id.id_asset_sod_qty_for_ma_key, R.id.id_asset_sod_qty_for_ma_value),
    LIQ_RATE(R.string.al_liq_rate, R.id.id_asset_liq_rate_key, R.id.id_asset_liq_rate_value),
    INTRADAY_QTY(R.string.al_intraday_qty, R.id.id_asset_intraday_qty_key, R.id.id_asset_intraday_qty_value),
    AVAILABLE_QTY(R.string.al_available_qty, R.id.id_asset_available_qty_key, R.id.id_asset_available_qty_value),
    CURRENT_QTY(R.string.al_current_qty, R.id.id_asset_current_qty_key, R.id.id_asset_current_qty_value),
    CURRENT_PRICE(R.string.al_current_price, R.id.id_asset_current_price_key, R.id.id_asset_current_price_value),
    CURRENT_VALUE_FOR_SELL(R.string.al_current_value_for_sell, R.id.id_asset_current_value_for_sell_key, R.id.id_asset_current_value_for_sell_value),
    CURRENT_VALUE(R.string.al_current_value, R.id.id_asset_current_value_key, R.id.id_asset_current_value_value),
    SELL_EXCHANGE(R.string.al_sell_exchange, R.id.id_asset_sell_exchange_key, R.id.id_asset_sell_exchange_value);
    
    /**
     * Single holder for valueOfOrNull; its private constructor makes this the only instance.
     */
    public static final Companion Companion = new Companion();
    private final int keyResId;
    private final int strResId;
    private final int valueResId;

    public static final class Companion {
        private Companion() {
        }

        /** Returns the constant with the given name, or null if there is none. */
        public final AssetData valueOfOrNull(String name) {
            AssetData[] values = AssetData.values();
            int i = 0;
            int length = values.length;
            AssetData field;
            // Linear scan in declaration order using a case-sensitive equals on name(); a null
            // name matches nothing because equals(null) is false, so the loop runs out and null is
            // returned instead of the exception Enum.valueOf would raise.
            while (i < length) {
                field = values[i];
                if (field.name().equals(name)) {
                    return field;
                } else {
                    i++;
                }
            }
            return null;
        }
    }

    /**
     * Parameters arrive as string, key, value, matching each constant's argument list above but
     * not the order the fields are declared in; so ASSET_NAME gets strResId al_name, keyResId
     * id_asset_name_key and valueResId id_asset_name_value.
     */
    private AssetData(int strResId, int keyResId, int valueResId) {
        this.strResId = strResId;
        this.keyResId = keyResId;
        this.valueResId = valueResId;
    }

    public final int getKeyResId() {
        return keyResId;
    }

    public final int getStrResId() {
        return strResId;
    }

    public final int getValueResId() {
        return valueResId;
    }
}
