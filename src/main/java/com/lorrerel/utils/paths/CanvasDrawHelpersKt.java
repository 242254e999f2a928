package com.lorrerel.utils.paths;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0p\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010!\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u001a\u001d\u0010\0\u001a\u00020\u0001*\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005\u001aJ\u0010\u0006\u001a\u00020\u0007*\u00020\b2\u0006\u0010\t\u001a\u00020\u00012\u0006\u0010\n\u001a\u00020\u000b2\b\b\u0002\u0010\f\u001a\u00020\r2\b\b\u0002\u0010\u000e\u001a\u00020\r2\b\b\u0002\u0010\u000f\u001a\u00020\r2\b\b\u0002\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u0012\u001a:\u0010\u0013\u001a\u00020\u0007*\u00020\b2\u0006\u0010\t\u001a\u00020\u00012\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\r2\u0006\u0010\u0015\u001a\u00020\r2\u0006\u0010\u0016\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\r\u001aM\u0010\u0018\u001a\u00020\u0007*\u00020\b2\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"2\n\b\u0002\u0010#\u001a\u0004\u0018\u00010\r2\b\b\u0002\u0010$\u001a\u00020 \u00a2\u0006\u0002\u0010%\u001a.\u0010&\u001a\u00020\u0007*\u00020\b2\n\b\u0002\u0010'\u001a\u0004\u0018\u00010(2\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040)2\b\b\u0002\u0010*\u001a\u00020+\u001aH\u0010,\u001a\u00020\u0007*\u00020\b2\u0006\u0010-\u001a\u00020.2\u0006\u0010!\u001a\u00020\"2\u0006\u0010/\u001a\u00020\u00042\b\b\u0002\u0010$\u001a\u00020 2\u0006\u00100\u001a\u00020\r2\b\b\u0002\u00101\u001a\u00020 2\b\b\u0002\u00102\u001a\u00020+\u001a*\u00103\u001a\u00020\u0001*\u00020\u00012\u0006\u0010\u0014\u001a\u00020\r2\u0006\u0010\u0015\u001a\u00020\r2\u0006\u0010\u0016\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\r\u00a8\u00064"}, d2 = {"addPointsArea", "Landroid/graphics/Path;", "points", "", "Landroid/graphics/PointF;", "(Landroid/graphics/Path;[Landroid/graphics/PointF;)Landroid/graphics/Path;", "drawCornerRect", "", "Landroid/graphics/Canvas;", "path", "rect", "Landroid/graphics/RectF;", "topLeftRadius", "", "bottomLeftRadius", "topRightRadius", "bottomRightRadius", "paint", "Landroid/graphics/Paint;", "drawPathLine", "startX", "startY", "stopX", "stopY", "drawPointer", "pointer", "Lcom/lorrerel/utils/canvasUtils/Pointer;", "window", "Lcom/lorrerel/view/main/chart/ChartWindow;", "yScaleValue", "", "br", "", "text", "", "yLocation", "textColor", "(Landroid/graphics/Canvas;Lcom/lorrerel/utils/canvasUtils/Pointer;Lcom/lorrerel/view/main/chart/ChartWindow;DILjava/lang/String;Ljava/lang/Float;I)V", "drawPolygon", "pen", "Lcom/lorrerel/utils/canvasUtils/Pen;", "", "fill", "", "drawStringInPlate", "data", "Lcom/lorrerel/utils/canvasUtils/StringInPlateData;", "point", "textSize", "backgroundColor", "inCenterOfPoint", "line", "app_ExampleRelease"})
public final class CanvasDrawHelpersKt {
    public static final Path addPointsArea(Path $this$addPointsArea, PointF[] points) {
        Intrinsics.checkParameterIsNotNull($this$addPointsArea, "$this$addPointsArea");
        Intrinsics.checkParameterIsNotNull(points, "points");
        $this$addPointsArea.rewind();
        if (points.length > 1) {
            $this$addPointsArea.moveTo(points[0].x, points[0].y);
            int i = 1;
            int length;
            for(length = points.length; i < length; ++i) {
                $this$addPointsArea.lineTo(points[i].x, points[i].y);
            }
        }

        return $this$addPointsArea;
    }

    public static final void drawPathLine(Canvas $this$drawPathLine, Path path, Paint paint, float startX, float startY, float stopX, float stopY) {
        Intrinsics.checkParameterIsNotNull($this$drawPathLine, "$this$drawPathLine");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        path.rewind();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        $this$drawPathLine.drawPath(path, paint);
    }

    public static final void drawCornerRect(Canvas $this$drawCornerRect, Path path, RectF rect, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius, Paint paint) {
        Intrinsics.checkParameterIsNotNull($this$drawCornerRect, "$this$drawCornerRect");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(rect, "rect");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        float[] radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        path.rewind();
        path.addRoundRect(rect, radii, Direction.CW);
        $this$drawCornerRect.drawPath(path, paint);
    }

    public static final void drawPolygon(Canvas $this$drawPolygon, Pen pen, List<PointF> points, boolean fill) {
        Intrinsics.checkParameterIsNotNull($this$drawPolygon, "$this$drawPolygon");
        Intrinsics.checkParameterIsNotNull(points, "points");
        if(!points.isEmpty()) {
            Path path = new Path();
            path.moveTo(((PointF)points.get(0)).x, ((PointF)points.get(0)).y);
            int i = 1;

            for(int size = points.size(); i < size; ++i) {
                path.lineTo(((PointF)points.get(i)).x, ((PointF)points.get(i)).y);
            }

            path.lineTo(((PointF)points.get(0)).x, ((PointF)points.get(0)).y);
            if(pen != null) {
                if(fill) {
                    pen.setStyle(Style.FILL);
                } else {
                    pen.setStyle(Style.STROKE);
                }

                Paint linePaint = pen.getPaint();
                $this$drawPolygon.drawPath(path, linePaint);
            }

        }
    }

    // Default-argument overload: bits of mask select which arguments take their defaults
    public static void drawPolygon$default(Canvas canvas, Pen pen, List points, boolean fill, int mask, Object marker) {
        if((mask & 1) != 0) {
            pen = null;
        }

        if((mask & 4) != 0) {
            fill = false;
        }

        drawPolygon(canvas, pen, points, fill);
    }

    public static final void drawPointer(Canvas $this$drawPointer, Pointer pointer, ChartWindow window, double yScaleValue, int br, String text, Float yLocation, int textColor) {
        Intrinsics.checkParameterIsNotNull($this$drawPointer, "$this$drawPointer");
        Intrinsics.checkParameterIsNotNull(pointer, "pointer");
        Intrinsics.checkParameterIsNotNull(window, "window");
        Intrinsics.checkParameterIsNotNull(text, "text");
        pointer.getPath().rewind();
        pointer.getFillPaint().reset();
        float arrowHalfWidth = DimensionUtils.dpToPx(4);
        float offset = DimensionUtils.dpToPx(5);
        Context context = window.getChart().getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "window.chart.context");
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.chart_scale_text_size);
        PriceScaleRenderer priceScaleRenderer = window.getPriceScaleRenderer();
        Paint textPaint = pointer.getTextPaint();
        textPaint.reset();
        textPaint.setTextSize((float)textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.getTextBounds(text, 0, text.length(), pointer.getTextRect());
        float yBounds = pointer.getTextRect().height();
        float cornerRadius = DimensionUtils.dpToPx(2);
        float halfYBounds = yBounds / 2.0F;
        float pointerYLocation;
        if(yLocation != null) {
            pointerYLocation = yLocation.floatValue();
        } else {
            YScale yScale = window.getYScale();
            if(yScale != null) {
                pointerYLocation = yScale.valueToY(yScaleValue);
            } else {
                pointerYLocation = 0.0F;
            }
        }

        RectF chartRect = priceScaleRenderer.getChartRect();
        float left = chartRect.left;
        float rectWidth = chartRect.width();
        RectF bounds = pointer.getBounds();
        float xLeft = left + (float)DimensionUtils.dpToPx(1);
        float xRight = left + rectWidth - (float)DimensionUtils.dpToPx(3);
        bounds.set(xLeft, pointerYLocation - yBounds, xRight, pointerYLocation + yBounds);
        if(pointerYLocation > chartRect.top - halfYBounds && pointerYLocation < chartRect.bottom + halfYBounds) {
            if(pointer.getBounds().width() <= 2 * cornerRadius || pointer.getBounds().height() <= 2 * cornerRadius) {
                pointer.getPath().addRect(pointer.getBounds(), Direction.CW);
            } else {
                pointer.getPath().addRoundRect(pointer.getBounds(), cornerRadius, cornerRadius, Direction.CW);
            }
        } else {
            // Value is outside the visible area: pin the plate to the edge with an arrow pointing out
            Path path;
            float arrowEndX;
            if(pointerYLocation > chartRect.bottom + halfYBounds) {
                pointer.getBounds().set(xLeft, chartRect.bottom - 2.0F * yBounds - offset, xRight, chartRect.bottom - offset);
                pointer.getPath().addRoundRect(pointer.getBounds(), cornerRadius, cornerRadius, Direction.CW);
                pointer.getPath().moveTo(pointer.getBounds().centerX() - arrowHalfWidth, chartRect.bottom - offset);
                pointer.getPath().lineTo(pointer.getBounds().centerX(), chartRect.bottom);
                path = pointer.getPath();
                arrowEndX = pointer.getBounds().centerX() + arrowHalfWidth;
                float arrowEndY = chartRect.bottom - offset;
                path.lineTo(arrowEndX, arrowEndY);
            } else if(pointerYLocation < chartRect.top - halfYBounds) {
                pointer.getBounds().set(xLeft, chartRect.top + offset, xRight, chartRect.top + 2.0F * yBounds + offset);
                pointer.getPath().addRoundRect(pointer.getBounds(), cornerRadius, cornerRadius, Direction.CW);
                pointer.getPath().moveTo(pointer.getBounds().centerX() - arrowHalfWidth, chartRect.top + offset);
                pointer.getPath().lineTo(pointer.getBounds().centerX(), chartRect.top);
                path = pointer.getPath();
                arrowEndX = pointer.getBounds().centerX() + arrowHalfWidth;
                float arrowEndY = chartRect.top + offset;
                path.lineTo(arrowEndX, arrowEndY);
            }
        }

        pointer.getFillPaint().reset();
        Paint fillPaint = pointer.getFillPaint();
        fillPaint.setStyle(Style.FILL);
        fillPaint.setColor(br);
        fillPaint.setAntiAlias(true);
        $this$drawPointer.drawPath(pointer.getPath(), pointer.getFillPaint());
        $this$drawPointer.drawText(text, pointer.getBounds().centerX(), pointer.getBounds().centerY() + yBounds / (float)2, pointer.getTextPaint());

    }

    public static final void drawStringInPlate(Canvas $this$drawStringInPlate, StringInPlateData data, String text, PointF point, int textColor, float textSize, int backgroundColor, boolean inCenterOfPoint) {
        Intrinsics.checkParameterIsNotNull($this$drawStringInPlate, "$this$drawStringInPlate");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(point, "point");
        float offset = DimensionUtils.dpToPx(4);
        float cornerRadius = DimensionUtils.dpToPx(3);
        Paint textPaint = data.getTextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.getTextBounds(text, 0, text.length(), data.getTextRect());
        Paint backgroundPaint = data.getBackgroundPaint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Style.FILL_AND_STROKE);
        float paddingY = data.getTextRect().height() + offset * (float)2;
        float paddingX = (float)data.getTextRect().width() + offset * (float)2;
        RectF plateRect;
        if(inCenterOfPoint) {
            plateRect = new RectF(point.x - paddingX / (float)2, point.y - paddingY / (float)2, point.x + paddingX / (float)2, point.y + paddingY / (float)2);
        } else {
            plateRect = new RectF(point.x - paddingX - offset, point.y - paddingY - offset, point.x - offset, point.y - offset);
        }

        $this$drawStringInPlate.drawRoundRect(plateRect, cornerRadius, cornerRadius, data.getBackgroundPaint());
        $this$drawStringInPlate.drawText(text, plateRect.centerX(), plateRect.centerY() + data.getTextRect().height() / 2, data.getTextPaint());
    }

    // Default-argument overload: bits of mask select which arguments take their defaults
    public static void drawStringInPlate$default(Canvas canvas, StringInPlateData data, String text, PointF point, int textColor, float textSize, int backgroundColor, boolean inCenterOfPoint, int mask, Object marker) {
        if((mask & 8) != 0) {
            textColor = -1;
        }

        if((mask & 32) != 0) {
            backgroundColor = -1;
        }

        if((mask & 64) != 0) {
            inCenterOfPoint = false;
        }

        drawStringInPlate(canvas, data, text, point, textColor, textSize, backgroundColor, inCenterOfPoint);
    }
}
