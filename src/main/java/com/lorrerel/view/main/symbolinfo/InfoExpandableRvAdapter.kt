/*
 * Adapter that backs an ExpandableListView. Each group is a header string, and its children are
 * the SingleKeyItem list stored under that same string in a map. addData swaps in both collections
 * together, and every child lookup goes from the group position to the header string to the map
 * entry. Views are inflated only when no recycled view is passed in, then refilled for the current
 * position.
 */
package com.lorrerel.view.main.symbolinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.SingleKeyItem

class InfoExpandableRvAdapter : BaseExpandableListAdapter() {

    private var parentItems: Array<String> = arrayOf()
    private var childItems: MutableMap<String, ArrayList<SingleKeyItem>> = mutableMapOf()


    fun clearData() {
        // Replaces both collections with new empty ones and does not notify the list view of the
        // change.
        parentItems = arrayOf()
        childItems = mutableMapOf()
    }


    fun addData(parentItem: Array<String>, childItem: MutableMap<String, ArrayList<SingleKeyItem>>) {
        // Keeps the caller's array and map by reference, so later changes the caller makes to them
        // show up here.
        parentItems = parentItem
        childItems = childItem
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // The !! throws when a header has no map entry, even though getChildrenCount reports 0 for
        // that case.
        return childItems[parentItems[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Equal items give equal ids. Because hasStableIds returns false, these ids are not relied
        // on across data changes.
        return childItems[parentItems[groupPosition]]!![childPosition].hashCode().toLong()
    }


    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A recycled view is reused as is, and only a missing one is inflated.
        if (view == null) view = inflater.inflate(R.layout.element_info, parent, false)

        // Tags are used for the lookup because the ids of these TextViews are overwritten below,
        // and a recycled view would no longer match the layout's ids.
        val txtTitle = view?.findViewWithTag<TextView>("txtTitle")
        val txtData = view?.findViewWithTag<TextView>("txtData")


        txtTitle?.text = (getChild(groupPosition, childPosition) as SingleKeyItem).title
        txtData?.text = (getChild(groupPosition, childPosition) as SingleKeyItem).value
        // Sets each view id from the item, so the ids follow the data on every bind.
        txtTitle?.id = (getChild(groupPosition, childPosition) as SingleKeyItem).titleId
        txtData?.id = (getChild(groupPosition, childPosition) as SingleKeyItem).valueId



        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A header with no map entry yields 0 children instead of throwing.
        return childItems[parentItems[groupPosition]]?.count() ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return parentItems[groupPosition]
    }

    override fun getGroupCount(): Int {
        return parentItems.count()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return parentItems[groupPosition].hashCode().toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (view == null) view = inflater.inflate(R.layout.element_list_header, parent, false)

        view?.findViewById<TextView>(com.lorrerel.R.id.groupLabelText)?.text = getGroup(groupPosition) as String
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
