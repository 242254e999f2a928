/*
 * Keeps a filtered, sorted list of trading ideas, built from the cached trading signals, and keeps
 * the view and router in step with it. onResume rebuilds the list and the instrument groups,
 * queues risk-disclosure dialogs, then subscribes to a one-second tick and to event-bus events.
 * onPause clears those subscriptions, so they live only between resume and pause. Every handler is
 * observed on the main thread, so the shared list and selection are changed from that thread. On
 * tablets a selected idea is also tracked, and the router opens it whenever the selection changes.
 */
package com.lorrerel.view.main.ideas.ideasList

import android.content.Context
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.models.data.Single
import com.lorrerel.core.models.data.TradingIdea
import com.lorrerel.core.models.data.TradingIdeaKt
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.InstrumentNewEvent
import com.lorrerel.profinanceapi.events2.TradingIdeaAddSignalEvent
import com.lorrerel.profinanceapi.events2.TradingIdeaRemoveSignalEvent
import com.lorrerel.profinanceapi.events2.TradingIdeaRemoveSystemEvent
import com.lorrerel.profinanceapi.events2.TradingIdeaRiskDisclosureChangeEvent
import com.lorrerel.profinanceapi.events2.TradingIdeaSignalSeenEvent
import com.lorrerel.profinanceapi.models.enums.ConfirmationState
import com.lorrerel.profinanceapi.models.enums.InstrumentType
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage
import com.lorrerel.utils.enums.EWLInstrumentType
import com.lorrerel.utils.extensions.insertAt
import com.lorrerel.utils.extensions.isPhone
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class IdeasPresenter(private val router: MainRouter,
                     private val context: Context
) : BaseMvpPresenterImpl<IdeasView>() {

    companion object

    /**
     * Rebuilt from the cache by updateAllTradingIdeas and prepended to by addTradingIdea; the view
     * reads it when told to refresh.
     */
    val tradingIdeas = mutableListOf<TradingIdea>()
    /**
     * Written only inside isTablet blocks; it stays null on phones, and on tablets until an idea
     * is selected or a list update picks the first one.
     */
    val selectedTradingIdeas = Single<TradingIdea?>(null)

    /**
     * clear() in onPause disposes the subscriptions but leaves the container usable, so the next
     * onResume can add new ones.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Current filter; reset to ALL on every attach and by checkCurrentInstrumentTypeContain when
     * no cached signal matches it.
     */
    private var eWLInstrumentType = EWLInstrumentType.ALL

    /**
     * The casts require the view's activity to be a MainActivity. The drawer, menu and back button
     * changed here are set back in detachView.
     */
    override fun attachView(view: IdeasView) {
        super.attachView(view)
        (view.activity as MainActivity).setDrawerEnabled(false)
        (view.activity as MainActivity).setMenuVisible(false)
        isPhone { (view.activity as MainActivity).setBackButtonVisible(true) }
        eWLInstrumentType = EWLInstrumentType.ALL
    }

    fun initTablet(){
        isTablet {
            view?.showTabletLayout()
        }
    }

    fun backPress(){
        isTablet {
            router.back(2, 2)
        }
        isPhone {
            router.back(1)
        }
    }

    /**
     * These calls run before super.detachView, while the view reference is still in use.
     */
    override fun detachView() {
        (view?.activity as MainActivity).setDrawerEnabled(true)
        (view?.activity as MainActivity).setMenuVisible(true)
        isPhone { (view?.activity as MainActivity).setBackButtonVisible() }
        super.detachView()
    }

    /**
     * On tablets the selection is recorded before routing; on phones the idea is only opened.
     */
    fun pressListItem(tradingIdea: TradingIdea){
        isTablet {
            selectedTradingIdeas.value = tradingIdea
        }
        router.openTradingIdea(tradingIdea.id)
    }

    /**
     * A new filter triggers a full rebuild from the cache rather than filtering the current list.
     */
    fun pressInstrumentType(eWLInstrumentType: EWLInstrumentType){
        this.eWLInstrumentType = eWLInstrumentType
        updateAllTradingIdeas()
    }

    override fun onResume() {
        updateAllTradingIdeas()
        updateInstrumentGroup()
        checkRiskDisclosure()
        // The first tick fires after one second and then every second, so the view can redraw its
        // time labels.
        mCompositeDisposable.add(Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view?.refreshTime()
                }
        )
        mCompositeDisposable.add(EventBus.observe(TradingIdeaSignalSeenEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only ideas in the current filtered list can be marked; if none matches, the
                    // view is still notified.
                    val signal = tradingIdeas.firstOrNull { tr -> tr.id == it.signalID }
                    signal?.markAsSeen()
                    view?.onSignalSeen()
                }
        )

        mCompositeDisposable.add(EventBus.observe(TradingIdeaAddSignalEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    addTradingIdea(it.signal)
                }
        )

        mCompositeDisposable.add(EventBus.observe(TradingIdeaRiskDisclosureChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkRiskDisclosure()
                }
        )

        mCompositeDisposable.add(EventBus.observe(TradingIdeaRemoveSignalEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    removeTradingIdea(it.signal)
                }
        )
        // Removing a system or adding an instrument can change which signals exist and what types
        // they map to, so the list and the groups are both rebuilt.
        mCompositeDisposable.add(EventBus.observe(TradingIdeaRemoveSystemEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateAllTradingIdeas()
                    updateInstrumentGroup()
                }
        )
        mCompositeDisposable.add(EventBus.observe(InstrumentNewEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateAllTradingIdeas()
                    updateInstrumentGroup()
                }
        )
    }

    override fun onPause() {
        mCompositeDisposable.clear()
    }

    /**
     * The new idea goes to the front, newest first, only if its instrument type is in the current
     * filter. The groups and the view are refreshed even when it is filtered out.
     */
    private fun addTradingIdea(value: TradingSignalMessage) {
        val ti = TradingIdeaKt.toTradingIdea(value, context)
        if (eWLInstrumentType.instrumentTypes.contains(
                        InstrumentType.valueFromId(ti?.symbolInfo?.instrumentTypeId))) {
            tradingIdeas.insertAt(0, ti)
            isTablet {
                // Auto-selection happens only when nothing is selected. For example, if the list
                // was empty, the first idea that arrives becomes selected and is opened.
                if (selectedTradingIdeas.value == null) {
                    selectedTradingIdeas.value = tradingIdeas.firstOrNull()
                    router.openTradingIdea(selectedTradingIdeas.value?.id)
                }
            }
        }
        updateInstrumentGroup()
        view?.refreshList()
        view?.setEmpty(tradingIdeas.isEmpty())
    }

    private fun removeTradingIdea(value: TradingSignalMessage) {
        // The idea made from the signal carries its position id.
        val ti = tradingIdeas.firstOrNull { it.id == value.positionId }
        ti?.let { tradingIdeas.remove(it) }
        isTablet {
            // If the removed idea was selected, the selection moves to the first remaining idea,
            // or to null. When no idea matched and nothing was selected, both values are null, so
            // this branch runs too.
            if(ti == selectedTradingIdeas.value){
                selectedTradingIdeas.value = tradingIdeas.firstOrNull()
            router.openTradingIdea(selectedTradingIdeas.value?.id)
            }
        }
        // If no cached signal matches the filter any more, the filter has just been reset to ALL,
        // and the list is rebuilt under it.
        if(checkCurrentInstrumentTypeContain()) {
            view?.refreshList()
            view?.setEmpty(tradingIdeas.isEmpty())
        } else {
            updateAllTradingIdeas()
        }
        updateInstrumentGroup()
    }

    /**
     * Raw signals are sorted with TradingIdeaComparator before they are converted. Signals that do
     * not convert are dropped, and the rest are filtered by their symbol's instrument type.
     */
    private fun updateAllTradingIdeas() {
        tradingIdeas.clear()
        tradingIdeas.addAll(ServerApi.repositoryManager.cache.tradingSignals.values
                .sortedWith(TradingIdeaComparator()).mapNotNull { TradingIdeaKt.toTradingIdea(it, context) }.filter {
                    eWLInstrumentType.instrumentTypes.contains(it.symbolInfo?.instrumentType)
                }
        )

        isTablet {
            // The selection is kept if an equal idea is still in the list. Otherwise the first
            // idea, or null for an empty list, is selected and opened.
            if(tradingIdeas.contains(selectedTradingIdeas.value).not()){
                selectedTradingIdeas.value = tradingIdeas.firstOrNull()
                router.openTradingIdea(selectedTradingIdeas.value?.id)
            }
        }
        view?.refreshList()
        view?.setEmpty(tradingIdeas.isEmpty())
    }

    /**
     * Groups come from every cached signal, not just the filtered ones. Signals without symbol
     * info are skipped, and duplicate type ids are passed through unchanged.
     */
    private fun updateInstrumentGroup() {
        val ti = ServerApi.repositoryManager.cache.tradingSignals.values
        val instrumentInfos = ServerApi.repositoryManager.cache.symbolInfos
        val ids = ti.mapNotNull {
            instrumentInfos[it.symbolID]?.instrumentTypeId
        }
        val g = EWLInstrumentType.groupsFor(ids.toList())
        view?.showInstrumentGroups(g.groups, eWLInstrumentType, g.selectedIndex)
        // Adding is enabled only for an allowed account with at least two groups. If every signal
        // has the same type, there is one group and adding is disabled.
        view?.setAddEnabled(AppSession.AccountSession.isAccountAllowed() && (g.groups.size > 1))
    }

    // Falls back to ALL when no signal belongs to the selected instrument types
    private fun checkCurrentInstrumentTypeContain(): Boolean {
        // For example, if the filter covers types with ids 1 and 2, the result is true once any
        // cached signal's symbol has type id 1 or 2.
        val ids = eWLInstrumentType.instrumentTypes.map { it.id }
        val instrumentInfos = ServerApi.repositoryManager.cache.symbolInfos
        val res = ServerApi.repositoryManager.cache.tradingSignals.values.any {
            ids.contains(instrumentInfos[it.symbolID]?.instrumentTypeId)
        }
        if (res) {
            return true
        } else {
            eWLInstrumentType = EWLInstrumentType.ALL
        }
        return false
    }

    /**
     * Queues one RiskDisclosureAction dialog for each cached trading system whose state is
     * NEED_CONFIRMATION. It runs on resume and again on each disclosure-change event.
     */
    private fun checkRiskDisclosure() {
        val tr = ServerApi.repositoryManager.cache.tradingSystems.values
        val missingTR = tr.filter { it.confirmationState == ConfirmationState.NEED_CONFIRMATION }.toList()
        if (missingTR.isNotEmpty()) {
            for (ts in missingTR) {
                DialogManager.addDialog(RiskDisclosureAction(ts, mIdeaPresenter = this))
            }
        }
    }
}
