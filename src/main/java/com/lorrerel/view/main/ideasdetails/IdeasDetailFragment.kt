/*
 * Renders one trading idea and the form that sends its order for IdeasDetailPresenter. Each setter
 * looks up a view by id and sets its text, visibility or enabled state. onViewCreated wires taps
 * and quantity edits to the presenter, then asks it to load the idea whose id is in the arguments.
 * Events are subscribed only while the fragment is resumed. The send button follows the validation
 * messages: it is enabled only when there are none.
 */
package com.lorrerel.view.main.ideasdetails

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.Single
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.utils.extensions.TextViewExtensionsKt
import org.koin.androidx.scope.currentScope

/** A trading idea: the signal's text, picture and lifetime, and the form that sends its order. */
class IdeasDetailFragment : BaseMvpFragment<IdeasDetailView, IdeasDetailPresenter>(), IdeasDetailView {

    override val presenter: IdeasDetailPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<IdeasDetailPresenter>() }

    /**
     * A fresh findViewById on each call. It is only valid while the view exists, and the !! throws
     * if the layout lacks the id.
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)!!

    private fun show(id: Int, isVisible: Boolean) {
        requireView().findViewById<View>(id)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * isVisible defaults to true, so every plain text setter also shows its view. For example,
     * setDays(text, true) after showExpired makes ideaDays visible again.
     */
    private fun setText(id: Int, value: String?, isVisible: Boolean = true) {
        text(id).text = value
        show(id, isVisible)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ideas_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        text(R.id.ideaAccount).setOnClickListener { presenter.pressAccount() }
        text(R.id.ideaProductType).setOnClickListener { presenter.pressProductType() }
        text(R.id.ideaSend).setOnClickListener { presenter.pressSendOrder() }
        view.findViewById<View>(R.id.ideaAttachment)!!.setOnClickListener { presenter.pressAttachmentFile() }
        view.findViewById<View>(R.id.ideaScreen)!!.setOnClickListener { presenter.pressScreenFile() }
        // Only text that parses as a BigDecimal reaches the presenter. "12.5" sends 12.5, while
        // "", "-" or "12a" send nothing, so the presenter keeps the last valid quantity.
        TextViewExtensionsKt.onTextChangedListener(view.findViewById<EditText>(R.id.ideaQuantity)!!) { text ->
            text.toBigDecimalOrNull()?.let { presenter.setQuantityText(it) }
        }
        // A missing bundle or key gives -1, the same value newInstance stores for a null id.
        presenter.loadTradingIdea(arguments?.getLong(ID, -1L) ?: -1L)
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribeEvents in onPause, so presenter events arrive only while the
        // screen is in front.
        presenter.subscribeEvents()
    }

    override fun onPause() {
        presenter.unsubscribeEvents()
        super.onPause()
    }

    override fun backPress() = presenter.backPress()

    override fun showLoading(isLoading: Boolean) {
        show(R.id.ideaLoading, isLoading)
        // The loading indicator and the details are never shown together.
        show(R.id.ideaDetails, !isLoading)
    }

    override fun hideView() = show(R.id.ideaDetails, false)

    override fun showIdeaDetails() = showLoading(false)

    override fun showPriceSection() = show(R.id.ideaPriceSection, true)

    /**
     * The lifetime label turns into the expired text in the expired colour. The four countdown
     * parts and the price section are hidden.
     */
    override fun showExpired() {
        setText(R.id.ideaLifetimeLabel, getString(R.string.trading_ideas_time_expired))
        text(R.id.ideaLifetimeLabel).setTextColor(resources.getColor(R.color.trading_ideas_life_time_expired))
        for (id in intArrayOf(R.id.ideaDays, R.id.ideaHours, R.id.ideaMinutes, R.id.ideaSeconds, R.id.ideaPriceSection)) show(id, false)
    }

    override fun showStatusActive() = setText(R.id.ideaStatus, getString(R.string.trading_ideas_status_active))

    override fun showStatusRejected() = setText(R.id.ideaStatus, getString(R.string.trading_ideas_status_rejected))

    override fun showOrderDetails(messages: List<String>) {
        // Messages are joined one per line and hidden when empty. For example, two messages give
        // two lines and a disabled send button, while none gives an enabled button.
        setText(R.id.ideaOrderDetails, messages.joinToString("\n"), messages.isNotEmpty())
        text(R.id.ideaSend).isEnabled = messages.isEmpty()
    }

    /** The idea's title, above its details and in the toolbar. */
    override fun setTitle(title: String) {
        setText(R.id.ideaTitle, title)
        super.setTitle(title)
    }

    override fun setChartImage(bitmap: Bitmap) = requireView().findViewById<ImageView>(R.id.ideaChart)!!.setImageBitmap(bitmap)

    override fun setDescription(description: String) = setText(R.id.ideaDescription, description)

    override fun setEntryPrice(entryPrice: String) = setText(R.id.ideaEntryPrice, entryPrice)

    override fun setRiskLevel(riskLevel: String) = setText(R.id.ideaRiskLevel, riskLevel)

    override fun setSymbolName(symbolName: String) = setText(R.id.ideaSymbolName, symbolName)

    /** The symbol's description under its name. */
    override fun setSymbolInfo(symbolInfo: SymbolInfo) = setText(R.id.ideaSymbolDescription, symbolInfo.description)

    /** The symbol and the account are shown by name ([setSymbolName], [setAccountSelected]). */
    override fun setSymbolID(symbolId: SymbolID) {
    }

    override fun setAccount(account: Account) {
    }

    override fun setAccountSelected(name: String, isSelectable: Boolean) {
        setText(R.id.ideaAccount, name)
        // A disabled label still shows the account name but no longer triggers pressAccount.
        text(R.id.ideaAccount).isEnabled = isSelectable
    }

    override fun setAccountSelectorVisible(isVisible: Boolean) = show(R.id.ideaAccount, isVisible)

    override fun setProductTypeLabel(label: String, isSelectable: Boolean) {
        setText(R.id.ideaProductType, label)
        // Same rule as the account label: disabled, it blocks pressProductType.
        text(R.id.ideaProductType).isEnabled = isSelectable
    }

    override fun setProductTypeVisible(isVisible: Boolean) = show(R.id.ideaProductType, isVisible)

    override fun setQuantity(quantity: String) = setText(R.id.ideaQuantity, quantity)

    override fun setPrice(price: String) = setText(R.id.ideaPrice, price)

    override fun setStopLossLabel(label: String) = setText(R.id.ideaStopLossLabel, label)

    override fun setStopLossText(text: String) = setText(R.id.ideaStopLoss, text)

    override fun setStopLossProfit(text: String) = setText(R.id.ideaStopLossProfit, text)

    override fun setTakeProfitText(text: String) = setText(R.id.ideaTakeProfit, text)

    override fun setTakeProfitProfit(text: String) = setText(R.id.ideaTakeProfitProfit, text)

    override fun setLifetimeLabel(label: String) = setText(R.id.ideaLifetimeLabel, label)

    override fun setDays(text: String, isVisible: Boolean) = setText(R.id.ideaDays, text, isVisible)

    override fun setHours(text: String, isVisible: Boolean) = setText(R.id.ideaHours, text, isVisible)

    override fun setMinutes(text: String, isVisible: Boolean) = setText(R.id.ideaMinutes, text, isVisible)

    override fun setSeconds(text: String, isVisible: Boolean) = setText(R.id.ideaSeconds, text, isVisible)

    override fun setAttachmentVisible(isVisible: Boolean) = show(R.id.ideaAttachment, isVisible)

    override fun setAttachmentMimeType(mimeType: String) = setText(R.id.ideaAttachmentType, mimeType)

    override fun setAttachmentMimeType(mimeType: Single<String>) = setText(R.id.ideaAttachmentType, mimeType.value)

    override fun setAttachmentIcon(iconResId: Int) = setIcon(R.id.ideaAttachmentIcon, iconResId)

    override fun setAttachmentProgressVisible(isVisible: Boolean) = show(R.id.ideaAttachmentProgress, isVisible)

    override fun setScreenVisible(isVisible: Boolean) = show(R.id.ideaScreen, isVisible)

    override fun setScreenMimeType(mimeType: String) = setText(R.id.ideaScreenType, mimeType)

    override fun setScreenIcon(iconResId: Int) = setIcon(R.id.ideaScreenIcon, iconResId)

    override fun setScreenProgressVisible(isVisible: Boolean) = show(R.id.ideaScreenProgress, isVisible)

    /** -1: the file type has no icon. */
    private fun setIcon(id: Int, iconResId: Int) {
        val icon = requireView().findViewById<ImageView>(id)!!
        // Any value other than -1 is passed to setImageResource as a drawable id unchanged.
        if (iconResId == -1) icon.setImageDrawable(null) else icon.setImageResource(iconResId)
    }

    companion object {
        /**
         * Argument key for the signal id, read back in onViewCreated.
         */
        private const val ID = "id"

        /** The idea of the trading signal [id]; null: none selected yet (the screen waits). */
        fun newInstance(id: Long?) = IdeasDetailFragment().apply { arguments = bundleOf(ID to (id ?: -1L)) }
    }
}
