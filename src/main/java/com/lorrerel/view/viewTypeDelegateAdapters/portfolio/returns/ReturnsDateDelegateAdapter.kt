package com.lorrerel.view.viewTypeDelegateAdapters.portfolio.returns

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.core.models.data.ReturnsDateItem
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** A period's row of the returns list: its date and return; a press hands the row on. */
class ReturnsDateDelegateAdapter(private val onPress: (ReturnsDateItem) -> Unit) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ReturnsRowHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val row = holder as ReturnsRowHolder
        val date = item as ReturnsDateItem
        row.color.visibility = View.GONE
        row.bind(date.column0, date.column1)
        row.itemView.setOnClickListener { onPress(date) }
    }
}
