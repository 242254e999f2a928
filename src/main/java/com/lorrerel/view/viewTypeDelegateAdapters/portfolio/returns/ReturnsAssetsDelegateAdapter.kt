package com.lorrerel.view.viewTypeDelegateAdapters.portfolio.returns

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.core.models.data.ReturnsAssetItem
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** An asset's row of the returns list: its colour, name and return; a press hands the row on. */
class ReturnsAssetsDelegateAdapter(private val onPress: (ReturnsAssetItem) -> Unit) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ReturnsRowHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val row = holder as ReturnsRowHolder
        val asset = item as ReturnsAssetItem
        row.color.visibility = View.VISIBLE
        row.color.setBackgroundColor(asset.color)
        row.bind(asset.column0, asset.column1)
        row.itemView.setOnClickListener { onPress(asset) }
    }
}
