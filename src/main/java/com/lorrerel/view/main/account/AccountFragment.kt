/*
 * Drawer panel that binds the account views to a presenter taken from the hosting activity's
 * scope. Touches on the name, asset, key item, menu and trading-ideas controls go straight to the
 * presenter, which calls back the setters here for texts, enabled states and visibility. The
 * details checkbox and the details text are kept matching through the key item's press.
 */
package com.lorrerel.view.main.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.utils.extensions.DimensionUtils
import org.koin.androidx.scope.currentScope
import java.util.Locale

/**
 * The trading account panel in the main screen's drawer: account and asset selectors, balance, risk
 * level, margin usage, the chosen account field, full details and the account menu.
 */
class AccountFragment : BaseMvpFragment<AccountView, AccountPresenter>(), AccountView {

    /**
     * Resolved on first use from the activity's scope, so it needs an attached fragment.
     */
    override val presenter: AccountPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<AccountPresenter>() }

    /**
     * Looks the view up on every call; requireView and the non-null assertion throw before the
     * view exists or if the layout lacks the id.
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)!!

    private fun visible(id: Int, visible: Boolean) {
        requireView().findViewById<View>(id)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account, container, false)

    /**
     * The checkbox listener is attached before initView, so any details state the presenter sets
     * during initView also reaches onChangeAccountLink.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        text(R.id.accountName).setOnClickListener { presenter.pressAccount() }
        text(R.id.accountAssetName).setOnClickListener { presenter.pressAsset() }
        view.findViewById<View>(R.id.accountKeyItem)!!.setOnClickListener { presenter.pressAccountWidget() }
        view.findViewById<View>(R.id.accountMenu)!!.setOnClickListener { presenter.pressAccountMenu() }
        view.findViewById<View>(R.id.accountTradingIdeas)!!.setOnClickListener { presenter.pressTradingIdeas() }
        view.findViewById<CheckBox>(R.id.accountDetailsLink)!!.setOnCheckedChangeListener { _, checked ->
            presenter.onChangeAccountLink(checked)
            // the full details show while the box is ticked (the chosen field's press opens and closes them too)
            if (checked != (view.findViewById<View>(R.id.accountDetails)!!.visibility == View.VISIBLE)) presenter.pressAccountWidget()
        }
        presenter.initView()
        presenter.checkVisibleAccountButton()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun backPress() = presenter.closeAccountDetails()

    override fun setAccountName(name: String, isSwitchable: Boolean) {
        // A switchable name gets a space and a marker character appended; otherwise the name shows
        // as it is.
        text(R.id.accountName).text = if (isSwitchable) "$name \u25BE" else name
    }

    override fun setAccountsSelectable(selectable: Boolean) {
        text(R.id.accountName).isEnabled = selectable
    }

    override fun setAccountSwitchEnabled(enabled: Boolean) {
        text(R.id.accountAssetName).isEnabled = enabled
    }

    override fun refreshAccountsList() = presenter.initView()

    override fun setAssetMode(isAssetMode: Boolean) = visible(R.id.accountAssetName, isAssetMode)

    override fun setAssetName(name: String, isSwitchable: Boolean) {
        text(R.id.accountAssetName).text = if (isSwitchable) "$name \u25BE" else name
    }

    /** The trading ideas' unread count, on their button. */
    override fun setAssetSelection(count: Int) {
        // A count of zero or less shows the plain label; for example, 3 fills the counted string
        // with 3.
        text(R.id.accountTradingIdeas).text = if (count > 0) getString(R.string.account_trading_ideas_count, count) else getString(R.string.account_trading_ideas)
    }

    override fun setBalanceVisible(visible: Boolean) = visible(R.id.accountBalanceBox, visible)

    override fun setTotalBalance(balance: String) {
        text(R.id.accountTotalBalance).text = balance
    }

    override fun showProjectedBalance(cashBalance: Double, riskLevel: Double, limit: Double) {
        visible(R.id.accountBalanceBox, true)
        text(R.id.accountProjectedBalance).text = "${DimensionUtils.formatDouble(cashBalance, 2)} / ${DimensionUtils.formatDouble(limit, 2)}"
        showRiskLevel(riskLevel)
    }

    override fun showRiskLevel(riskLevel: Double) {
        // Locale.US keeps a dot as the decimal separator. The value is printed as given with one
        // decimal, so 12.345 reads 12.3% and 0.5 reads 0.5%, not 50%.
        text(R.id.accountRiskLevel).text = String.format(Locale.US, "%.1f%%", riskLevel)
    }

    override fun setAccountButtonsEnabled(enabled: Boolean) {
        requireView().findViewById<View>(R.id.accountMenu)!!.isEnabled = enabled
    }

    override fun setMarginUsagePercent(percent: Double) {
        text(R.id.accountMarginUsage).text = String.format(Locale.US, "%.1f%%", percent)
    }

    override fun setMarginUsageWidget(value: Double) = setMarginUsagePercent(value)

    override fun showKeyItem(title: String, value: String, color: Int) {
        text(R.id.accountKeyTitle).text = title
        // Here color is a color value passed to setTextColor, not a resource id.
        text(R.id.accountKeyValue).apply { text = value; setTextColor(color) }
    }

    override fun setPositionSizeVisible(visible: Boolean) = visible(R.id.accountPositionSize, visible)

    override fun setMenuVisible(visible: Boolean) = visible(R.id.accountMenu, visible)

    override fun setFullAccountDetailsVisible(visible: Boolean) {
        // set by the app, not a touch: the box shows its new state at once
        requireView().findViewById<CheckBox>(R.id.accountDetailsLink)!!.apply { isChecked = visible; jumpDrawablesToCurrentState() }
    }

    override fun showFullAccountDetails() {
        // Writes one "title: value" line for each entry of the presenter's list; an empty list
        // leaves the text blank.
        text(R.id.accountDetails).text = presenter.accountInfoList.joinToString("\n") { "${it.title}: ${it.value}" }
        // The text is made visible before the box is ticked, so the listener finds box and text in
        // agreement and sends no second key-item press.
        visible(R.id.accountDetails, true)
        setFullAccountDetailsVisible(true)
    }

    // the box says whether the details show, however they were opened or closed (the key item, Back)
    override fun hideFullAccountDetails() {
        // The text is hidden before the box is unticked, for the same reason: the listener finds
        // both off and does not press the key item again.
        visible(R.id.accountDetails, false)
        setFullAccountDetailsVisible(false)
    }

    override fun refreshAll() {
        // Only shown details are rebuilt; hidden ones get fresh text from showFullAccountDetails
        // the next time they open.
        if (requireView().findViewById<View>(R.id.accountDetails)!!.visibility == View.VISIBLE) showFullAccountDetails()
    }

    companion object {
        fun newInstance() = AccountFragment()
    }
}
