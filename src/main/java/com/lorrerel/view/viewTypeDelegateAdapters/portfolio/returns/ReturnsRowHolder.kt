/*
 * Holds one row of the portfolio returns list and finds its colour strip and two text cells once,
 * when the row is made. The asset and date adapters show or hide the strip themselves and pass two
 * KeyItems to bind, which fills the cells left to right.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.portfolio.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.utils.extensions.TextViewExtensionsKt

/** A row of the portfolio returns list: a colour strip and two cells, each taking its item's text, colour and view id. */
class ReturnsRowHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_portfolio_returns, parent, false)) {
    val color: View = itemView.findViewById(R.id.returnsColor)!!
    private val column0: TextView = itemView.findViewById(R.id.returnsColumn0)!!
    private val column1: TextView = itemView.findViewById(R.id.returnsColumn1)!!

    fun bind(cell0: KeyItem, cell1: KeyItem) {
        bindCell(column0, cell0)
        bindCell(column1, cell1)
    }

    private fun bindCell(view: TextView, cell: KeyItem) {
        view.text = cell.value
        // A valueId of 0 leaves the cell's current id unchanged.
        if (cell.valueId != 0) view.id = cell.valueId
        TextViewExtensionsKt.setValueColor(view, cell.valueColor)
    }
}
