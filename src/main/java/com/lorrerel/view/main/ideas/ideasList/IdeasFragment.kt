/*
 * Lists trading signals in a RecyclerView whose adapter is handed IdeasPresenter's idea and
 * selection lists. The refresh calls here therefore only redraw; changes reach the screen through
 * those lists. A bar of radio buttons, one per instrument group, sits above the list and lets the
 * user switch groups. The presenter is resumed after and paused before the fragment's own
 * lifecycle steps. On tablets it opens the activity's side panel for the selected idea.
 */
package com.lorrerel.view.main.ideas.ideasList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.utils.enums.EWLInstrumentType
import com.lorrerel.view.main.MainActivity
import org.koin.androidx.scope.currentScope

/** Trading ideas: the signals of the trading systems, filtered by instrument group; a tap opens the idea. */
class IdeasFragment : BaseMvpFragment<IdeasView, IdeasPresenter>(), IdeasView {

    override val presenter: IdeasPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<IdeasPresenter>() }

    /**
     * Looked up on every access through requireView, so this is only valid while the view exists.
     * The !! throws if the layout lacks the id.
     */
    private val list get() = requireView().findViewById<RecyclerView>(R.id.ideasList)!!
    private val groups get() = requireView().findViewById<RadioGroup>(R.id.ideasGroups)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ideas, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The click passes the pair's second value to pressListItem.
        list.adapter = IdeasRvAdapter(presenter.tradingIdeas, presenter.selectedTradingIdeas) { presenter.pressListItem(it.second) }
        presenter.initTablet()
        setTitle(R.string.account_trading_ideas)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter is paused before super.onPause, so its work stops while the fragment is
        // still resumed.
        presenter.onPause()
        super.onPause()
    }

    override fun backPress() = presenter.backPress()

    override fun showTabletLayout() = (requireActivity() as MainActivity).setSidePanelVisible(true)

    override fun refreshList() {
        list.adapter?.notifyDataSetChanged()
    }

    /**
     * Ages are drawn relative to now, so a time tick just redraws every row.
     */
    override fun refreshTime() = refreshList()

    override fun onSignalSeen() = refreshList()

    override fun setEmpty(isEmpty: Boolean) {
        requireView().findViewById<View>(R.id.ideasEmpty)!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /** One button a group; picking another group filters the list by it. */
    override fun showInstrumentGroups(groups: List<EWLInstrumentType>, selected: EWLInstrumentType, selectedIndex: Int) {
        val bar = this.groups
        // Drops any listener from an earlier build. Selection is handled by each button's own
        // click listener below.
        bar.setOnCheckedChangeListener(null)
        bar.removeAllViews()
        groups.forEachIndexed { index, group ->
            bar.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = group.name
                // Checked by index, so selectedIndex must be the position of selected in groups,
                // or the wrong button lights up.
                isChecked = index == selectedIndex
                // Tapping the group already shown does nothing. selected is captured when the bar
                // is built, so after a pick the bar has to be rebuilt for this test to follow the
                // new group.
                setOnClickListener { if (group != selected) presenter.pressInstrumentType(group) }
            })
        }
    }

    override fun setAddEnabled(enabled: Boolean) {
        // Hides or shows the whole group bar.
        groups.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = IdeasFragment()
    }
}
