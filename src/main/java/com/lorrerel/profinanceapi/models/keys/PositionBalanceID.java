/*
 * Identifies a position balance by tradable id and product type, and two keys are equal only when
 * both fields match. The hash is derived from the two fields on first use and then cached, which
 * holds because nothing here changes them after construction.
 */
package com.lorrerel.profinanceapi.models.keys;

import com.lorrerel.profinanceapi.models.enums.ProductType;

/**
 * Key of a position balance; the hash code is computed lazily and cached.
 */
public final class PositionBalanceID {
    private long tradableID = -1;

    private ProductType productType = ProductType.GENERAL;

    private int cachedHashCode;
    private boolean needCalcHashCode = true;

    public PositionBalanceID(final long tradableID, final ProductType productType) {
        super();
        this.tradableID = tradableID;
        this.productType = productType;
    }

    private void calcHashCode() {
        // Keeps the low 32 bits of tradableID and adds 100 per ordinal. tradableID 42 with ordinal
        // 1 gives 142, the same hash as tradableID 142 with ordinal 0, so equals is what separates
        // such keys.
        cachedHashCode = (int) tradableID + productType.ordinal() * 100;
        needCalcHashCode = false;
    }

    public boolean equals(final Object anotherPositionBalanceID) {
        PositionBalanceID result = anotherPositionBalanceID instanceof PositionBalanceID
                ?  (PositionBalanceID) anotherPositionBalanceID
                : null;
        return result != null
                ? ((PositionBalanceID) anotherPositionBalanceID).tradableID == this.tradableID
                    && ((PositionBalanceID) anotherPositionBalanceID).productType == this.productType
                : false;
    }

    public int hashCode() {
        if (needCalcHashCode) {
            calcHashCode();
        }

        return this.cachedHashCode;
    }
}
