package com.lorrerel.utils.extensions

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import java.util.Locale

/** Density-independent pixels to pixels of this screen. */
val Number.dp: Float get() = DimensionUtils.dpToPx(this)

/** Half-up rounding to [decimals] places. */
fun Double.roundToDecimals(decimals: Int): Double = DimensionUtils.round(this, decimals)

/** The number with [precision] decimals, as price and indicator labels show it. */
fun Number.formatValue(precision: Int): String =
    String.format(Locale.US, "%." + precision.coerceAtLeast(0) + "f", toDouble())

fun <T> MutableList<T>.replaceContent(items: Collection<T>) = ListUtils.replaceContent(this, items)

fun <K, V> MutableMap<K, V>.replaceContent(items: Map<K, V>) {
    clear()
    putAll(items)
}

/** Puts [item] first: the newest entry of a most-recent-first list. */
fun <T> MutableList<T>.addItem(item: T) = add(0, item)

/** A short vibration as touch feedback (e.g. a drawing picked up). */
fun Context.vibrate(milliseconds: Long) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
}
