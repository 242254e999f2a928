/*
 * Collects the sound, logger, local storage, setting, event and bus managers in a mutable holder.
 * The constructor runs the caller's block on the new object, the block assigns managers through
 * the setters, and the getters later hand them out.
 */
package com.lorrerel.profinanceapi;

import com.lorrerel.profinanceapi.events.IEventManager;
import com.lorrerel.profinanceapi.localstorage.ILocalStorageManager;
import com.lorrerel.profinanceapi.managers.bus.IBusManager;
import com.lorrerel.profinanceapi.managers.logger.ILoggerManager;
import com.lorrerel.profinanceapi.managers.setting.ISettingManager;
import com.lorrerel.profinanceapi.managers.sound.ISoundManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The managers the app hands to ServerApi.init; the block given to the constructor fills them in.
 * A manager left null keeps ServerApi's default.
 */
public final class ServerApiInitSettings {
    /**
     * Every field starts null and stays null unless the block or a later setter assigns it. No
     * setter checks its argument.
     */
    private ISoundManager soundManager;
    private ILoggerManager loggerManager;
    private ILocalStorageManager localStorageManager;
    private ISettingManager settingManager;
    private IEventManager eventManager;
    private IBusManager busManager;

    public ServerApiInitSettings(Function1<? super ServerApiInitSettings, Unit> init) {
        // The block runs once, synchronously, before the constructor returns, so its assignments
        // are already in place for the first getter. If the block throws, the exception propagates
        // and no settings object is produced.
        init.invoke(this);
    }

    public final ISoundManager getSoundManager() {
        return soundManager;
    }

    public final void setSoundManager(ISoundManager soundManager) {
        // A later call replaces the earlier value, and the holder keeps no history of previous
        // managers.
        this.soundManager = soundManager;
    }

    public final ILoggerManager getLoggerManager() {
        return loggerManager;
    }

    public final void setLoggerManager(ILoggerManager loggerManager) {
        this.loggerManager = loggerManager;
    }

    public final ILocalStorageManager getLocalStorageManager() {
        return localStorageManager;
    }

    public final void setLocalStorageManager(ILocalStorageManager localStorageManager) {
        this.localStorageManager = localStorageManager;
    }

    public final ISettingManager getSettingManager() {
        return settingManager;
    }

    public final void setSettingManager(ISettingManager settingManager) {
        this.settingManager = settingManager;
    }

    public final IEventManager getEventManager() {
        return eventManager;
    }

    public final void setEventManager(IEventManager eventManager) {
        this.eventManager = eventManager;
    }

    public final IBusManager getBusManager() {
        return busManager;
    }

    public final void setBusManager(IBusManager busManager) {
        this.busManager = busManager;
    }
}
