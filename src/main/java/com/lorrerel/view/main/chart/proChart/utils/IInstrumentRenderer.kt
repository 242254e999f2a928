package com.lorrerel.view.main.chart.proChart.utils

import com.lorrerel.profinanceapi.models.keys.SymbolID

/** A renderer that shows data of one instrument and follows the chart when it switches instruments. */
interface IInstrumentRenderer {
    var symbolId: SymbolID?
}
