/*
 * Presenter for a screen that shows details of the selected symbol. On resume, initList reads the
 * current selection, looks up its SymbolInfo in the repository, builds a map of grouped fields and
 * pushes it to the view. It then subscribes to several event-bus events on the main thread and
 * rebuilds the list when they arrive, and some of those events are filtered against the symbol
 * currently shown. onPause drops the subscriptions. On phones, attaching and detaching also toggle
 * MainActivity's main navigation.
 */
package com.lorrerel.view.main.symbolinfo

import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.models.data.ScreenSize
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.core.models.data.WatchlistListPressEvent
import com.lorrerel.core.models.processors.PrepareSymbolInfoFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.InstrumentUpdateEvent
import com.lorrerel.profinanceapi.events2.SessionUpdateEvent
import com.lorrerel.profinanceapi.events2.TradeInstrumentEvent
import com.lorrerel.profinanceapi.events2.TradeSessionSwitchEvent
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.utils.extensions.isPhone
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class InfoPresenter(private val router: MainRouter, private val prepareSymbolInfoFields: PrepareSymbolInfoFields) : BaseMvpPresenterImpl<InfoView>() {

    /**
     * This one map instance is cleared and refilled on each rebuild, so the view always receives
     * the same object.
     */
    private val childItems: MutableMap<String, ArrayList<SingleKeyItem>> = mutableMapOf()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The info last shown. The trade event filters read it, and it stays null until a lookup
     * succeeds or after onDestroyView.
     */
    private var symbolInfo: SymbolInfo? = null

    override fun attachView(view: InfoView) {
        super.attachView(view)

        // Phone only. The cast assumes the host activity is MainActivity.
        isPhone {
            (view.getHostActivity() as MainActivity).setMainNavigationVisible(false)
            (view.getHostActivity() as MainActivity).onInfoScreenOpened()
        }
    }

    override fun detachView() {
        // Undoes attachView in reverse order. It reads view, so it runs before super.detachView().
        isPhone {
            (view?.getHostActivity() as MainActivity).onInfoScreenClosed()
            (view?.getHostActivity() as MainActivity).setMainNavigationVisible(true)
        }
      super.detachView()
    }


    fun backPress() {
        isTablet {
            router.back(1, 2)
        }
        isPhone {
            router.back(1)
        }
    }


    private fun initList() {
        val symbolId = ScreenSize.getSelected()
        // If the selection is not a SymbolID or the repository has no info for it, nothing
        // changes, and both the view and symbolInfo keep their previous state.
        if (symbolId is SymbolID) {
            ServerApi.repositoryManager.symbolRepository.symbolInfos[symbolId]?.let {
                symbolInfo = it


                // Called on the same info before getSymbolInfoData builds the grouped fields.
                prepareSymbolInfoFields.prepareSymbolInfo(it)

                childItems.clear()
                childItems.putAll(prepareSymbolInfoFields.getSymbolInfoData(it))

                view?.showChildItems(childItems)
            }
        }
    }

    fun onDestroyView() {
        clearData()
    }

    override fun onPause() {
        // clear() disposes every subscription but leaves the container usable, so onResume can add
        // to it again. dispose() would make later additions be disposed at once.
        compositeDisposable.clear()
    }

    private fun clearData() {
        // Only symbolInfo is reset. childItems keeps its last contents until the next rebuild.
        symbolInfo = null
    }


    override fun onResume() {
        // Fills the screen before subscribing, so content does not wait for the first event.
        initList()

        compositeDisposable.add(
                EventBus.listen(SessionUpdateEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<SessionUpdateEvent> {
                            initList()
                        })
        )

        compositeDisposable.add(
                EventBus.listen(InstrumentUpdateEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<InstrumentUpdateEvent> {
                            initList()
                        })
        )

        compositeDisposable.add(
                EventBus.listen(TradeInstrumentEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<TradeInstrumentEvent> {
                            // Rebuilds only for trades on the tradable of the symbol currently
                            // shown.
                            if (it.message.tradableID == symbolInfo?.symbolID?.tradableID) initList()
                        })
        )

        compositeDisposable.add(
                EventBus.listen(TradeSessionSwitchEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<TradeSessionSwitchEvent> {
                            // The event's session id is converted to Long to compare with the
                            // shown symbol's trade session id.
                            if (it.tradeSessionId.toLong() == symbolInfo?.tradeSession?.id) initList()
                        })
        )

        compositeDisposable.add(
                EventBus.listen(WatchlistListPressEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<WatchlistListPressEvent> {

                            // initList re-reads ScreenSize.getSelected(), so this rebuild shows
                            // whatever symbol is selected now.
                            initList()
                        })
        )
    }
}
