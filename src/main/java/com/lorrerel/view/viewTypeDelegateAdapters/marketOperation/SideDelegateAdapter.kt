/*
 * Binds the buy/sell row of an order form. bindRow sets the row's visibility and title. Each of
 * the two buttons then shows its side's label and is selected only when it is the slider object's
 * chosen side.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter
import com.lorrerel.utils.enums.MarketOperationSide

/** The buy / sell switch of an order form: the picked side's button is selected; a tap picks a side. */
class SideDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val slider = item as DynamicObject.SliderSideObject
        bindRow(holder, slider)
        holder.itemView.id = slider.viewId
        bindSide(holder, holder.itemView.findViewById<Button>(R.id.btnBuy)!!, slider, MarketOperationSide.BUY)
        bindSide(holder, holder.itemView.findViewById<Button>(R.id.btnSell)!!, slider, MarketOperationSide.SELL)
    }

    private fun bindSide(holder: RecyclerView.ViewHolder, button: Button, slider: DynamicObject.SliderSideObject, side: MarketOperationSide) {
        button.setText(side.strResId)
        button.isSelected = slider.selectedSide == side
        button.setOnClickListener {
            // The side is passed to select as its enum ordinal, its position in
            // MarketOperationSide's declaration order.
            slider.select(side.ordinal)
            // Rebinding the same holder redraws both buttons at once, since each reads
            // selectedSide afresh.
            onBindViewHolder(holder, slider)
        }
    }
}
