package com.lorrerel.core.models.data

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing

/** A press in the drawings list: [clickType] 0 row, 1 edit, 2 delete, 3 add; [position] in its group. */
class DrawingClickData(val clickType: Int, val drawing: EDrawing, val position: Int? = null)
