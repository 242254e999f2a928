package com.lorrerel.profinanceapi.utils.collections;

/** An int-keyed array (MarginGroup keeps commission sums by method ordinal in it). */
public class IntKeyedArray<E> extends IntSparseMap<E> {
}
