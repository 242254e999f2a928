/*
 * Runs an instrument lookup screen. Typed text passes through a debounced subject and becomes an
 * UnfixKey search. The presenter then either re-filters local data or sends a server list request,
 * and the matching reply is stored and triggers a rebuild. prepareInstrumentList merges non-fixed
 * instruments for the current key with cached symbols that pass the exchange, type and text
 * filters, and sortSymbols orders the result. Each action press stores a routeAction, which runs
 * at once or after the matching full-info reply. Event subscriptions exist only between onResume
 * and onPause.
 */
package com.lorrerel.view.main.lookup

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.InstrumentType
import com.lorrerel.profinanceapi.events2.InstrumentListResponseEvent
import com.lorrerel.profinanceapi.events2.InstrumentNewEvent
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.models.records.UnfixKey
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.comparators.LookupInstrumentComparator
import com.lorrerel.utils.enums.EWLInstrumentType
import com.lorrerel.utils.extensions.ListUtils
import com.lorrerel.utils.extensions.clone
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LookupPresenter(private val router: MainRouter, private val context: Context) :
    BaseMvpPresenterImpl<LookupView>() {


    /**
     * Copied from the instrument box on each attachView. When true, searches use the server-side
     * non-fixed list; otherwise only the local symbol cache is filtered.
     */
    private var useNonFixedList = false
    /**
     * Key of the latest search. While null, prepareInstrumentList skips the non-fixed list and
     * applies no text filter.
     */
    private var currentRequest: UnfixKey? = null

    /**
     * Id of the latest list request; onResume ignores list replies that carry any other id.
     */
    private var lastRequestedId = 0
    /**
     * Id of the latest full-info request; only an InstrumentNewEvent whose responceId equals it
     * fires routeAction.
     */
    private var newInstrumentRequestId = 0

    /**
     * Navigation that waits until the chosen symbol has full info; the press methods set it and
     * attachView clears it.
     */
    private var routeAction: (() -> Unit)? = null

    /**
     * Debounce window for the search subject, in milliseconds.
     */
    private val defaultSearchTimeout = context.resources.getInteger(R.integer.default_lookup_search_timeout)

    var selectType = 2

    val favorites = mutableListOf<SymbolID>()

    val instrumentList = mutableListOf<SymbolInfo>()

    /**
     * Exchange names to keep. "ALL" turns off local exchange filtering and is stripped before
     * exchanges are sent to the server.
     */
    private val exchangeFilter = arrayListOf("ALL")

    private var eWLInstrumentType = EWLInstrumentType.ALL

    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Rebuilt from every prepared list; fixedInstrumentTypes only grows by union with it, so type
     * buttons stay shown when a search narrows the results.
     */
    private val availableInstrumentTypes = HashSet<Int>()
    private val fixedInstrumentTypes = HashSet<Int>()

    private var lastRequestedString = ""

    var isTimeAndSales = false
        set(value) {
            // Besides narrowing the exchange filter, this mode hides the filter button in initView
            // and bypasses the watchlist limit in onAddInstrument.
            if (value) {
                ListUtils.replace(exchangeFilter, arrayListOf(BOURSA_KUWAIT))
            } else {
                ListUtils.replace(exchangeFilter, arrayListOf("ALL"))
            }

            field = value
        }

    override fun detachView() {
        // The host activity hides its lookup panel before the base class drops the view.
        view?.activity?.let {
            (it as MainActivity).hideLookup()
        }
        currentRequest = null
        searchText = ""
        super.detachView()
    }

    override fun attachView(view: LookupView) {
        super.attachView(view)
        routeAction = null
        eWLInstrumentType = EWLInstrumentType.ALL
        useNonFixedList = ServerApi.repositoryManager.instrumentBox.isNonFixedAvailable
    }

    fun onSearchTextChang(searchText: String) {
        this.searchSubject.onNext(searchText)
    }

    fun addFavorites(symbolIdStringList: ArrayList<String>) {
        ListUtils.replace(favorites, symbolIdStringList.map { symbolId -> SymbolID(symbolId) }.toMutableList())
    }

    /**
     * Sorts with the comparator (search text and favorites), then runs an insertion pass over
     * neighbours in the same instrument group. An item moves left if it is continuous, or if both
     * have the same continuity and its expiry is earlier; a missing expiry counts as 0. For
     * example, group G as [Mar, Jan] becomes [Jan, Mar]. A neighbour from another group stops the
     * pass.
     */
    private fun sortSymbols(collection: Collection<SymbolInfo>): List<SymbolInfo> {
        val list =
            ArrayList(collection.sortedWith(LookupInstrumentComparator(searchText.clone(), favorites.toMutableList())))
        for (i in 1..list.lastIndex) {
            val currentItem = list[i]

            var moveIndex = i
            var swapIndex = i - 1

            var swapItem = list[swapIndex]
            while (swapItem.instrument.group == currentItem.instrument.group) {
                if (currentItem.symbolID.isContinuous
                    || currentItem.symbolID.isContinuous == swapItem.symbolID.isContinuous
                    && (currentItem.expiry?.time ?: 0) < (swapItem.expiry?.time ?: 0)
                ) {
                    list[swapIndex] = currentItem
                    list[moveIndex] = swapItem

                    // moveIndex takes the old swapIndex, then swapIndex drops by one; the check
                    // below stops at the front of the list.
                    moveIndex = swapIndex--
                    if (swapIndex < 0) {
                        break
                    }
                    swapItem = list[swapIndex]
                } else {
                    break
                }
            }
        }
        return list
    }

    private var searchText = ""

    /**
     * A symbol that needs full info waits for the InstrumentNewEvent reply before routing; any
     * other symbol routes at once.
     */
    private fun checkSymbolAndInvoke(symbol: SymbolInfo) {
        if (symbol.isFullInfoNeeded) {
            newInstrumentRequestId = SequenceCounter.nextValue()
            ServerApi.repositoryManager.instrumentProcessor.instrumentFullInfoRequest(
                newInstrumentRequestId,
                symbol.instrument.group
            )
        } else {
            routeAction?.invoke()
        }
    }

    private fun initView() {
        initInstrumentsView()
        initInstrumentTypeView()

        // The filter button shows only if the resource flag allows it and the screen is not in
        // time-and-sales mode.
        val visible = context.resources.getBoolean(R.bool.show_lookup_filter) && !isTimeAndSales
        view?.setFilterVisible(visible)
    }

    private fun initInstrumentsView() {
        ListUtils.replace(instrumentList, prepareInstrumentList())
        if (instrumentList.isNotEmpty()) {
            view?.showInstrumentList()
            view?.hideEmptyState()
            view?.updateList()
        } else {
            view?.showEmptyState()
        }
    }

    private fun initInstrumentTypeView() {
        fixedInstrumentTypes.addAll(availableInstrumentTypes)
        val instrumentTypesGroup = EWLInstrumentType.fromIds(ArrayList(fixedInstrumentTypes))
        view?.setInstrumentTypes(instrumentTypesGroup.groups, eWLInstrumentType)
        // The type selector is shown only when there is more than one group to choose from.
        view?.setInstrumentTypesVisible(instrumentTypesGroup.groups.size > 1)
    }

    /**
     * Synchronized because it clears and refills availableInstrumentTypes, which this presenter
     * shares between calls.
     */
    @Synchronized
    private fun prepareInstrumentList(): List<SymbolInfo> {
        availableInstrumentTypes.clear()
        // Keyed by SymbolID, so a cached symbol overwrites a non-fixed entry with the same id.
        // Insertion order holds until sorting.
        val map = LinkedHashMap<SymbolID, SymbolInfo>()
        val request = currentRequest
        if (request != null && useNonFixedList) {
            ServerApi.repositoryManager.instrumentBox.getInstruments(request).forEach {
                map[it.symbolID] = it
            }
        }

        // Uses the key's text, which is already upper-cased. It matches name or description
        // case-insensitively, and empty text matches everything.
        val searchText = currentRequest?.searchText ?: ""
        ServerApi.repositoryManager.dataCache.symbolMap.values.forEach{ symbol ->
            if ((exchangeFilter.contains(symbol.instrument.exchange) or exchangeFilter.contains("ALL"))
                && eWLInstrumentType.instrumentTypes.contains(symbol.instrumentType)
                && (searchText.isEmpty()
                        || symbol.name.contains(searchText, true)
                        || symbol.description.contains(searchText, true))
            ) {
                map[symbol.symbolID] = symbol
            }
        }

        val sortSymbols = sortSymbols(map.values)
        sortSymbols.forEach { availableInstrumentTypes.add(it.instrumentTypeId) }

        return ArrayList(sortSymbols)
    }

    private fun sendSearchRequest() {
        if (searchText.isEmpty()) {
            currentRequest = null
        }
        if (useNonFixedList) {
            val instrumentExchanges = when {
                // Exchanges for the server request. An empty filter sends a single empty string,
                // and ["ALL"] sends an empty list once "ALL" is removed.
                exchangeFilter.isEmpty() -> arrayListOf("")
                exchangeFilter.contains("ALL") -> exchangeFilter.filter { it != "ALL" }
                else -> exchangeFilter
            }
            val sendTypes = ArrayList(
                InstrumentType.values().filter { eWLInstrumentType.instrumentTypes.contains(it) }.map { it.id }
            )
            // Keeps only the part before the first ':', upper-cased: "aapl:x" becomes "AAPL".
            searchText.split(Regex(":"))[0].also { lastRequestedString = it.toUpperCase() }
            currentRequest = UnfixKey(lastRequestedString, HashSet(sendTypes), HashSet(instrumentExchanges))

            // A server request goes out only when the connection state is 2 and the box holds
            // nothing for this key. Otherwise the local data is shown at once.
            val isEmptyListRequested =
                ServerApi.repositoryManager.instrumentBox.getInstruments(currentRequest).isEmpty()
            if (ServerApi.connectionManager.state == 2 && isEmptyListRequested) {
                lastRequestedId = SequenceCounter.nextValue()
                ServerApi.repositoryManager.instrumentProcessor.instrumentUnfixedListRequest(
                    lastRequestedString,
                    sendTypes,
                    ArrayList(instrumentExchanges),
                    lastRequestedId
                )
            } else {
                // A fresh ID that no pending reply carries, so replies to earlier searches are dropped.
                lastRequestedId = SequenceCounter.nextValue()
                initView()
            }
        } else {
            // In fixed mode the key holds only the upper-cased text, and initView filters the
            // cache locally.
            currentRequest = UnfixKey(searchText.toUpperCase().also { lastRequestedString = it }, emptySet(), emptySet())
            initView()
        }
    }

    fun pressInstrumentType(eWLInstrumentType: EWLInstrumentType) {
        this.eWLInstrumentType = eWLInstrumentType
        sendSearchRequest()
    }

    fun pressOrderEntry(symbol: SymbolInfo) {
        // Each press replaces routeAction, so only the latest choice navigates when a full-info
        // reply arrives.
        routeAction = {
            view?.hideSearch()
            router.back(1).also {
                router.openOrderEntry(
                    symbol.symbolID,
                    71,
                    openedFrom = "LookupFragment"
                )
            }
        }
        checkSymbolAndInvoke(symbol)
    }

    fun pressChart(symbol: SymbolInfo) {
        routeAction = {
            view?.hideSearch()
            router.back(1).also { router.openChart(symbol.symbolID) }
        }
        checkSymbolAndInvoke(symbol)
    }

    fun pressMarketDepth(symbol: SymbolInfo) {
        routeAction = {
            view?.hideSearch()
            router.back(1).also { router.showMarketDepth(symbol.symbolID) }
        }
        checkSymbolAndInvoke(symbol)
    }

    fun onAddInstrument(symbol: SymbolInfo) {
        val accRule = ServerApi.repositoryManager.dataCache.account?.rules
        // The limit comes from the first watchlistPanelRows entry, and a missing value gives -1,
        // meaning unlimited. With a limit of 10 and 10 favorites, adding is refused unless
        // selectType is 1 or time-and-sales is on.
        val maxWatchList = accRule?.watchlistPanelRows?.firstOrNull()?.toInt() ?: -1
        val isUnlimitedWatchList = maxWatchList == -1

        if (favorites.size < maxWatchList || isUnlimitedWatchList || selectType == 1 || isTimeAndSales) {
            favorites.add(symbol.symbolID)
            view?.addInstrument(symbol)
            // With selectType 1, one pick closes the search.
            if (selectType == 1) {
                view?.hideSearch()
            }
        } else {
            // The list is redrawn, and the symbol is not added to favorites.
            view?.updateList()
            // watchlist is full: show the limit alert
            DialogManager.createAlert {
                appendMessage { StringManager.getString(R.string.alert_watchlist_limit_reached) }
            }
        }
    }

    fun onRemoveSymbol(symbol: SymbolInfo) {
        // Removes only the first matching SymbolID from favorites.
        favorites.remove(symbol.symbolID)
        view?.removeInstrument(symbol)
    }

    fun pressFilter() {
        view?.showExchangeFilter(exchangeFilter)
    }

    fun onCloseExchangeFilter() {
        sendSearchRequest()
    }

    override fun onPause() {
        // Disposes all three subscriptions. Replies that arrive while paused are missed, and
        // onResume's initView rebuilds the list from stored data.
        compositeDisposable.clear()
    }

    override fun onResume() {
        initView()

        // Runs the pending route once the full-info reply for the latest request arrives.
        compositeDisposable.add(
            EventBus.observe(InstrumentNewEvent::class.java)
                .filter {newInstrumentRequestId == it.responceId}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {  routeAction?.invoke() }
        )

        compositeDisposable.add(
            EventBus.observe<InstrumentListResponseEvent>()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.response.requestId == lastRequestedId }
                .subscribe {
                    // The reply is stored in requestMap under the current key and the list is
                    // rebuilt. If the key has become null, the reply is dropped.
                    currentRequest?.let { request ->
                        ServerApi.repositoryManager.dataCache.requestMap.put(
                            request,
                            ServerApi.repositoryManager.instrumentBox.getInstruments(request, it.response)
                        )
                        initView()
                    }
                })

        // Keystrokes are debounced and repeats skipped. Then, on the main thread, searchText is
        // updated before the search runs, because sendSearchRequest reads it.
        compositeDisposable.add(
            searchSubject
                .debounce(defaultSearchTimeout.toLong(), TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    searchText = it
                    view?.refreshSearchResults()
                    sendSearchRequest()
                })

    }

    companion object {
        /**
         * Sole exchange name kept while isTimeAndSales is true.
         */
        private const val BOURSA_KUWAIT = "BOURSA KUWAIT"
    }
}
