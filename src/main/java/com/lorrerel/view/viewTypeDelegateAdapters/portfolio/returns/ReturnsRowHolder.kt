package com.lorrerel.view.viewTypeDelegateAdapters.portfolio.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem

/** A row of the portfolio returns list: a colour strip and two cells, each taking its item's text, colour and view id. */
class ReturnsRowHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_portfolio_returns, parent, false)) {
    val color: View = itemView.findViewById(R.id.returnsColor)!!
    private val column0: TextView = itemView.findViewById(R.id.returnsColumn0)!!
    private val column1: TextView = itemView.findViewById(R.id.returnsColumn1)!!
    private val defaultColors0 = column0.textColors
    private val defaultColors1 = column1.textColors

    fun bind(cell0: KeyItem, cell1: KeyItem) {
        bindCell(column0, cell0)
        bindCell(column1, cell1)
    }

    private fun bindCell(view: TextView, cell: KeyItem) {
        view.text = cell.value
        if (cell.valueId != 0) view.id = cell.valueId
        if (cell.valueColor != 0) view.setTextColor(cell.valueColor)
        else view.setTextColor(if (view === column0) defaultColors0 else defaultColors1)
    }
}
