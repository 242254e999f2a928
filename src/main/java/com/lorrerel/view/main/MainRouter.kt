package com.lorrerel.view.main

import com.lorrerel.view.main.browser.BrowserFragment
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.AlertMessage
import com.lorrerel.core.models.data.BookOrder
import com.lorrerel.core.models.data.EmptyPositionsState
import com.lorrerel.core.models.data.EmptyWatchlistEvent
import com.lorrerel.core.models.data.ScreenSize
import com.lorrerel.mvp.BaseMvpView
import com.lorrerel.mvp.BaseRouter
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.Instrument
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.models.records.ProductDocument
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.view.login.LoginActivity
import com.lorrerel.view.main.aboutApp.AboutAppFragment
import com.lorrerel.view.main.alert.CreateAlertFragment
import com.lorrerel.view.main.alerts.AlertsFragment
import com.lorrerel.view.main.assets.AssetsFragment
import com.lorrerel.view.main.brokerInfo.BrokerInfoFragment
import com.lorrerel.view.main.changePassword.ChangePasswordFragment
import com.lorrerel.view.main.changePassword.ChangePasswordRouter
import com.lorrerel.view.main.changePassword.ChangePasswordType
import com.lorrerel.view.main.chart.ChartFragment
import com.lorrerel.view.main.dealTicket.DealTicketFragment
import com.lorrerel.view.main.enummap.OptionsMasterChartFragment
import com.lorrerel.view.main.event.EventFragment
import com.lorrerel.view.main.help.HelpFragment
import com.lorrerel.view.main.ideas.ideasList.IdeasFragment
import com.lorrerel.view.main.ideasdetails.IdeasDetailFragment
import com.lorrerel.view.main.lookup.LookupFragment
import com.lorrerel.view.main.marketOperation.orderEntry.OrderEntryFragment
import com.lorrerel.view.main.marketOperation.orderModify.OrderModifyFragment
import com.lorrerel.view.main.marketdepth.MarketDepthFragment
import com.lorrerel.view.main.more.MoreFragment
import com.lorrerel.view.main.news.details.NewsDetailFragment
import com.lorrerel.view.main.news.newsList.NewsFragment
import com.lorrerel.view.main.optionMaster.options.OptionsMasterFragment
import com.lorrerel.view.main.orders.OrdersFragment
import com.lorrerel.view.main.portfolioManager.growth.PortfolioGrowthFragment
import com.lorrerel.view.main.portfolioManager.metrics.PortfolioMetricsFragment
import com.lorrerel.view.main.portfolioManager.metrics.lookup.PortfolioMetricsLookupFragment
import com.lorrerel.view.main.portfolioManager.performance.PortfolioPerformanceFragment
import com.lorrerel.view.main.portfolioManager.returns.PortfolioReturnsFragment
import com.lorrerel.view.main.positionModify.PositionModifyFragment
import com.lorrerel.view.main.positions.PositionsFragment
import com.lorrerel.view.main.positionsandassets.PositionsAndAssetsFragment
import com.lorrerel.view.main.products.ProductsFragment
import com.lorrerel.view.main.products.catalogue.document.documents.ProductDocumentsFragment
import com.lorrerel.view.main.settings.SettingsFragment
import com.lorrerel.view.main.snapshot.SnapshotFragment
import com.lorrerel.view.main.symbolinfo.InfoFragment
import com.lorrerel.view.main.timeAndSales.TimeAndSalesFragment
import com.lorrerel.view.main.watchlist.WatchlistFragment
import java.lang.ref.WeakReference

/**
 * Navigation inside MainActivity: screens replace each other in the content container (tablets show
 * details in the side panel), the lookup is laid over the content, dialogs float.
 */
class MainRouter(private val context: Context) : BaseRouter(), ChangePasswordRouter {
    // The Java screens' companions are read into a value first: Kotlin reads X.Companion.f() as the
    // nested class's static f.

    private val container = R.id.mainContainer

    private val detailContainer get() = if (MainApp.isTablet) R.id.mainSidePanel else container

    private fun show(fragment: Fragment, tag: String, target: Int = container) {
        // another screen closes the lookup laid over the content, as its close does
        getFragmentManager().get()?.popBackStack("LookupFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (target == R.id.mainSidePanel) getActivity().get()?.findViewById<View>(target)?.visibility = View.VISIBLE
        navigateTo(fragment, tag, target, true, null, false)
    }

    fun onBackPress() {
        val manager = getFragmentManager().get() ?: return
        val current = manager.findFragmentById(container)
        if (manager.backStackEntryCount > 1) back(1, 1)
        else if (current is BaseMvpView) getActivity().get()?.moveTaskToBack(true)
    }

    fun isShowing(tag: String): Boolean = getFragmentManager().get()?.findFragmentByTag(tag)?.isVisible == true

    /** Leaves the main screen for the sign-in screen; the session is over. */
    fun showStartFragment() {
        val activity = getActivity().get() ?: return
        activity.startActivity(Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }

    /** A changed password ends the session: sign in again with it. */
    override fun goToLoginFromChangePassword() = logout()

    fun logout() {
        ServerApi.connectionManager.logout()
        showStartFragment()
    }

    /** The positions screen asks for the main screen: the start screen of the app type. */
    fun goToMain() {
        clearBackStack()
        showTradingStart()
    }

    fun showTradingStart(): Unit = show(WatchlistFragment.newInstance(), "WatchlistFragment")

    fun showPortfolioStart() {
        val companion = PortfolioPerformanceFragment.Companion
        show(companion.newInstance(), "PortfolioPerformanceFragment")
    }

    fun showPortfolioGrowth(): Unit = show(PortfolioGrowthFragment.newInstance(), "PortfolioGrowthFragment")

    fun showPortfolioReturns(): Unit = show(PortfolioReturnsFragment.newInstance(), "PortfolioReturnsFragment")

    fun showPortfolioMetrics(): Unit = show(PortfolioMetricsFragment.newInstance(), "PortfolioMetricsFragment")

    fun showPortfolioMetricsLookup(): Unit = show(PortfolioMetricsLookupFragment.newInstance(), "PortfolioMetricsLookupFragment")

    fun showOrders() {
        val companion = OrdersFragment.Companion
        show(companion.newInstance(), "OrdersFragment")
    }

    fun showOrderEntry(): Unit = openOrderEntry(null, 71)

    fun showAlerts(): Unit = show(AlertsFragment.newInstance(), "AlertsFragment")

    fun showMore() {
        val companion = MoreFragment.Companion
        show(companion.newInstance(), "MoreFragment")
    }

    fun showNews() {
        val companion = NewsFragment.Companion
        show(companion.createFragment(), "NewsFragment")
    }

    fun showNewsDetail(routeId: Int?, newsId: Long): Unit = show(NewsDetailFragment.newInstance(routeId, newsId), "NewsDetailFragment", detailContainer)

    fun showTimeAndSales() {
        val companion = TimeAndSalesFragment.Companion
        show(companion.newInstance(), "TimeAndSalesFragment")
    }

    fun showEventLog(): Unit = show(EventFragment.newInstance(), "EventFragment")

    fun showSettings(): Unit = show(SettingsFragment.newInstance(), "SettingsFragment")

    fun showOnBoarding(): Unit = show(HelpFragment.newInstance(), "HelpFragment")

    /** The in-app browser on a link of the broker's. */
    fun showBrowser(linkId: Long, title: String, url: String): Unit = show(BrowserFragment.newInstance(linkId, title, url), "BrowserFragment")

    fun showBrokerInfo(): Unit = showDialog(BrokerInfoFragment.companion.newInstance(), "BrokerInfoFragment")

    fun showAboutApp(): Unit = showDialog(AboutAppFragment.newInstance(), "AboutAppFragment")

    fun showChangePassword(type: ChangePasswordType): Unit = showDialog(ChangePasswordFragment.newInstance(type), "ChangePasswordFragment")

    fun showSnapshot(): Unit = showDialog(SnapshotFragment.newInstance(), "SnapshotFragment")

    /** A trade-status report arrived: the account panel (in the drawer) shows the account's state. */
    fun showAccountInfo(account: Account?, isTradeStatus: Boolean) {
        (getActivity().get() as? MainActivity)?.openMainMenu()
    }

    fun openTradingIdeas(): Unit = show(IdeasFragment.newInstance(), "IdeasFragment")

    fun openTradingIdea(id: Long?): Unit = show(IdeasDetailFragment.newInstance(id), "IdeasDetailFragment", detailContainer)

    fun openIdea(id: Long?): Unit = openTradingIdea(id)

    fun showChart(symbolId: SymbolID?): Unit = show(ChartFragment.newInstance(symbolId), "ChartFragment", detailContainer)

    /** The chart of the first symbol the session knows for [instrument]; none: the empty chart. */
    fun showChart(instrument: Instrument): Unit =
        showChart(ServerApi.getInstance().cache.symbolInfos.values.firstOrNull { it.instrument === instrument }?.symbolID)

    fun openChart(symbolId: SymbolID?): Unit = showChart(symbolId)

    fun showTabletChart(): Unit = showChart(null as SymbolID?)

    fun showEmptyChart(event: EmptyWatchlistEvent): Unit = show(ChartFragment.newInstance(null), "ChartFragment", detailContainer)

    fun openInstrumentDetails(): Unit = show(InfoFragment.newInstance(), "InfoFragment", detailContainer)

    /** The level 2 screen reads its symbol from the shown selection ([ScreenSize]). */
    fun showMarketDepth(symbolId: SymbolID?) {
        ScreenSize.setSymbol(symbolId)
        show(MarketDepthFragment.newInstance(), "MarketDepthFragment", detailContainer)
    }

    fun openMarketDepth(symbolId: SymbolID?): Unit = showMarketDepth(symbolId)

    fun showOptionMaster(underlierId: Long, symbol: SymbolInfo): Unit = show(OptionsMasterFragment.newInstance(underlierId, symbol.symbolID), "OptionsMasterFragment")

    /** The chart of the option chosen in the chain, full screen over it (its back returns to the chain). */
    fun showOptionsMasterChart(symbolId: SymbolID): Unit = show(OptionsMasterChartFragment.newInstance(symbolId), "OptionsMasterChartFragment")

    /** The positions-and-assets screen (More's and the account panel's item); its tabs fill its container. */
    fun showPositionsAndAssets(): Unit = show(PositionsAndAssetsFragment.newInstance(), "PositionsAndAssetsFragment")

    /** The products screen (More's item): the catalogue, the active products and the requests' history. */
    fun showProducts(): Unit = show(ProductsFragment.newInstance(), "ProductsFragment")

    /** A product's documents to accept before subscribing, one page after the other. */
    fun showProductDocuments(documents: List<ProductDocument>): Unit = show(ProductDocumentsFragment.newInstance(documents), "ProductDocumentsFragment")

    fun showPositions(containerId: Int, childFragmentManager: FragmentManager): Unit =
        navigateTo(PositionsFragment.newInstance(), "PositionsFragment", containerId, false, childFragmentManager, false)

    fun showAssets(containerId: Int, childFragmentManager: FragmentManager): Unit =
        navigateTo(AssetsFragment.newInstance(), "AssetsFragment", containerId, false, childFragmentManager, false)

    fun showPosition(position: Position): Unit = showPositionDetails(position, 74)

    fun openPosition(position: Position, mode: Int): Unit = showPositionDetails(position, mode)

    fun showPositionDetails(position: Position, mode: Int): Unit = show(PositionModifyFragment.newInstance(position.positionId, mode), "PositionModifyFragment", detailContainer)

    fun showModifyPosition(position: Position, mode: Int): Unit = showPositionDetails(position, mode)

    fun navigateToEmpty(state: EmptyPositionsState): Unit = show(PositionsFragment.newInstance(), "PositionsFragment", detailContainer)

    /** An orders tab's row beside the list (tablets): a working or book order opens its details; a fill has none. */
    fun showItem(item: Any) {
        when (item) {
            is Order -> openOrder(item, 73, "OrdersFragment")
            is BookOrder -> openOrder(item.order, 73, "OrdersFragment")
        }
    }

    fun openOrder(order: Order, mode: Int, callerTag: String): Unit = show(OrderModifyFragment.newInstance(order.id, mode, callerTag), "OrderModifyFragment", detailContainer)

    fun showOrderDetails(order: Order, mode: Int, callerTag: String): Unit = openOrder(order, mode, callerTag)

    fun showMessage(message: AlertMessage) {
        val companion = OrdersFragment.Companion
        show(companion.newInstance(), "OrdersFragment", detailContainer)
    }

    fun navigateTo(symbolId: SymbolID?, mode: Int, operationType: Int = 0, flowFrom: String = ""): Unit =
        openOrderEntry(symbolId, mode, operationType, flowFrom)

    fun openTradeScreen(symbolId: SymbolID?, mode: Int, callType: Int = 0, callerTag: String = "", order: Order? = null, targetFragment: WeakReference<Fragment>? = null) {
        val fragment = OrderEntryFragment.newInstance(symbolId = symbolId?.toString(), mode = mode, operationType = order?.side ?: callType)
        targetFragment?.get()?.let { fragment.setTargetFragment(it, mode) }
        show(fragment, "OrderEntryFragment")
    }

    /** An order entry still on the back stack goes first: the new form must not share its presenters (one scope by name). */
    fun openOrderEntry(symbolId: SymbolID?, mode: Int, operationType: Int = 0, openedFrom: String = "") {
        getFragmentManager().get()?.popBackStackImmediate("OrderEntryFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        show(OrderEntryFragment.newInstance(symbolId = symbolId?.toString(), mode = mode, operationType = operationType), "OrderEntryFragment")
    }

    /** The lookup lies over the content, on the back stack (its close pops it); the picked symbols go back to [targetFragment]. */
    fun openLookup(symbols: ArrayList<String>, mode: Int, targetFragment: Fragment?) {
        val lookup = LookupFragment.newInstance(symbols, mode)
        targetFragment?.let { lookup.setTargetFragment(it, mode) }
        getActivity().get()?.findViewById<View>(R.id.mainLookupContainer)?.visibility = View.VISIBLE
        navigateTo(lookup, "LookupFragment", R.id.mainLookupContainer, true, null, false)
    }

    fun openInstrumentSearch(symbols: ArrayList<String>, mode: Int, targetFragment: WeakReference<Fragment>): Unit =
        openLookup(symbols, mode, targetFragment.get())

    fun showSymbolLookup(symbols: ArrayList<String>, mode: Int, targetFragment: WeakReference<Fragment>): Unit = openLookup(symbols, mode, targetFragment.get())

    fun openCreateAlert(alertId: Long?): Unit = show(CreateAlertFragment.newInstance(alertId), "CreateAlertFragment", detailContainer)

    /** A deal ticket notification was tapped: the deal ticket of the order [id] opens over the screen. */
    fun openDealTicket(id: Int, isFromList: Boolean): Unit = showDialog(DealTicketFragment.newInstance(id, isFromList), "DealTicketFragment")

    fun openWarning(): Unit = showWarning()

    /** The session's warning icon (watchlist, More) opens the event log, where the server's warnings are listed. */
    fun showWarning(): Unit = showEventLog()

    companion object {
        /** Java callers' form of openDealTicket with isFromList defaulting to false (mask bit 2). */
        @JvmStatic
        fun `openDealTicket$default`(router: MainRouter, id: Int, isFromList: Boolean, mask: Int, marker: Any?): Unit =
            router.openDealTicket(id, if (mask and 2 != 0) false else isFromList)
    }
}
