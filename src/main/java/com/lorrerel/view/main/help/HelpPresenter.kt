/*
 * Presenter for the help screen that hides the MainActivity navigation while a view is attached
 * and restores it on detach. loadData chooses the trading or portfolio onboarding list by
 * AppSession.appType and hands it to the view.
 */
package com.lorrerel.view.main.help

import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.utils.enums.AppType
import com.lorrerel.utils.enums.Onboarding
import com.lorrerel.utils.enums.PortfolioAppOnboarding
import com.lorrerel.utils.enums.TradingAppOnboarding
import com.lorrerel.view.main.MainActivity

class HelpPresenter: BaseMvpPresenterImpl<HelpView>() {

    /**
     * Needs an attached view whose activity is a MainActivity, otherwise the cast throws.
     */
    private fun hideMainMenu() {
        (view?.activity as MainActivity).setNavigationVisible(false)
    }

    private fun showMainMenu() {
        (view?.activity as MainActivity).setNavigationVisible(true)
    }

    /**
     * The main menu is hidden while this presenter has a view; detaching shows it again.
     */
    override fun detachView() {
        // Runs before super.detachView so the view and its activity are still reachable.
        showMainMenu()
        super.detachView()
    }

    override fun attachView(view: HelpView) {
        // The super call goes first so that hideMainMenu can reach the new view.
        super.attachView(view)
        hideMainMenu()
    }

    fun loadData() {
        // Without a view or context, no screens are added.
        val context = view?.context ?: return
        // Any app type other than TRADING_APP gets the portfolio onboarding list.
        val onboarding: List<Onboarding> = if (AppType.TRADING_APP == AppSession.appType)
            TradingAppOnboarding.Companion.getOnboardingList(context) else
            PortfolioAppOnboarding.Companion.getOnboardingList(context)
        view?.addScreen(onboarding)
    }
}
