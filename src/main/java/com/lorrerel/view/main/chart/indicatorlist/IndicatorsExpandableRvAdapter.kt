/*
 * Backs an expandable list of chart indicators grouped by type, turning a map from indicator type
 * to indicator list into group headers and child rows. addData swaps in the ordered type list and
 * the map together, and every position lookup goes first through indicatorTypes and then through
 * indicatorsByType, so the two must stay in step. Group 0 is handled as the chart's own
 * indicators: its rows show edit and delete buttons and can take titles from addedNames, while
 * rows in other groups show an add button. Taps on each button or on the row are reported through
 * onClick with an action code and the indicator.
 */
package com.lorrerel.view.main.chart.indicatorlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorrerel.ViewIds
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.IndicatorClickData
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType

class IndicatorsExpandableRvAdapter(private val onClick: (IndicatorClickData) -> Unit = {}) :
    BaseExpandableListAdapter() {

    // Group order comes from the key order of the map passed to addData.
    private var indicatorTypes: MutableList<EIndicatorType> = mutableListOf()
    private var indicatorsByType: MutableMap<EIndicatorType, List<EIndicator>> = mutableMapOf()

    /** The names of the chart's indicators (the ADD group's rows), with their settings: e.g. SMA(50). */
    var addedNames: List<String> = emptyList()

    // Throws if the group's type has no entry in the map or either position is out of range,
    // whereas getChildrenCount returns 0 for a missing entry.
    fun getIndicator(groupPosition: Int, childPosition: Int) =
        indicatorsByType[indicatorTypes[groupPosition]]!![childPosition]

    // The passed map is stored as is rather than copied, so later changes the caller makes to it
    // are seen by the adapter.
    fun addData(item: MutableMap<EIndicatorType, List<EIndicator>>) {
        this.indicatorTypes.clear()
        this.indicatorsByType.clear()
        this.indicatorTypes = item.keys.toMutableList()
        this.indicatorsByType = item
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return getIndicator(groupPosition, childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids come from the indicator's hashCode, so two equal indicators get the same id
        // even though hasStableIds is true.
        return getIndicator(groupPosition, childPosition).hashCode().toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view = convertView

        // A recycled row is reused as is, so everything below must overwrite whatever state the
        // previous row left on it.
        if (view == null) {
            view = inflater.inflate(R.layout.element_indicator, parent, false)
        }

        val indicator = getIndicator(groupPosition, childPosition)
        // In group 0 with addedNames = ["SMA(50)"], child 0 is titled "SMA(50)", while child 1
        // runs past the list and falls back to the short name followed by the full name in
        // parentheses.
        val title = if (groupPosition == 0 && childPosition < addedNames.size) addedNames[childPosition] else
            parent.context.getString(indicator.shortNameResID) + " (${parent.context.getString(indicator.nameResID)})"

        view?.findViewById<TextView>(ViewIds.txtTitle)?.text =
            title

        // Visibility is set on every bind because a recycled row may come from a group that shows
        // the other set of buttons.
        if (groupPosition == 0) {
            view?.findViewById<ImageView>(ViewIds.btnAdd)?.let { it.isVisible = false }
            view?.findViewById<ImageView>(ViewIds.btnDelete)?.let { it.isVisible = true }
            view?.findViewById<ImageView>(ViewIds.btnEdit)?.let { it.isVisible = true }
        } else {
            view?.findViewById<ImageView>(ViewIds.btnAdd)?.let { it.isVisible = true }
            view?.findViewById<ImageView>(ViewIds.btnDelete)?.let { it.isVisible = false }
            view?.findViewById<ImageView>(ViewIds.btnEdit)?.let { it.isVisible = false }
        }

        // The listeners are attached again on every bind so the positions they capture match the
        // current row. The action codes are 1 for edit, 2 for delete, 3 for add and 0 for a row
        // tap. Add sends no position, and a row tap sends one only in group 0.
        view?.findViewById<ImageView>(ViewIds.btnEdit)?.setOnClickListener {
            onClick(
                IndicatorClickData(
                    1,
                    getIndicator(groupPosition, childPosition),
                    childPosition
                )
            )
        }

        view?.findViewById<ImageView>(ViewIds.btnDelete)?.setOnClickListener {
            onClick(
                IndicatorClickData(
                    2,
                    getIndicator(groupPosition, childPosition),
                    childPosition
                )
            )
        }

        view?.findViewById<ImageView>(ViewIds.btnAdd)?.setOnClickListener {
            onClick(
                IndicatorClickData(
                    3,
                    getIndicator(groupPosition, childPosition)
                )
            )
        }

        view?.findViewById<ConstraintLayout>(ViewIds.container)?.setOnClickListener {
            onClick(
                IndicatorClickData(
                    0,
                    getIndicator(groupPosition, childPosition),
                    if (groupPosition == 0) childPosition else null
                )
            )
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return indicatorsByType[indicatorTypes[groupPosition]]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return indicatorTypes[groupPosition]
    }

    override fun getGroupCount(): Int {
        return indicatorTypes.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view = convertView
        if (view == null) {
            view = inflater.inflate(R.layout.element_indicator_header, parent, false)
        }

        // The header shows the type's name followed by its child count, so a type with three
        // indicators gets " (3)" added to its name.
        view?.findViewById<TextView>(ViewIds.groupLabelText)?.text =
            "${(getGroup(groupPosition) as EIndicatorType).nameString} (${getChildrenCount(groupPosition)})"

        return view
    }

    // Group ids are plain positions, while child ids come from the indicators' hash codes.
    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
