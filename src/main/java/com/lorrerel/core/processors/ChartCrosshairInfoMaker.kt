/*
 * Turns the bar under the chart crosshair into one labelled price cell per requested field,
 * formatted with the symbol's own price formatting.
 */
package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.view.main.chart.proChart.BaseInterval

/** The chart crosshair's values: one titled price of the bar under the crosshair per field. */
class ChartCrosshairInfoMaker(val context: Context) {

    fun getCrosshairData(field: ChartCrosshairInfoData, symbol: SymbolInfo, bar: BaseInterval): KeyItem {
        val price = when (field) {
            ChartCrosshairInfoData.OPEN -> bar.open
            ChartCrosshairInfoData.HIGH -> bar.high
            ChartCrosshairInfoData.LOW -> bar.low
            ChartCrosshairInfoData.CLOSE -> bar.close
            // The bar's range is shown as a price: high 1.2050 and low 1.1990 give about 0.006
            // before formatting.
            ChartCrosshairInfoData.HIGH_MINUS_LOW -> bar.high - bar.low
        }
        return SingleKeyItem(context.getString(field.strResId), symbol.formatPrice(price), 0, 0, 0, null, null)
    }
}
