package com.lorrerel.profinanceapi.utils;

/** Small numeric helpers. */
public final class MathUtils {
    /** Values closer to zero than this count as zero. */
    public static final double EPSILON = 1e-10;

    private MathUtils() {
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }
}
