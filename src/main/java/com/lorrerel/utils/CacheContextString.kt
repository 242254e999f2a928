package com.lorrerel.utils

import android.content.Context
import android.util.SparseArray

/** The context's strings, each read once and then kept (the info makers ask for the same titles per row). */
class CacheContextString(private val context: Context) {
    private val cache = SparseArray<String>()

    fun getString(resId: Int): String = cache.get(resId) ?: context.getString(resId).also { cache.put(resId, it) }
}
