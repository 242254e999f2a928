package com.lorrerel.view.main.chart.proChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorrerel.view.main.chart.proChart.series.CashItemSeriesSettings;

import java.lang.ref.WeakReference;

/**
 * A label plate in a chart window's top left corner: a name followed by one value per line, each
 * value in its line's colour, for the bar under the cross hair (or the last bar). getWidth picks
 * the bar and measures the plate; draw then paints it and returns its height.
 */
public abstract class PlateBase {
    private static final int NAME_COLOR = 0xFF9E9E9E;
    private static final int BACKGROUND_COLOR = 0x99000000;

    private final Context context;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float padding;
    private int lastIndex = -1;
    private CashItemSeriesSettings seriesSettings;

    public PlateBase(Context context) {
        this.context = context;
    }

    /** Sizes from the screen density; subclasses call it once their own fields are set. */
    public void init() {
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(11f * density);
        backgroundPaint.setColor(BACKGROUND_COLOR);
        padding = 4f * density;
    }

    public abstract int getTimeShift(int lineNumber);

    /** The text of line lineNumber at bar lastIndex. */
    public abstract String getTextValue(int lastIndex, int lineNumber, CashItemSeriesSettings seriesSettings);

    /** The colour of line lineNumber. */
    public abstract int getBrush(int lineNumber);

    public abstract String getTextName();

    public abstract int getLinesCount();

    public abstract WeakReference<CashItem> getCashItem();

    /**
     * Picks the bar the plate shows, hoverIndex or the last bar when it is negative, and returns the
     * plate's width for it.
     */
    public float getWidth(CashItemSeriesSettings seriesSettings, int hoverIndex) {
        this.seriesSettings = seriesSettings;
        if (hoverIndex >= 0) {
            lastIndex = hoverIndex;
        } else {
            CashItem cashItem = getCashItem() != null ? getCashItem().get() : null;
            lastIndex = cashItem != null ? cashItem.getBars().size() - 1 : -1;
        }
        float width = padding + textPaint.measureText(getTextName());
        for (int line = 0; line < getLinesCount(); line++) {
            width += padding + textPaint.measureText(getTextValue(lastIndex, line, seriesSettings));
        }
        return width + padding;
    }

    /** Paints the plate with its top left corner at (x, y) and returns its height. */
    public float draw(Canvas canvas, float x, float y) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + padding * 2;
        float width = getWidth(seriesSettings, lastIndex);
        canvas.drawRoundRect(new RectF(x, y, x + width, y + height), padding, padding, backgroundPaint);
        float baseline = y + padding - metrics.ascent;
        float textX = x + padding;
        textPaint.setColor(NAME_COLOR);
        String name = getTextName();
        canvas.drawText(name, textX, baseline, textPaint);
        textX += textPaint.measureText(name) + padding;
        for (int line = 0; line < getLinesCount(); line++) {
            String value = getTextValue(lastIndex, line, seriesSettings);
            textPaint.setColor(getBrush(line));
            canvas.drawText(value, textX, baseline, textPaint);
            textX += textPaint.measureText(value) + padding;
        }
        return height;
    }
}
