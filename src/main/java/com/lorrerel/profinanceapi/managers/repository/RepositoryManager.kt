package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.boxes.AccountBox
import com.lorrerel.profinanceapi.boxes.AlertBox
import com.lorrerel.profinanceapi.boxes.BrokerBox
import com.lorrerel.profinanceapi.boxes.CrossRatesBox
import com.lorrerel.profinanceapi.boxes.DataBranding
import com.lorrerel.profinanceapi.boxes.DataCache
import com.lorrerel.profinanceapi.boxes.ExternalLinkHandler
import com.lorrerel.profinanceapi.boxes.InstrumentProcessor
import com.lorrerel.profinanceapi.boxes.Level2Box
import com.lorrerel.profinanceapi.boxes.NewsBox
import com.lorrerel.profinanceapi.boxes.OrderBox
import com.lorrerel.profinanceapi.boxes.OrderManager
import com.lorrerel.profinanceapi.boxes.PasswordBox
import com.lorrerel.profinanceapi.boxes.PlansBox
import com.lorrerel.profinanceapi.boxes.PortfolioBox
import com.lorrerel.profinanceapi.boxes.PositionBox
import com.lorrerel.profinanceapi.boxes.ProductBox
import com.lorrerel.profinanceapi.boxes.QuoteUpdater
import com.lorrerel.profinanceapi.boxes.ReportBox
import com.lorrerel.profinanceapi.boxes.RiskPlanBox
import com.lorrerel.profinanceapi.boxes.SnapshotBox
import com.lorrerel.profinanceapi.boxes.SubscribeBox
import com.lorrerel.profinanceapi.boxes.SymbolBox

/**
 * Holds what the library knows: the data cache of the running session, the one being filled while
 * a (re)connection loads, and the boxes that turn server messages into that data. Boxes are made
 * on first use, because they look ServerApi's managers up when they are built.
 */
class RepositoryManager {
    /** The cache the app reads: the last session whose initial data was complete. */
    var dataCache = DataCache()
        private set
    /** The cache the boxes fill while a session's initial data arrives. */
    var setupDataCache = dataCache
        private set

    val settings = Settings()

    val subscribeBox by lazy { SubscribeBox(setupDataCache) }
    val quoteUpdater by lazy { QuoteUpdater(setupDataCache) }
    val instrumentProcessor by lazy { InstrumentProcessor(setupDataCache) }
    val crossRatesBox by lazy { CrossRatesBox(setupDataCache) }
    val symbolBox by lazy { SymbolBox() }
    val accountBox by lazy { AccountBox() }
    val positionBox by lazy { PositionBox() }
    val orderBox by lazy { OrderBox() }
    val orderManager: OrderManager
        get() = orderBox
    val alertBox by lazy { AlertBox() }
    val newsBox by lazy { NewsBox() }
    val riskPlanBox by lazy { RiskPlanBox() }
    val plansBox by lazy { PlansBox() }
    val portfolioBox by lazy { PortfolioBox() }
    val productBox by lazy { ProductBox() }
    val snapshotBox by lazy { SnapshotBox() }
    val reportBox by lazy { ReportBox() }
    val level2Box by lazy { Level2Box() }
    val passwordBox by lazy { PasswordBox() }
    val brokerBox by lazy { BrokerBox() }
    val dataBranding by lazy { DataBranding() }
    val externalLinkHandler by lazy { ExternalLinkHandler() }

    /** A new session starts: its data goes to a fresh cache until completeSession makes it the current one. */
    @Synchronized
    fun beginSession() {
        setupDataCache = DataCache()
    }

    /** The new session's initial data is complete: the app reads it from now on. */
    @Synchronized
    fun completeSession() {
        dataCache = setupDataCache
    }

    /** Forgets everything, after a logout. */
    @Synchronized
    fun clear() {
        setupDataCache.clear()
        dataCache.clear()
        setupDataCache = dataCache
    }

    /** Values of the server the whole session shares. */
    inner class Settings {
        /** Digits of the server currency, for amounts shown in it. */
        val precision: Int
            get() = accountBox.serverCurrencyPrecision
        /** Secure connections for trading only, plain ones for quotes (PFIXS mode). */
        var isPfixsMode: Boolean = false
    }
}
