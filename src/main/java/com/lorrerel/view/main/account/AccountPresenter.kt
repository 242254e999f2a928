/*
 * Presents the current trading account in a view: its name, asset group, balance, risk level,
 * margin usage, a chosen key field and a full details list. The selected account and asset group
 * live in the AppSession account state, and writing either one through this presenter recomputes
 * the key field. The chosen field is restored from session JSON when the presenter is built and
 * saved back on detachView. Between onResume and onPause, event-bus subscriptions on the main
 * thread refresh the key field, details, menu and unread count. List dialogs call back into the
 * presenter, which then re-runs initView.
 */
package com.lorrerel.view.main.account

import android.content.Context
import com.google.gson.Gson
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.models.data.AccountInfoWidgetData
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.core.menu.Menu
import com.lorrerel.core.processors.AccountField
import com.lorrerel.core.processors.AccountDetailsPreparer
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.ExternalLinkTab
import com.lorrerel.profinanceapi.events2.AccountChangeEvent
import com.lorrerel.profinanceapi.events2.ExternalLinkRemove
import com.lorrerel.profinanceapi.events2.ExternalLinkUpdate
import com.lorrerel.profinanceapi.events2.PortfolioAccountEvent
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent
import com.lorrerel.profinanceapi.events2.TradingIdeaUnreadCountChangeEvent
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup
import com.lorrerel.utils.StringCurrencyKt.addCurrency
import com.lorrerel.utils.extensions.DimensionUtils
import com.lorrerel.utils.extensions.ListUtils
import com.lorrerel.utils.extensions.ThemeUtils
import com.lorrerel.utils.extensions.weak
import com.lorrerel.view.customViews.closequantity.IDialog
import com.lorrerel.view.main.MainRouter
import com.lorrerel.view.main.menu.MenuPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class AccountPresenter(
    private val context: Context,
    private val router: MainRouter,
    private val menuPresenter: MenuPresenter,
    private val accountDetailsInfo: AccountDetailsPreparer
) : BaseMvpPresenterImpl<AccountView>() {
    /**
     * Weak handle to the open account-menu dialog; the external-link subscriptions refresh it only
     * while it is still reachable.
     */
    private var dialogAccount: WeakReference<IDialog?>? = null

    /**
     * Holds every event subscription made in onResume; clear() in onPause disposes them but leaves
     * the container usable for the next resume.
     */
    private val mCompositeDisposable = CompositeDisposable()

    // A null key item shows the selected field with an empty value and keeps the previous item
    private var mWidgetKeyItem: KeyItem? = SingleKeyItem()
        set(value) {
            // A non-null item is both shown and stored.
            if (value != null) {
                view?.showKeyItem(value.title, value.value, value.color)
                field = value
            } else {
                // The title comes from the persisted field's string resource, so it matches
                // whatever field setWidgetAccountInfoDataName chose last.
                val accountInfo: AccountField = mSavedAccountInfoWidgetData.accountInfo
                val title = context.getString(accountInfo.strResId)
                view?.showKeyItem(
                    title, context.getString(R.string.no_value_one),
                    ThemeUtils.getColor(
                        context, R.attr.color_primary_text
                    )
                )
            }
        }
    /**
     * Assigned only by the init block at the end of the class, which runs after every property
     * initializer above it.
     */
    private var mSavedAccountInfoWidgetData: AccountInfoWidgetData
    /**
     * Exposed to the view; its contents are replaced in place by initView and on profit updates,
     * and the list object itself is never reassigned.
     */
    val accountInfoList = java.util.ArrayList<SingleKeyItem>()
    /**
     * Turning details on runs initView before the flag is stored, so the view is rebuilt each time
     * the panel opens; turning them off rebuilds nothing.
     */
    private var isVisibleFullAccountDetails = false
        set(value) {
            if (value) {
                initView()
            }
            field = value
        }
    /**
     * Taken once at construction and refilled in place from menuPresenter.createMenuList when a
     * PortfolioAccountEvent arrives.
     */
    private val mAccountMenuList: MutableList<Menu> = menuPresenter.menuList
    /**
     * Sorted once at construction; dialog positions in pressAccount index into this order.
     */
    private var mAccountsList: List<Account> = ServerApi.instance.accountManager.accounts.sortedWith(AccountComparator())
    /**
     * Set only by pressAsset; selectAccountAsset reads it, and only that dialog's callback calls
     * selectAccountAsset, so it is always set first.
     */
    private lateinit var mSortedAssetAccountGroups: List<AssetAccountGroup>

    /**
     * No backing field: reads and writes go straight to the shared session state, and each write
     * recomputes the key item.
     */
    private var mAccount: Account
        get() = AppSession.AccountSession.getState().account
        set(account) {
            AppSession.AccountSession.getState().account = account
            updateKeyItem()
        }

    private var mAccGrp: AssetAccountGroup
        get() = AppSession.AccountSession.getState().accountGroup
        set(accountGroup) {
            AppSession.AccountSession.getState().accountGroup = accountGroup
            updateKeyItem()
        }

    /**
     * Fallback order is saved JSON, then the field named by a string resource, then the first
     * field of the details list, then ACC_BALANCE.
     */
    private fun initSavedAccountWidgetData(): AccountInfoWidgetData {
        val accountJson: String = AppSession.AccountSession.getWidgetJson()
        if (accountJson.isEmpty()) {
            val account: Account = mAccount
            val accountAssetGroup: AssetAccountGroup = mAccGrp
            var accountInfo: AccountField? =
                AccountField.fromName(context.getString(R.string.default_account_widget_info_data))
            if (accountInfo == null) {
                val name: String =
                    accountDetailsInfo.getAccountInfoList(account, accountAssetGroup).first().fieldName
                accountInfo = AccountField.fromName(name)
            }
            if (accountInfo == null) accountInfo = AccountField.ACC_BALANCE
            return AccountInfoWidgetData(accountInfo)
        }
        return Gson().fromJson(accountJson, AccountInfoWidgetData::class.java)
    }

    /**
     * Unlike fromName, valueOf does not return null; a name with no matching AccountField constant
     * throws IllegalArgumentException.
     */
    fun setWidgetAccountInfoDataName(accountInfoDataName: String) {
        mSavedAccountInfoWidgetData.accountInfo = AccountField.valueOf(accountInfoDataName)
        updateKeyItem()
    }

    private fun updateKeyItem() {
        // Locks on the presenter so that computing and publishing one key item cannot interleave
        // with another update.
        synchronized(this) {
            // getAccountData may return null, which takes the setter's empty-value branch.
            mWidgetKeyItem = accountDetailsInfo.accountInfoMaker.getAccountData(
                mSavedAccountInfoWidgetData.accountInfo,
                mAccount,
                mAccGrp
            )
        }
    }

    /**
     * Only the session flag changes; initView reads it, but the presenter's own
     * isVisibleFullAccountDetails stays as it was.
     */
    fun onChangeAccountLink(isChecked: Boolean) {
        AppSession.AccountSession.getState().isVisibleFullAccountDetails = isChecked
    }

    private fun selectAccount(account: Account) {
        // The mAccount write runs updateKeyItem; the next line re-reads the group the session now
        // holds and writes it back, which runs updateKeyItem again with that pair.
        mAccount = account
        mAccGrp = AppSession.AccountSession.getState().accountGroup
    }

    private fun selectAccountAsset(position: Int) {
        // The position indexes the list that pressAsset sorted, which is also the order of the
        // dialog items.
        mAccGrp = mSortedAssetAccountGroups[position]
        initView()
    }

    private fun updateWidget() {
        // Uses non-short-circuit and; only non-asset accounts without allowFilledOrders have a
        // balance panel to update, matching the cases where initRiskLevel shows it.
        if (!mAccount.rules.allowFilledOrders and !mAccount.isAssetAccount) {
            setProjectedBalance()
            updateRiskLevel()
            updateProjectedBalanceWidget()
        }
    }

    /**
     * Balance is shown only for non-asset accounts without allowFilledOrders that have a
     * marginLimit; when the session hides the balance, 0.0 is passed as cash.
     */
    private fun initRiskLevel() {
        if (mAccount.isAssetAccount) {
            view?.setBalanceVisible(false)
            return
        } else view?.setBalanceVisible(!mAccount.rules.allowFilledOrders)
        if (mAccount.rules.allowFilledOrders) {
            return
        }
        val riskLevel = mAccGrp.riskLevel
        val limit = mAccount.marginLimit
        if (limit != null) {
            val cashBalance: Double = if (AppSession.AccountSession.getShowBalance()) {
                mAccount.cashBalance
            } else 0.0
            view?.showProjectedBalance(
                cashBalance, riskLevel, limit
            )
        } else view?.setBalanceVisible(
            false
        )
    }

    private fun setProjectedBalance() {
        // Falls back to 2 digits when the account has no asset group or no precision.
        val digits: Int = mAccount.assetGroup?.assetPrecision ?: 2
        val balance: String = DimensionUtils.formatDouble(
            mAccGrp.totalValue,
            digits
        )
        view?.setTotalBalance(addCurrency(balance, mAccount.assetGroup))
    }

    private fun updateRiskLevel() {
        val riskLevel: Double = mAccGrp.riskLevel
        view?.showRiskLevel(riskLevel)
    }

    private fun initProjectedBalanceWidget() {
        if (mAccount.isAssetAccount) {
            view?.setAccountButtonsEnabled(false)
        } else {
            view?.setAccountButtonsEnabled(!mAccount.rules.allowFilledOrders)
            if (!mAccount.rules.allowFilledOrders) view?.setMarginUsagePercent(
                getDataForProjectedBalanceWidget()
            )
        }
    }

    private fun updateProjectedBalanceWidget() {
        view?.setMarginUsageWidget(getDataForProjectedBalanceWidget())
    }

    /**
     * Used value as a percent of the unused part: total 1000 and used 200 gives 100*200/800 =
     * 25.0.
     */
    private fun getDataForProjectedBalanceWidget(): Double {
        val totalValue: Double = mAccGrp.totalValue
        val usedValue: Double = mAccGrp.usedValue
        val data = 100 * usedValue / (totalValue - usedValue)
        // A total and a used value both of 0 make 0/0 = NaN, which is reported as 0.0.
        return if (java.lang.Double.isNaN(data)) 0.0 else data
    }

    fun pressAccount() {
        DialogManager.createListSelect {
            items { mAccountsList.map { it.name }.toMutableList() }
            selectedIndex {
                // indexOf gives -1 when the session account is not in the list sorted at
                // construction.
                mAccountsList.indexOf(mAccount)
            }
            onSelected { position ->
                selectAccount(mAccountsList[position])
                initView()
                view?.refreshAccountsList()
            }
        }
    }

    fun pressAsset() {
        // The groups are re-sorted on every press, so dialog positions match the current groups; a
        // group with no asset type shows an empty name.
        mSortedAssetAccountGroups = mAccount.assetAccountGroups.values.sortedWith(AssetAccountGroupComparator())
        val array: Array<String> = mSortedAssetAccountGroups.map { it.assetType?.name ?: "" }
            .toTypedArray()
        DialogManager.createListSelect {
            items { array.toMutableList() }
            selectedIndex {
                mSortedAssetAccountGroups.indexOf(mAccGrp)
            }
            onSelected { position -> selectAccountAsset(position) }
        }
    }

    fun pressAccountWidget() {
        // The view is toggled before the flag flips, so the flag's setter can run initView when
        // opening.
        if (isVisibleFullAccountDetails) view?.hideFullAccountDetails() else view?.showFullAccountDetails()
        isVisibleFullAccountDetails = !isVisibleFullAccountDetails
    }

    override fun detachView() {
        // Saves the chosen field so that the next presenter's init restores it.
        val accountInfoWidgetData: String = Gson().toJson(mSavedAccountInfoWidgetData)
        AppSession.AccountSession.setWidgetJson(accountInfoWidgetData)
        super.detachView()
    }

    fun pressAccountMenu() {
        // The when has no else branch, so these two cases cover every Menu subtype.
        val list: MutableList<String> = mAccountMenuList.map {
            when (it) {
                is Menu.StaticMenu -> context.getString(it.titleResId)
                is Menu.ExternalLinkMenu -> it.title
            }
        }.toMutableList()

        dialogAccount = DialogManager.createListSelect {
            items { list }
            // Forwards the chosen entry to menuPresenter, then collapses the details panel.
            onSelected { position ->
                menuPresenter.select(mAccountMenuList[position])
                closeAccountDetails()
            }
        }.weak()
    }

    fun pressTradingIdeas() {
        router.openTradingIdeas()
    }

    fun checkVisibleAccountButton() {
        // Reads the account manager's current account rather than mAccount; shows false when there
        // is no current account or no rules.
        view?.setPositionSizeVisible(
            ServerApi.instance.accountManager
                .currentAccount?.rules?.allowPositionSize ?: false
        )
        view?.setMenuVisible(mAccountMenuList.isNotEmpty())
    }

    /**
     * Fills the header and mode first, then the margin and risk widgets, replaces the details
     * list, and calls refreshAll last.
     */
    fun initView() {
        view?.setAccountName(mAccount.name, mAccountsList.size > 1)
        view?.setAccountsSelectable(mAccountsList.size > 1)
        view?.setFullAccountDetailsVisible(AppSession.AccountSession.getState().isVisibleFullAccountDetails)
        if (mAccount.isAssetAccount) {
            view?.setAssetMode(true)
            view?.setAssetName(mAccGrp.assetType?.name ?: "", mAccount.assetAccountGroups.size > 1)
        } else {
            view?.setAccountSwitchEnabled(mAccountsList.size > 1)
            if (!mAccount.rules.allowFilledOrders) setProjectedBalance()
            view?.setAssetMode(false)
        }
        initProjectedBalanceWidget()
        initRiskLevel()
        ListUtils.replaceItems(
            accountInfoList,
            accountDetailsInfo.getAccountInfoList(mAccount, mAccGrp)
        )
        view?.refreshAll()
    }

    fun closeAccountDetails() {
        // Hides the panel only if it is open; setting the flag to false does not run initView.
        if (isVisibleFullAccountDetails) view?.hideFullAccountDetails()
        isVisibleFullAccountDetails = false
    }

    fun updateTradingIdeasUnreadCount(count: Int) {
        view?.setAssetSelection(count)
    }

    override fun onPause() {
        // Dropping the subscriptions here keeps onResume from stacking duplicates across resume
        // cycles.
        mCompositeDisposable.clear()
    }

    override fun onResume() {
        // Refreshes with the session account first; the assignment below, which throws if the
        // manager has no account, refreshes again for that account.
        updateKeyItem()
        mAccount = ServerApi.instance.accountManager.account!!
        mCompositeDisposable.add(EventBus.observe(ExternalLinkUpdate::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { t ->
                if (t.link.tab == ExternalLinkTab.ACCOUNT) dialogAccount?.get()?.refresh()
            })
        mCompositeDisposable.add(EventBus.observe(ExternalLinkRemove::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { t ->
                if (t.link.tab == ExternalLinkTab.ACCOUNT) dialogAccount?.get()?.refresh()
            })
        // Rebuilds the menu entries and re-checks which account buttons to show.
        mCompositeDisposable.add(EventBus.observe(PortfolioAccountEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                ListUtils.replaceItems(mAccountMenuList, menuPresenter.createMenuList())
                checkVisibleAccountButton()
            })
        mCompositeDisposable.add(EventBus.observe(ProfitsUpdateEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The key item is refreshed on every profit update, but the widgets and details
                // list only while the panel is open.
                updateKeyItem()
                if (isVisibleFullAccountDetails) {
                    updateWidget()
                    ListUtils.replaceItems(
                        accountInfoList,
                        accountDetailsInfo.getAccountInfoList(mAccount, mAccGrp)
                    )
                    view?.refreshAll()
                }
            })
        mCompositeDisposable.add(EventBus.observe(TradingIdeaUnreadCountChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t -> updateTradingIdeasUnreadCount(t.count) })
        // Selects the new account, refreshes the key item, and rebuilds the view only while the
        // details panel is open.
        mCompositeDisposable.add(EventBus.observe(
            AccountChangeEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { t ->
            selectAccount(t.account)
            updateKeyItem()
            if (isVisibleFullAccountDetails) {
                initView()
            }
        })
    }

    init {
        // context and accountDetailsInfo are constructor properties and the account getters read
        // the session, so everything this call needs exists by now.
        mSavedAccountInfoWidgetData = initSavedAccountWidgetData()

    }
}
