/*
 * Exposes one asset-balance entry (tag 108). The asset id and the available quantity come back raw
 * as Object. getSodQty and getTodayTradedQty convert any stored Number to double, with 0.0 as
 * their fallback.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 108 of the protocol. */
public class AssetBalanceGroupBean extends PFixFieldSet {
    public AssetBalanceGroupBean() {
        setTag(108);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new AssetBalanceGroupBean();
    }

    public Object getAssetId() {
        return getFieldValue(PFixField.FIELD_ASSET_ID);
    }

    public Object getAvailableQty() {
        return getFieldValue(PFixField.FIELD_AVAILABLE_QTY);
    }

    public double getSodQty() {
        return ((Number) getOrDefault(PFixField.FIELD_SOD_QTY, 0.0)).doubleValue();
    }

    public double getTodayTradedQty() {
        return ((Number) getOrDefault(PFixField.FIELD_TODAY_TRADED_QTY, 0.0)).doubleValue();
    }
}
