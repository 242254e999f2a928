/*
 * RecyclerView adapter that shows market depth rows by handing each position to a delegate adapter
 * chosen by view type. getItemViewType maps the item's side to a ViewType key: ASK and BID get
 * their own delegates, and null or other sides get the empty delegate. onCreateViewHolder and both
 * onBindViewHolder overloads look up the delegate by that same key. Null entries are bound with
 * one shared placeholder item. Partial rebinds happen only when the first payload is 0.
 */
package com.lorrerel.view.main.marketdepth

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.core.models.data.ListEmptyItem
import com.lorrerel.core.models.data.MarketDepthItem
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter
import com.lorrerel.utils.enums.ViewType
import com.lorrerel.view.viewTypeDelegateAdapters.EmptyItemDelegateAdapter
import com.lorrerel.view.viewTypeDelegateAdapters.marketDepth.AskDelegateAdapter
import com.lorrerel.view.viewTypeDelegateAdapters.marketDepth.BidDelegateAdapter

class MarketDepthAdapter(private val items: List<MarketDepthItem?>, onItemClick: (MarketDepthItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds exactly the three keys that getItemViewType can return, so each lookup by view type
     * finds a delegate.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    private val mAskDelegateAdapter: AskDelegateAdapter
    private val mBidDelegateAdapter: BidDelegateAdapter
    private val mEmptyItemDelegateAdapter: EmptyItemDelegateAdapter
    private val mEmptyItem: ListEmptyItem = ListEmptyItem("")

    init {
        mAskDelegateAdapter = AskDelegateAdapter(onItemClick)
        mBidDelegateAdapter = BidDelegateAdapter(onItemClick)
        mEmptyItemDelegateAdapter = EmptyItemDelegateAdapter()

        delegateAdapters.put(ViewType.MARKET_DEPTH_ASK.key, mAskDelegateAdapter)
        delegateAdapters.put(ViewType.MARKET_DEPTH_BID.key, mBidDelegateAdapter)
        delegateAdapters.put(ViewType.LIST_EMPTY.key, mEmptyItemDelegateAdapter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry is replaced by the placeholder, and for null getItemViewType returns
        // LIST_EMPTY, so the empty delegate receives it.
        val item = items[position] ?: mEmptyItem
        val delegateAdapter = delegateAdapters[getItemViewType(position)] ?: return
        delegateAdapter.onBindViewHolder(holder, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // If payloads exist but the first is not 0, nothing is bound and the holder keeps its
        // current content.
        if (payloads.isNotEmpty()) {
            // only a payload of 0 triggers a partial rebind
            if (payloads[0] == 0) {
                val item = items[position] ?: mEmptyItem
                val delegateAdapter = delegateAdapters[getItemViewType(position)] ?: return
                delegateAdapter.onBindViewHolder(holder, item, payloads)
            }
        } else {
            // An empty payload list means a full bind through the two-argument overload.
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws for any view type that was never registered in delegateAdapters.
        return delegateAdapters[viewType]!!.onCreateViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A non-null item whose side is neither ASK nor BID also maps to LIST_EMPTY. The bind
        // methods still pass that item itself to the empty delegate, not mEmptyItem.
        val viewType = when {
            item == null -> ViewType.LIST_EMPTY
            item.side == Quote2Message.Side.ASK -> ViewType.MARKET_DEPTH_ASK
            item.side == Quote2Message.Side.BID -> ViewType.MARKET_DEPTH_BID
            else -> ViewType.LIST_EMPTY
        }
        return viewType.key
    }

    companion object
}
