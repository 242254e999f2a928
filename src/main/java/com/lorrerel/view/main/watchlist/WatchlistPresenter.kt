/*
 * Shows the instruments of the selected user watchlist, keeps them sorted and subscribed to live
 * quotes and trades, and handles the actions a user takes on rows, columns and lists. onResume
 * rebuilds everything through initList, then starts a 500 ms view refresh and listens for
 * new-instrument and session events; onPause drops those streams. List changes go into
 * dataCache.userListsMap and are persisted through userListStorage, while row changes update
 * symbolList and its subscriptions together. On tablets, the selected row index and ScreenSize
 * drive the chart pane through EventBus posts or router calls.
 */
package com.lorrerel.view.main.watchlist

import android.content.Context
import androidx.fragment.app.Fragment
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.models.data.EmptyWatchlistEvent
import com.lorrerel.core.models.data.ScreenSize
import com.lorrerel.core.models.data.WatchlistKeyItem
import com.lorrerel.core.models.data.WatchlistListPressEvent
import com.lorrerel.core.processors.PrepareQuoteInfoFields
import com.lorrerel.core.models.processors.PrepareWatchlistInfoFields
import com.lorrerel.core.processors.WatchlistData
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.DefaultInstrumentID
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.keys.UserList
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.InstrumentNewEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.pfix.group.OptionsForUnderlierGroup
import com.lorrerel.utils.extensions.indexOfOrNull
import com.lorrerel.utils.extensions.isPhone
import com.lorrerel.utils.extensions.isPhoneScreen
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.utils.extensions.replaceWith
import com.lorrerel.utils.extensions.weak
import com.lorrerel.view.customViews.closequantity.IDialog
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * context supplies string resources, router performs all navigation, and
 * prepareWatchlistInfoFields supplies the sort comparators and the visible column titles.
 */
class WatchlistPresenter(
    private val context: Context,
    private val router: MainRouter,
    val prepareQuoteInfoFields: PrepareQuoteInfoFields,
    val prepareWatchlistInfoFields: PrepareWatchlistInfoFields
) : BaseMvpPresenterImpl<WatchlistView>() {

    /**
     * Index in symbolList of the row selected on tablets. It is reset to 0 when the list changes
     * and shifted when an earlier row is removed, because initChartIfTablet uses it directly as an
     * index.
     */
    private var mCurrentWatchlistHistory: Int = 0
    /**
     * Read once at construction, so later changes to the account defaults are not picked up by
     * this presenter.
     */
    private val mDefaultIndicesName: List<String> = AppSession.AccountSession.getDefaultInstrumentIds()
    /**
     * Names not found in symbolsByName are dropped. These symbols are subscribed while the view is
     * attached, independently of which list is shown.
     */
    val defaultSymbolForIndices: List<SymbolInfo> =
        mDefaultIndicesName.mapNotNull { ServerApi.repositoryManager.dataCache.symbolsByName[it] }
    /**
     * Rows in display order. Positions passed to the view (updateItem, removeItemFromList) are
     * indices into this list.
     */
    val symbolList: MutableList<SymbolInfo> = mutableListOf()
    /**
     * Ids of demo symbols whose full instrument info was requested; the InstrumentNewEvent handler
     * drains them.
     */
    private val demoSymbolIds: MutableSet<SymbolID> = mutableSetOf()

    /**
     * Column number handed to getWatchlistDataByColumnNumber to pick the comparator.
     */
    private var mSortBy = 0

    /**
     * 1 sorts ascending with the column comparator, 0 sorts and reverses, and any other value
     * makes sortWatchlist leave the order unchanged.
     */
    private var mSortDirection = 1

    /**
     * Holds the timer and event subscriptions that live between onResume and onPause.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Kept sorted by name. Positions reported by the list dialog index into this list, so
     * re-sorting changes them.
     */
    private var userLists: MutableList<UserList> = mutableListOf()

    /**
     * List whose symbols are shown. While null, adding and removing quotes and opening the lists
     * dialog do nothing.
     */
    private var currentUserList: UserList? = null
    private var mSelectedSymbol: SymbolInfo? = null

    /**
     * Weak references, so a reconnect can close dialogs that are still open without this presenter
     * keeping closed ones reachable.
     */
    private var dialogListWatchlist: WeakReference<IDialog>? = null
    private var dialogCreateWatchlist: WeakReference<IDialog>? = null
    private var dialogChangeNameWatchlist: WeakReference<IDialog>? = null
    private var dialogDeleteWatchlist: WeakReference<IDialog>? = null

    /**
     * Tries "name 1", "name 2" and so on until a free name is found. With "Name 1" and "Name 2"
     * taken, it returns "Name 3".
     */
    private fun createDefaultListName(name: String, number: Int): String {
        val listName = "$name $number"
        return if (isListNameExist(listName)) {
            createDefaultListName(name, number + 1)
        } else {
            listName
        }
    }

    /**
     * convert default instrument id strings
     * to symbol objects, skipping demo symbols
     */
    private fun convertDefaultInstrumentStringsToSymbols(defaultInstrumentIdList: List<String>): List<SymbolInfo> {
        // Ids missing from symbolsMap are dropped as well, and the stored order is kept.
        val list = mutableListOf<SymbolInfo>()
        defaultInstrumentIdList.forEach { string ->
            val defaultInstrumentID = DefaultInstrumentID(string)

            ServerApi.repositoryManager.dataCache.symbolsMap[defaultInstrumentID.symbolID]?.let {
                if (!it.isDemo) {
                    list.add(it)
                }
            }
        }
        return list
    }

    /**
     * add selected symbol quotes to current List
     */
    private fun addQuotesToList(symbolID: SymbolID) {
        // Does nothing when there is no current list, the id is not cached, or the symbol is
        // already shown, so rows never repeat. The symbol is stored in the list before it is
        // subscribed and shown.
        currentUserList?.let { currentUserList ->
            ServerApi.repositoryManager.dataCache.symbolsMap[symbolID]?.let { symbolInfo ->
                if (!symbolList.contains(symbolInfo)) {
                    ServerApi.repositoryManager.userListStorage.addSymbol(
                        currentUserList,
                        symbolInfo.symbolId
                    )
                    subscribeInstrument(symbolInfo)
                    symbolList.add(symbolInfo)
                    // The list is sorted before the view is told which index changed, because the
                    // new row's position comes from the sorted order.
                    sortWatchlist()
                    view?.updateItem(symbolList.indexOf(symbolInfo))
                    view?.hidePlaceHolder()
                    // On tablets, the first symbol added to an empty list becomes the selected
                    // row. If the chart is already showing, the change is posted as an event
                    // instead of navigating again.
                    isTablet {
                        if (symbolList.size == 1) {
                            ScreenSize.setSymbol(symbolList.firstOrNull()?.symbolId)
                            if (router.isShowing("ChartFragment")) {
                                EventBus.post(WatchlistListPressEvent())
                            } else {
                                router.showChart(symbolList[0].symbolId)
                            }
                            view?.markItemInList(symbolList[0])
                            mSelectedSymbol = symbolList[0]
                        }
                        // Sorting may have moved the selected row, so its index is looked up
                        // again, falling back to 0 when it is no longer present.
                        mCurrentWatchlistHistory = symbolList.indexOfOrNull(mSelectedSymbol) ?: 0
                    }
                }
            }
        }
    }

    /**
     * Deleting the selected list makes the first remaining list (by name) current. The lists
     * dialog refuses deletion when only one list is left, so first() always has an element here.
     * The lists dialog is reopened after either choice.
     */
    private fun createDeleteConfirmationDialog(list: UserList) {
        dialogDeleteWatchlist = weak(DialogManager.createConfirmation {
            appendMessage {
                String.format(context.getString(R.string.watchlist_remove), list.name)
            }
            setOnOk {
                removeList(list)
                // The removed object still carries its selected flag, so this checks whether the
                // shown list was deleted.
                if (list.selected) {
                    markSelectedList(0)
                    showSelectedListInstruments(userLists.first())
                    mCurrentWatchlistHistory = 0
                    initChartIfTablet()
                }
                pressLists()
            }
            setOnCancel {
                pressLists()
            }
        })
    }

    /**
     * position is the list's index when the dialog opened. Keeping the current name is accepted; a
     * name used by another list reopens the lists and rename dialogs and then shows an alert.
     */
    private fun createChangeNameDialog(position: Int) {
        dialogChangeNameWatchlist = weak(DialogManager.createInputText {
            setTitle {
                context.getString(R.string.watchlist_rename)
            }
            setDefaultValue {
                userLists[position].name.orEmpty()
            }
            setValidator { true }
            setOnOk {
                if (it != userLists[position].name && isListNameExist(it)) {
                    pressLists()
                    createChangeNameDialog(position)
                    showAlert(String.format(context.getString(R.string.alert_watchlist_name_exists), it))
                } else {
                    val userList = userLists[position]
                    userList.name = it
                    // Renaming can change alphabetical order, so the lists are sorted again before
                    // saving.
                    sortUserLists()
                    saveUserList(userList)
                    pressLists()
                }
            }
            setOnCancel {
                pressLists()
            }
        })
    }

    /**
     * Shows the dialog for creating a new watchlist
     */
    private fun createNewListDialog() {
        // The suggested name is the first free "<default> N". A taken name reopens the dialogs
        // with an alert, as the rename dialog does.
        dialogCreateWatchlist = weak(DialogManager.createInputText {
            setTitle {
                context.getString(R.string.watchlist_list_name)
            }
            setDefaultValue {
                createDefaultListName(
                    context.getString(R.string.watchlist_default_list_name),
                    1
                )
            }
            setValidator { true }
            setOnOk {
                if (isListNameExist(it)) {
                    pressLists()
                    createNewListDialog()
                    showAlert(String.format(context.getString(R.string.alert_watchlist_name_exists), it))
                } else {
                    // The new list is selected by its object's index before sorting, so
                    // currentUserList points at it after re-sorting too.
                    val newList = createNewList(it)
                    userLists.add(newList)
                    markSelectedList(userLists.indexOf(newList))
                    showSelectedListInstruments(newList)
                    sortUserLists()
                    saveUserList(newList)
                    initChartIfTablet()
                    pressLists()
                }
            }

            setOnCancel {
                pressLists()
            }
        })
    }

    /**
     * Example: existing ids {1, 4} give 5; an empty map gives 1.
     */
    private fun createNewList(name: String, symbols: List<String>? = null): UserList {
        // next id after the highest one in use, so a deleted list never leaves a duplicate id behind
        val id = ServerApi.repositoryManager.dataCache.userListsMap.keys.fold(0) { maxId, key -> maxOf(maxId, key) } + 1
        return UserList(id, name, symbols?.toMutableList() ?: mutableListOf(), true)
    }

    /**
     * Inserts or replaces the list under its id in the cache, then persists the storage.
     */
    private fun saveUserList(listToSave: UserList) {
        ServerApi.repositoryManager.dataCache.userListsMap[listToSave.id] = listToSave
        ServerApi.repositoryManager.userListStorage.save()
    }

    /**
     * A list that is not in userLists is ignored, leaving the cache and storage untouched.
     */
    private fun removeList(list: UserList) {
        if (userLists.contains(list)) {
            userLists.remove(list)
            ServerApi.repositoryManager.dataCache.userListsMap.remove(list.id)
            ServerApi.repositoryManager.userListStorage.save()
        }
    }

    /**
     * Exact, case-sensitive comparison against every list name.
     */
    private fun isListNameExist(listName: String): Boolean {
        return userLists.map { it.name }.contains(listName)
    }

    /**
     * Only one list is flagged at a time. An out-of-range position leaves none flagged and sets
     * currentUserList to null.
     */
    private fun markSelectedList(selectedPosition: Int) {
        userLists.forEach {
            it.selected = false
        }
        userLists.getOrNull(selectedPosition)?.selected = true
        currentUserList = userLists.getOrNull(selectedPosition)
    }

    /**
     * Old rows are unsubscribed before the list is cleared; otherwise their subscriptions would no
     * longer be reachable for unsubscribing. The list is then loaded, sorted, subscribed and
     * shown, and saved so its selected flag persists.
     */
    private fun showSelectedListInstruments(selectedList: UserList) {
        unsubscribeForCurrentList()
        symbolList.clear()
        val symbols = convertDefaultInstrumentStringsToSymbols(selectedList.symbols)
        symbolList.addAll(symbols)
        sortWatchlist()
        subscribeForCurrentList()
        showList()
        saveUserList(selectedList)
    }

    /**
     * Unnamed lists get the default name in the cache itself, so later saves store that name.
     */
    private fun prepareUserLists() {
        userLists.clear()
        ServerApi.repositoryManager.dataCache.userListsMap.values.forEach { list ->
            if (list.name == null) {
                list.name = StringManager.getString(R.string.watchlist_default)
            }
        }
        userLists = ServerApi.repositoryManager.dataCache.userListsMap.values.toMutableList()
        sortUserLists()
    }

    /**
     * When no list is flagged selected, this returns before assigning. currentUserList keeps its
     * previous value and nothing is subscribed.
     */
    private fun prepareSymbolList() {
        symbolList.clear()
        if (userLists.isNotEmpty()) {
            currentUserList = userLists.firstOrNull { it.selected } ?: return
            currentUserList?.symbols?.let { symbols ->
                convertDefaultInstrumentStringsToSymbols(symbols).forEach {
                    ServerApi.repositoryManager.dataCache.symbolsMap[it.symbolId]?.let { symbol ->
                        if (!symbol.isDemo) {
                            symbolList.add(symbol)
                        }
                    }
                }
            }
        } else {
            // After prepareUserLists in initList, this branch sees an empty map, so
            // currentUserList becomes null.
            userLists.addAll(ServerApi.repositoryManager.dataCache.userListsMap.values)
            currentUserList = userLists.getOrNull(0)
        }
        subscribeForCurrentList()
    }

    /**
     * The lifecycle of the watchlist instrument
     * @see BaseMvpPresenterImpl.attachView
     * @see BaseMvpPresenterImpl.detachView
     */
    override fun detachView() {
        // Mirrors attachView and the list subscriptions. The lists are emptied here and rebuilt by
        // initList on the next resume.
        symbolList.forEach(this::unsubscribeInstrument)
        symbolList.clear()
        userLists.clear()
        defaultSymbolForIndices.forEach(this::unsubscribeInstrument)
        super.detachView()
    }

    /**
     * Index symbols stay subscribed for the whole time the view is attached.
     */
    override fun attachView(view: WatchlistView) {
        super.attachView(view)
        (view.activity as MainActivity).setDrawerEnabled(true)
        defaultSymbolForIndices.forEach { this.subscribeInstrument(it) }
    }

    /**
    Sorting watchlist
     */
    private fun sortWatchlist() {
        // An unknown column (null data) leaves the order unchanged. The result is written back
        // into the same symbolList instance, which is a val.
        val watchlistData = prepareWatchlistInfoFields.getWatchlistDataByColumnNumber(mSortBy)
        watchlistData?.let {
            symbolList.replaceWith(
                when (mSortDirection) {
                    0 -> {
                        symbolList.sortedWith(watchlistData.comparator).reversed()
                    }
                    1 -> {
                        symbolList.sortedWith(watchlistData.comparator)
                    }
                    else -> return
                }.toMutableList()
            )
        }
    }

    /**
     * RECONNECT closes any dialog still referenced, because their list positions may not survive
     * the rebuild that END_OF_RECONNECT triggers through initList.
     */
    private fun processSessionEvents(sessionEvent: SessionEvent) {
        when (sessionEvent.type) {
            ConnectionState.RECONNECT -> {
                dialogListWatchlist?.get()?.let {
                    it.closeDialog()
                }
                dialogCreateWatchlist?.get()?.let {
                    it.closeDialog()
                }
                dialogChangeNameWatchlist?.get()?.let {
                    it.closeDialog()
                }
                dialogDeleteWatchlist?.get()?.let {
                    it.closeDialog()
                }
            }
            ConnectionState.END_OF_RECONNECT -> initList()
            else -> {}
        }
    }

    /**
     * On a phone the chart opens as its own screen. Otherwise an event is posted only when a
     * different symbol is picked, so pressing the shown row twice does nothing.
     */
    fun pressListItem(symbol: SymbolInfo) {
        view?.markItemInList(symbol)
        mCurrentWatchlistHistory = symbolList.indexOf(symbol)
        mSelectedSymbol = symbol
        if (isPhoneScreen()) {
            router.showChart(symbol.symbolId)
        } else {
            if (ScreenSize.symbol != symbol.symbolId) {
                ScreenSize.setSymbol(symbol.symbolId)
                EventBus.post(WatchlistListPressEvent())
            }
        }
    }

    /**
     * Bid opens navigateTo with code 71 and operationType 1, and Ask with operationType 0. Any
     * other or missing column acts as a plain row press.
     */
    fun pressColumnItem(symbol: SymbolInfo, watchListKeyItem: WatchlistKeyItem) {
        watchListKeyItem.column?.let {
            when (it) {
                WatchlistData.BID -> {
                    router.navigateTo(
                        symbol.symbolId, 71, flowFrom = "WatchlistFragment",
                        operationType = 1
                    )
                    return
                }
                WatchlistData.ASK -> {
                    router.navigateTo(
                        symbol.symbolId, 71, flowFrom = "WatchlistFragment",
                        operationType = 0
                    )
                    return
                }
                else -> {}
            }
        }
        pressListItem(symbol)
    }

    /**
     * The direction must be computed before mSortBy changes, because getSortDirection compares the
     * pressed column with the previous one.
     */
    fun pressSortList(sortBy: Int) {
        mSortDirection = getSortDirection(sortBy)
        mSortBy = sortBy
        sortWatchlist()
        view?.addSortDirection(mSortDirection)
        view?.updateAllList()
    }

    /**
     * Keeps the direction for a new column and flips it when the same column is pressed again
     */
    private fun getSortDirection(sortBy: Int): Int {
        if (mSortBy != sortBy) {
            return mSortDirection
        }
        // Here the column is the same, so only the direction decides. A direction other than 0 or
        // 1 resets to 1.
        return when {
            (mSortBy == sortBy) and (mSortDirection == 0) -> 1
            (mSortBy == sortBy) and (mSortDirection == 1) -> 0
            else -> 1
        }
    }

    /**
     * The current symbol ids are passed as strings, together with 3. The fragment may be null if
     * it was already collected.
     */
    fun pressLookup(targetFragment: WeakReference<Fragment>) {
        router.openLookup(
            symbolList.map { it.symbolId.toString() }.toCollection(ArrayList()),
            3,
            targetFragment.get()
        )
    }

    /**
     * Updates the selection just as a row press does before opening market depth.
     */
    fun pressMarketDepth(symbol: SymbolInfo) {
        view?.markItemInList(symbol)
        mCurrentWatchlistHistory = symbolList.indexOf(symbol)
        mSelectedSymbol = symbol
        router.showMarketDepth(symbol.symbolId)
    }

    /**
     * Requires at least one default order type, because first() throws on an empty list.
     */
    fun pressOrderEntry(symbol: SymbolInfo) {
        router.navigateTo(
            symbol.symbolId,
            71,
            operationType = AppSession.AccountSession.getDefaultOrderTypes().first().operationType,
            flowFrom = "WatchlistFragment"
        )
    }

    /**
     * One attribute opens it directly, several offer a choice dialog, and none does nothing.
     */
    fun pressOptionMaster(symbol: SymbolInfo) {
        when {
            symbol.instrument.attributes.size == 1 -> {
                router.showOptionMaster(
                    symbol.instrument.attributes[0].id,
                    symbol
                )
            }
            symbol.instrument.attributes.size > 1 -> {
                DialogManager.createChoiceItem<OptionsForUnderlierGroup> {
                    setItems {
                        symbol.instrument.attributes
                    }
                    setItemNames {
                        symbol.instrument.attributes.map { it.name }
                    }
                    setOnItemSelected {
                        router.showOptionMaster(it.id, symbol)
                    }
                }
            }
        }
    }

    /**
     * Same removal path as removeInstrument.
     */
    fun pressRemoveQuote(symbol: SymbolInfo) {
        removeQuoteFromList(symbol)
    }

    fun removeInstrument(symbolInfo: SymbolInfo) {
        removeQuoteFromList(symbolInfo)
    }

    /**
     * Needs a current list. Unless connectionStatus is 2, only a not-connected alert is shown.
     * Each child dialog reopens this one when it finishes.
     */
    fun pressLists() {
        currentUserList?.let { currentList ->
            if (ServerApi.connectionManager.connectionStatus != 2) {
                DialogManager.createAlert {
                    setMessage {
                        context.getString(R.string.main_internet_not_connected)
                    }
                }
                return
            }
            dialogListWatchlist = weak(DialogManager.createWatchlist {
                setListItems {
                    userLists
                }
                setSelectedItemPosition {
                    userLists.indexOf(currentList)
                }
                onCreateNew {
                    createNewListDialog()
                }
                // A newly picked list starts with its first row selected on tablets.
                onItemSelect { listPosition ->
                    markSelectedList(listPosition)
                    showSelectedListInstruments(userLists[listPosition])
                    mCurrentWatchlistHistory = 0
                    initChartIfTablet()
                    closeDialog()
                }
                onModify { listPosition ->
                    createChangeNameDialog(listPosition)
                }
                // Removing the last remaining list is refused, so at least one list always exists.
                onRemove { listPosition ->
                    val list = userLists[listPosition]
                    if (userLists.size > 1) {
                        createDeleteConfirmationDialog(list)
                    } else {
                        pressLists()
                        showAlert(context.getString(R.string.alert_watchlist_delete_last_list))
                    }
                }
            })
        }
    }

    fun pressWarning() {
        router.showWarning()
    }

    /**
     * this is passed as the owner, and unsubscribeInstrument must pass the same owner to release
     * both streams.
     */
    private fun subscribeInstrument(symbol: SymbolInfo) {
        ServerApi.repositoryManager.subscribeBox.subscribeQuote(symbol.symbolId, this)
        ServerApi.repositoryManager.subscribeBox.subscribeTrade(symbol.symbolId, this)
    }

    private fun unsubscribeInstrument(symbol: SymbolInfo) {
        ServerApi.repositoryManager.subscribeBox.unsubscribeQuote(symbol.symbolId, this)
        ServerApi.repositoryManager.subscribeBox.unsubscribeTrade(symbol.symbolId, this)
    }

    private fun showAlert(message: String) {
        DialogManager.createAlert {
            setMessage {
                message
            }
        }
    }

    /**
     * A demo symbol is not added yet. Its id is remembered and full info is requested, and the
     * InstrumentNewEvent handler adds it later.
     */
    fun addInstrument(symbolInfo: SymbolInfo) {
        if (symbolInfo.isDemo) {
            demoSymbolIds.add(symbolInfo.symbolId)
            ServerApi.repositoryManager.instrumentProcessor.instrumentFullInfoRequest(null, symbolInfo.instrument.id)
        } else {
            addQuotesToList(symbolInfo.symbolId)
        }
    }

    /**
     * The position is read before removal so the view can remove the right row. Storage is updated
     * by the list's id.
     */
    private fun removeQuoteFromList(symbol: SymbolInfo) {
        val list = currentUserList ?: return
        symbolList.indexOfOrNull(symbol)
            ?.let { position ->
                symbolList.remove(symbol)
                ServerApi.repositoryManager.userListStorage.removeSymbol(list.id, symbol.symbolId)
                unsubscribeInstrument(symbol)
                view?.removeItemFromList(symbol, position)
                if (symbolList.isEmpty()) {
                    view?.showPlaceHolder()
                }
                selectPreventItemInListIfTablet(position)
            }
    }

    /**
     * Keeps the tablet selection aligned after a removal. With row 3 selected, removing row 1
     * moves it to 2, removing row 3 selects row 0, and removing row 5 leaves it unchanged.
     */
    private fun selectPreventItemInListIfTablet(removedPositionIndex: Int) {
        isTablet {
            if (symbolList.isEmpty()) {
                ScreenSize.setEmpty(EmptyWatchlistEvent())
                EventBus.post(WatchlistListPressEvent())
            } else if (removedPositionIndex == mCurrentWatchlistHistory) {
                mCurrentWatchlistHistory = 0
                view?.markItemInList(symbolList[mCurrentWatchlistHistory])
                mSelectedSymbol = symbolList[mCurrentWatchlistHistory]
                ScreenSize.setSymbol(symbolList[mCurrentWatchlistHistory].symbolId)
                EventBus.post(WatchlistListPressEvent())
            } else if (removedPositionIndex < mCurrentWatchlistHistory) {
                mCurrentWatchlistHistory--
            }
        }
    }

    /**
     * Tablets and phones pass different arguments to router.back.
     */
    fun backPress() {
        isTablet {
            router.back(1, 2)
        }
        isPhone {
            router.back(1)
        }
    }

    /**
     * Lists must be prepared before symbols, because symbols come from the selected list. Sorting
     * comes before the view refresh.
     */
    private fun initList() {
        prepareUserLists()
        prepareSymbolList()
        sortWatchlist()
        showList()
        initChartIfTablet()
    }

    /**
     * Shows the warning banner when the connection reports one, and sets the column headers.
     */
    fun initViews() {
        if (ServerApi.connectionManager.hasWarning) {
            view?.showExploreWarning()
        }
        view?.setListColumnsTitle(prepareWatchlistInfoFields.getWatchlistVisibleColumnTitle())
    }

    /**
     * clear() disposes the streams but keeps the container usable, so onResume can add to it
     * again.
     */
    override fun onPause() {
        mCompositeDisposable.clear()
    }

    /**
     * The view is refreshed every 500 ms, first after 500 ms, on the main thread.
     */
    override fun onResume() {
        initList()
        mCompositeDisposable.add(
            Observable.interval(500, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view?.updateVisibleItemInList()
                    view?.updateSimpleChart()
                }
        )
        // demo symbols are added once their full instrument info has arrived
        mCompositeDisposable.add(
            EventBus.listen(InstrumentNewEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The iterator allows removal during the loop. An id stays pending until its
                    // symbol is cached, and also when that symbol is already shown.
                    val iterator = demoSymbolIds.iterator()
                    while (iterator.hasNext()) {
                        val symbolID = iterator.next()
                        ServerApi.repositoryManager.dataCache.symbolsMap[symbolID]
                            ?.takeIf { !symbolList.contains(it) }
                            ?.let {
                                addQuotesToList(symbolID)
                                iterator.remove()
                            }
                    }
                }
        )
        // Session changes are handled on the main thread because they close dialogs and rebuild
        // the view.
        mCompositeDisposable.add(
            EventBus.listen(SessionEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    processSessionEvents(event)
                }
        )
    }

    /**
     * function for sorting user lists
     */
    private fun sortUserLists() {
        // Sorting is by name; a null name sorts before all others.
        if (userLists.size > 1) {
            userLists.sortWith(compareBy { it.name })
        }
    }

    /**
     * Redraws every row, then shows the placeholder only when there are none.
     */
    private fun showList() {
        view?.updateAllList()
        if (symbolList.isEmpty()) {
            view?.showPlaceHolder()
        } else {
            view?.hidePlaceHolder()
        }
    }

    /**
     * Pairs with unsubscribeForCurrentList; both walk the current symbolList.
     */
    private fun subscribeForCurrentList() {
        symbolList.forEach(this::subscribeInstrument)
    }

    private fun unsubscribeForCurrentList() {
        symbolList.forEach(this::unsubscribeInstrument)
    }

    /**
     * Relies on mCurrentWatchlistHistory being a valid index into symbolList. Callers reset it to
     * 0 when they replace the list.
     */
    private fun initChartIfTablet() {
        isTablet {
            if (symbolList.isNotEmpty()) {
                view?.markItemInList(symbolList[mCurrentWatchlistHistory])
                mSelectedSymbol = symbolList[mCurrentWatchlistHistory]
                router.showChart(symbolList[mCurrentWatchlistHistory].symbolId)
            } else {
                router.showEmptyChart(EmptyWatchlistEvent())
            }
        }
    }
}
