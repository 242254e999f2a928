/*
 * Hands out increasing ints from one static atomic counter shared by every caller and thread.
 */
package com.lorrerel.profinanceapi.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    private static AtomicInteger counter = new AtomicInteger();

    /**
     * The first call returns 1.
     */
    public static int nextValue() {
        return Math.abs(counter.incrementAndGet());
    }

    /** The create-alert screen's name for nextValue. */
    public static int getNextValue() {
        return nextValue();
    }

}
