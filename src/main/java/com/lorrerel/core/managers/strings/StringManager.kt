package com.lorrerel.core.managers.strings

import android.content.Context
import com.lorrerel.core.managers.strings.holders.ContextStringHolder
import com.lorrerel.core.managers.strings.holders.IStringHolder

/**
 * Process-wide holder of the string source; getString only works after initContextHolder has been
 * called. Kotlin callers reach it as StringManager or StringManager.instance, Java ones through
 * INSTANCE, instance or Companion.
 */
object StringManager {
    private var stringHolder: IStringHolder? = null

    @JvmField
    val instance: StringManager = this

    /** The settings screens' Java name of the manager. */
    @JvmField
    val Companion: StringManager = this

    // Never returns null: with no holder yet, or an id the holder cannot resolve, the literal
    // text "null" comes back.
    fun getString(id: Int): String = stringHolder?.getString(id) ?: "null"

    // Each call replaces the holder; the last context given wins.
    fun initContextHolder(context: Context) {
        stringHolder = ContextStringHolder(context)
    }
}
