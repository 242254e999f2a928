/*
 * Feeds an expandable list with drawings grouped by type, taking the groups and their children
 * together from one map passed to addData. Group rows show the group's name with its child count.
 * Child rows show a drawing's name and icon, plus edit, delete or add buttons depending on the
 * group. Every tap goes to the single onClick callback as DrawingClickData, tagged with one of the
 * VIEW_ constants.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingsList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorrerel.R.id.*
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.DrawingClickData
import com.lorrerel.utils.extensions.replaceContent
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingGroup as EDrawingType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing

class DrawingsExpandableRvAdapter(
    private val onClick: (DrawingClickData) -> Unit = {}
) : BaseExpandableListAdapter() {

    // Tags that tell onClick which part of a child row was tapped; each one is the first argument
    // of the DrawingClickData built in getChildView.
    companion object {
        const val VIEW_CONTAINER = 0
        const val VIEW_BUTTON_EDIT = 1
        const val VIEW_BUTTON_DELETE = 2
        const val VIEW_BUTTON_ADD = 3
    }

    // Group order for the list; every key here is looked up in childItems, so both collections
    // must be replaced together.
    private val parentItems = mutableListOf<EDrawingType>()
    private val childItems = mutableMapOf<EDrawingType, List<EDrawing>>()

    // Both collections are filled from the same map, so each group key has a child list. Groups
    // follow the map's key order, and an empty map leaves zero groups.
    fun addData(item: Map<EDrawingType, List<EDrawing>>) {
        parentItems.replaceContent(item.keys.toMutableList())
        childItems.replaceContent(item)
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): EDrawing {
        // Relies on addData having stored a list for every group key; the !! throws if the key is
        // absent.
        return childItems[parentItems[groupPosition]]!![childPosition]
    }

    // The id comes from the drawing's hashCode, and hasStableIds promises that it stays the same
    // for a drawing across updates.
    override fun getChildId(groupPosition: Int, childPosition: Int) = getChild(groupPosition, childPosition).hashCode().toLong()

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var v = convertView
        // A recycled row is reused as is; otherwise one is inflated without being attached, since
        // the list attaches it itself.
        if (v == null) {
            v = inflater.inflate(R.layout.element_drawing, parent, false)
        }

        val drawingEntity = getChild(groupPosition, childPosition)
        val name = drawingEntity.getName()

        v?.apply {
            findViewById<TextView?>(txtTitle)?.text = name
        }

        v?.apply {
            findViewById<ImageView?>(imgIcon)?.setImageResource(drawingEntity.getIconResId())
        }

        // Drawings of the ADD group can be edited or deleted, the others can only be added
        if (parentItems[groupPosition] == EDrawingType.ADD) {
            v?.apply {
                findViewById<ImageView?>(btnAdd)?.isVisible = false
            }

            v?.apply {
                findViewById<ImageView?>(btnDelete)?.isVisible = true
            }

            v?.apply {
                findViewById<ImageView?>(btnEdit)?.isVisible = true
            }
        } else {
            v?.apply {
                findViewById<ImageView?>(btnAdd)?.isVisible = true
            }

            v?.apply {
                findViewById<ImageView?>(btnDelete)?.isVisible = false
            }

            v?.apply {
                findViewById<ImageView?>(btnEdit)?.isVisible = false
            }
        }

        v?.apply {
            // Listeners capture the positions in use at bind time and are replaced whenever a
            // recycled row is bound again. Edit and delete pass childPosition as the drawing's
            // index, while add leaves it out.
            findViewById<ImageView?>(btnEdit)?.setOnClickListener { onClick(DrawingClickData(VIEW_BUTTON_EDIT, getChild(groupPosition, childPosition), childPosition)) }
        }

        v?.apply {
            findViewById<ImageView?>(btnDelete)?.setOnClickListener {
                onClick(DrawingClickData(VIEW_BUTTON_DELETE, getChild(groupPosition, childPosition), childPosition))
            }
        }

        v?.apply {
            findViewById<ImageView?>(btnAdd)?.setOnClickListener { onClick(DrawingClickData(VIEW_BUTTON_ADD, getChild(groupPosition, childPosition))) }
        }

        v?.apply {
            // The index is sent only for the ADD group and is null elsewhere. For example, tapping
            // the third row of the ADD group sends 2.
            findViewById<ConstraintLayout>(container)?.setOnClickListener {
                onClick(
                    DrawingClickData(
                        VIEW_CONTAINER,
                        getChild(groupPosition, childPosition),
                        if (parentItems[groupPosition] == EDrawingType.ADD) childPosition else null)
                )
            }
        }

        return v
    }

    // A group key with no stored list counts as zero children instead of throwing.
    override fun getChildrenCount(groupPosition: Int): Int = childItems[parentItems[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = parentItems[groupPosition]

    override fun getGroupCount() = parentItems.size

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        var v = convertView
        if (v == null) {
            v = layoutInflater.inflate(R.layout.element_drawing_header, parent, false)
        }

        v?.apply {
            findViewById<TextView?>(groupLabelText)?.let {
                // The label is the group's nameString followed by its count, so a group with three
                // drawings ends in "(3)".
                it.text = "${(getGroup(groupPosition) as EDrawingType).nameString} (${getChildrenCount(groupPosition)})"
            }
        }

        return v
    }

    // Group ids are positions and child ids are hashes, so ids hold only while the data stays the
    // same.
    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
