/*
 * Builds the flat row list behind a positions screen, grouping positions per instrument when
 * multi-position mode applies, and turns user taps into routing, dialogs and server requests.
 * prepareList is the core: each event and toggle rebuilds positionList from the positions cache,
 * then reinserts child rows for expanded groups and super positions, whose open state is kept in
 * two sets across rebuilds. onResume subscribes to bus events delivered on the main thread and
 * onPause clears them, so updates arrive only while resumed. On tablets, mCurrentPositionInList
 * tracks the position in the detail pane, and adding, removing, group toggles and chart init
 * re-pick it. Close, modify, exercise and close-all actions first run a stack-trace check and show
 * a warning instead when it matches.
 */
package com.lorrerel.view.main.positions

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.logging.ErrorLogger
import com.lorrerel.core.managers.session.AppSession.AccountSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.models.data.CommonPosition
import com.lorrerel.core.models.data.EmptyPositionsState
import com.lorrerel.core.models.data.PositionGroup
import com.lorrerel.core.models.data.PositionItem
import com.lorrerel.core.models.data.ScreenSize
import com.lorrerel.core.models.data.SubGroupPosition
import com.lorrerel.core.models.data.SubSuperPosition
import com.lorrerel.core.models.data.SuperPosition
import com.lorrerel.core.processors.PositionDataField
import com.lorrerel.core.processors.PreparePositionFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.PositionMode
import com.lorrerel.profinanceapi.models.enums.ProductType
import com.lorrerel.profinanceapi.events2.AccountChangeEvent
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.InstrumentUpdateEvent
import com.lorrerel.profinanceapi.events2.PositionAddEvent
import com.lorrerel.profinanceapi.events2.PositionChangeEvent
import com.lorrerel.profinanceapi.events2.PositionRemoveEvent
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.events2.SessionUpdateEvent
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.cluster.BusinessRejectHandler
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage
import com.lorrerel.utils.AccessUtil
import com.lorrerel.utils.ClosePositionAndOrder
import com.lorrerel.utils.PFSHelper
import com.lorrerel.utils.ProductTypeFormatter
import com.lorrerel.utils.extensions.LinkAccountFilterKt.filterPositionByLinkAccount
import com.lorrerel.utils.extensions.PositionTextKt
import com.lorrerel.utils.extensions.isPhone
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.utils.extensions.isTablet as isTabletScreen
import com.lorrerel.utils.extensions.replaceAll
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class PositionsPresenter(
        private val context: Context,
        private val router: MainRouter,
        private val closePositionAndOrder: ClosePositionAndOrder,
        val preparePositionFields: PreparePositionFields
) : BaseMvpPresenterImpl<PositionsView>() {

    /**
     * Holds the bus subscriptions made in onResume; clear() in onPause disposes them but leaves
     * the container usable, so the next onResume can add to it again.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Rows the view renders, mixing PositionGroup, SuperPosition, CommonPosition and child
     * SubGroupPosition or SubSuperPosition entries; prepareList clears and refills it, so anything
     * put here elsewhere is lost on the next rebuild.
     */
    val positionList: MutableList<Any> = ArrayList()
    /**
     * Column titles, copied from preparePositionFields in initViews.
     */
    val positionTitleList: MutableList<String> = ArrayList()
    /**
     * Super position rows the user expanded; prepareList finds each in the rebuilt list with
     * indexOf and inserts its sub positions right after it.
     */
    private val openSuperPositionList: MutableSet<PositionItem> = LinkedHashSet()
    /**
     * Instrument groups the user expanded; prepareList locates each by indexOf and takes its
     * members from the fresh grouping by symbolInfo.
     */
    private val openPositionGroups: MutableSet<PositionGroup> = LinkedHashSet()


    /**
     * Position shown in the tablet detail pane; stays null until one is picked.
     */
    private var mCurrentPositionInList: Position? = null

    /**
     * RECONNECT only redraws the existing rows, while END_OF_RECONNECT rebuilds them through
     * initList, which also re-picks the tablet pane; other states are ignored.
     */
    private fun processSessionEvents(sessionEvent: SessionEvent) {
        when (sessionEvent.type) {
            ConnectionState.RECONNECT -> view?.updateList()
            ConnectionState.END_OF_RECONNECT -> initList()
            else -> {}
        }
    }

    /**
     * Clears the removed position from the expansion sets before rebuilding. Example: a group of
     * two loses one and stays open with one member; if it loses its last member, it leaves
     * openPositionGroups.
     */
    private fun removeItemFromList(item: Position) {
        openSuperPositionList.removeAll { it.position == item }
        // Only the first group whose symbolInfo matches is edited.
        val positionGroup = openPositionGroups.filter { it.symbolInfo == item.symbolInfo }.firstOrNull()
        positionGroup?.positions?.removeAll { it == item }

        openPositionGroups.removeAll { it.positions.isEmpty() }
        prepareList()
        view?.updateList()
        // Runs after prepareList because it checks whether positionList became empty.
        selectPreventItemInListIfTablet(item)
    }

    /**
     * On tablets, after a removal: an empty list routes to the empty state; if the removed
     * position was the one shown, the most recently opened remaining position by openTime is shown
     * and selected; otherwise the selection is kept.
     */
    private fun selectPreventItemInListIfTablet(item: Position) {
        isTablet {
            if (positionList.isEmpty()) {
                router.navigateToEmpty(EmptyPositionsState())
            }else if (item == mCurrentPositionInList) {
                filterPositionByLinkAccount(ServerApi.repositoryManager.dataCache.positionsDictionary.values).maxByOrNull { it.openTime }
                    ?.let {
                        router.showPosition(it)
                        mCurrentPositionInList = it
                        view?.selectPosition(it)
                    }
            }
        }
    }


    /**
     * Confirms switching a sub position's product type, then sends a modify request. If symbol
     * name, quantity, open price or precision is missing, it returns without showing any dialog.
     */
    private fun modifySubPosition(position: Position) {
        val symbolName = preparePositionFields.positionInfoMaker.getKeyItem(PositionDataField.FULL_SYMBOL_NAME, position)?.value ?: return
        val quantity = preparePositionFields.positionInfoMaker.getKeyItem(PositionDataField.QUANTITY, position)?.value ?: return
        val openPrice = preparePositionFields.positionInfoMaker.getKeyItem(PositionDataField.OPEN_PRICE, position)?.value ?: return

        val precision = position.symbolInfo?.instrument?.precision?.toInt() ?: return
        // Only INTRADAY maps to DELIVERY; every other type, DELIVERY included, maps to INTRADAY.
        val oppositeProductType = when (position.productType) {
            ProductType.INTRADAY -> ProductType.DELIVERY
            else -> ProductType.INTRADAY
        }
        val title = ProductTypeFormatter.format(position.productType, precision)
        val titleOpposite = ProductTypeFormatter.format(oppositeProductType, precision)

        DialogManager.createAlert {
            setTitle { context.getString(R.string.confirmation_modify_sub_position_title) }
            appendMessage(
                    {
                        String.format(
                                context.getString(R.string.confirmation_modify_sub_position),
                                title,
                                titleOpposite,
                                symbolName,
                                quantity,
                                openPrice)
                    })
            setOnOk {
                // The new type is set on a separately constructed Position, so the productType
                // field of the passed object is not reassigned here.
                val newPosition = Position(position)
                newPosition.productType = oppositeProductType
                ServerApi.repositoryManager.positionManager.modify(newPosition)
            }
        }
    }

    /**
     * Visibility comes from a boolean resource; nothing happens while the view or its context is
     * absent.
     */
    private fun isShowButtonCloseAllPositions() {
        view?.context?.resources?.let { resources ->
            view?.setCloseAllButtonVisible(
                    resources.getBoolean(R.bool.show_close_all_positions_button))
        }
    }

    private fun isShowTitle() {
        // The chart shows only when allowChart is true; a null account or null rules hides it.
        view?.setTabletChartVisible(ServerApi.connectionManager.account?.rules?.allowChart == true)
    }

    /**
     * Full refresh in fixed order: rebuild rows, redraw, then pick the tablet pane, which reads
     * the fresh positionList.
     */
    private fun initList() {
        prepareList()
        view?.updateView()
        initTabletChart()
    }

    /**
     * Keeps the current selection while it is still among the filtered positions; otherwise uses
     * the first row, taking a single row's position or a group's first member. A first row of
     * another type routes to the empty state and returns before anything is selected.
     */
    private fun initTabletChart() {
        if (isTabletScreen()) {
            if (positionList.isNotEmpty()) {
                val positions = filterPositionByLinkAccount(ServerApi.repositoryManager.dataCache.positionsDictionary.values)
                val position: Position? = if (mCurrentPositionInList == null || !positions.contains(mCurrentPositionInList)) {
                    val positionItem = positionList.first()
                    when (positionItem) {
                        is PositionItem -> positionItem.position
                        is PositionGroup -> positionItem.positions.first()
                        else -> {
                            router.navigateToEmpty(EmptyPositionsState())
                            return
                        }
                    }
                } else {
                    mCurrentPositionInList
                }

                position?.let {
                    router.showPosition(it)
                    mCurrentPositionInList = position
                    view?.selectPosition(position)
                }
            } else {
                router.navigateToEmpty(EmptyPositionsState())
            }
        }
    }

    /**
     * A position change only rebuilds and redraws; the tablet selection is left alone.
     */
    private fun changeItemInList() {
        prepareList()
        view?.updateView()
    }


    /**
     * On tablets, when the rebuilt list holds exactly one row, the newest filtered position is
     * shown and selected; that single row may be a group with several members.
     */
    private fun addItemToList() {
        prepareList()
        isTablet {
            if (positionList.size == 1) {
                filterPositionByLinkAccount(ServerApi.repositoryManager.dataCache.positionsDictionary.values).maxByOrNull { it.openTime }
                    ?.let {
                        router.showPosition(it)
                        mCurrentPositionInList = it
                        view?.selectPosition(it)
                    }
            }
        }

        view?.updateView()
    }

    /**
     * Filters cached positions by link account and sorts them newest first. A position is grouped
     * by symbol when its instrument positionMode byte equals the ordinal of MULTIPLE_POSITION or
     * MULTIPLE_POSITION_PER_SIDE and the session allows multi positions; any other becomes a row
     * of its own, a SuperPosition when positionID equals superPositionID, else a CommonPosition.
     */
    private fun prepareList() {
        val hashMap: MutableMap<SymbolInfo, PositionGroup> = LinkedHashMap()
        positionList.clear()

        filterPositionByLinkAccount(ServerApi.repositoryManager.dataCache.positionsDictionary.values)
                .sortedWith(compareByDescending<Position> { it.openTime }).forEach {
            // Positions without symbolInfo get no row at all.
            val symbolInfo = it.symbolInfo ?: return@forEach
            if (((symbolInfo.instrument.positionMode == PositionMode.MULTIPLE_POSITION.ordinal.toByte()
                            || symbolInfo.instrument.positionMode == PositionMode.MULTIPLE_POSITION_PER_SIDE.ordinal.toByte())
                            && AccountSession.isMultiPositionAllowed())) {
                if (hashMap.containsKey(symbolInfo)) {
                    hashMap[symbolInfo]?.positions?.add(it)
                } else {
                    // The group list starts with the newest position, since iteration runs newest
                    // first.
                    hashMap[symbolInfo] = PositionGroup(symbolInfo, mutableListOf(it))
                }
            } else {
                positionList.add(if (it.positionID == it.superPositionID) SuperPosition(it) else CommonPosition(it))
            }
        }

        // Groups go in front of single rows, ordered by their newest member. Example: group A
        // newest at openTime 5, group B at 9, a single row at 7 gives B, A, then the single row.
        positionList.addAll(0, hashMap.values.sortedWith(compareByDescending<PositionGroup> { group ->
            group.positions.maxBy { it.openTime }?.openTime
        }))

        // Each expanded group gets its members inserted right after it as SubGroupPosition rows,
        // newest first. indexOf runs after earlier inserts, so shifted indexes are accounted for.
        openPositionGroups.forEach {
            val subPositionIndex = positionList.indexOf(it) + 1
            val positions = hashMap[it.symbolInfo]?.positions
            positionList.addAll(subPositionIndex, positions?.map { position -> SubGroupPosition(position) } ?: emptyList())
        }

        // Runs after group children are placed, so each super position is found at its final
        // index; its sub positions are filtered by link account, sorted newest first and inserted
        // after it.
        openSuperPositionList.forEach { superPosition ->
            val subSuperPositionIndex = positionList.indexOf(superPosition) + 1
            val subPositionList = filterPositionByLinkAccount(superPosition.position.subPositions.values)
            positionList.addAll(subSuperPositionIndex, subPositionList.sortedWith(compareByDescending<Position> { it.openTime })
                    .map { position -> SubSuperPosition(position) })
        }
        // The empty-state flag follows the final row count, children included.
        view?.setEmptyState(positionList.isEmpty())
    }

    /**
     * Walks every cached position without the link-account filter used for display. Positions
     * whose account or symbol cannot be found are skipped. A position with no close errors is
     * marked, passed to updateOrder and closed for its full quantity; otherwise each error string
     * is wrapped in a BusinessRejectMessage and handed to BusinessRejectHandler.
     */
    private fun closeAll() {
        ServerApi.repositoryManager.dataCache.positionsDictionary.values.forEach { position ->
            ServerApi.repositoryManager.accounts.getAccount(position.accountId)
                    ?.let { account ->
                        (ServerApi.repositoryManager.dataCache.symbolMap[position.instrumentId] as SymbolInfo?)
                                ?.let { symbolInfo ->
                                    val list = PFSHelper.getPositionCloseButtonErrors(position, symbolInfo, account)
                                    if (list.isEmpty()) {
                                        position.errorCode = 77
                                        ServerApi.settingManager.updateOrder(position, 1)
                                        ServerApi.repositoryManager.positionManager.closeRecord(position, position
                                                .quantity)

                                    } else {
                                        list.forEach { error ->
                                            val rejectMessage = BusinessRejectMessage().apply {
                                                message = error
                                            }
                                            BusinessRejectHandler.INSTANCE.handle(rejectMessage)
                                        }
                                    }
                                }
                    }
        }
    }

    /**
     * Throws and catches an exception only to read the current call stack, then scans each frame
     * against fixed class and method names. The first match logs a debug line and returns true; a
     * stack with no match returns false. Close, modify, exercise and close-all use it to replace
     * the action with a warning.
     */
    private fun isBad(): Boolean {
        try {
            throw java.lang.Exception()
        } catch (e: java.lang.Exception) {
            var zygoteInitCallCount = 0
            for (stackTraceElement in e.stackTrace) {
                if ("com.android.internal.os.ZygoteInit" == stackTraceElement.className) {
                    // One ZygoteInit frame passes; the second one found makes the check return
                    // true.
                    zygoteInitCallCount++
                    if (zygoteInitCallCount == 2) {
                        ErrorLogger.debug(javaClass.name, "Substrate is active on the device.")
                        return true
                    }
                }
                if ("com.saurik.substrate.MS$2" == stackTraceElement.className && "invoked" == stackTraceElement.methodName) {
                    ErrorLogger.debug(
                            javaClass.name, "A method on the stack trace has been hooked using Substrate.")
                    return true
                }
                if ("de.robv.android.xposed.XposedBridge" == stackTraceElement.className && "main" == stackTraceElement.methodName) {
                    ErrorLogger.debug(javaClass.name, "Xposed is active on the device.")
                    return true
                }
                if ("de.robv.android.xposed.XposedBridge" == stackTraceElement.className && "handleHookedMethod" == stackTraceElement.methodName) {
                    ErrorLogger.debug(
                            javaClass.name, "A method on the stack trace has been hooked using Xposed.")
                    return true
                }

            }
            return false
        }

    }


    /**
     * Clears rows and expanded super positions only; openPositionGroups and the current selection
     * remain until initViews resets the sets.
     */
    override fun detachView() {
        positionList.clear()
        openSuperPositionList.clear()
        super.detachView()
    }

    /**
     * Toggles the group's expansion, rebuilds and redraws. On tablets, if the shown position
     * belongs to this group, the selection moves to the group's first member, which prepareList
     * adds newest first.
     */
    fun pressPositionGroup(positionGroup: PositionGroup) {
        if (openPositionGroups.contains(positionGroup)) {
            openPositionGroups.remove(positionGroup)
        } else {
            openPositionGroups.add(positionGroup)
        }

        prepareList()
        view?.updateView()

        isTablet {
            if (positionGroup.positions.contains(mCurrentPositionInList)) {
                val firstPosition = positionGroup.positions.first()
                router.showPosition(firstPosition)
                mCurrentPositionInList = firstPosition
                view?.selectPosition(firstPosition)
            }
        }
    }

    /**
     * Toggles a super position's expansion; unlike the group toggle it calls updateList and never
     * touches the tablet selection.
     */
    fun pressSuperPosition(positionItem: PositionItem) {
        if (openSuperPositionList.contains(positionItem)) {
            openSuperPositionList.remove(positionItem)
        } else {
            openSuperPositionList.add(positionItem)
        }

        prepareList()
        view?.updateList()
    }

    /**
     * On tablets, routing happens only when the tapped position differs from
     * ScreenSize.selectedPosition; the list is redrawn on every tap.
     */
    fun pressListItem(position: Position) {
        isTablet {
            if (position != ScreenSize.selectedPosition) {
                mCurrentPositionInList = position
                router.showPosition(position)
            }
        }

        view?.updateList()
    }

    /**
     * view.activity must be a MainActivity, since the cast throws otherwise.
     */
    override fun attachView(view: PositionsView) {
        super.attachView(view)
        val activity = view.activity as MainActivity
        activity.setNavigationEnabled(true)
    }

    /**
     * With the check passing, the position goes to closePositionAndOrder along with the code 74.
     */
    fun pressClosePosition(position: Position) {
        if (isBad()) {
            DialogManager.createAlertNotification {
                appendMessage { context.getString(R.string.secure_warning) }
            }
        } else {
            closePositionAndOrder.closePosition(position, 74)
        }
    }

    fun pressChart(position: Position) {
        router.showChart(position.instrumentId)
    }

    /**
     * Sub positions are switched in place through a confirmation dialog; other positions open the
     * modify screen.
     */
    fun pressModifyPosition(position: Position) {
        if (isBad()) {
            DialogManager.createAlertNotification {
                appendMessage { context.getString(R.string.secure_warning) }
            }
        } else {
            if (position.isSubPositionPosition) {
                modifySubPosition(position)
            } else {
                router.showModifyPosition(position, 74)
            }
        }
    }

    /**
     * Exercise is sent only after the user confirms the generated text.
     */
    fun pressExercisePosition(position: Position) {
        if (isBad()) {
            DialogManager.createAlertNotification {
                appendMessage { context.getString(R.string.secure_warning) }
            }
        } else {
            DialogManager.createAlert {
                appendMessage { PositionTextKt.getGenerateExerciseConfirmation(position) }
                setOnOk {
                    ServerApi.repositoryManager.positionManager.exercise(position)
                }
            }
        }
    }


    /**
     * Resets state before showing the screen: rows and both expansion sets are cleared and titles
     * reloaded; rows come back when onResume calls initList. The loading indicator shows only
     * while connected.
     */
    fun initViews() {
        isShowTitle()
        positionList.clear()
        openPositionGroups.clear()
        openSuperPositionList.clear()
        positionTitleList.replaceAll(preparePositionFields.positionTitlesList)
        isShowButtonCloseAllPositions()
        if (ServerApi.connectionManager.isConnected) {
            view?.showLoading()
        }
    }

    /**
     * Goes back only on phones; on tablets the tap does nothing.
     */
    fun pressWarning() {
        isPhone { router.back(1) }
    }

    fun backPress() {
        router.goToMain()
    }

    /**
     * Checks run in order: connection state, trading permission, the stack check, then a
     * confirmation. After OK, closeAll runs at once if AccessUtil invokes its first callback;
     * otherwise it runs only when the user taps the banner.
     */
    fun pressCloseAll() {
        // status 2 is the connected state
        if (ServerApi.connectionManager.state != 2) {
            DialogManager.createAlertNotification {
                appendMessage({
                    context.getString(
                            R.string.main_internet_not_connected)
                })
            }
        } else {
            if (AccountSession.isTradingAllowed) {
                if (isBad()) {
                    DialogManager.createAlertNotification {
                        appendMessage { context.getString(R.string.secure_warning) }
                    }
                } else {
                    DialogManager.createAlert {
                        setTitle { context.getString(R.string.pl_clear) }
                        setOnOk {
                            AccessUtil.INSTANCE.isAllowMarketDepth({
                                closeAll()
                            }, {
                                DialogManager.createBanner {
                                    setOnClick {
                                        closeAll()
                                    }
                                }
                            })
                        }
                    }
                }
            } else {
                DialogManager.createAlertNotification {
                    appendMessage({
                        context.getString(
                                R.string.alert_user_closed_for_trading)
                    })
                }
            }
        }
    }

    /**
     * Disposes the bus subscriptions, so no list updates happen while paused.
     */
    override fun onPause() {
        mCompositeDisposable.clear()
    }

    /**
     * initList runs before subscribing so the screen is current when events start arriving. Every
     * handler runs on the main thread, the same thread the tap methods change the shared lists
     * from.
     */
    override fun onResume() {
        initList()
        // An account change gets the same full refresh as initList, including a new tablet pane
        // pick.
        mCompositeDisposable.add(EventBus.observe(AccountChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    prepareList()
                    view?.updateView()
                    initTabletChart()
                })

        mCompositeDisposable.add(EventBus.observe(SessionEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    processSessionEvents(it)
                })

        // A session update rebuilds rows without touching the tablet selection.
        mCompositeDisposable.add(EventBus.observe(SessionUpdateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    prepareList()
                    view?.updateView()
                })

        mCompositeDisposable.add(EventBus.observe(PositionChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    changeItemInList()
                })

        mCompositeDisposable.add(EventBus.observe(PositionAddEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    addItemToList()
                })

        // The event's position is cast to Position, which throws for any other type.
        mCompositeDisposable.add(EventBus.observe(PositionRemoveEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    removeItemFromList(it.position as Position)
                })

        // Profit updates only redraw the existing rows; no rebuild happens.
        mCompositeDisposable.add(EventBus.observe(ProfitsUpdateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view?.updateList()
                })

        // Instrument updates redraw the view without rebuilding rows.
        mCompositeDisposable.add(EventBus.observe(InstrumentUpdateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view?.updateView()
                })
    }

}
