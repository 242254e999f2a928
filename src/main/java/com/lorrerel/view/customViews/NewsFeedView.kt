/*
 * Shows each news feed as a tab in a horizontal tab strip, with the text coloured to mark the
 * selected feed. Feeds are added one by one as unselected tabs and get equal layout weight.
 * Selection can come from a tap or from setSelectFeed, which posts its work to the view's queue.
 * Both paths end in the tab-selected callback, which recolours the text, records the feed in
 * currentType and notifies feedListener. The isChangeListener flag decides whether feedListener
 * hears about a selection; taps always reach it, while programmatic selection reaches it only on
 * request.
 */
package com.lorrerel.view.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorrerel.colmex.R
import com.lorrerel.profinanceapi.models.records.NewsFeed
import com.lorrerel.utils.extensions.attrColor

class NewsFeedView : TabLayout {

    var currentType: NewsFeed? = null
    var feedListener: OnFeedListener? = null
    private var isChangeListener = true

    constructor(context: Context) : super(context) {
        addOnTabSelectedListener(onChangeListener)
        isSmoothScrollingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addOnTabSelectedListener(onChangeListener)
        isSmoothScrollingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        addOnTabSelectedListener(onChangeListener)
        isSmoothScrollingEnabled = true
    }

    @SuppressLint("SetTextI18n")
    private fun createFeedTabView(feed: NewsFeed): View {
        val tabView: View = (LayoutInflater.from(context)
            .inflate(R.layout.element_news_feed, null))
        tabView.findViewById<TextView>(R.id.txtFeed)?.apply {
            text = "${feed.name} (${feed.source})"
            // Only the feed that is already current gets the selected colour at creation, so a
            // feed added after selection is drawn unhighlighted.
            if (currentType == feed)
                setTextColor(context.attrColor(R.attr.color_news_feed_selected))
        }
        return tabView
    }

    /**
     * Expects the tab layout's root to be a ViewGroup with the TextView as its first child, or the
     * colour change silently does nothing.
     */
    private fun selectViewTab(tab: Tab?) {
        (tab?.customView as? ViewGroup)?.getChildAt(0)
            ?.let { it as? TextView }?.apply {
                setTextColor(context.attrColor(R.attr.color_news_feed_selected))
            }
    }

    private fun unSelectViewTab(tab: Tab?) {
        (tab?.customView as? ViewGroup)?.getChildAt(0)
            ?.let { it as? TextView }?.apply {
                setTextColor(context.attrColor(R.attr.color_primary_text))
            }
    }

    private fun allotEachTabWithEqualWidth() {
        // The TabLayout's first child is the strip that holds the tab views, and giving each one
        // weight 1 shares the strip's spare width evenly.
        val tabLinearLayout = getChildAt(0) as ViewGroup
        for (i in 0 until tabCount) {
            val layoutParams = tabLinearLayout.getChildAt(i).layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1f
            tabLinearLayout.getChildAt(i).layoutParams = layoutParams
        }
    }

    override fun addTab(tab: Tab) {
        // Adding with false keeps the first added feed from being auto-selected, so selection
        // happens only through a tap or setSelectFeed.
        super.addTab(tab, false)
        allotEachTabWithEqualWidth()
    }

    fun addNewsFeed(feed: NewsFeed) {
        addTab(newTab().setCustomView(createFeedTabView(feed)).setTag(feed))
    }

    fun setSelectFeed(feed: NewsFeed, isChangeListener: Boolean = false) {
        post {
            // While selecting programmatically, the feed listener is only notified if requested
            this.isChangeListener = isChangeListener
            if (currentType != feed) {
                for (i in 0 until tabCount) {
                    val tab = this.getTabAt(i) ?: return@post
                    val getFeed = tab.tag as? NewsFeed ?: return@post
                    if (getFeed == feed && !tab.isSelected) {
                        currentType = getFeed
                        selectTab(tab, true)
                        // A feed with no category scrolls the strip back to its left edge.
                        if (getFeed.category == null)
                            scrollX = 0
                        break
                    }
                }
            }
            // Restoring true means later user taps notify the listener again.
            this.isChangeListener = true
        }
    }

    override fun removeAllTabs() {
        // Clearing currentType stops setSelectFeed from skipping a feed that was current before
        // the tabs were rebuilt.
        currentType = null
        super.removeAllTabs()
    }
    private val onChangeListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            selectViewTab(tab)
            currentType = tab?.tag as? NewsFeed
            if (isChangeListener)
                (tab?.tag as? NewsFeed)?.let {
                    feedListener?.onFeedSelect(it)
                }
        }

        override fun onTabUnselected(tab: Tab?) {
            unSelectViewTab(tab)
        }

        override fun onTabReselected(tab: Tab?) {}
    }

    fun setOnNewsFeedListener(listener: OnFeedListener?) {
        feedListener = listener
    }

    interface OnFeedListener {
        fun onFeedSelect(feed: NewsFeed) {}
    }
}
