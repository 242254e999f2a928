/*
 * Draws a rounded block on the chart canvas with one line of text centred inside it. The
 * constructor applies the caller's init lambda, and the setters store providers that draw reads on
 * every call. draw resolves the pen, text, colour and sizes, then measures the text in monospace.
 * It sizes the block to at least radiusEnd, fills and outlines it with the inherited pens, and
 * paints the text at the block centre.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.TextMeasure;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.utils.paths.Pen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Trading tool block that draws a centered text.
 */
public class TextBlock extends TradingTool {
    private Function0<Pen> mFontPen;
    /**
     * Defaults to an empty string, so a block with no text set still draws its background at its
     * minimum width.
     */
    private Function0<String> mText = EmptyTextProvider.INSTANCE;
    private final Rect mBoundsText = new Rect();
    private final Path mPath = new Path();

    private TextBlock() {}

    public TextBlock(Function1<? super TextBlock, Unit> init) {
        this();
        init.invoke(this);
    }

    @Override
    public void draw(PointF startPoint, Canvas canvas) {
        Function0<Pen> fontPenProvider = mFontPen;
        Pen pen = fontPenProvider != null ? fontPenProvider.invoke() : null;
        if (pen == null) {
            pen = new Pen();
        }
        String textValue = mText.invoke();
        // A provider that returns null is treated as empty text, so getTextBounds and drawText
        // never receive null.
        String text = textValue == null ? "" : textValue;
        Function0<Float> radiusEndProvider = getRadiusEnd();
        Float radiusEndValue = radiusEndProvider != null ? radiusEndProvider.invoke() : null;
        float radiusEnd = radiusEndValue != null ? radiusEndValue : 0.0F;
        // Four density-independent pixels of padding go on each side of the text.
        float padding = DimensionUtils.getDpTOPixel(4);
        Function0<Float> radiusStartProvider = getRadiusStart();
        Float radiusStartValue = radiusStartProvider != null ? radiusStartProvider.invoke() : null;
        float radiusStart = radiusStartValue != null ? radiusStartValue : 0.0F;
        float width = getWidth().invoke();
        float height = getHeight().invoke();

        // The typeface and colour are set on the font before measuring, so the bounds match the
        // glyphs that are drawn.
        pen.getFont().setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
        Function0<Integer> colorProvider = getColor();
        if (colorProvider != null) {
            Integer color = colorProvider.invoke();
            if (color != null) {
                pen.getFont().setColor(color);
            }
        }

        pen.getFont().getTextBounds(text, 0, text.length(), mBoundsText);
        float textWidth = mBoundsText.width();
        // Example: with 8 px padding and text 50 px wide, paddedWidth is 66; a radiusEnd of 80
        // widens the block to 80, and empty text gives 16 or radiusEnd, whichever is larger.
        float paddedWidth = padding * 2 + textWidth;
        // the block is never narrower than radiusEnd
        float blockWidth = paddedWidth < radiusEnd ? radiusEnd : paddedWidth;

        RectF rectF = getRectF();
        float halfHeight = radiusStart / 2;
        // The block is radiusStart tall, centred vertically on startPoint.y, and grows right from
        // startPoint.x.
        rectF.set(startPoint.x, startPoint.y - halfHeight, startPoint.x + blockWidth,
                startPoint.y - halfHeight + radiusStart);

        Function0<Pen> backgroundPenProvider = getBackgroundPen();
        if (backgroundPenProvider != null) {
            Pen backgroundPen = backgroundPenProvider.invoke();
            if (backgroundPen != null) {
                CanvasDrawHelpersKt.drawCornerRect(canvas, mPath, getRectF(), width, width, height, height,
                        backgroundPen.getFont());
            }
        }

        Function0<Pen> borderPenProvider = getBorderPen();
        if (borderPenProvider != null) {
            Pen borderPen = borderPenProvider.invoke();
            if (borderPen != null) {
                CanvasDrawHelpersKt.drawCornerRect(canvas, mPath, getRectF(), width, width, height, height,
                        borderPen.getFont());
            }
        }

        // CENTER alignment treats the x position as the middle of the text, so passing centerX
        // centres it horizontally, while half the text height lowers the baseline to centre it
        // vertically.
        pen.getFont().setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, 0, text.length(), getRectF().centerX(),
                getRectF().centerY() + TextMeasure.getTextHeight(pen.getFont()) / 2, pen.getFont());
    }

    public final TextBlock text(Function0<String> init) {
        mText = init;
        return this;
    }

    public final TextBlock fontPen(Function0<Pen> init) {
        mFontPen = init;
        return this;
    }

    public final TextBlock textPen(Function0<Pen> init) {
        return fontPen(init);
    }

    /**
     * Sets the inherited background pen, which draw uses to fill the block before the border is
     * drawn.
     */
    public final TextBlock fillPen(Function0<Pen> init) {
        setBackgroundPen(init);
        return this;
    }
}
