/*
 * Draws one percentage label at the upper right of the ring, with a short diagonal leader line
 * that bends into a horizontal underline as wide as the text. The ring radius is computed the same
 * way as the bounds in SectorRenderer, so the line starts just outside the drawn ring. Both paints
 * are built on first draw, and their colours come from the theme. One Path is reused and cleared
 * on each call.
 */
package com.lorrerel.view.customViews.sectorDiagram.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.TextMeasure;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.customViews.sectorDiagram.SectorDiagramSettings;

/**
 * Class for percent drawn on diagram for sectors
 */
public final class PercentRenderer {

    private final Context context;
    private final SectorDiagramSettings settings;
    private final int width;
    private final int height;

    /**
     * Stroke paint for the leader line, 2dp wide and outline only. Because it is lazy, the theme
     * colour is resolved on the first draw, not at construction.
     */
    private final Lazy mPaintForPercentLine = LazyKt.lazy(new Function0<Paint>() {
        public final Paint createPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth((float) DimensionUtils.dpToPx(2));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ThemeUtils.resolveColor(PercentRenderer.this.getContext(), com.lorrerel.colmex.R.attr.color_primary_text, null, false, 6, null));
            return paint;
        }

        @Override
        public Paint invoke() {
            return createPaint();
        }
    });
    /**
     * Centred alignment makes the x passed to drawText the middle of the label. The text size is
     * read from the settings once, so later changes to the settings are not picked up.
     */
    private final Lazy mPaintText = LazyKt.lazy(new Function0<Paint>() {
        public final Paint createPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize((float) PercentRenderer.this.getSettings().getTextSize());
            paint.setColor(ThemeUtils.resolveColor(PercentRenderer.this.getContext(), com.lorrerel.colmex.R.attr.color_primary_text, null, false, 6, null));
            return paint;
        }

        @Override
        public Paint invoke() {
            return createPaint();
        }
    });

    /**
     * Only the height sets the radius; the width only places the centre. For example, with h = 600
     * and 30dp = 90 px, the radius is 300 - 90 = 210.
     */
    private final float radius;
    /**
     * Shared across calls, so it must be rewound before each new label.
     */
    private final Path path;

    public PercentRenderer(Context context, SectorDiagramSettings settings, int w, int h) {
        this.context = context;
        this.settings = settings;
        this.width = w;
        this.height = h;
        this.radius = (float)h / (float)2 - (float)DimensionUtils.dpToPx(30);
        this.path = new Path();
    }

    private final Paint getPaintForPercentLine() {
        Lazy delegate = this.mPaintForPercentLine;
        return (Paint)delegate.getValue();
    }

    private final Paint getPaintText() {
        Lazy delegate = this.mPaintText;
        return (Paint)delegate.getValue();
    }

    public final Context getContext() {
        return this.context;
    }

    public final void drawPercentLabel(Canvas canvas, String percentText) {
        // This width sets how long the horizontal underline is, so the line matches the text.
        float percentWidth = TextMeasure.textWidth(this.getPaintText(), percentText);
        // Without the rewind, segments from earlier calls would pile up and be drawn again.
        this.path.rewind();
        // The leader line starts just outside the ring at -45 degrees (upper right)
        float startX = (float)((double)(radius + DimensionUtils.dpToPx(15)) * Math.cos(-0.785398163397448278999490867136) + (double)(width / 2));
        // The sine of a negative angle is negative, and canvas y grows downward, so the point
        // moves up. The integer division width / 2 drops half a pixel when the width is odd.
        float startY = (float)((double)(radius + DimensionUtils.dpToPx(15)) * Math.sin(-0.785398163397448278999490867136) + (double)(height / 2));

        // The end point lies 5dp further out along the same direction. With the numbers above, the
        // start radius is 255, so startX ≈ 300 + 180.3 and startY ≈ 300 - 180.3.
        float endX = (float)((double)(radius + DimensionUtils.dpToPx(20)) * Math.cos(-0.785398163397448278999490867136) + (double)(width / 2));
        float endY = (float)((double)(radius + DimensionUtils.dpToPx(20)) * Math.sin(-0.785398163397448278999490867136) + (double)(height / 2));

        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // The underline runs to the right from the end of the diagonal, for exactly the measured
        // text width.
        path.lineTo(endX + percentWidth, endY);
        canvas.drawPath(this.path, this.getPaintForPercentLine());
        // x is the midpoint of the underline. The baseline is raised by half the text height so
        // the text sits above the line.
        canvas.drawText(percentText, endX + percentWidth / (float)2, endY - TextMeasure.getTextHeight(this.getPaintText()) / (float)2, this.getPaintText());
    }

    public final SectorDiagramSettings getSettings() {
        return this.settings;
    }

}
