/*
 * Lists the price sources a chart indicator can use and gives each one a localized label. toString
 * fetches the label from the shared StringManager, so printing a constant gives translated text
 * rather than its name. The nested Companion turns a stored ordinal back into a constant, falling
 * back to open.
 */
package com.lorrerel.utils.enums;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EPriceType {
    open,
    close,
    high,
    low,
    median,
    typical,
    weight;

    @Override
    public String toString() {
        StringManager stringManager;
        int i;
        // Each case picks a string resource and one lookup at the end fetches it. The weight
        // constant maps to the "weighted" label.
        switch (this) {
            case open:
                stringManager = StringManager.instance;
                i = R.string.indicators_properties_open;
                break;
            case close:
                stringManager = StringManager.instance;
                i = R.string.indicators_properties_close;
                break;
            case high:
                stringManager = StringManager.instance;
                i = R.string.indicators_properties_high;
                break;
            case low:
                stringManager = StringManager.instance;
                i = R.string.indicators_properties_low;
                break;
            case median:
                stringManager = StringManager.instance;
                i = R.string.indicators_properties_median;
                break;
            case weight:
                stringManager = StringManager.instance;
                i = R.string.indicators_properties_weighted;
                break;
            case typical:
                stringManager = StringManager.instance;
                i = R.string.indicators_properties_typical;
                break;
            // No current constant reaches this branch. A constant added without its own case would
            // throw here whenever it is printed.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return stringManager.getString(i);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Returns the constant at the given ordinal, or {@code open} if it is out of range. */
        public final EPriceType valueOf(int index) {
            // The ordinals run from open at 0 to weight at 6. For example, 3 gives low, while -1
            // or 7 give open rather than throwing. Reordering the constants changes what a stored
            // index means.
            if (index < 0 || index >= EPriceType.values().length) {
                return EPriceType.open;
            }
            return EPriceType.values()[index];
        }
    }
}
