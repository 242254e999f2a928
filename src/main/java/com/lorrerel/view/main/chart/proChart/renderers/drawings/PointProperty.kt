package com.lorrerel.view.main.chart.proChart.renderers.drawings

import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint

/**
 * One anchor of a drawing in its settings: its time (index 0, milliseconds) and price (index 1),
 * shown in the symbol's price format. onChange is told after the price was edited.
 */
class PointProperty(val point: ScreenPoint, val symbolInfo: SymbolInfo, val onChange: (ScreenPoint) -> Unit) {
    val time: Long get() = point[0].toLong()

    var price: Double
        get() = point[1]
        set(value) {
            point[1] = value
            onChange(point)
        }
}
