/*
 * Runs the "more" menu screen. On attach it turns off the activity's add button and takes its menu
 * list from the shared menu presenter. On resume it subscribes on the main thread to account,
 * news, alert, session and external-link events, and each of them asks the view to redraw the
 * menu, some after refreshing or recopying the list. Every subscription sits in one
 * CompositeDisposable that onPause clears, so events are handled only between onResume and
 * onPause.
 */
package com.lorrerel.view.main.more

import com.lorrerel.core.menu.Menu
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.AccountUpdatedEvent
import com.lorrerel.profinanceapi.events2.AlertAddEvent
import com.lorrerel.profinanceapi.events2.AlertDeleteEvent
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.ExternalLinkRemove
import com.lorrerel.profinanceapi.events2.ExternalLinkUpdate
import com.lorrerel.profinanceapi.events2.ReadNewsEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.utils.extensions.ListUtils
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import com.lorrerel.view.main.menu.MenuPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MorePresenter(
    private val router: MainRouter,
    private val menuPresenter: MenuPresenter
): BaseMvpPresenterImpl<MoreView>() {
    /**
     * clear() disposes the current subscriptions but leaves the container usable, so the next
     * onResume can add fresh ones.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * attachView assigns a new list here, but later updates change its contents in place through
     * replaceContent, so the same list object is kept after attach.
     */
    var moreMenuList: MutableList<Menu> = ArrayList()


    override fun attachView(view: MoreView) {
        super.attachView(view)

        (view.getActivity() as MainActivity).enableAddButton(false)

        moreMenuList = menuPresenter.getMenuList()
    }

    fun initViews() {
        // The warning is only shown here; this method never hides it when the session has no
        // warning.
        if (ServerApi.getSession().hasWarning()) {
            view?.showWarning()
        }
    }

    fun pressWarning() {
        router.openWarning()
    }

    fun pressMenuItem(menu: Menu) {
        // Selection is kept in the menu presenter, and the view is redrawn so it shows the new
        // selection.
        menuPresenter.select(menu)
        view?.notifyMenuChanged()
    }

    override fun onPause() {
        mCompositeDisposable.clear()
    }

    override fun onResume() {
        // Redraws at once because events that arrived while paused were not observed.
        view?.notifyMenuChanged()

        mCompositeDisposable.add(EventBus.instance.observe(AccountUpdatedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.notifyMenuChanged()
            }
        )

        mCompositeDisposable.add(EventBus.instance.observe(ReadNewsEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.notifyMenuChanged()
            }
        )

        mCompositeDisposable.add(EventBus.instance.observe(AlertAddEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.notifyMenuChanged()
            }
        )

        mCompositeDisposable.add(EventBus.instance.observe(AlertDeleteEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.notifyMenuChanged()
            }
        )

        mCompositeDisposable.add(EventBus.instance.observe(SessionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // TRADE_ALLOWED recopies the list without a refresh, BRANDING_UPDATED rebuilds it
                // first, and other states are ignored.
                when (it.type) {
                    ConnectionState.TRADE_ALLOWED -> {
                        ListUtils.replaceContent(moreMenuList, menuPresenter.getMenuList())
                        view?.notifyMenuChanged()
                    }
                    ConnectionState.BRANDING_UPDATED -> {
                        updateMenu()
                    }
                    else -> {}
                }
            }
        )

        mCompositeDisposable.add(EventBus.instance.observe(ExternalLinkUpdate::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateMenu()
            }
        )

        mCompositeDisposable.add(EventBus.instance.observe(ExternalLinkRemove::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateMenu()
            }
        )
    }

    // Rebuilds the menu and copies the new items into moreMenuList
    private fun updateMenu() {
        menuPresenter.refresh()
        ListUtils.replaceContent(moreMenuList, menuPresenter.getMenuList())
        view?.notifyMenuChanged()
    }
}
