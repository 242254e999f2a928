/*
 * Shows an underlier's option chain. A three-column grid of the underlier's quote fields sits
 * above a list of strike rows. The presenter comes from a scope opened under "OPTION_MASTER",
 * which onDestroy closes. The list adapter is built over the presenter's options and selection, so
 * after the presenter changes them it calls showOptions or refreshOptions to redraw. load runs
 * once the views exist, with the arguments newInstance put in. Quotes are followed only between
 * onResume and onPause.
 */
package com.lorrerel.view.main.optionMaster.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.utils.extensions.updateVisibleItem
import com.lorrerel.view.main.marketOperation.closeScope
import com.lorrerel.view.main.marketOperation.openScope
import com.lorrerel.view.main.optionMaster.options.adapters.OptionMasterRvAdapter
import com.lorrerel.view.main.positions.GridFieldRvAdapter

/** The option master of an underlier: its quote, then its option chain, calls beside puts by strike. */
class OptionsMasterFragment : BaseMvpFragment<OptionsMasterView, OptionsMasterPresenter>(), OptionsMasterView {

    /**
     * Lazy, so the scope opens at the first use of presenter, in onViewCreated; onDestroy closes
     * that same scope name.
     */
    override val presenter: OptionsMasterPresenter by lazy { openScope(this, "OPTION_MASTER").get<OptionsMasterPresenter>() }

    private val header = GridFieldRvAdapter()
    /**
     * Looked up on each use, so it follows the current view; requireView throws if there is none.
     */
    private val list get() = requireView().findViewById<RecyclerView>(R.id.optionsList)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_options_master, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.optionsUnderlierFields)!!.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = header
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        // The tap callback ignores its first two arguments and passes only the tapped option on to
        // pressOption.
        list.adapter = OptionMasterRvAdapter(presenter.options, presenter.selected) { _, _, option -> presenter.pressOption(option) }
        val arguments = requireArguments()
        // Runs after the adapter is set, so the showOptions call inside load reaches it. With no
        // symbol argument, load gets null and shows no underlier header.
        presenter.load(arguments.getLong(UNDERLIER), arguments.getString(SYMBOL)?.let { SymbolID(it) })
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribeEvents()
    }

    override fun onPause() {
        // Events stop before super.onPause, so no quote redraws a pausing screen.
        presenter.unsubscribeEvents()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeScope(this, "OPTION_MASTER")
    }

    override fun showUnderlier(name: String, fields: List<KeyItem>) {
        requireView().findViewById<TextView>(R.id.optionsUnderlier)!!.text = name
        header.setItems(fields)
    }

    override fun showOptions(isEmpty: Boolean) {
        requireView().findViewById<View>(R.id.optionsEmpty)!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // The whole list is redrawn because load rebuilds every row.
        list.adapter?.notifyDataSetChanged()
    }

    /** The shown rows update in place (the adapter's payload 0), so a row keeps its position for a tap meanwhile. */
    override fun refreshOptions() {
        list.updateVisibleItem(0)
    }

    companion object {
        private const val UNDERLIER = "underlier"
        private const val SYMBOL = "symbol"

        /** The chain of the option group [underlierId] of the underlier [symbolId]. */
        fun newInstance(underlierId: Long, symbolId: SymbolID?) =
            OptionsMasterFragment().apply { arguments = bundleOf(UNDERLIER to underlierId, SYMBOL to symbolId?.toString()) }
    }
}
