package com.lorrerel.utils

import java.util.LinkedList

/** Resets every lazy value that was read since the last reset, so each computes anew on its next read. */
class ResettableLazyManager {
    private val managed = LinkedList<Resettable>()

    fun register(resettable: Resettable) {
        synchronized(managed) { managed.add(resettable) }
    }

    fun reset() {
        synchronized(managed) {
            managed.forEach { it.reset() }
            managed.clear()
        }
    }
}

/** A lazy value [manager] can reset: [init] runs on the first read after each reset. */
class ResettableLazy<T>(private val manager: ResettableLazyManager, private val init: () -> T) : Resettable, Lazy<T> {
    @Volatile
    private var cached: Lazy<T> = newLazy()

    private fun newLazy(): Lazy<T> = lazy {
        manager.register(this)
        init()
    }

    override fun reset() {
        cached = newLazy()
    }

    override val value: T
        get() = cached.value

    override fun isInitialized(): Boolean = cached.isInitialized()
}
