package com.lorrerel.view.main.chart.proChart.indicators2;

import kotlin.NoWhenBranchMatchedException;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.view.main.chart.proChart.dataStores.enums.EMovingAverageType;

/**
 * MovingAverage Type
 */
public enum MovingAverageType {
    /**
     * Keys are 0, 2, 3 and 4, so a key is not the constant's ordinal position.
     */
    SIMPLE(0),       // Simple Moving Average (SMA)
    EXPONENTIAL(2),  // Exponential Moving Average (EMA)
    MODIFIED(3),     //Modified moving average
    LINEAR_WEIGHTED(4); // Linear Weighted Moving Average (LWMA)

    private final int key;

    MovingAverageType(int key) {
        this.key = key;
    }

    public final int getKey() {
        return key;
    }

    public static final Companion Companion = new Companion();

    // Settings store the key, not the ordinal; an unknown key falls back to SIMPLE.
    public static MovingAverageType fromKey(int key) {
        for (MovingAverageType type : values()) {
            if (type.key == key) {
                return type;
            }
        }
        return SIMPLE;
    }

    // The data-store type of the same averaging, for sources built on EMovingAverageType.
    public static EMovingAverageType getMovAvgType(int key) {
        return EMovingAverageType.valueOf(fromKey(key).name());
    }

    @Override
    public String toString() {
        // Returns the localized display name, so the text depends on the current string resources.
        switch (this) {
            case SIMPLE:
                return StringManager.instance.getString(R.string.chart_averageType_simple);
            case EXPONENTIAL:
                return StringManager.instance.getString(R.string.chart_averageType_exponential);
            case MODIFIED:
                return StringManager.instance.getString(R.string.chart_averageType_modified);
            case LINEAR_WEIGHTED:
                return StringManager.instance.getString(R.string.chart_averageType_linearWeighted);
        }
        // Only reachable if a constant is added without a matching case above.
        throw new NoWhenBranchMatchedException();
    }

    public static final class Companion {
        private Companion() {}

        // Falls back to SIMPLE for an out-of-range index
        public final MovingAverageType fromIndex(int index) {
            // The index is the ordinal position, not the key: fromIndex(2) gives MODIFIED, whose
            // key is 3.
            if (index >= 0 && index < MovingAverageType.values().length)
            return values()[index];

            return SIMPLE;
        }
    }
}
