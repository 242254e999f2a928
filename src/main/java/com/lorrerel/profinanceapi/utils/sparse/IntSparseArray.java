package com.lorrerel.profinanceapi.utils.sparse;

/** An int-keyed sparse array, as the risk plan lookups hand it out. */
public class IntSparseArray<E> extends SparseArrayCompat<E> {
    public IntSparseArray() {
    }

    /** A copy of the entries of source. */
    public IntSparseArray(SparseArrayCompat<E> source) {
        for (int i = 0; i < source.size(); i++) {
            put(source.keyAt(i), source.valueAt(i));
        }
    }
}
