/*
 * Shows metric rows in a RecyclerView, each with up to three text columns, a swipe-to-reveal
 * remove button and a slot that can host one shared assets fragment below the row. Swipe state is
 * kept per item by a ViewBinderHelper keyed by the item's hash code as a string, and only one row
 * may be open at a time. Selection lives in lastHolder: a tap moves the fragment and highlight
 * from the previous holder to the tapped one, and recycling the selected holder clears it. Payload
 * rebinds either refresh the columns or reapply the highlight. Taps reach the caller through
 * onClick as an action code paired with the item.
 */
package com.lorrerel.view.main.portfolioManager.metrics

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.MetricItem
import com.lorrerel.utils.extensions.getColor
import com.lorrerel.utils.extensions.remove
import com.lorrerel.utils.extensions.replace
import com.lorrerel.utils.runOnUiThread as runOnUi
import com.lorrerel.view.customViews.CustomAlertButton
import com.lorrerel.view.customViews.swipeLayout.SwipeRevealLayout
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper
import com.lorrerel.view.main.portfolioManager.metrics.assets.PortfolioMetricsAssetsFragment

/** RecyclerView 1.1 names a holder's position in its adapter adapterPosition. */
private val RecyclerView.ViewHolder.bindingAdapterPosition: Int get() = adapterPosition

class MetricsRvAdapter(
    private val items: List<MetricItem>,
    private val fragmentManager: FragmentManager,
    private val onClick: (Pair<Int, MetricItem>) -> Unit
) : RecyclerView.Adapter<MetricsRvAdapter.ViewHolder>() {

    /**
     * CHANGE_ITEM is a payload code, while VIEW_BUTTON_REMOVE and VIEW_CONTAINER are action codes
     * sent through onClick, so the shared value 0 is never compared across the two uses.
     */
    companion object {
        const val CHANGE_ITEM = 0
        const val VIEW_BUTTON_REMOVE = 1
        const val VIEW_CONTAINER = 0
    }

    private val mBinderHelper = ViewBinderHelper()
    /**
     * Holder whose row is highlighted and hosts the assets fragment; null when no row is selected.
     */
    private var lastHolder: ViewHolder? = null

    init {
        // With this set, opening one swipe layout closes any other open one.
        mBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * The id is derived from the item's hash code, so equal items give equal ids.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun getItemCount(): Int = items.size

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder drops the selection so the next item bound to it does not inherit it.
        if (holder === lastHolder) {
            holder.unselectItem()
            // The fragment is found by its tag, which matches the tag given to replace in
            // pressContainer.
            fragmentManager.remove("PortfolioMetricsAssetsFragment")
            // Gives the slot back its layout id, so only a newly selected row's slot carries the
            // id the fragment is placed into.
            holder.containerFragment.id = R.id.containerFragmentAssets
            lastHolder = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.element_portfolio_metrics_group, parent, false)
        val holder = ViewHolder(view)
        // Listeners are set once per holder; the item is looked up by the holder's position at
        // click time, so a reused holder reports the item now bound to it.
        holder.container.setOnClickListener {
            holder.pressContainer()
            mBinderHelper.closeLayout(items[holder.bindingAdapterPosition].hashCode().toString())
        }
        holder.btnRemove.setOnClickListener {
            mBinderHelper.closeLayout(items[holder.bindingAdapterPosition].hashCode().toString())
            onClick(VIEW_BUTTON_REMOVE to items[holder.bindingAdapterPosition])
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: MetricItem = items[position]
        // Uses the same hash-code key as openLayout and closeLayout, so the helper restores this
        // item's open or closed state on rebinding.
        mBinderHelper.bind(holder.swipeLayout, items[position].hashCode().toString())
        item.column0?.let {
            holder.txtColumn0.apply {
                text = it.text
                // The TextView's id is replaced by the column's id, so a view's id follows the
                // data bound to it.
                id = it.id
                setTextColor(it.color)
            }
        }
        item.column1?.let {
            holder.txtColumn1.apply {
                text = it.text
                id = it.id
                setTextColor(it.color)
            }
        }
        item.column2?.let {
            holder.txtColumn2.apply {
                text = it.text
                id = it.id
                setTextColor(it.color)
            }
        }
        // Column 0 is always shown, while columns 1 and 2 are hidden when the item has no value
        // for them.
        holder.txtColumn1.visibility = if (item.column1 != null) View.VISIBLE else View.GONE
        holder.txtColumn2.visibility = if (item.column2 != null) View.VISIBLE else View.GONE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read; an empty list falls through to super, which performs the
        // full two-argument bind.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == CHANGE_ITEM) {
                onUpdateViewHolder(holder, position)
            } else if (payloads[0] is MetricItem) {
                // A MetricItem payload names the item to highlight; selectItem applies it only if
                // it equals the item at this position.
                selectItem(holder, position, payloads[0] as MetricItem)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // Rebinds only the value columns, leaving the swipe state untouched
    private fun onUpdateViewHolder(holder: ViewHolder, position: Int) {
        val item: MetricItem = items[position]

        item.column1?.let {
            holder.txtColumn1.apply {
                text = it.text
                id = it.id
                setTextColor(it.color)
            }
        }
        item.column2?.let {
            holder.txtColumn2.apply {
                text = it.text
                id = it.id
                setTextColor(it.color)
            }
        }
        holder.txtColumn1.visibility = if (item.column1 != null) View.VISIBLE else View.GONE
        holder.txtColumn2.visibility = if (item.column2 != null) View.VISIBLE else View.GONE
    }

    private fun selectItem(holder: ViewHolder, position: Int, item: MetricItem) {
        // For example, if the payload item equals items[3] and the holder is bound at 3, the
        // previous highlight is cleared and this holder becomes lastHolder; any other position is
        // left unchanged.
        if (item == items[position]) {
            holder.unselectItem()
            holder.selectItem()
            lastHolder = holder
        }
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Id the fragment slot takes while its row is selected; the previous slot is reset first,
         * so one slot at a time carries it.
         */
        private val containerId: Int = R.id.id_portfolio_manager_metric_assets_id
        val currentItemColor: Int =
            getColor(view.context, R.attr.color_portfolio_metrics_indicator)
        val container: ConstraintLayout = view.findViewById(R.id.secondary_container)!!
        val txtColumn0: TextView = view.findViewById(R.id.txtColumn0)!!
        val txtColumn1: TextView = view.findViewById(R.id.txtColumn1)!!
        val txtColumn2: TextView = view.findViewById(R.id.txtColumn2)!!
        val swipeLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipe_layout)!!
        val containerFragment: FrameLayout = view.findViewById(R.id.containerFragmentAssets)!!
        val colorIndicator: View = view.findViewById(R.id.colorIndicator)!!
        val btnRemove: CustomAlertButton = view.findViewById(R.id.btnRemove)!!

        // Toggles the assets fragment below this row: closes it when this row is already open,
        // otherwise moves it from the previously selected row to this one
        internal fun pressContainer() {
            when {
                // A second tap on the row that is already selected closes the fragment and clears
                // the selection.
                lastHolder != null && lastHolder!!.bindingAdapterPosition == bindingAdapterPosition -> {
                    runOnUi {
                        unselectItem()
                        fragmentManager.remove("PortfolioMetricsAssetsFragment")
                        lastHolder?.containerFragment?.id = R.id.containerFragmentAssets
                        lastHolder?.let { mBinderHelper.closeLayout(items[it.bindingAdapterPosition].hashCode().toString()) }
                        lastHolder = null
                    }
                }
                lastHolder != null && lastHolder!!.bindingAdapterPosition == bindingAdapterPosition -> {
                    lastHolder = null
                }
                else -> {
                    // Clears the highlight of the previously selected row, since unselectItem acts
                    // on lastHolder rather than on this holder.
                    unselectItem()
                    runOnUi {
                        lastHolder?.let {
                            mBinderHelper.closeLayout(items[it.bindingAdapterPosition].hashCode().toString())
                        }
                        fragmentManager.remove("PortfolioMetricsAssetsFragment")
                        // The previous slot gets its default id back before this slot takes
                        // containerId, so the replace below targets this row's slot.
                        lastHolder?.containerFragment?.id = R.id.containerFragmentAssets
                        containerFragment.id = containerId
                        fragmentManager.replace(
                            PortfolioMetricsAssetsFragment.newInstance(),
                            containerId,
                            fragmentTag = "PortfolioMetricsAssetsFragment"
                        )
                        // The swipe layout is revealed only when the item has details.
                        if (items[bindingAdapterPosition].details.isNotEmpty())
                            mBinderHelper.openLayout(items[bindingAdapterPosition].hashCode().toString())
                    }
                    selectItem()
                    lastHolder = this
                }
            }
            // Reported on every tap, whether it opened or closed the row.
            onClick(VIEW_CONTAINER to items[bindingAdapterPosition])
        }

        fun selectItem() {
            colorIndicator.visibility = View.VISIBLE
            // The highlight fades from alpha 55 of 255 at the left edge to fully transparent at
            // the right.
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ColorUtils.setAlphaComponent(currentItemColor, 55),
                    ColorUtils.setAlphaComponent(currentItemColor, 0)
                )
            )
            container.background = gradient
        }

        fun unselectItem() {
            // Acts on lastHolder, not on the receiver, so calling it on any holder clears the
            // highlight of the selected row.
            lastHolder?.container?.background = null
            lastHolder?.colorIndicator?.let {
                it.isVisible = false
            }
        }
    }
}
