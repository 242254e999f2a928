/*
 * Value key for an option, made of an option type byte and a strike price, with equality, hashing
 * and a readable text form.
 */
package com.lorrerel.profinanceapi.models.keys;

import kotlin.jvm.internal.DoubleCompanionObject;

public final class OptionTypeKey {
    private double strikePrice = DoubleCompanionObject.INSTANCE.getNaN();
    private byte optionType = -1;

    public OptionTypeKey(final Double strikePrice, final byte optionType) {
        super();
        // A null strike keeps the NaN default.
        this.strikePrice = (strikePrice != null) ? strikePrice : this.strikePrice;
        this.optionType = optionType;
    }

    public boolean equals(final Object aOptionTypeKey) {
        OptionTypeKey key = (OptionTypeKey) aOptionTypeKey;
        // Double.compare treats NaN as equal to NaN and 0.0 as distinct from -0.0, matching the
        // doubleToLongBits hash, so keys built with a null strike match each other.
        return (key == null)
                ? false
                : (key.optionType == this.optionType)
                    && (Double.compare(key.strikePrice, this.strikePrice) == 0);
    }

    public int hashCode() {
        int result = 17;
        result = 31 * result + (int) this.optionType;
        long strikePriceBits = Double.doubleToLongBits(this.strikePrice);
        result = 31 * result + (int) (strikePriceBits ^ strikePriceBits >>> 32);
        return result;
    }

    public String toString() {
        // Type 1 with strike 105.5 prints as 1_105.5.
        return String.valueOf((int) this.optionType) + "_" + String.valueOf(this.strikePrice);
    }
}
