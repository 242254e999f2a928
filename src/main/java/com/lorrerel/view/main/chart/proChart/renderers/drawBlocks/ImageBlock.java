/*
 * Draws a rounded block on the chart canvas with an optional icon on the left and an optional text
 * after it. The constructor runs the caller's init lambda on a new block. The builder-style
 * setters store providers that draw calls afresh each time, so sizes, text and image can change
 * between frames. draw measures the text, lays out the block rectangle from startPoint, then fills
 * and outlines it with the inherited pens. It then paints the tinted icon bitmap and the text,
 * reusing the Rect and Path fields across draws.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableKt;

import com.lorrerel.utils.extensions.TextMeasure;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.utils.paths.Pen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.lang.ref.WeakReference;

/**
 * Trading tool block that draws an optional icon followed by an optional text.
 */
public class ImageBlock extends TradingTool {
    /**
     * Icon edge length in pixels; when unset, draw uses 0, which skips the bitmap and makes the
     * horizontal padding half of radiusEnd.
     */
    private Function0<Float> mIconSize;
    private Function0<String> mText;
    private Function0<Pen> mFontPen;
    private Function0<? extends Drawable> mImage = NullDrawableProvider.INSTANCE;
    /**
     * Filled by getTextBounds in the measuring step and read again when placing the text, so
     * within one draw the measuring must come first.
     */
    private final Rect mBoundsText = new Rect();
    private final Path mPath = new Path();

    private ImageBlock() {}

    /**
     * Field initializers have already run when init is invoked, so init can overwrite defaults
     * such as the null image provider.
     */
    public ImageBlock(Function1<? super ImageBlock, Unit> init) {
        this();
        init.invoke(this);
    }

    @Override
    public void draw(PointF startPoint, Canvas canvas) {
        Function0<Float> radiusEndProvider = getRadiusEnd();
        Float radiusEndValue = radiusEndProvider != null ? radiusEndProvider.invoke() : null;
        float radiusEnd = radiusEndValue != null ? radiusEndValue : 0.0F;
        Function0<Float> radiusStartProvider = getRadiusStart();
        Float radiusStartValue = radiusStartProvider != null ? radiusStartProvider.invoke() : null;
        float radiusStart = radiusStartValue != null ? radiusStartValue : 0.0F;
        float width = getWidth().invoke();
        float height = getHeight().invoke();
        Function0<Float> iconSizeProvider = mIconSize;
        Float iconSizeBoxed = iconSizeProvider != null ? iconSizeProvider.invoke() : null;
        float iconSizeValue = iconSizeBoxed != null ? iconSizeBoxed : 0.0F;

        // free space around the icon, horizontally and vertically
        float horizontalPadding = (radiusEnd - iconSizeValue) / 2.0F;
        float verticalPadding = (radiusStart - iconSizeValue) / 2.0F;

        Function0<Pen> fontPenProvider = mFontPen;
        Pen pen = fontPenProvider != null ? fontPenProvider.invoke() : null;
        if (pen == null) {
            pen = new Pen();
        }

        // Example: radiusEnd 40 and icon 24 give a padding of 8 and a 40-wide icon cell; without
        // an image, only one padding of 8 comes before the text.
        float blockWidth;
        if (mImage.invoke() != null) {
            blockWidth = iconSizeValue + horizontalPadding + horizontalPadding;
        } else {
            blockWidth = horizontalPadding;
        }

        Function0<String> textProvider = mText;
        if (textProvider != null) {
            String text = textProvider.invoke();
            if (text != null) {
                // The typeface is set before measuring so the bounds match the monospace glyphs
                // that drawText later paints.
                pen.getFont().setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
                pen.getFont().getTextBounds(text, 0, text.length(), mBoundsText);
                pen.getFont().setTextAlign(Paint.Align.LEFT);
                // The text adds its width plus a trailing padding: with the 40-wide cell above and
                // text 30 wide, the block becomes 40 + 30 + 8 = 78.
                blockWidth += mBoundsText.width() + horizontalPadding;
                Function0<Integer> colorProvider = getColor();
                if (colorProvider != null) {
                    Integer color = colorProvider.invoke();
                    if (color != null) {
                        pen.getFont().setColor(color);
                    }
                }
            }
        }

        RectF rectF = getRectF();
        float halfHeight = radiusStart / 2;
        // The block is radiusStart tall, centred vertically on startPoint.y, and grows right from
        // startPoint.x by blockWidth.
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

        Drawable image = mImage.invoke();
        if (image != null) {
            Function0<Integer> colorProvider = getColor();
            if (colorProvider != null) {
                Integer color = colorProvider.invoke();
                if (color != null) {
                    // SRC_ATOP tints only the drawable's opaque pixels, so the icon keeps its
                    // shape.
                    image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
            // The cast truncates, so an icon size below 1 pixel skips drawing, because Android
            // cannot create a bitmap with zero width or height.
            int bitmapSize = (int) iconSizeValue;
            if (bitmapSize >= 1) {
                canvas.drawBitmap(DrawableKt.toBitmap(image, bitmapSize, bitmapSize, null),
                        getRectF().left + horizontalPadding, getRectF().top + verticalPadding, new Paint());
            }
        }

        Function0<String> labelProvider = mText;
        if (labelProvider != null) {
            String text = labelProvider.invoke();
            if (text != null) {
                // Puts the text's left edge one padding and one text width before the right edge:
                // 78 - 30 - 8 = 40, right after the icon cell.
                float textX = getRectF().right - mBoundsText.width() - horizontalPadding;
                float centerY = getRectF().centerY();
                // Adding half of getTextHeight to centerY moves the baseline down so the glyphs
                // sit roughly centred in the block.
                canvas.drawText(text, 0, text.length(), textX,
                        TextMeasure.getTextHeight(pen.getFont()) / 2 + centerY, pen.getFont());
            }
        }
    }

    /**
     * Each setter replaces the stored provider and returns this, so calls can be chained inside
     * the init lambda.
     */
    public final ImageBlock image(Function0<? extends Drawable> init) {
        mImage = init;
        return this;
    }

    public final ImageBlock text(Function0<String> init) {
        mText = init;
        return this;
    }

    public final ImageBlock iconSize(Function0<Float> init) {
        mIconSize = init;
        return this;
    }

    public final ImageBlock fontPen(Function0<Pen> init) {
        mFontPen = init;
        return this;
    }

    public final ImageBlock textPen(Function0<Pen> init) {
        return fontPen(init);
    }

    public final ImageBlock imageSize(Function0<Float> init) {
        return iconSize(init);
    }

    /** The gap above and below the icon: the icon takes the block's height less twice the gap. */
    public final ImageBlock spacing(Function0<Float> init) {
        // The icon size is worked out at draw time from the current radiusStart: a height of 32
        // with spacing 4 gives an icon of 24, and verticalPadding then comes to 4.
        return iconSize(() -> {
            Function0<Float> height = getRadiusStart();
            return (height != null ? height.invoke() : 0.0F) - 2 * init.invoke();
        });
    }

    /** The text drawn in the given style. */
    public final ImageBlock text(Pen style, Function0<String> init) {
        // Wraps the fixed style in a provider, so every draw receives this same Pen instance.
        fontPen(() -> style);
        return text(init);
    }

    // The alert tool's short names: image, spacing, border width, tooltip, visibility, press action.
    public final void q(Function0<? extends Drawable> init) {
        image(init);
    }

    public final void s(Function0<Float> init) {
        spacing(init);
    }

    public final void k(Function0<Float> init) {
        borderWidth(init);
    }

    public final void a(WeakReference<View> view, Function0<String> init) {
        attachTo(view, init);
    }

    public final void m(Function0<Boolean> init) {
        visible(init);
    }

    public final void o(Function0<Unit> init) {
        onClick(init);
    }
}
