package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.enums.EPortfolioMetric

/**
 * A row of the portfolio manager's metrics list: the metric's title cell and its primary and
 * secondary value cells (null: not shown), and the assets the metric is made of. The list shows
 * them as its columns 0, 1 and 2.
 */
class MetricItem(val metric: EPortfolioMetric) {
    var titleItem: SingleKeyItem? = null
    var primaryValueItem: SingleKeyItem? = null
    var secondaryValueItem: SingleKeyItem? = null
    val assetItems: MutableList<MetricAssetItem> = mutableListOf()

    val column0: SingleKeyItem? get() = titleItem
    val column1: SingleKeyItem? get() = primaryValueItem
    val column2: SingleKeyItem? get() = secondaryValueItem
    val assets: MutableList<MetricAssetItem> get() = assetItems
    val details: MutableList<MetricAssetItem> get() = assetItems
}

/** An asset of a metric: its name and value cells and its symbol (null for cash). */
class MetricAssetItem(val name: SingleKeyItem, val value: SingleKeyItem, val symbol: com.lorrerel.profinanceapi.models.records.SymbolInfo?)

/** A metric the lookup lists by [name]; [isChecked] when the metrics list shows it. */
class MetricLookupItem(val name: String, val metric: EPortfolioMetric) {
    var isChecked: Boolean = false

    /** The lookup's check under the name the metrics maker sets it by. */
    var isSelected: Boolean
        get() = isChecked
        set(value) { isChecked = value }
}
