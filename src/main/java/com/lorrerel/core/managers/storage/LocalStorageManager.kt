/*
 * Keeps typed values by key in a private SharedPreferences file opened through the app's context.
 * get and put pick the typed getter or putter from the runtime type of the default or value (Int,
 * Long, Float, Boolean or String); any other type, null included, throws IllegalArgumentException.
 * Writes go through apply, so they reach the disk asynchronously.
 */
package com.lorrerel.core.managers.storage

import android.content.Context
import android.content.SharedPreferences
import com.lorrerel.MainApp

/** Values the app keeps on the device between runs (the chart settings), by key. */
object LocalStorageManager {
    private const val PREFS = "local_storage"

    private val prefs: SharedPreferences
        get() = MainApp.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The value stored under [key], or [default] when there is none; its type follows [default]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T): T {
        val p = prefs
        // A missing key returns the default before the type check, so an unsupported default such
        // as a Double comes back here without an exception.
        if (!p.contains(key)) return default
        // The default's type picks the getter; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return when (default) {
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            is Float -> p.getFloat(key, default)
            is Boolean -> p.getBoolean(key, default)
            is String -> p.getString(key, default)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        } as T
    }

    @JvmStatic
    fun <T> put(key: String, value: T) {
        val editor = prefs.edit()
        // Only one typed put is made per call; a null value matches no branch and throws.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        }
        editor.apply()
    }

    @JvmStatic
    fun contains(key: String): Boolean = prefs.contains(key)

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()
}
