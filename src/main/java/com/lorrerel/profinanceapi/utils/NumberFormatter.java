package com.lorrerel.profinanceapi.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats numbers for display with a given number of fraction digits. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    private static DecimalFormat formatter(int minFraction, int maxFraction, boolean grouping) {
        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.getDefault()));
        format.setMinimumFractionDigits(Math.max(0, minFraction));
        format.setMaximumFractionDigits(Math.max(Math.max(0, minFraction), maxFraction));
        format.setGroupingUsed(grouping);
        format.setGroupingSize(3);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /** The value with at least minFraction and at most maxFraction digits; null gives "". */
    public static String formatDecimal(BigDecimal value, int minFraction, int maxFraction, boolean grouping) {
        return value == null ? "" : formatter(minFraction, maxFraction, grouping).format(value);
    }

    /** Like formatDecimal; NaN and infinities give "-". */
    public static String formatDouble(double value, int minFraction, int maxFraction, boolean grouping) {
        if (!DoubleUtils.isValid(value)) {
            return "-";
        }
        return formatter(minFraction, maxFraction, grouping).format(new BigDecimal(String.valueOf(value)));
    }

    /** A price with precision decimals; formatType 0 is the decimal format, the only one the tick groups name. */
    public static String formatPrice(double price, byte formatType, byte precision, boolean grouping) {
        return formatDouble(price, precision, precision, grouping);
    }

    /** The value grouped in thousands with decimals fraction digits; trimZeros drops trailing zeros. */
    public static String formatGrouped(double value, int decimals, boolean trimZeros) {
        return formatDouble(value, trimZeros ? 0 : decimals, decimals, true);
    }

    /** The multiple of step nearest to value; a step of zero or less leaves value. */
    public static double roundToStep(double value, double step) {
        return PriceUtils.round(value, step);
    }

    /** value rounded to step and shown with exactly precision fraction digits. */
    public static String formatFixedStep(double value, double step, int precision) {
        return formatDouble(roundToStep(value, step), precision, precision, false);
    }

    /** The number of fraction digits an asset type's precision stands for: a count (2) is itself, a step such as 0.01 gives 2. */
    public static int powerOfTen(double step) {
        if (!(step > 0) || step >= 1) {
            return Math.max(0, (int) step);
        }
        return Math.max(0, new BigDecimal(String.valueOf(step)).stripTrailingZeros().scale());
    }

    /** An amount in the symbol's units, with the symbol's amount precision (plain without a symbol). */
    public static String formatAmount(BigDecimal amount, com.lorrerel.profinanceapi.models.records.SymbolInfo symbol) {
        if (amount == null) {
            return null;
        }
        return symbol != null ? formatForAccount(amount, symbol) : amount.stripTrailingZeros().toPlainString();
    }

    /**
     * A quantity of the symbol as the account shows it: grouped, with as many fraction digits as
     * the symbol's volume digits, its lot step (0.01 lots: two) or the quantity itself need (2.5 lots
     * of a whole-lot symbol show as 2.5, not 3), and no trailing zeros.
     */
    public static String formatForAccount(BigDecimal quantity, com.lorrerel.profinanceapi.models.records.SymbolInfo symbol) {
        int digits = Math.max(Math.max(symbol.getVolumeDigits(), quantity.stripTrailingZeros().scale()), Math.max(0, symbol.getLotStep().stripTrailingZeros().scale()));
        return formatDecimal(quantity, 0, digits, true);
    }
}
