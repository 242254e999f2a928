package com.lorrerel.utils.extensions

import android.content.Context

/** The colour that the theme attribute [attr] names in this context's theme. */
fun Context.themeColor(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

/** The colour of the theme attribute [attr]; the name the news views use for [themeColor]. */
fun Context.attrColor(attr: Int): Int = ThemeUtils.getThemeColor(this, attr)
