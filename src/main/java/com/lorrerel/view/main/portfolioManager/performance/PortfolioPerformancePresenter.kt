/*
 * Runs a portfolio performance screen for the active account. It builds a sortable list of
 * portfolio instruments from the shared repository state, attaches the account's super positions
 * and appends the total row. It then feeds that list, a sector diagram, total returns and the
 * projected balance to the view. updateModel is the central rebuild, called from onResume and from
 * several event-bus subscriptions set up in onCreate, each delivered on the main thread.
 * performanceList and currentItem are shared by sorting, item presses and diagram updates, and
 * sector indices are always looked up in the list's current order.
 */
package com.lorrerel.view.main.portfolioManager.performance

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.core.models.processors.portfolio.PortfolioAssetRowBuilder
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.AllocationMetric
import com.lorrerel.profinanceapi.events2.AccountChangeEvent
import com.lorrerel.profinanceapi.events2.InstrumentNewEvent
import com.lorrerel.profinanceapi.events2.PortfolioAccountEvent
import com.lorrerel.profinanceapi.events2.PortfolioModelEvent
import com.lorrerel.profinanceapi.events2.PortfolioRealtimeStatisticsEvent
import com.lorrerel.profinanceapi.events2.PortfolioRemoveModelEvent
import com.lorrerel.profinanceapi.events2.PositionAddEvent
import com.lorrerel.profinanceapi.events2.PositionRemoveEvent
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument
import com.lorrerel.profinanceapi.models.records.PortfolioInvestor
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.utils.numbers.isValid
import com.lorrerel.utils.PortfolioManagmentColors
import com.lorrerel.utils.StringCurrencyKt.addCurrency
import com.lorrerel.utils.enums.SortDirectionType
import com.lorrerel.utils.extensions.findIndex
import com.lorrerel.utils.extensions.formatAmount
import com.lorrerel.utils.extensions.formatValue
import com.lorrerel.utils.extensions.getChangeColor
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.utils.extensions.replaceContent
import com.lorrerel.utils.extensions.weak
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The router is used only to open instrument details, and the row builder supplies the sort
 * columns and their headers.
 */
class PortfolioPerformancePresenter(
        private val router: MainRouter,
        private val context: Context,
        val preparePerformanceFields: PortfolioAssetRowBuilder
) : BaseMvpPresenterImpl<PortfolioPerformanceView>() {

    /**
     * Column index passed to getColumn; it starts at column 0.
     */
    private var mSortBy: Int = 0
    /**
     * Toggled or reset by getNewSortDirection each time a column header is pressed.
     */
    private var mSortDirection = SortDirectionType.SORT_DIRECTION_DOWN

    companion object {
    }

    /**
     * Rows in display order; the sector diagram also draws its rows in this order, so both must be
     * rebuilt together after a re-sort.
     */
    val performanceList: MutableList<PortfolioInstrument> = mutableListOf()
    /**
     * The selected row, cleared on account change and, on tablets, replaced by the list's last
     * element after every updateModel.
     */
    var currentItem: PortfolioInstrument? = null

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Only super positions of the active account are kept; the matching asset is updated in place,
     * and no view refresh happens here.
     */
    private fun addPosition(position: Position) {
        if (position.isSuperPosition()) {
            val accountId = position.accountId
            val isAccount = accountId == mAccount?.account?.accountId

            if (isAccount) {
                mAccount?.portfolioAssets?.assets?.get(position.symbolID)?.position = position
            }
        }
    }

    /**
     * Mirrors addPosition, detaching the position so the asset no longer counts toward sector
     * selection.
     */
    private fun removePosition(position: Position) {
        if (position.isSuperPosition()) {
            val accountId = position.accountId
            val isAccount = accountId == mAccount?.account?.accountId

            if (isAccount) {
                mAccount?.portfolioAssets?.assets?.get(position.symbolID)?.position = null
            }
        }

    }

    /**
     * Looked up again on every access from the active account id, so it follows account switches
     * and is null until metrics for that account exist.
     */
    private val mAccount: PortfolioInvestor?
        get() {
            val accountType = AppSession.accountSession.activeAccount().id
            return ServerApi.repositoryManager.state.accountMetricsMap[accountType]
        }

    // Only items with a position or the continuous item take part in the sector diagram
    private fun sectorDiagramIndex(item: PortfolioInstrument?): Int? {
        // A null item, or one with no position that is not continuous, yields null, meaning no
        // sector is selected.
        return (when {
            item?.position != null -> performanceList
            item?.isContinuous ?: false -> performanceList
            else -> null
        })?.findIndex(item)
    }

    /**
     * Precision falls back to 2 decimals when the trading account has no asset type; the formatted
     * amount then gets the account's currency added.
     */
    private val projectedBalance: String
        get() {
            val accountBalance = AppSession.accountSession.activeTradingAccount()
            val balance = accountBalance.balance
            val assetType = accountBalance.assetType
            val precision = assetType?.precision ?: 2
            val formattedBalance = balance.formatAmount(precision)
            return addCurrency(formattedBalance, accountBalance)
        }

    /**
     * After this call the list is never empty: it holds either one blank placeholder instrument or
     * every asset plus the total row.
     */
    private fun createPerformanceList() {
        performanceList.clear()

        val assetsMap = ServerApi.repositoryManager.state.portfolioAssetsMap
        // -1 is used as the lookup key when there is no account, so the placeholder path is taken.
        val accountId = mAccount?.accountId ?: -1
        val assets = assetsMap[accountId]

        if (assets == null) {
            performanceList.add(PortfolioInstrument())
            return
        }

        // Positions are attached from the global dictionary on each rebuild, so assets pick up
        // positions that arrived before this presenter subscribed.
        ServerApi.repositoryManager
                .state
                .positionsDictionary
                .values
                .forEach { position ->
                    val isSuperPosition = position.isSuperPosition()
                    val accountId = position.accountId
                    val isAccount = accountId == mAccount?.account?.accountId

                    if (isSuperPosition && isAccount) {
                        assets.assets[position.symbolID]?.position = position
                    }
                }

        val unsortedList = assets.assets.values.toMutableList()
        // The total row is added before sorting, so it is ordered together with the instrument
        // rows.
        unsortedList.add(assets.totalInstrument)

        performanceList.addAll(unsortedList)

        sortPerformanceList()
    }

    fun pressSortList(sortBy: Int) {
        // The new direction depends on the previous column, so it must be computed before mSortBy
        // is overwritten.
        mSortDirection = mSortDirection.getNewSortDirection(mSortBy, sortBy)
        mSortBy = sortBy

        sortPerformanceList()
        // Rebuilt because the diagram rows follow the list order; the selected sector index is
        // then looked up again for the new order.
        createSectorDiagram()

        view?.setSelectedSector(sectorDiagramIndex(currentItem))
        view?.setSortDirection(mSortDirection)
        view?.notifyDataSetChanged()
    }

    private fun sortPerformanceList() {
        // An unknown column leaves the list unsorted.
        val column = preparePerformanceFields.getColumn(mSortBy)

        if (column != null) {
            val sorted = when (mSortDirection) {
                // UP is the comparator order reversed; any direction other than UP or DOWN returns
                // without sorting.
                SortDirectionType.SORT_DIRECTION_UP -> performanceList.sortedWith(column.comparator).reversed()
                SortDirectionType.SORT_DIRECTION_DOWN -> performanceList.sortedWith(column.comparator)
                else -> return
            }

            // Copies the result into the existing list, so the list reference the view holds stays
            // valid.
            performanceList.replaceContent(sorted.toMutableList())
        }
    }

    override fun attachView(view: PortfolioPerformanceView) {
        super.attachView(view)

        (view.activity as MainActivity).setDrawerEnabled(true)

        view.setColumnHeaders(
                preparePerformanceFields.getColumnHeader(0),
                preparePerformanceFields.getColumnHeader(1))
    }

    override fun detachView() {
        super.detachView()
        // The rows are dropped on detach; the next updateModel rebuilds them.
        performanceList.clear()
    }

    fun pressItem(item: PortfolioInstrument?) {
        // On tablets, pressing the already-selected item does nothing; otherwise the press always
        // proceeds.
        if (currentItem == item && isTablet()) return

        currentItem = item

        isTablet {
            router.openInstrumentDetails()
        }

        view?.highlightSector(sectorDiagramIndex(item))
        view?.notifyDataSetChanged()
    }

    private fun createSectorDiagram() {
        view?.clearRows()

        // Statistics are keyed by the account id, with -1 when there is no account.
        val portfolioAssetId: Int = mAccount?.account?.accountId ?: -1
        val statisticsData = ServerApi.repositoryManager.state.portfolioTotalsMap[portfolioAssetId]

        // Rows are always cleared, but none are added when no totals exist for the account.
        statisticsData?.let { totals ->
            performanceList.forEach {
                // The continuous row shows the portfolio total; other rows show their symbol's
                // value, or 0.0 when the symbol or its value is missing.
                if (it.isContinuous) {
                    view?.showRowValue(
                            PortfolioManagmentColors.getColor(context, it.symbolID),
                            totals.totalValue)
                } else {
                    view?.showRowValue(
                            PortfolioManagmentColors.getColor(context, it.symbolID),
                            it.symbolID?.let { symbolID -> totals.valuesBySymbol[symbolID] } ?: 0.0)
                }
            }
        }
    }

    private fun updateTotalReturns() {
        val account = mAccount
        // An invalid balance becomes null, and the no-value string is then shown without the
        // percent placeholder.
        val change = account?.takeIf { it.balance.isValid() }?.balance
        val returnValueString = change?.let { it.formatValue(2) }
                ?: StringManager.getString(R.string.no_value_one)
        val changeColor = getChangeColor(mAccount?.change, context)
        // The arrow follows the sign of change, not of the balance: for example, change -0.4 gives
        // ▼ in front of the formatted balance, and zero or null gives no arrow.
        val upDownDirection = mAccount?.change?.let {
            when {
                it > 0 -> "\u25B2" //▲
                it < 0 -> "\u25BC" //▼
                else -> ""
            }
        } ?: ""

        view?.setTotalReturns(
                if (change == null) returnValueString
                else StringManager.getString(R.string.percent_placeholder)
                        .format(upDownDirection + returnValueString),
                changeColor)
    }

    private fun updateModel() {
        // The list is built first because createSectorDiagram iterates it.
        createPerformanceList()
        createSectorDiagram()
        updateTotalReturns()

        view?.apply {
            updateSectorDiagram()
            notifyDataSetChanged()
            setProjectedBalance(projectedBalance)
            // Since createPerformanceList never leaves the list empty, this always hides the
            // loading indicator.
            showLoading(performanceList.isEmpty())
        }

        isTablet {
            currentItem = performanceList.last()
            view?.showCurrentItem(currentItem)
            router.openInstrumentDetails()
            view?.highlightSector(sectorDiagramIndex(currentItem))
        }
    }

    override fun onResume() {
        // Loading is shown while the portfolio request is issued, then updateModel refreshes from
        // the current state.
        view?.showLoading(true)

        mAccount?.accountId?.let { accountId ->
            ServerApi.repositoryManager.portfolioRequests.request(accountId)
        }

        updateModel()
    }

    fun onCreate() {
        mCompositeDisposable.apply {
            // Filtered to the active account, and debounced so a burst of model events causes one
            // rebuild once 100 ms pass without a new event.
            add(EventBus.observe(PortfolioModelEvent::class.java)
                    .filter { it.modelId == mAccount?.accountId }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateModel() })
            add(EventBus.observe(PortfolioRemoveModelEvent::class.java)
                    .filter { it.modelId == mAccount?.accountId }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateModel() })
            add(EventBus.observe(AccountChangeEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        currentItem = null
                        // An id of -1 is treated as no portfolio, so the screen refreshes
                        // immediately instead of issuing a request.
                        val portfolioModelId = mAccount?.accountId?.takeIf { it != -1 }
                        if (portfolioModelId != null) {
                            ServerApi.repositoryManager.portfolioRequests.request(portfolioModelId)
                        } else {
                            updateModel()
                        }
                    })
            // Only the balance and the row values are refreshed; the list is neither rebuilt nor
            // re-sorted.
            add(EventBus.observe(ProfitsUpdateEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        view?.setProjectedBalance(projectedBalance)
                        view?.refreshRows()
                    })
            // The total-return metric only updates the header; any other metric redraws the
            // diagram and re-selects the current sector.
            add(EventBus.observe(PortfolioRealtimeStatisticsEvent::class.java)
                    .filter({ event ->
                        event.message.accountId == mAccount?.account?.accountId
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        if (event.message.metric == AllocationMetric.TOTAL_RETURN)
                            updateTotalReturns()
                        else {
                            createSectorDiagram()
                            view?.setSelectedSector(sectorDiagramIndex(currentItem))
                        }
                    })
            // The position is cast to Position and applied in place with no view refresh.
            add(EventBus.observe(PositionAddEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { addPosition(it.position as Position) })
            add(EventBus.observe(PositionRemoveEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { removePosition(it.position as Position) })
            add(EventBus.observe(PortfolioAccountEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateModel() })
            // throttleLast lets at most one rebuild per second through, using the latest event in
            // each window.
            add(EventBus.observe(InstrumentNewEvent::class.java)
                    .throttleLast(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateModel() })
        }
    }

    override fun onPause() {
        // clear disposes every subscription, so events stop until onCreate subscribes again.
        mCompositeDisposable.clear()
    }
}
