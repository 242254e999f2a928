package com.lorrerel.view.main.portfolioaccount

import com.lorrerel.core.menu.Menu
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.mvp.BaseMvpView
import com.lorrerel.view.main.menu.MenuPresenter

/** The portfolio app's account panel: the menu items that are not in the navigation bar. */
class PortfolioAccountPresenter(private val menuPresenter: MenuPresenter) : BaseMvpPresenterImpl<BaseMvpView>() {

    val menuItems: List<Menu>
        get() = menuPresenter.menuList

    fun pressMenuItem(menu: Menu) = menuPresenter.select(menu)
}
