package com.lorrerel.view.main.portfolioManager.growth

import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.models.data.PortfolioGrowsData
import com.lorrerel.core.models.processors.portfolio.PrepareGrowsFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.PortfolioGrowthEvent
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.enums.SortDirectionType
import com.lorrerel.utils.extensions.replaceContent
import com.lorrerel.view.main.portfoliogrowthchart.PortfolioGrowthChartPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** The portfolio growth table's presenter, with its chart's presenter and the table's columns. */
class PortfolioGrowthPresenter(
        private val chartPresenter: PortfolioGrowthChartPresenter,
        private val prepareGrowsFields: PrepareGrowsFields
) : BaseMvpPresenterImpl<PortfolioGrowthView>() {

    /** The table's rows (a date and its balance), in the order of the column sorted last. */
    val growsList: MutableList<PortfolioGrowsData> = mutableListOf()

    private var mSortBy: Int = 0
    private var mSortDirection = SortDirectionType.SORT_DIRECTION_DOWN
    /** The id of the growth request of this showing; its answer alone fills the screen. */
    private var uniqueId = -1
    private val mCompositeDisposable = CompositeDisposable()

    override fun attachView(view: PortfolioGrowthView) {
        super.attachView(view)
        val headers = prepareGrowsFields.getColumnHeader()
        view.setColumnHeaders(headers[0], headers[1])
    }

    /** Asks the server for the account's growth; the answer fills the table and the chart. */
    override fun onResume() {
        uniqueId = SequenceCounter.nextValue()
        mCompositeDisposable.add(EventBus.observe(PortfolioGrowthEvent::class.java)
                .filter { it.responceId == uniqueId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    growsList.replaceContent(event.groups.map { prepareGrowsFields.getColumnValue(it) })
                    sortGrowsList()
                    chartPresenter.setData(event.groups)
                    view?.updateList()
                })
        AppSession.AccountSession.getInstance().account?.let { ServerApi.repositoryManager.portfolioBox.makeGrowthRequest(it, uniqueId) }
    }

    override fun onPause() {
        mCompositeDisposable.clear()
    }

    fun pressSortList(sortBy: Int) {
        mSortDirection = mSortDirection.getNewSortDirection(mSortBy, sortBy)
        mSortBy = sortBy
        sortGrowsList()
        view?.setSortDirection(mSortDirection)
        view?.updateList()
    }

    private fun sortGrowsList() {
        growsList.sortWith(prepareGrowsFields.getColumnComparator(mSortBy, mSortDirection))
    }
}
