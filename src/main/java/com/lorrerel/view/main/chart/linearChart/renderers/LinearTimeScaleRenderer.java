/*
 * Draws the time axis of a linear chart. It fills the axis area with the background paint, draws
 * axis lines along its top and along the chart window's top, then places date labels under the
 * entries. Entries are walked newest to oldest, each mapped to an x coordinate by the window's
 * scale. A label is kept only if it clears the last drawn label by a minimum gap. When enabled,
 * grid lines across every window are drawn for each visible entry, whether or not its label fits.
 */
package com.lorrerel.view.main.chart.linearChart.renderers;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.lorrerel.profinanceapi.utils.extensions.DateFormatType;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.linearChart.LinearChart;
import com.lorrerel.view.main.chart.linearChart.LinearChartEntry;
import com.lorrerel.view.main.chart.linearChart.LinearChartItem;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.TimeScaleRenderer;

import java.util.Date;
import java.util.List;

public final class LinearTimeScaleRenderer extends TimeScaleRenderer {

    /**
     * Minimum horizontal gap between a new label's right edge and the left edge of the label drawn
     * before it.
     */
    private float nailWidth = DimensionUtils.dpToPx(8);
    /**
     * Length of the axis tick drawn down from the time scale's top edge.
     */
    private float padding = DimensionUtils.dpToPx(2);

    private final Path timeScalePathGrid;
    private final Path timeScalePathDash;
    private final Path timeScalePathAxis;
    private final Path timeScalePathLine;


    public LinearTimeScaleRenderer(ChartBase chartBase) {
        super(chartBase);

        this.timeScalePathGrid = new Path();
        this.timeScalePathDash = new Path();
        this.timeScalePathAxis = new Path();
        this.timeScalePathLine = new Path();
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow chartWindow, WindowContainer windowsContainer) {
        LinearChart linearChart;
        ChartBase kek = getChartBase();
        if ((kek instanceof LinearChart)) {
            linearChart = (LinearChart) kek;
            if (chartWindow != null && windowsContainer != null) {
                final YScale yScale = chartWindow.getYScale();
                if (yScale == null) return;
                canvas.save();

                canvas.drawRect(getChartRect().left, getChartRect().top, getChartRect().right,
                        getChartRect().bottom, getSettings().getBackgroundPaint());

                CanvasDrawHelpersKt.drawPathLine(canvas, timeScalePathAxis, getSettings().getAxisPen().getPaint(), getChartRect().left, getChartRect().top,
                        chartWindow.getRect().right, getChartRect().top);
                CanvasDrawHelpersKt.drawPathLine(canvas, timeScalePathAxis, getSettings().getAxisPen().getPaint(), getChartRect().left, chartWindow.getRect().top,
                        chartWindow.getRect().right, chartWindow.getRect().top);

                final RectF zoneRect = chartWindow.getRect();
                chartWindow.updateRect();
                final float startY = zoneRect.right;

                List<LinearChartEntry> allItems = linearChart.getLinearSeries().getEntries();

                RectF itemBounds = new RectF();
                RectF previousBounds = new RectF();

                // walk from the newest entry backwards, skipping labels that would overlap the previous one
                for (int i = allItems.size() - 1; i >= 0; i--) {
                    LinearChartItem chartEntry = allItems.get(i).getItem();
                    if (chartEntry == null) continue;
                    float x = yScale.toX(chartEntry.getTime());
                    // Entries at or beyond the window's right edge are skipped.
                    if (x < zoneRect.right) {
                        if (getSettings().isGridVisible()) {
                            int size = windowsContainer.getWindows().size();
                            for (int j = 0; j < size; j++) {
                                ChartWindow item = windowsContainer.getWindows().get(j);
                                RectF rect = item.getRect();
                                CanvasDrawHelpersKt.drawPathLine(canvas, timeScalePathGrid, getSettings().getGridPen().getPaint(), x, rect.top, x, rect.bottom);
                            }
                        }

                        // Dates show day, month and year when the chart's format type is DAY; any
                        // other type shows month and year only.
                        String label = DateFormatter.format(new Date((long) chartEntry.getTime()), linearChart.getTimeFormatType() == LinearTimeScaleFormatType.DAY ? DateFormatType.ddMMyyyy : DateFormatType.MMyyyy, null, null, 6, null);
                        getSettings().getTextPaint().getTextBounds(label, 0, label.length(), getTextBoundsRect());
                        // The label is centred on x and placed 3 dp below the time scale's top.
                        // Rect.width() is an int, so the half-width rounds down: a 51 px label
                        // spans x-25 to x+25.
                        itemBounds.set(x - getTextBoundsRect().width() / 2, getChartRect().top + DimensionUtils.dpToPx(3), x + getTextBoundsRect().width() / 2,
                                getChartRect().top + DimensionUtils.dpToPx(3) + getTextBoundsRect().height());

                        // Entries run right to left, so a label fits only if it ends at least
                        // nailWidth before the previous label starts. With the previous left at
                        // 200 and nailWidth 16 px, a label ending at 190 is skipped, while one
                        // ending at 180 is drawn. The first label to get here is drawn because
                        // previousBounds starts empty.
                        if (previousBounds.isEmpty() || (itemBounds.right < previousBounds.left - nailWidth)) {
                            canvas.drawText(label, itemBounds.left, itemBounds.bottom, getSettings().getTextPaint());

                            // Only drawn labels update previousBounds, so skipped labels never
                            // block later ones.
                            previousBounds.set(itemBounds);

                            // Two ticks mark a labelled entry: a 3 dp grid-pen dash starting at
                            // the label's top, and an axis-pen tick of padding length from the
                            // scale's top edge.
                            CanvasDrawHelpersKt.drawPathLine(canvas, timeScalePathDash, getSettings().getGridPen().getPaint(), x, itemBounds.top, x, itemBounds.top + DimensionUtils.dpToPx(3));
                            CanvasDrawHelpersKt.drawPathLine(canvas, timeScalePathLine, getSettings().getAxisPen().getPaint(), x, getChartRect().top, x, getChartRect().top + padding);
                        }

                    }
                }
                canvas.restore();
            }
        }
    }

}
