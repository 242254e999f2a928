package com.lorrerel.view.main.optionMaster.options

import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.holder.ManagersHolder
import com.lorrerel.core.models.data.OptionSymbol
import com.lorrerel.core.processors.PrepareQuoteInfoFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.QuoteEvent
import com.lorrerel.profinanceapi.models.enums.OrderStatus
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The option chain of an underlier's option group ([load]): the session's options of that group,
 * one row a strike with its call and put, priced against the underlier's last price.
 */
class OptionsMasterPresenter(private val router: MainRouter, private val prepareQuoteInfoFields: PrepareQuoteInfoFields) :
    BaseMvpPresenterImpl<OptionsMasterView>() {

    val options = mutableListOf<OptionSymbol>()
    /** The chosen option, kept with the options settings its chart is valued with. */
    val selected = ManagersHolder.optionsSettings.selected
    private var underlier: SymbolInfo? = null
    private val disposables = CompositeDisposable()

    fun load(underlierId: Long, symbolId: SymbolID?) {
        val symbols = ServerApi.getInstance().cache.symbolInfos
        val underlier = symbolId?.let { symbols[it] }
        this.underlier = underlier
        options.clear()
        symbols.values.filter { it.isOption && it.instrument.underlierId.toLong() == underlierId }
            .groupBy { it.strikePrice }.toSortedMap().forEach { (strike, chain) ->
                val call = chain.firstOrNull { it.status == OrderStatus.OPTION_CALL_VANILLA }
                val put = chain.firstOrNull { it.status == OrderStatus.OPTION_PUT_VANILLA }
                options.add(OptionSymbol(strike, (call ?: put ?: chain[0]).formatPrice(strike), call, put))
            }
        OptionSymbol.underlierPrice = underlier?.quote?.lastPrice?.takeUnless { it.isNaN() } ?: 0.0
        underlier?.let { view?.showUnderlier(it.fullSymbolName, prepareQuoteInfoFields.getOptionMasterHeaderInfoFields(it)) }
        view?.showOptions(options.isEmpty())
    }

    private val chainSymbols get() = options.flatMap { listOfNotNull(it.call, it.put) }

    /** Quotes of the underlier and of the chain's options (subscribed while shown) redraw the screen (at most a few times a second). */
    fun subscribeEvents() {
        chainSymbols.forEach { ServerApi.repositoryManager.subscribeBox.subscribeQuote(it.symbolId, this) }
        disposables.add(EventBus.observe(QuoteEvent::class.java)
            .filter { event -> event.quote.symbolInfo.let { it == underlier || options.any { option -> option.call == it || option.put == it } } }
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                underlier?.let {
                    OptionSymbol.underlierPrice = it.quote.lastPrice.takeUnless { price -> price.isNaN() } ?: 0.0
                    view?.showUnderlier(it.fullSymbolName, prepareQuoteInfoFields.getOptionMasterHeaderInfoFields(it))
                }
                view?.refreshOptions()
            })
    }

    fun unsubscribeEvents() {
        disposables.clear()
        chainSymbols.forEach { ServerApi.repositoryManager.subscribeBox.unsubscribeQuote(it.symbolId, this) }
    }

    /** A tapped option is marked in the chain and its option chart opens over the chain. */
    fun pressOption(option: SymbolInfo) {
        selected.selectedSymbol = option
        view?.refreshOptions()
        router.showOptionsMasterChart(option.symbolID)
    }
}
