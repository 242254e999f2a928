package com.lorrerel.profinanceapi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.profinanceapi.managers.bus.DefaultBusManager;
import com.lorrerel.profinanceapi.managers.bus.IBusManager;
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager;
import com.lorrerel.profinanceapi.events.EventManagerStub;
import com.lorrerel.profinanceapi.events.IEventManager;
import com.lorrerel.profinanceapi.localstorage.ILocalStorageManager;
import com.lorrerel.profinanceapi.localstorage.LocalStorageManagerStub;
import com.lorrerel.profinanceapi.managers.logger.DefaultLoggerManager;
import com.lorrerel.profinanceapi.managers.logger.ILoggerManager;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.request.RequestManager;
import com.lorrerel.profinanceapi.managers.setting.ISettingManager;
import com.lorrerel.profinanceapi.managers.setting.SettingManagerStub;
import com.lorrerel.profinanceapi.managers.sound.DefaultSoundManager;
import com.lorrerel.profinanceapi.managers.sound.ISoundManager;
import com.lorrerel.profinanceapi.models.enums.EClientType;

@Metadata(mv = {1, 1, 15}, d1 = "\0p\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J'\u0010.\u001a\u00020/2\u0006\u0010\b\u001a\u00020\t2\u0017\u00100\u001a\u0013\u0012\u0004\u0012\u000202\u0012\u0004\u0012\u00020/01\u00a2\u0006\u0002\b3R\u001e\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\tX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001e\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0003\u001a\u00020\u000e@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0003\u001a\u00020\u0012@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0003\u001a\u00020\u0016@BX\u0080\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0019R\u001e\u0010\u001b\u001a\u00020\u001a2\u0006\u0010\u0003\u001a\u00020\u001a@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u001dR\u001e\u0010\u001f\u001a\u00020\u001e2\u0006\u0010\u0003\u001a\u00020\u001e@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b \u0010!R\u001e\u0010#\u001a\u00020\"2\u0006\u0010\u0003\u001a\u00020\"@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010%R\u001e\u0010'\u001a\u00020&2\u0006\u0010\u0003\u001a\u00020&@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b(\u0010)R\u001e\u0010+\u001a\u00020*2\u0006\u0010\u0003\u001a\u00020*@BX\u0080\u000e\u00a2\u0006\b\n\0\u001a\u0004\b,\u0010-\u00a8\u00064", d2 = {"Lcom/lorrerel/profinanceapi/ServerApi;", "", "()V", "<set-?>", "Lcom/lorrerel/profinanceapi/managers/bus/IBusManager;", "busManager", "getBusManager", "()Lcom/lorrerel/profinanceapi/managers/bus/IBusManager;", "clientType", "Lcom/lorrerel/profinanceapi/models/enums/EClientType;", "getClientType$ProfinanceApi_release", "()Lcom/lorrerel/profinanceapi/models/enums/EClientType;", "setClientType$ProfinanceApi_release", "(Lcom/lorrerel/profinanceapi/models/enums/EClientType;)V", "Lcom/lorrerel/profinanceapi/managers/connection/ConnectionManager;", "connectionManager", "getConnectionManager", "()Lcom/lorrerel/profinanceapi/managers/connection/ConnectionManager;", "Lcom/lorrerel/profinanceapi/managers/event/IEventManager;", "eventManager", "getEventManager", "()Lcom/lorrerel/profinanceapi/managers/event/IEventManager;", "Lcom/lorrerel/profinanceapi/managers/localStorage/ILocalStorageManager;", "localStorageManager", "getLocalStorageManager$ProfinanceApi_release", "()Lcom/lorrerel/profinanceapi/managers/localStorage/ILocalStorageManager;", "Lcom/lorrerel/profinanceapi/managers/logger/ILoggerManager;", "loggerManager", "getLoggerManager", "()Lcom/lorrerel/profinanceapi/managers/logger/ILoggerManager;", "Lcom/lorrerel/profinanceapi/managers/repository/RepositoryManager;", "repositoryManager", "getRepositoryManager", "()Lcom/lorrerel/profinanceapi/managers/repository/RepositoryManager;", "Lcom/lorrerel/profinanceapi/managers/request/RequestManager;", "requestManager", "getRequestManager", "()Lcom/lorrerel/profinanceapi/managers/request/RequestManager;", "Lcom/lorrerel/profinanceapi/managers/setting/ISettingManager;", "settingManager", "getSettingManager", "()Lcom/lorrerel/profinanceapi/managers/setting/ISettingManager;", "Lcom/lorrerel/profinanceapi/managers/sound/ISoundManager;", "soundManager", "getSoundManager$ProfinanceApi_release", "()Lcom/lorrerel/profinanceapi/managers/sound/ISoundManager;", "init", "", "serverApiInitSettings", "Lkotlin/Function1;", "Lcom/lorrerel/profinanceapi/ServerApiInitSettings;", "Lkotlin/ExtensionFunctionType;", "ProfinanceApi_release"})
public final class ServerApi {
    public static final ServerApi INSTANCE = new ServerApi();
    // The forms other callers reach the single instance by.
    public static final ServerApi Companion = INSTANCE, instance = INSTANCE, companion = INSTANCE, ServerApi = INSTANCE;
    private static EClientType clientType = EClientType.ANDROID;
    private static ISoundManager soundManager = (ISoundManager) new DefaultSoundManager();
    public static ConnectionManager connectionManager = new ConnectionManager();
    public static ILoggerManager loggerManager = (ILoggerManager) new DefaultLoggerManager();
    private static ILocalStorageManager localStorageManager = (ILocalStorageManager) new LocalStorageManagerStub();
    public static ISettingManager settingManager = (ISettingManager) new SettingManagerStub();
    public static IEventManager eventManager = (IEventManager) new EventManagerStub();
    public static IBusManager busManager = (IBusManager) new DefaultBusManager();
    public static RepositoryManager repositoryManager = new RepositoryManager();
    public static RequestManager requestManager = new RequestManager(repositoryManager, connectionManager);

    private ServerApi() {}

    public final EClientType getClientType$ProfinanceApi_release() {
        return clientType;
    }

    public final void init(EClientType clientType, kotlin.jvm.functions.Function1<? super ServerApiInitSettings, Unit> serverApiInitSettings) {
        Intrinsics.checkParameterIsNotNull(clientType, "clientType");
        Intrinsics.checkParameterIsNotNull(serverApiInitSettings, "serverApiInitSettings");
        ServerApi.clientType = clientType;
        ServerApiInitSettings settings = new ServerApiInitSettings(serverApiInitSettings);
        ISoundManager sound = settings.getSoundManager();
        if (sound != null) {
            soundManager = sound;
        }
        ILoggerManager logger = settings.getLoggerManager();
        if (logger != null) {
            loggerManager = logger;
        }
        ILocalStorageManager localStorage = settings.getLocalStorageManager();
        if (localStorage != null) {
            localStorageManager = localStorage;
        }
        ISettingManager setting = settings.getSettingManager();
        if (setting != null) {
            settingManager = setting;
        }
        IEventManager event = settings.getEventManager();
        if (event != null) {
            eventManager = event;
        }
        IBusManager bus = settings.getBusManager();
        if (bus != null) {
            busManager = bus;
        }
    }

    public final ISoundManager getSoundManager$ProfinanceApi_release() {
        return soundManager;
    }

    public final ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public final ILoggerManager getLoggerManager() {
        return loggerManager;
    }

    public final ISettingManager getSettingManager() {
        return settingManager;
    }

    public final IEventManager getEventManager() {
        return eventManager;
    }

    public final IBusManager getBusManager() {
        return busManager;
    }

    public final RepositoryManager getRepositoryManager() {
        return repositoryManager;
    }

    public final RequestManager getRequestManager() {
        return requestManager;
    }

    /** The request manager under the name the snapshot and product boxes send by. */
    public final RequestManager getRequestSender() {
        return requestManager;
    }

    /** The requests that trade (orders, position changes, exercises), as the position box sends them. */
    public final RequestManager getTradingApi() {
        return requestManager;
    }

    /** Changes the user's positions (the repository's position box), as the position form reaches it. */
    public final com.lorrerel.profinanceapi.boxes.PositionBox getTradingService() {
        return repositoryManager.getPositionBox();
    }

    /** Where the boxes report what the user asked for and what the server changed. */
    public final IEventManager getNotificationManager() {
        return eventManager;
    }

    /** Where the connection threads report what went wrong. */
    public static ILoggerManager getErrorLogger() {
        return loggerManager;
    }

    /** The bus messages are handed on by, as the product box reaches it. */
    public final IBusManager getMessageDispatcher() {
        return busManager;
    }

    /** The cache being filled, as the risk plan box reaches it. */
    public final RepositoryManager.SetupStorage getStorage() {
        return repositoryManager.getSetupStorage();
    }

    /** Values of the server the running session shares. */
    public static RepositoryManager.Settings getSettings() {
        return repositoryManager.getSettings();
    }

    public static ServerApi instance() {
        return INSTANCE;
    }

    /** The accounts of the running session (the menu items' name of the account repository). */
    public final com.lorrerel.profinanceapi.managers.repository.AccountRepository getAccountData() {
        return repositoryManager.getAccountRepository();
    }

    /** The library's entry point, as ServerApi.Companion.getApi() reaches it. */
    public final ServerApi getApi() {
        return this;
    }

    /** Whether the session gets news: the current account's news rule. */
    public final com.lorrerel.profinanceapi.models.records.NewsSettings getNewsSettings() {
        com.lorrerel.profinanceapi.models.records.Account account = repositoryManager.getAccountRepository().getCurrentAccount();
        return new com.lorrerel.profinanceapi.models.records.NewsSettings(account != null && account.getRules().getAllowNews());
    }

    /** The broker's messages waiting for the user. */
    public final com.lorrerel.profinanceapi.boxes.BrokerBox getBrokerBox() {
        return repositoryManager.getBrokerBox();
    }

    public static ServerApi getInstance() {
        return INSTANCE;
    }

    /** The server's trading password mode (TradingPassword's modes). */
    public final int getTradingPassword() {
        return getConnectionManager().getTradePasswordMode();
    }

    public static ISoundManager getSoundManager() {
        return soundManager;
    }

    /** The bus the library publishes its events on. */
    public static IBusManager getEventBus() {
        return busManager;
    }

    public static ILoggerManager getLogger() {
        return loggerManager;
    }

    private static final com.lorrerel.profinanceapi.managers.logger.ClientLogger clientLogger =
            new com.lorrerel.profinanceapi.managers.logger.ClientLogger();

    /** Records what the user changed in the app. */
    public final com.lorrerel.profinanceapi.managers.logger.ClientLogger getClientLogger() {
        return clientLogger;
    }

    /** The session with the server: its state, user and warnings. */
    public static ConnectionManager getSession() {
        return connectionManager;
    }

    /** Quote subscriptions of the running session. */
    public final com.lorrerel.profinanceapi.boxes.SubscribeBox getSubscribeBox() {
        return repositoryManager.getSubscribeBox();
    }

    /** The accounts of the running session. */
    public final com.lorrerel.profinanceapi.managers.repository.AccountRepository getAccountManager() {
        return repositoryManager.getAccountRepository();
    }

    /** The data the app reads: the running session's cache. */
    public final com.lorrerel.profinanceapi.boxes.DataCache getCache() {
        return repositoryManager.getDataCache();
    }

    /** The connection to the server (state, account, sending), under the name the screens reach it by. */
    public final ConnectionManager getConnection() {
        return connectionManager;
    }

    /** The running session's cache, under the names the screens and boxes reach it by. */
    public final com.lorrerel.profinanceapi.boxes.DataCache getDataCache() {
        return repositoryManager.getDataCache();
    }

    /** The boxes and repositories of the library. */
    public final RepositoryManager getDataManager() {
        return repositoryManager;
    }

    /** The session's accounts. */
    public final com.lorrerel.profinanceapi.managers.repository.AccountRepository getAccounts() {
        return repositoryManager.getAccountRepository();
    }

    public final com.lorrerel.profinanceapi.managers.repository.AccountRepository getAccountStorage() {
        return repositoryManager.getAccountRepository();
    }

    /** The news feeds and items. */
    public final com.lorrerel.profinanceapi.boxes.NewsBox getNewsManager() {
        return repositoryManager.getNewsRepository();
    }
}
