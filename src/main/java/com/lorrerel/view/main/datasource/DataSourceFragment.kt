/*
 * Inflates a layout chosen by the host, nests the data source panel into its container, and serves
 * as the presenter's view by turning each setter into one text or visibility change by view id.
 * The symbol can arrive before the view exists, through newInstance or updateSymbol. It is kept in
 * symbolId and handed to the presenter once onViewCreated runs. Later changes go straight through.
 * The setters look views up null-safely, so calls made while there is no view do nothing.
 */
package com.lorrerel.view.main.datasource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.models.keys.SymbolID
import org.koin.androidx.scope.currentScope

/**
 * The data source panel of a symbol, laid into the "container" of the layout its host passes: closed it
 * shows an open button, opened the data source's bid, ask and last with sizes and venues.
 */
class DataSourceFragment : BaseMvpFragment<DataSourceView, DataSourcePresenter>(), DataSourceView {

    /**
     * Resolved from the activity's Koin scope, not the fragment's, on first use.
     */
    override val presenter: DataSourcePresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<DataSourcePresenter>() }

    private var symbolId: SymbolID? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The outer layout id comes from the arguments that newInstance sets; requireArguments
        // throws if the fragment was created without them.
        val root = inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)
        // Attached at once (true), so the panel's views are under root before onViewCreated looks
        // them up; a layout without a container id makes the !! throw.
        inflater.inflate(R.layout.element_data_source_panel, root.findViewById<ViewGroup>(R.id.container)!!, true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.dataSourceOpen)!!.setOnClickListener { presenter.pressOpen() }
        // Hands over a symbol that was set before the view existed.
        symbolId?.let { presenter.onChangeSymbol(it) }
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun backPress() {
        requireFragmentManager().popBackStack()
    }

    /** The host shows another symbol: the panel follows it. */
    fun updateSymbol(symbolId: SymbolID) {
        this.symbolId = symbolId
        // Without a view only the field changes; onViewCreated then passes the symbol on.
        if (view != null) presenter.onChangeSymbol(symbolId)
    }

    private fun text(id: Int, value: String?) {
        // Null becomes an empty string, so a missing value clears old text instead of leaving it
        // on screen.
        view?.findViewById<TextView>(id)?.text = value ?: ""
    }

    private fun visible(id: Int, visible: Boolean) {
        view?.findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showDataSourcePanel() = visible(R.id.dataSourcePanel, true)

    override fun hideDataSourcePanel() = visible(R.id.dataSourcePanel, false)

    override fun setOpenAvailable(available: Boolean) {
        view?.findViewById<View>(R.id.dataSourceOpen)?.isEnabled = available
    }

    override fun showOpenedState() {
        visible(R.id.dataSourceOpen, false)
        visible(R.id.dataSourceQuote, true)
        // Opening starts with the loading indicator shown; only a later setLoading(false) call
        // hides it.
        setLoading(true)
    }

    override fun showClosedState() {
        visible(R.id.dataSourceQuote, false)
        visible(R.id.dataSourceOpen, true)
    }

    override fun setDelayed(delayed: Boolean) = visible(R.id.dataSourceDelayed, delayed)

    override fun setLoading(loading: Boolean) = visible(R.id.dataSourceLoading, loading)

    override fun setBid(bid: String?) = text(R.id.dataSourceBid, bid)

    override fun setAsk(ask: String?) = text(R.id.dataSourceAsk, ask)

    override fun setLast(last: String?) = text(R.id.dataSourceLast, last)

    override fun setBidSize(size: String?) = text(R.id.dataSourceBidSize, size)

    override fun setAskSize(size: String?) = text(R.id.dataSourceAskSize, size)

    override fun setLastSize(size: String?) = text(R.id.dataSourceLastSize, size)

    override fun setBidVenue(venue: String?) = text(R.id.dataSourceBidVenue, venue)

    override fun setAskVenue(venue: String?) = text(R.id.dataSourceAskVenue, venue)

    override fun setLastVenue(venue: String?) = text(R.id.dataSourceLastVenue, venue)

    companion object {
        private const val ARG_LAYOUT = "layout"

        /** Null when the symbol has no data source panel. */
        fun newInstance(symbolId: SymbolID, layoutRes: Int): DataSourceFragment? {
            // Returns before any fragment is created, so callers get null and must add nothing for
            // such symbols.
            if (!DataSourcePresenter.companion.isDataSourcePanelAvailable(symbolId)) return null
            return DataSourceFragment().apply {
                arguments = Bundle().apply { putInt(ARG_LAYOUT, layoutRes) }
                // Kept in the field, not in the arguments; onViewCreated or updateSymbol passes it
                // to the presenter.
                this.symbolId = symbolId
            }
        }
    }
}
