package com.lorrerel

import android.app.Application
import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.session.AppSettingManager
import com.lorrerel.core.managers.sound.SoundManager
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.di.AppLoginModuleKt
import com.lorrerel.di.AppModuleKt
import com.lorrerel.di.InfoMakerModule
import com.lorrerel.di.PortfolioModule
import com.lorrerel.di.SettingsModuleKt
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.EClientType
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The Application: keeps the app context and the device kind for code that has no context at hand. */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // code without a view at hand (chart renderers, alert texts) reads the theme's colours from here
        setTheme(R.style.AppTheme)
        context = this
        isTablet = resources.configuration.smallestScreenWidthDp >= 600
        StringManager.instance.initContextHolder(this)
        ServerApi.INSTANCE.init(EClientType.ANDROID) {
            it.soundManager = SoundManager
            it.settingManager = AppSettingManager
            it.busManager = com.lorrerel.core.managers.events.EventBus.apiBus
            it.eventManager = com.lorrerel.core.managers.events.EventManager
        }
        // A new Application (each test run starts one) replaces the Koin of the one before
        stopKoin()
        startKoin {
            androidContext(this@MainApp)
            modules(listOf(AppLoginModuleKt.getAppLogin(), AppModuleKt.getAppMain(), SettingsModuleKt.getSettings(), InfoMakerModule.getInfoMaker(), PortfolioModule.getAppPortfolio()))
        }
    }

    companion object {
        lateinit var context: Context
        var isTablet = false
    }
}
