/*
 * Holds whether one drawing is selected; clearSelection puts it back to NONE.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView

/** The selection state of one drawing. */
class Selection {
    var currentState: SelectionState = SelectionState.NONE

    val isSelected: Boolean get() = currentState == SelectionState.SELECTED

    fun clearSelection() {
        currentState = SelectionState.NONE
    }
}
