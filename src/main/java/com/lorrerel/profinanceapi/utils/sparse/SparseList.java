package com.lorrerel.profinanceapi.utils.sparse;

import com.lorrerel.profinanceapi.utils.collections.IntSparseMap;

/** The int-keyed entries a symbol's risk plan lookup hands out, by product type. */
public class SparseList<E> extends IntSparseMap<E> {
    public SparseList() {
    }

    /** A copy of the entries of source. */
    public SparseList(SparseArrayCompat<E> source) {
        super(source);
    }
}
