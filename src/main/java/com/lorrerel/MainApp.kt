package com.lorrerel

import android.app.Application
import android.content.Context
import com.lorrerel.core.managers.strings.StringManager

/** The Application: keeps the app context and the device kind for code that has no context at hand. */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        isTablet = resources.configuration.smallestScreenWidthDp >= 600
        StringManager.instance.initContextHolder(this)
    }

    companion object {
        lateinit var context: Context
        var isTablet = false
    }
}
