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
