package com.lorrerel.view.main.chart.proChart.renderers

/** The renderer of the drawing being created; the drawing renderer asks it whether it takes a press. */
typealias NewDrawingRenderer = DrawingToolRenderer
