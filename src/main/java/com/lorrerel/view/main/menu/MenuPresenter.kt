package com.lorrerel.view.main.menu

import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.core.menu.ChangeTradePasswordMenu
import com.lorrerel.core.menu.EventLogMenu
import com.lorrerel.core.menu.ExitMenu
import com.lorrerel.core.menu.HelpMenu
import com.lorrerel.core.menu.Menu
import com.lorrerel.core.menu.MenuAboutApp
import com.lorrerel.core.menu.MenuAlerts
import com.lorrerel.core.menu.MenuBrokerInfo
import com.lorrerel.core.menu.MenuChangePassword
import com.lorrerel.core.menu.MenuLock
import com.lorrerel.core.menu.MenuMore
import com.lorrerel.core.menu.MenuNews
import com.lorrerel.core.menu.MenuOrderEntry
import com.lorrerel.core.menu.MenuOrders
import com.lorrerel.core.menu.MenuPortfolioGrowth
import com.lorrerel.core.menu.MenuPositions
import com.lorrerel.core.menu.MenuProducts
import com.lorrerel.core.menu.MenuWatchlist
import com.lorrerel.core.menu.MenuWithdrawal
import com.lorrerel.core.menu.SettingsMenuItem
import com.lorrerel.core.menu.TimeAndSalesMenuItem
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.models.enums.TradingPassword
import com.lorrerel.utils.enums.AppType
import com.lorrerel.view.main.MainRouter
import com.lorrerel.view.main.changePassword.ChangePasswordType
import com.lorrerel.view.main.withdrawal.WithdrawalPresenter

/**
 * Builds the app's menus: [menu] is the navigation bar (a few screens and "More"), [menuList] the rest,
 * shown by the More screen and the account panel. Items the session does not allow are left out.
 */
class MenuPresenter(private val router: MainRouter, private val withdrawal: () -> WithdrawalPresenter) {

    val menu: MutableList<Menu> = mutableListOf()
    @get:JvmName("menuList")
    val menuList: MutableList<Menu> = mutableListOf()

    private var refreshListener: (() -> Unit)? = null
    private var onReady: (() -> Unit)? = null
    private var isReady = false

    fun setRefreshListener(listener: () -> Unit) {
        refreshListener = listener
    }

    /** [listener] runs once, on the first [refresh]: the screen is shown then, and the router is attached. */
    fun setOnReady(listener: () -> Unit) {
        onReady = listener
    }

    /** A copy of the current [menuList], as of the last [refresh]. */
    fun getMenuList(): MutableList<Menu> = menuList.toMutableList()

    fun select(item: Menu) {
        if (item is Menu.StaticMenu) item.onPress.invoke()
        else if (item is Menu.ExternalLinkMenu) router.showBrowser(item.id, item.title, item.url)
    }

    fun refresh() {
        menu.clear()
        menu.addAll(createNavigationMenu())
        menuList.clear()
        menuList.addAll(createMenuList())
        if (!isReady) {
            isReady = true
            onReady?.invoke()
        }
        refreshListener?.invoke()
    }

    private fun createNavigationMenu(): List<Menu> {
        val items: List<Menu.StaticMenu> = if (AppSession.AccountSession.appType == AppType.PORTFOLIO_APP)
            listOf(MenuPortfolioGrowth { router.showPortfolioGrowth() }, MenuWatchlist { router.showTradingStart() }, MenuNews { router.showNews() })
        else
            listOf(MenuWatchlist { router.showTradingStart() }, MenuOrders { router.showOrders() }, MenuOrderEntry { router.showOrderEntry() },
                MenuAlerts { router.showAlerts() })
        return items.filter { it.isVisible } + MenuMore { router.showMore() }
    }

    /** The lock item: locks trading while it is unlocked, else asks the trading password, which unlocks it. */
    private fun pressLock() {
        val passwords = ServerApi.repositoryManager.passwordBox
        if (passwords.isTradeAllow) {
            passwords.isTradeAllow = false
            ServerApi.INSTANCE.busManager.publish(SessionEvent(ConnectionState.TRADE_ALLOWED))
        } else DialogManager.createTradePassword {}
    }

    /** The items that are not in the navigation bar, in the order the More screen lists them. */
    fun createMenuList(): MutableList<Menu> {
        val items = mutableListOf<Menu.StaticMenu>(
            MenuPositions { router.showPositionsAndAssets() },
            MenuProducts { router.showProducts() },
            MenuWithdrawal { withdrawal().showDialog() },
            MenuNews { router.showNews() },
            TimeAndSalesMenuItem { router.showTimeAndSales() },
            EventLogMenu { router.showEventLog() },
            MenuBrokerInfo { router.showBrokerInfo() },
            SettingsMenuItem { router.showSettings() },
            MenuChangePassword { router.showChangePassword(ChangePasswordType.CHANGE_PASSWORD) },
            ChangeTradePasswordMenu { router.showChangePassword(ChangePasswordType.CHANGE_TRADE_PASSWORD) },
            MenuLock { pressLock() },
            HelpMenu { router.showOnBoarding() },
            MenuAboutApp { router.showAboutApp() },
            ExitMenu { router.logout() })
        // the lock item while the server asks a trading password
        if (ServerApi.instance.tradingPassword == TradingPassword.Companion.none()) items.removeAll { it is MenuLock }
        val inBar = menu.map { it.javaClass }
        // the broker's enabled links follow the app's items
        val links = ServerApi.repositoryManager.dataCache.externalLinks.values.filter { it.isEnabled }.sortedBy { it.id }
        return (items.filter { it.isVisible && it.javaClass !in inBar } + links.map { Menu.ExternalLinkMenu(it.id, it.name ?: "", it.url) }).toMutableList()
    }
}
