package com.lorrerel.view.main.timeAndSales

import androidx.fragment.app.Fragment
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.Quote3Event
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.IdentityHashMap

/**
 * The trades tape: the trades of the instruments picked in the lookup, newest first. Level 3 is
 * subscribed only while the screen is resumed.
 */
class TimeAndSalesPresenter(private val router: MainRouter) : BaseMvpPresenterImpl<TimeAndSalesView>() {

    companion object {
        /** The tape keeps this many trades; older ones drop off the end. */
        const val MAX_TRADES = 200
    }

    val trades: MutableList<Quote3Message> = mutableListOf()
    private val symbols = mutableListOf<SymbolInfo>()
    private val tradeSymbols = IdentityHashMap<Quote3Message, Any?>()
    private val disposables = CompositeDisposable()
    private var resumed = false

    fun addInstrument(symbolInfo: SymbolInfo) {
        if (symbols.any { it.symbolID == symbolInfo.symbolID }) return
        symbols.add(symbolInfo)
        if (resumed) {
            ServerApi.repositoryManager.subscribeBox.subscribeLevel3(symbolInfo.symbolID, this, null)
        }
        view?.setVisiblePlaceHolder(false)
    }

    fun removeInstrument(symbolInfo: SymbolInfo) {
        if (!symbols.removeAll { it.symbolID == symbolInfo.symbolID }) return
        trades.removeAll { tradeSymbols[it] == symbolInfo.symbolID }
        tradeSymbols.values.removeAll { it == symbolInfo.symbolID }
        // the view's whole-list redraw (updateList announces one new row at the top)
        view?.addTradeToList()
        if (resumed) {
            ServerApi.repositoryManager.subscribeBox.unsubscribeLevel3(symbolInfo.symbolID, this)
        }
        view?.setVisiblePlaceHolder(symbols.isEmpty())
    }

    /** Adds a trade of a shown instrument at the top of the tape. */
    fun onTrade(event: Quote3Event) {
        if (symbols.none { it.symbolID == event.symbolID }) return
        trades.add(0, event.quote)
        tradeSymbols[event.quote] = event.symbolID
        while (trades.size > MAX_TRADES) {
            tradeSymbols.remove(trades.removeAt(trades.size - 1))
        }
        view?.addTradeToList()
    }

    override fun onResume() {
        resumed = true
        symbols.forEach { ServerApi.repositoryManager.subscribeBox.subscribeLevel3(it.symbolID, this, null) }
        disposables.add(EventBus.observe(Quote3Event::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTrade(it) })
        view?.setVisiblePlaceHolder(symbols.isEmpty())
        view?.updateList()
    }

    override fun onPause() {
        resumed = false
        disposables.clear()
        symbols.forEach { ServerApi.repositoryManager.subscribeBox.unsubscribeLevel3(it.symbolID, this) }
    }

    /** Opens the lookup for more instruments; the picked ones come back to target. */
    fun openLookup(target: WeakReference<Fragment>) {
        router.openLookup(symbols.map { it.symbolID.toString() }.toCollection(ArrayList()), 3, target.get())
    }
}
