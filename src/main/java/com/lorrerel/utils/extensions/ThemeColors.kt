package com.lorrerel.utils.extensions

import android.content.Context
import android.util.TypedValue

/** Kotlin forms of [ThemeUtils]: the colour a theme attribute names. */
fun Context.getColorAttr(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

fun Context.getThemeColor(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

fun Context.getColorAttribute(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

fun Context.resolveColor(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

fun Context.getColorFromAttr(attr: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int =
    ThemeUtils.getThemeColor(this, attr, typedValue, resolveRefs)

fun resolveColorAttr(context: Context, attr: Int): Int = ThemeUtils.getThemeColor(context, attr)

fun getColor(context: Context, attr: Int): Int = ThemeUtils.getThemeColor(context, attr)

/** The theme's colour for a number of this sign (positive, negative, zero). */
fun getColor(value: Double, context: Context): Int = DimensionUtils.getNumberColor(value, context)

fun Context.themeColor(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

fun Context.attrColor(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

/** The colour of a price's last move: up (1) and down (-1) take the number colours, else 0 (the view's own). */
fun Int?.directionColor(context: Context): Int = when {
    this == null || this == 0 -> 0
    this > 0 -> ThemeUtils.getThemeColor(context, com.lorrerel.colmex.R.attr.color_number_positive)
    else -> ThemeUtils.getThemeColor(context, com.lorrerel.colmex.R.attr.color_number_negative)
}

/** The number colour of a change; no change (null) takes the zero colour. */
fun getChangeColor(change: Double?, context: Context): Int = DimensionUtils.getNumberColor(change ?: 0.0, context)
