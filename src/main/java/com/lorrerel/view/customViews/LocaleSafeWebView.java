package com.lorrerel.view.customViews;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Locale;

/**
 * A WebView that keeps the app's locale: creating a WebView resets the resources to the system locale,
 * so the locale in force before is put back.
 */
public class LocaleSafeWebView extends WebView {

    public LocaleSafeWebView(Context context) {
        this(context, null);
    }

    public LocaleSafeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle, Locale.getDefault());
    }

    private LocaleSafeWebView(Context context, AttributeSet attrs, int defStyleAttr, Locale appLocale) {
        super(context, attrs, defStyleAttr);
        restoreLocale(context.getResources(), appLocale);
        restoreLocale(context.getApplicationContext().getResources(), appLocale);
    }

    private static void restoreLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        if (!locale.equals(configuration.locale)) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
