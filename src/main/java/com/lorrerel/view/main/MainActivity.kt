package com.lorrerel.view.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.core.menu.Menu
import com.lorrerel.core.models.data.NotificationMessage
import com.lorrerel.core.services.notification.NotificationService
import com.lorrerel.mvp.BaseMvpActivity
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage
import com.lorrerel.utils.extensions.LocalizedErrorKt
import com.lorrerel.view.main.account.AccountFragment
import com.lorrerel.view.main.portfolioaccount.PortfolioAccountFragment
import org.koin.androidx.scope.currentScope

/**
 * The main screen: toolbar, content container, the navigation menu (bottom bar on phones, side bar on
 * tablets) and a drawer with the account panel.
 */
class MainActivity : BaseMvpActivity<MainView, MainPresenter>(), MainView {

    override val presenter: MainPresenter by lazy { currentScope.get<MainPresenter>() }

    private val menuItems = mutableListOf<Menu>()
    private var navigationEnabled = true

    private val drawer get() = findViewById<DrawerLayout>(R.id.mainDrawer)!!
    private val menuList get() = findViewById<RecyclerView>(R.id.mainMenuList)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportActionBar?.hide()
        menuList.layoutManager = LinearLayoutManager(this, if (MainApp.isTablet) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false)
        // a bar item opens its screen under its title; the active item tapped again opens it anew
        menuList.adapter = MenuRvAdapter(menuItems, { if (navigationEnabled) { presenter.pressMenuItem(it); if (it is Menu.StaticMenu) setTitle(getString(it.titleResId)) } },
            { if (navigationEnabled) MenuRvAdapter.getActiveMenuItem()?.let { presenter.pressMenuItem(it) } })
        findViewById<View>(R.id.mainBack)!!.setOnClickListener { presenter.onBackPress() }
        findViewById<View>(R.id.mainAccount)!!.setOnClickListener { openMainMenu() }
        // a screen opened from the account panel (its menu, its trading ideas) shows in front of it
        supportFragmentManager.addOnBackStackChangedListener { drawer.closeDrawer(Gravity.START, false) }
        // Add opens the lookup for the shown screen, which takes the picked symbols (as the watchlist's add does)
        findViewById<View>(R.id.mainAdd)!!.setOnClickListener {
            currentScope.get<MainRouter>().openLookup(arrayListOf(), LOOKUP_ADD, supportFragmentManager.findFragmentById(R.id.mainContainer))
        }
        presenter.attachView(this)
        presenter.initUserInactivityChecker()
        // the session's trading events become notifications; a tapped one opens its deal ticket
        startService(Intent(this, NotificationService::class.java))
        presenter.onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        presenter.onUserInteraction()
    }

    override fun onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START) else presenter.onBackPress()
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.mainTitle)!!.text = title
        super.setTitle(title)
    }

    override fun getContext() = this

    override fun getActivity(): AppCompatActivity = this

    override fun refreshView() {
        menuList.adapter?.notifyDataSetChanged()
    }

    override fun showMenu(menu: List<Menu>) {
        menuItems.clear()
        menuItems.addAll(menu)
        // the session's start screen is shown: its item is the active one (the last session's item is not in this menu)
        MenuRvAdapter.setStaticActiveMenuItem(menu.firstOrNull())
        resetMenu()
        refreshView()
    }

    override fun showTradingPanel() = showPanel(AccountFragment.newInstance())

    override fun showPortfolioPanel() = showPanel(PortfolioAccountFragment.newInstance())

    private fun showPanel(panel: androidx.fragment.app.Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.mainAccountPanel, panel).commitAllowingStateLoss()
    }

    /** Shows the banner; one that hides by itself goes after a few seconds. */
    override fun showNotification(notification: NotificationMessage) {
        val banner = findViewById<TextView>(R.id.mainNotification)!!
        banner.text = notification.text
        banner.setBackgroundResource(notification.backgroundRes)
        banner.visibility = View.VISIBLE
        banner.removeCallbacks(hideNotification)
        if (notification.autoHide) banner.postDelayed(hideNotification, NOTIFICATION_MILLIS)
    }

    private val hideNotification = Runnable { findViewById<View>(R.id.mainNotification)?.visibility = View.GONE }

    override fun showRejectMessage(reject: BusinessRejectMessage) {
        Toast.makeText(this, LocalizedErrorKt.getLocalizedError(reject), Toast.LENGTH_LONG).show()
    }

    /** Shows or hides the action items that screens put in the toolbar. */
    fun setMenuVisible(visible: Boolean) {
        findViewById<View>(R.id.mainActions)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateMenu() = invalidateOptionsMenu()

    /** Back to the toolbar of the active menu item: its title, its actions, no back arrow. */
    fun resetMenu() {
        MenuRvAdapter.getActiveMenuItem()?.let { if (it is Menu.StaticMenu) setTitle(getString(it.titleResId)) }
        setBackButtonVisible()
        updateMenu()
    }

    fun setNavigationVisible(visible: Boolean) {
        menuList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomBarVisible(visible: Boolean) = setNavigationVisible(visible)

    fun setMainNavigationVisible(visible: Boolean) = setNavigationVisible(visible)

    /** While disabled, taps on the navigation menu do nothing. */
    fun setNavigationEnabled(enabled: Boolean) {
        navigationEnabled = enabled
    }

    fun setSidePanelVisible(visible: Boolean) {
        findViewById<View>(R.id.mainSidePanel)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarVisible(visible: Boolean) {
        findViewById<View>(R.id.mainToolbar)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDrawerEnabled(enabled: Boolean) {
        drawer.setDrawerLockMode(if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /** Opens the drawer with the account panel, unless a screen locked it closed (the full-screen option chart). */
    fun openMainMenu() {
        if (drawer.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) drawer.openDrawer(Gravity.START)
    }

    fun setBackButtonVisible(visible: Boolean = false) {
        findViewById<View>(R.id.mainBack)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onInfoScreenOpened() = setBackButtonVisible(true)

    fun onInfoScreenClosed() = setBackButtonVisible()

    fun enableAddButton(enabled: Boolean) {
        findViewById<View>(R.id.mainAdd)!!.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Closes the lookup laid over the content. */
    fun hideLookup() {
        supportFragmentManager.findFragmentById(R.id.mainLookupContainer)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        findViewById<View>(R.id.mainLookupContainer)!!.visibility = View.GONE
    }

    /** The full-screen option chart is gone: the option master below lays out its chart again. */
    fun refreshOptionChart() {
        supportFragmentManager.findFragmentById(R.id.mainContainer)?.view?.requestLayout()
    }

    companion object {
        private const val NOTIFICATION_MILLIS = 3000L
        private const val LOOKUP_ADD = 3
    }
}
