/*
 * Names seven line dash styles and turns each into a DashPathEffect scaled by stroke width. Each
 * key equals its constant's ordinal, 0 to 6. So the Companion's index lookup, which falls back to
 * SOLID when out of range, also returns the constant for a given key.
 */
package com.lorrerel.utils.enums;

import android.graphics.DashPathEffect;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DashStyle {
    SOLID(0),
    DOT(1),
    SHAPED(2),
    ISO_DOT(3),
    DOT_LINE(4),
    SHAPED_DOUBLE_DOT(5),
    SHAPED_DOT(6);

    public static final Companion Companion;
    private final int key;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DashStyle valueOf(int index) {
            return (index < 0 || index >= DashStyle.values().length) ? DashStyle.SOLID : DashStyle.values()[index];
        }
    }

    static {
        Companion = new Companion(null);
    }

    private DashStyle(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    /**
     * Intervals alternate drawn and gap lengths, each a multiple of width; SHAPED at width 2 draws
     * 8 then skips 10. Every array has an even length, as DashPathEffect requires, and phase 0
     * starts on a drawn segment. A new effect is created on each call.
     */
    public final DashPathEffect getPattern(float width) {
        switch (this) {
            case SOLID:
                // A zero gap makes this line continuous, and its lengths are not scaled by width.
                return new DashPathEffect(new float[]{30.0f, 0.0f}, 0.0f);
            case DOT:
                return new DashPathEffect(new float[]{1.0f * width, 1.0f * width}, 0.0f);
            case SHAPED:
                return new DashPathEffect(new float[]{4.0f * width, 5.0f * width}, 0.0f);
            case ISO_DOT:
                return new DashPathEffect(new float[]{2.0f * width, 4.0f * width}, 0.0f);
            case DOT_LINE:
                return new DashPathEffect(new float[]{2.0f * width, 2.0f * width, 10.0f * width, 2.0f * width}, 0.0f);
            case SHAPED_DOUBLE_DOT:
                return new DashPathEffect(new float[]{2.0f * width, 4.0f * width, 2.0f * width, 3.0f * width, 7.0f * width, 4.0f * width}, 0.0f);
            case SHAPED_DOT:
                return new DashPathEffect(new float[]{2.0f * width, 4.0f * width, 7.0f * width, 4.0f * width}, 0.0f);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
