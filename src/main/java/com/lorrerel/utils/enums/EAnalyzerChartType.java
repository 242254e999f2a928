/*
 * Gives each option-analyzer chart type a display label and the view ids where its value is shown.
 * Each constant holds three Android resource ids: a string resource for its label and two view
 * ids, one for its key view and one for its value view. The nested Companion looks constants up by
 * name and returns null instead of throwing.
 */
package com.lorrerel.utils.enums;

import com.lorrerel.colmex.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EAnalyzerChartType {

    P_L(R.string.wl_pl, R.id.id_symbol_info_pl_key, R.id.id_symbol_info_pl_value),
    DELTA(R.string.wl_delta, R.id.id_symbol_info_delta_key, R.id.id_symbol_info_delta_value),
    GAMMA(R.string.wl_gamma, R.id.id_symbol_info_gamma_key, R.id.id_symbol_info_gamma_value),
    VEGA(R.string.wl_vega, R.id.id_symbol_info_vega_key, R.id.id_symbol_info_vega_value),
    THETA(R.string.wl_theta, R.id.id_symbol_info_theta_key, R.id.id_symbol_info_theta_value),
    RHO(R.string.wl_rho, R.id.id_symbol_info_rho_key, R.id.id_symbol_info_rho_value);

    private final int keyResId;

    private final int strResId;

    private final int valueResId;

    /**
     * The arguments are in the order label, key, value, which is not the order the fields are
     * declared in, so keep the declaration order in mind when adding a constant.
     */
    EAnalyzerChartType(int strResId, int keyResId, int valueResId) {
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
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Returns the constant with the given name, or null if there is none. */
        public final EAnalyzerChartType valueOfOrNull(String name) {
            // This is a linear scan with an exact, case-sensitive match on name(), so "delta"
            // returns null while "DELTA" returns DELTA. A null name matches nothing, because
            // areEqual compares null safely and name() is never null.
            for (EAnalyzerChartType item : values()) {
                if (Intrinsics.areEqual(item.name(), name)) {
                    return item;
                }
            }
            return null;
        }
    }
}
