/*
 * Lists five line thicknesses for drawing. Each has an integer key and a width that getDpWidth
 * converts through DimensionUtils. The nested Companion turns an index back into a constant and
 * falls back to the thinnest width when the index is out of range.
 */
package com.lorrerel.utils.enums;

import com.lorrerel.utils.extensions.DimensionUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LineWidth {
    WIDTH_1(0),
    WIDTH_2(1),
    WIDTH_3(2),
    WIDTH_4(3),
    WIDTH_5(4);

    /**
     * The key equals the ordinal for every constant, running from 0 for WIDTH_1 to 4 for WIDTH_5.
     */
    private final int key;

    public final float getDpWidth() {
        int i;

        // WIDTH_n maps to n, so WIDTH_3 passes 3 to dpToPx. The result is the float that call
        // returns, not the raw number.
        switch (this) {
            case WIDTH_1:
                i = 1;
                break;
            case WIDTH_2:
                i = 2;
                break;
            case WIDTH_3:
                i = 3;
                break;
            case WIDTH_4:
                i = 4;
                break;
            case WIDTH_5:
                i = 5;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return DimensionUtils.dpToPx(i);
    }

    LineWidth(int i) {
        this.key = i;
    }

    public final int getKey() {
        return this.key;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Returns the constant at the given ordinal, or {@code WIDTH_1} if it is out of range. */
        public final LineWidth valueOf(int i) {
            // The index is checked against values().length, and because each key equals its
            // ordinal, a stored key gives its own constant back. For example, 2 gives WIDTH_3, and
            // 5 or -1 give WIDTH_1.
            if (i < 0 || i >= LineWidth.values().length) {
                return LineWidth.WIDTH_1;
            }
            return LineWidth.values()[i];
        }
    }
}
