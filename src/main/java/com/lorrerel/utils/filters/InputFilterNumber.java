package com.lorrerel.utils.filters;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Lets only a number be typed: a decimal separator ('.' or ',') when {@link #allowNumberSeparator}
 * holds, at most {@link #precision} digits after it, a leading '-' when
 * {@link #allowNegativeNumber} holds, and no value past the bound on its own side of zero (more
 * digits only move a value away from zero, so it could not come back to the bound).
 */
public class InputFilterNumber implements InputFilter {
    private boolean allowNumberSeparator;
    private boolean allowNegativeNumber;
    private double minNumber;
    private double maxNumber;
    private int precision;

    public InputFilterNumber(boolean allowNumberSeparator, boolean allowNegativeNumber, double minNumber, double maxNumber, int precision) {
        this.allowNumberSeparator = allowNumberSeparator;
        this.allowNegativeNumber = allowNegativeNumber;
        this.minNumber = minNumber;
        this.maxNumber = maxNumber;
        this.precision = precision;
    }

    /**
     * The form with defaults: bit i of {@code mask} set means argument i takes its default (whole,
     * not negative, unbounded, two decimals).
     */
    public InputFilterNumber(boolean allowNumberSeparator, boolean allowNegativeNumber, double minNumber, double maxNumber, int precision, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 && allowNumberSeparator, (mask & 2) == 0 && allowNegativeNumber,
                (mask & 4) != 0 ? -Double.MAX_VALUE : minNumber, (mask & 8) != 0 ? Double.MAX_VALUE : maxNumber,
                (mask & 16) != 0 ? 2 : precision);
    }

    public InputFilterNumber(boolean allowNumberSeparator, boolean allowNegativeNumber) {
        this(allowNumberSeparator, allowNegativeNumber, 0.0, 0.0, 0, 28, null);
    }

    public InputFilterNumber() {
        this(true, true, 0.0, 0.0, 0, 31, null);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return isAllowed(result) ? null : "";
    }

    /** Whether {@code text} may stand in the field, whole or as the start of a number. */
    public boolean isAllowed(String text) {
        String body = text;
        if (body.startsWith("-")) {
            if (!allowNegativeNumber) return false;
            body = body.substring(1);
        }
        int separator = -1;
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c == '.' || c == ',') {
                if (!allowNumberSeparator || separator >= 0) return false;
                separator = i;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        if (separator >= 0 && body.length() - separator - 1 > precision) return false;
        String number = text.replace(',', '.');
        if (number.isEmpty() || number.equals("-") || number.equals(".") || number.equals("-.")) return true;
        double value = Double.parseDouble(number);
        return !(value > maxNumber && maxNumber >= 0) && !(value < minNumber && minNumber <= 0);
    }

    public boolean getAllowNumberSeparator() { return allowNumberSeparator; }

    public void setAllowNumberSeparator(boolean allowNumberSeparator) { this.allowNumberSeparator = allowNumberSeparator; }

    public boolean getAllowNegativeNumber() { return allowNegativeNumber; }

    public void setAllowNegativeNumber(boolean allowNegativeNumber) { this.allowNegativeNumber = allowNegativeNumber; }

    public double getMinNumber() { return minNumber; }

    public void setMinNumber(double minNumber) { this.minNumber = minNumber; }

    public double getMaxNumber() { return maxNumber; }

    public void setMaxNumber(double maxNumber) { this.maxNumber = maxNumber; }

    public int getPrecision() { return precision; }

    public void setPrecision(int precision) { this.precision = precision; }
}
