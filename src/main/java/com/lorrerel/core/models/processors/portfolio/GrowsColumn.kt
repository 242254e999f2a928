package com.lorrerel.core.models.processors.portfolio

import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.PortfolioGrowsData
import com.lorrerel.utils.enums.SortDirectionType

/** A column of the portfolio growth table: its title, the ids of its key and value views, and the order it sorts the rows in. */
enum class GrowsColumn(val strResId: Int, val keyResId: Int, val valueResId: Int) {
    DATE(R.string.portfolio_grows_date, R.id.id_portfolio_grows_date_key, R.id.id_portfolio_grows_date_value),
    PORTFOLIO_BALANCE(R.string.portfolio_grows_balance, R.id.id_portfolio_grows_balance_key, R.id.id_portfolio_grows_balance_value);

    /** DOWN is the column's own order (earliest, lowest first), UP the reverse. */
    fun getComparator(sortDirectionType: SortDirectionType): Comparator<PortfolioGrowsData> {
        val order: Comparator<PortfolioGrowsData> = when (this) {
            DATE -> compareBy { it.growsData.timestamp }
            PORTFOLIO_BALANCE -> compareBy { it.growsData.balance }
        }
        return if (sortDirectionType == SortDirectionType.SORT_DIRECTION_UP) order.reversed() else order
    }
}
