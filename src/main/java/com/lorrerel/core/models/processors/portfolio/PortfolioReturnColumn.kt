package com.lorrerel.core.models.processors.portfolio

import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.ReturnsAssetItem
import com.lorrerel.core.models.data.ReturnsDateItem
import com.lorrerel.utils.enums.SortDirectionType

/**
 * A column of the portfolio returns table: DATE and PORTFOLIO_RETURN are the columns of a period's
 * row, SYMBOL_NAME and RETURN those of its assets' rows; its title, the ids of its key and value
 * views and the order it sorts the rows in (DOWN the column's own order, UP the reverse).
 */
enum class PortfolioReturnColumn(val strResId: Int, val keyResId: Int, val valueResId: Int) {
    DATE(R.string.portfolio_returns_date, R.id.id_portfolio_returns_date_key, R.id.id_portfolio_returns_date_value),
    PORTFOLIO_RETURN(R.string.portfolio_returns_return, R.id.id_portfolio_returns_return_key, R.id.id_portfolio_returns_return_value),
    SYMBOL_NAME(R.string.portfolio_returns_symbol_name, R.id.id_portfolio_returns_symbol_key, R.id.id_portfolio_returns_symbol_value),
    RETURN(R.string.portfolio_returns_asset_return, R.id.id_portfolio_returns_asset_return_key, R.id.id_portfolio_returns_asset_return_value);

    fun getMainComparator(sortDirectionType: SortDirectionType): Comparator<ReturnsDateItem> =
        directed(if (this == PORTFOLIO_RETURN) compareBy { it.data.`return` } else compareBy { it.data.timestamp }, sortDirectionType)

    fun getAssetComparator(sortDirectionType: SortDirectionType): Comparator<ReturnsAssetItem> =
        directed(if (this == RETURN) compareBy { it.instrument.`return` } else compareBy { it.column0.value }, sortDirectionType)

    private fun <T> directed(order: Comparator<T>, sortDirectionType: SortDirectionType): Comparator<T> =
        if (sortDirectionType == SortDirectionType.SORT_DIRECTION_UP) order.reversed() else order
}
