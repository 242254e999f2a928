package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView

/** Whether a drawing is picked on the chart: a selected drawing shows its handles and can be dragged. */
enum class SelectionState {
    NONE,
    SELECTED
}
