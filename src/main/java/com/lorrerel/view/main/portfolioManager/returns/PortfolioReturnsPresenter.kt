package com.lorrerel.view.main.portfolioManager.returns

import android.content.Context
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.models.data.ReturnsDateItem
import com.lorrerel.core.models.data.ReturnsItem
import com.lorrerel.core.models.processors.portfolio.PortfolioReturnRowBuilder
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.events.PortfolioMonthlyReturnsEvent
import com.lorrerel.profinanceapi.models.records.PortfolioReturnsData
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.enums.SortDirectionType
import com.lorrerel.utils.extensions.replaceContent
import com.lorrerel.view.main.portfolioreturns.chart.PortfolioReturnsChartPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** The portfolio returns list's presenter, with its chart's presenter and the rows' builder. */
class PortfolioReturnsPresenter(
        private val context: Context,
        private val chartPresenter: PortfolioReturnsChartPresenter,
        private val rowBuilder: PortfolioReturnRowBuilder
) : BaseMvpPresenterImpl<PortfolioReturnsView>() {

    /** The list's rows: each month's row, followed by its assets' rows while it is open. */
    val returnsList: MutableList<ReturnsItem> = mutableListOf()

    private val months: MutableList<ReturnsDateItem> = mutableListOf()
    /** The open months, by their start. */
    private val openMonths: MutableSet<Long> = mutableSetOf()
    private var mSortBy: Int = 0
    private var mSortDirection = SortDirectionType.SORT_DIRECTION_DOWN
    /** The id the returns requests of this showing share; their merged answer alone fills the screen. */
    private var uniqueId = -1
    private val mCompositeDisposable = CompositeDisposable()

    override fun attachView(view: PortfolioReturnsView) {
        super.attachView(view)
        val headers = rowBuilder.getMainColumnHeader()
        view.setColumnHeaders(headers[0], headers[1])
    }

    /** Asks the server for the account's monthly returns (the portfolio's, its instruments' and its cash's). */
    override fun onResume() {
        uniqueId = SequenceCounter.nextValue()
        mCompositeDisposable.add(EventBus.observe(PortfolioMonthlyReturnsEvent::class.java)
                .filter { it.uniqueId == uniqueId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    months.replaceContent(event.data.values.map { rowBuilder.createReturnRow(it as PortfolioReturnsData) })
                    chartPresenter.setData(months.sortedBy { it.data.timestamp })
                    updateList()
                })
        AppSession.AccountSession.getInstance().account?.let { ServerApi.repositoryManager.portfolioBox.makeReturnRequest(it, uniqueId) }
    }

    override fun onPause() {
        mCompositeDisposable.clear()
    }

    /** A month's row opens its assets' rows under it, or closes them. */
    fun pressMonth(month: ReturnsDateItem) {
        if (!openMonths.remove(month.data.id)) openMonths.add(month.data.id)
        updateList()
    }

    fun pressSortList(sortBy: Int) {
        mSortDirection = mSortDirection.getNewSortDirection(mSortBy, sortBy)
        mSortBy = sortBy
        view?.setSortDirection(mSortDirection)
        updateList()
    }

    /** The months in the sorted column's order, each open one followed by its assets in the same column's order. */
    private fun updateList() {
        months.sortWith(rowBuilder.getMainColumnComparator(mSortBy, mSortDirection))
        returnsList.replaceContent(months.flatMap { month ->
            listOf<ReturnsItem>(month) +
                    if (month.data.id in openMonths) month.assets.sortedWith(rowBuilder.getInnerColumnComparator(mSortBy, mSortDirection)) else emptyList()
        })
        view?.updateList()
    }
}
