package com.lorrerel.utils.objectPool

/**
 * A fixed number of reusable objects, one a slot: [get] makes a slot's object with [factory] the
 * first time and hands the same one out after that.
 */
class FixObjectPool<T>(size: Int, private val factory: () -> T) {
    private val items = arrayOfNulls<Any>(size)

    @Suppress("UNCHECKED_CAST")
    fun get(index: Int): T = (items[index] ?: factory().also { items[index] = it }) as T
}
