/*
 * Drives the products screen. It hides the main navigation, and on tablets the side panel, while
 * attached, then restores them on detach. It routes tab positions to the view and lets the user
 * pick a history period through a choice dialog.
 */
package com.lorrerel.view.main.products

import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.utils.enums.ESelectPeriod
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.view.main.MainActivity

class ProductsPresenter : BaseMvpPresenterImpl<ProductsView>() {

    /**
     * The dialog lists periods in this order, and nameItems maps the same list, so names and
     * values stay aligned by position.
     */
    private val historyPeriods = mutableListOf(ESelectPeriod.DAILY, ESelectPeriod.TWO_DAY_TO_DATE, ESelectPeriod.WEEK_TO_DATE, ESelectPeriod.MONTY_TO_DATE)
    /**
     * Period shown by the history tab and preselected in the dialog; it persists for this
     * presenter across tab switches.
     */
    private var currentHistoryPeriod = ESelectPeriod.DAILY

    /**
     * Undoes attachView's hiding before calling super.detachView.
     */
    override fun detachView() {
        (view?.getActivity() as MainActivity).setNavigationVisible(true)
        isTablet({
            (view?.getActivity() as MainActivity).setSidePanelVisible(true)
        })
        super.detachView()
    }

    fun pressProductCategory(position: Int){
        // Positions other than 0 to 2 are ignored.
        when(position){
            0 -> view?.showFirstCategory()
            1 -> view?.showSecondCategory()
            2 -> view?.showHistory(currentHistoryPeriod)
            else -> {}
        }
    }

    override fun attachView(view: ProductsView) {
        super.attachView(view)
        (view.getActivity() as MainActivity).setNavigationVisible(false)
        isTablet({
            (view.getActivity() as MainActivity).setSidePanelVisible(false)
        })

    }

    fun pressCalendar(){
        DialogManager.createChoiceItem<ESelectPeriod> {
            nameItems = {
                historyPeriods.map { StringManager.instance.getString(it.resourceID) }
            }
            itemsForNameItems = {
                historyPeriods
            }
            currentItem = {
                currentHistoryPeriod
            }
            // Stores the choice first, so the next dialog and history tab use it, then refreshes
            // the history.
            onCompleteSelectItem = {
                currentHistoryPeriod = it
                view?.showHistory(currentHistoryPeriod)
            }
        }
    }
}
