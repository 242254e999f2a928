/*
 * Lists the ways Fibonacci level values can be formatted and turns each one into a localized label
 * through the StringManager singleton. The companion maps a stored integer back to a constant by
 * ordinal and falls back to NONE, so the declaration order of the constants is also their numeric
 * encoding.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci;

import kotlin.NoWhenBranchMatchedException;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

public enum FibonacciDataFormat {
    /**
     * Ordinals are NONE 0, PRICE 1, PERCENT 2 and PRICE_PERCENT 3; reordering the constants
     * changes what saved integers decode to.
     */
    NONE,
    PRICE,
    PERCENT,
    PRICE_PERCENT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Returns the format at the given ordinal, or NONE when the index is out of range. */
        public final FibonacciDataFormat valueOf(int index) {
            boolean inRange = false;
            // For example, 2 yields PERCENT, while 4 or -1 yields NONE.
            if (index >= 0 && index < FibonacciDataFormat.values().length) {
                inRange = true;
            }
            return inRange ? FibonacciDataFormat.values()[index] : FibonacciDataFormat.NONE;
        }
    }

    public final String getStringName() {
        StringManager stringManager;
        int resId;
        switch (this) {
            case NONE:
                stringManager = StringManager.instance;
                resId = R.string.drawing_fibonacci_data_format_none;
                break;
            case PRICE:
                stringManager = StringManager.instance;
                resId = R.string.drawing_fibonacci_data_format_price;
                break;
            case PERCENT:
                stringManager = StringManager.instance;
                resId = R.string.drawing_fibonacci_data_format_percent;
                break;
            case PRICE_PERCENT:
                stringManager = StringManager.instance;
                resId = R.string.drawing_fibonacci_data_format_price_percent;
                break;
            default:
                // Reached only if a constant is added without its own case here.
                throw new NoWhenBranchMatchedException();
        }
        return stringManager.getString(resId);
    }
}
