package com.lorrerel.utils.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue

/** Colours of the current theme and links opened outside the app. */
object ThemeUtils {

    /** The colour that the theme attribute [attr] names (a colour value or a colour resource). */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun getColor(context: Context, attr: Int): Int = getThemeColor(context, attr)

    /** The theme colour of [attr], resolved into [typedValue] when one is given. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean): Int {
        val value = typedValue as? TypedValue ?: TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /**
     * The Java form of the Kotlin callers' default arguments: bits 1 and 2 of [mask] leave out
     * [typedValue] and [resolveRefs]; references are always resolved, as a colour is asked for.
     */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean, mask: Int, marker: Any?): Int =
        getThemeColor(context, attr, if (mask and 2 != 0) null else typedValue, resolveRefs)

    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean, mask: Int, marker: Any?): Int =
        getThemeColor(context, attr, typedValue, resolveRefs, mask, marker)

    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int = getThemeColor(context, attr)

    @JvmStatic
    fun resolveColor(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean, mask: Int, marker: Any?): Int =
        getThemeColor(context, attr, typedValue, resolveRefs, mask, marker)

    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = getThemeColor(context, attr)

    @JvmStatic
    fun resolveAttrColor(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean, mask: Int, marker: Any?): Int =
        getThemeColor(context, attr, typedValue, resolveRefs, mask, marker)

    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean, mask: Int, marker: Any?): Int =
        getThemeColor(context, attr, typedValue, resolveRefs, mask, marker)

    @JvmStatic
    fun getAttrColor(context: Context, attr: Int): Int = getThemeColor(context, attr)

    @JvmStatic
    fun getAttrColor(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean, mask: Int, marker: Any?): Int =
        getThemeColor(context, attr, typedValue, resolveRefs, mask, marker)

    @JvmStatic
    fun themeColor(context: Context, attr: Int, typedValue: Any?, resolveRefs: Boolean, mask: Int, marker: Any?): Int =
        getThemeColor(context, attr, typedValue, resolveRefs, mask, marker)

    /** Opens the link in a browser; false when no app can show it. */
    @JvmStatic
    fun openUrl(context: Context, url: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** The app's page in the store app, else in the store's web site. */
    @JvmStatic
    fun openPlayStore(context: Context) {
        if (!openUrl(context, "market://details?id=" + context.packageName))
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
    }
}
