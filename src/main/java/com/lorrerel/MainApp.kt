package com.lorrerel

import android.app.Application
import android.content.Context

/** The Application: keeps the app context and the device kind for code that has no context at hand. */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        isTablet = resources.configuration.smallestScreenWidthDp >= 600
    }

    companion object {
        lateinit var context: Context
        var isTablet = false
    }
}
