package com.lorrerel.profinanceapi.utils.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Converts an amount of the symbol's units into lots of lotSize units. */
public final class AmountConverter {
    private AmountConverter() {
    }

    public static BigDecimal toLots(BigDecimal amount, BigDecimal lotSize) {
        if (lotSize == null || lotSize.signum() == 0) {
            return amount;
        }
        return amount.divide(lotSize, 8, RoundingMode.HALF_UP).stripTrailingZeros();
    }
}
