/*
 * Helpers for a sorted int-keyed sparse array: shared empty arrays, a binary search over the first
 * size slots, and capacity rounding used when SparseArrayCompat allocates or grows its arrays.
 */
package com.lorrerel.profinanceapi.utils.sparse;

class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    public static int idealIntArraySize(final int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    // Returns the index of the value, or the bitwise complement of its insertion point.
    static int binarySearch(int[] array, int size, int i) {
        int j = size - 1;
        int index = 0;
        while (index <= j) {
            size = (index + j) >>> 1;
            int num = array[size];
            if (num < i) {
                index = size + 1;
            } else if (num <= i) {
                return size;
            } else {
                j = size - 1;
            }
        }
        return ~index;
    }

    /**
     * Returns the smallest (2^i - 12), for i from 4 to 31, that fits need; need 40 skips 4 and 20
     * and returns 52.
     */
    public static int idealByteArraySize(final int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }
}
