/*
 * Declares a final class with no members of its own.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings;

public final class DrawingLevelAdd {

}
