/*
 * Shows instrument types as a row of equally weighted tabs. Each tab has a custom view with a
 * title, an optional count and a colored short-name badge. Tabs are added through
 * addInstrumentType without being selected. A tab is then selected either by a user tap or by
 * setSelectInstrumentGroup. Both paths go through one OnTabSelectedListener, which recolors the
 * title and records currentType. It also reports the type to instrumentGroupListener unless
 * isChangeListener has turned that off for a programmatic selection.
 */
package com.lorrerel.view.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.utils.enums.EWLInstrumentType
import com.lorrerel.utils.extensions.DimensionUtils
import com.lorrerel.utils.extensions.ThemeUtils

class InstrumentGroupView : TabLayout {

//********************************************************************************************************************

    // Listener's for events
    interface OnInstrumentGroupListener {
        /**
         * Receives the tag type of the newly selected tab, or ALL when the tab has no type tag.
         */
        fun onGroupSelect(type: EWLInstrumentType)
    }

//********************************************************************************************************************

    // Global variables
    var currentType: EWLInstrumentType? = null
    /**
     * When false, tab selections still update currentType and colors but don't notify
     * instrumentGroupListener; setSelectInstrumentGroup clears it only around its own selectTab
     * call.
     */
    private var isChangeListener = true

//********************************************************************************************************************

    // Constructor
    constructor(context: Context) : super(context) {
        addOnTabSelectedListener(onChangeListener)
        isSmoothScrollingEnabled = true
    }




    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addOnTabSelectedListener(onChangeListener)
        isSmoothScrollingEnabled = true
    }




    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        addOnTabSelectedListener(onChangeListener)
        isSmoothScrollingEnabled = true
    }

//********************************************************************************************************************

    // Rounded background tinted with the color of the given type.
    private fun getGroupImage(type: EWLInstrumentType): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The same value fills all eight entries, an x and y radius for each of the four
            // corners, so every corner is rounded by 4dp.
            val radius = DimensionUtils.dpToPx(4)
            cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            setColor(ThemeUtils.getColor(context, type.colorResId))
        }
    }

//********************************************************************************************************************

    // Set a custom view on tabs from group
    @SuppressLint("SetTextI18n")
    private fun getTabView(type: EWLInstrumentType, count: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.element_instrument, null)

        val insideLayout = view.findViewById<View>(R.id.instruments_container) as ConstraintLayout
        insideLayout.id = type.resID

        val instrumentTitle = view.findViewById<View>(R.id.txtInstrument) as TextView
        val textInstrument = StringManager.getString(type.nameID)

        // With a count of 3 the title reads "Name (3)"; a count of zero or less shows the bare
        // name.
        instrumentTitle.text = if (count > 0)
            "$textInstrument ($count)"
        else
            textInstrument

        // Colors the title at creation, since the selection listener only recolors tabs when the
        // selection changes.
        if(currentType == type)
            instrumentTitle.setTextColor(ThemeUtils.getColor(instrumentTitle.context, R.attr.color_instrument_group_selected))

        (view.findViewById<View>(R.id.imgInstrumentType) as TextView).apply {
            text = StringManager.getString(type.shortNameResId)
            background = getGroupImage(type)
            // The ALL tab has no badge.
            visibility = if (type != EWLInstrumentType.ALL) View.VISIBLE else View.GONE

        }

        return view
    }

//********************************************************************************************************************

    // Handler when a tab is selected
    private fun selectViewTab(tab: Tab?) {
        ((tab?.customView as? ViewGroup)?.getChildAt(1) as? TextView)?.let {
            it.setTextColor(ThemeUtils.getColor(it.context, R.attr.color_instrument_group_selected))
        }
    }

    private fun unSelectViewTab(tab: Tab?){
        ((tab?.customView as? ViewGroup)?.getChildAt(1) as? TextView)?.let {
            it.setTextColor(ThemeUtils.getColor(it.context, R.attr.color_primary_text))
        }
    }
//********************************************************************************************************************


    private fun allotEachTabWithEqualWidth() {
        (getChildAt(0) as ViewGroup).run {
            // Child 0 of the TabLayout is the strip holding the tab views; a weight of 1 on each
            // splits the spare width evenly, so three tabs each get a third.
            for (i in 0 until tabCount) {
                val child = getChildAt(i)
                val weight = 1f
                val layoutParams = child.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = weight
                child.layoutParams = layoutParams
            }
        }
    }

    // Add a tab to instrument group
    override fun addTab(tab: Tab) {
        // Passing false keeps the first added tab from being auto-selected, so nothing fires the
        // listener until a selection is made explicitly.
        super.addTab(tab, false)
        allotEachTabWithEqualWidth()
    }

    // Method for add InstrumentType to the groups.
    fun addInstrumentType(type: EWLInstrumentType, count: Int = 0) {
        val value = newTab().setCustomView(getTabView(type, count)).setTag(type)
        addTab(value)
    }

    // Select the tab of the given type
    fun setSelectInstrumentGroup(type: EWLInstrumentType, withListener: Boolean = false) {
        // Skips the work when the type is already current; removeAllTabs resets currentType to
        // null so the same type can be selected again after a rebuild.
        if (currentType == type) return
        repeat(tabCount) { index ->
            val tab = getTabAt(index)
            // Because repeat is inline, this return leaves the whole method, so the search stops
            // at the first tab without a type tag.
            val value = tab?.tag as? EWLInstrumentType ?: return
            if (value == type) {
                // Set before selectTab because selecting an already-selected tab triggers
                // onTabReselected, which does nothing, so onTabSelected would never update
                // currentType.
                this.currentType = value
                isChangeListener = withListener
                selectTab(tab, true)
                isChangeListener = true
                if (value == EWLInstrumentType.ALL) {
                    // Scrolls the strip back to its start when ALL is selected.
                    scrollX = 0
                }
                return
            }
        }
    }

    // Remove all tabs and reset the current type
    override fun removeAllTabs() {
        currentType = null
        super.removeAllTabs()
    }

//********************************************************************************************************************

    var instrumentGroupListener: OnInstrumentGroupListener? = null
    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    fun setOnInstrumentGroupListener(listener: OnInstrumentGroupListener?) {
        this.instrumentGroupListener = listener
    }

//********************************************************************************************************************

    private val onChangeListener = object : OnTabSelectedListener {
        override fun onTabReselected(tab: Tab?) {}
        override fun onTabUnselected(tab: Tab?) = unSelectViewTab(tab)
        override fun onTabSelected(tab: Tab?) {
            selectViewTab(tab)
            val type = tab?.tag as? EWLInstrumentType
            // Updated even when isChangeListener is false, so currentType follows every selection.
            currentType = type

            if (isChangeListener) {
                instrumentGroupListener?.onGroupSelect(type ?: EWLInstrumentType.ALL)
            }


        }
    }
}

//********************************************************************************************************************
