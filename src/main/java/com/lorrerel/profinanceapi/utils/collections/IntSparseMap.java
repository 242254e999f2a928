package com.lorrerel.profinanceapi.utils.collections;

import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat;

/** An int-keyed map kept as a sparse array. */
public class IntSparseMap<E> extends SparseArrayCompat<E> {
    public IntSparseMap() {
    }

    /** A copy of the entries of source. */
    public IntSparseMap(SparseArrayCompat<E> source) {
        for (int i = 0; i < source.size(); i++) {
            put(source.keyAt(i), source.valueAt(i));
        }
    }
}
