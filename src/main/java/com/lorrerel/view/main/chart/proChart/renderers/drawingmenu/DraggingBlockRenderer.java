/*
 * Draws the drag-handle block of the chart's drawing menu: a strip whose length is dp(20) along
 * the menu axis and whose thickness is the menu button size, with a rounded background only at the
 * menu's start or end and two dashed grip lines. Sizes and colours come from four lazy delegates,
 * each built from one of this package's lambdas bound to the same ChartBase, so resource and theme
 * lookups go through the chart's context. The constructor reads both colours at once to configure
 * the paints, while size and radius resolve on the first draw. Visibility is fixed to always-true
 * through AlwaysVisible.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DraggingBlockRenderer implements IMenuBlock {
   private RectF rect;
   private String name = "DraggingBlock";
   private boolean active;
   private Function0<Boolean> visibleCondition;
   private Function0<Boolean> tapAction;
   /**
    * Length of the block along the menu axis, fixed at dp(20) when the renderer is built.
    */
   private final float menuBlockSize;
   private final Paint backgroundPaint;
   private final Paint dotPaint;
   private final Path backgroundPath;
   private final Path dotPath;
   /**
    * Each Lazy computes its value on first getValue and caches it, so later theme or resource
    * changes do not reach an existing renderer.
    */
   private final Lazy chartMenuButtonSizeDelegate;
   private final Lazy mDrawingMenuCornerRadiusDelegate;
   private final Lazy mDrawingMenuBackgroundDelegate;
   private final Lazy mDrawingMenuContentDelegate;
   /**
    * Entries follow the same order as the four getters below, which index it 0 to 3, so adding a
    * delegated property means appending here and using the matching index.
    */
   static final KProperty[] delegatedProperties = new KProperty[]{
           Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DraggingBlockRenderer.class), "chartMenuButtonSize", "getChartMenuButtonSize()F")),
           Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DraggingBlockRenderer.class), "mDrawingMenuCornerRadius", "getMDrawingMenuCornerRadius()F")),
           Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DraggingBlockRenderer.class), "mDrawingMenuBackground", "getMDrawingMenuBackground()I")),
           Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DraggingBlockRenderer.class), "mDrawingMenuContent", "getMDrawingMenuContent()I"))};

   /**
    * First call runs ChartMenuButtonSize against the chart's context; later calls return the
    * cached float.
    */
   private final float getChartMenuButtonSize() {
      Lazy delegate = this.chartMenuButtonSizeDelegate;
      KProperty property = delegatedProperties[0];
      return ((Number)delegate.getValue()).floatValue();
   }

   /**
    * Falls back to 0 when the context or its resources are null, which squares every corner.
    */
   private final float getMDrawingMenuCornerRadius() {
      Lazy delegate = this.mDrawingMenuCornerRadiusDelegate;
      KProperty property = delegatedProperties[1];
      return ((Number)delegate.getValue()).floatValue();
   }

   /**
    * Already resolved during construction because the background paint needs it; 0 means a null
    * context.
    */
   private final int getMDrawingMenuBackground() {
      Lazy delegate = this.mDrawingMenuBackgroundDelegate;
      KProperty property = delegatedProperties[2];
      return ((Number)delegate.getValue()).intValue();
   }

   /**
    * Likewise forced in the constructor to colour the grip lines.
    */
   private final int getMDrawingMenuContent() {
      Lazy delegate = this.mDrawingMenuContentDelegate;
      KProperty property = delegatedProperties[3];
      return ((Number)delegate.getValue()).intValue();
   }

   @Override
   public RectF draw(Canvas canvas, ChartWindow chartWindow, PointF startPoint, boolean isStart, boolean isEnd, boolean horizontal) {
      Intrinsics.checkParameterIsNotNull(canvas, "canvas");
      Intrinsics.checkParameterIsNotNull(startPoint, "startPoint");
      new RectF();
      // Horizontal menus stretch the block along x and vertical menus along y; for example, with
      // startPoint (100, 50), dp(20) giving 40 and a button size of 40, either orientation yields
      // (100, 50, 140, 90), and the next block can start at the returned rect's far edge.
      RectF rect = horizontal ? new RectF(startPoint.x, startPoint.y, startPoint.x + this.menuBlockSize, startPoint.y + this.getChartMenuButtonSize()) : new RectF(startPoint.x, startPoint.y, startPoint.x + this.getChartMenuButtonSize(), startPoint.y + this.menuBlockSize);
      // A block that is neither start nor end paints no background at all, only its grip lines.
      if (isStart) {
         if (horizontal) {
            CanvasDrawHelpersKt.drawCornerRect(
                    canvas, this.backgroundPath, rect, this.getMDrawingMenuCornerRadius(), this.getMDrawingMenuCornerRadius(), 0.0F, 0.0F, this.backgroundPaint);
         } else {
            CanvasDrawHelpersKt.drawCornerRect(
                    canvas, this.backgroundPath, rect, this.getMDrawingMenuCornerRadius(), 0.0F, this.getMDrawingMenuCornerRadius(), 0.0F, this.backgroundPaint);
         }
      }

      // The end block sets the radius in the opposite pair of corner slots from the start block,
      // and the pair chosen differs by orientation.
      if (isEnd) {
         if (horizontal) {
            CanvasDrawHelpersKt.drawCornerRect(
                    canvas, this.backgroundPath, rect, 0.0F, 0.0F, this.getMDrawingMenuCornerRadius(), this.getMDrawingMenuCornerRadius(), this.backgroundPaint);
         } else {
            CanvasDrawHelpersKt.drawCornerRect(
                    canvas, this.backgroundPath, rect, 0.0F, this.getMDrawingMenuCornerRadius(), 0.0F, this.getMDrawingMenuCornerRadius(), this.backgroundPaint);
         }
      }

      // two dashed grip lines along the block
      if (!horizontal) {
         // Vertical menu: lines run across the block, 6 from its top and bottom edges, inset 7 on
         // the left and 6 on the right.
         CanvasDrawHelpersKt.drawPathLine(
                 canvas, this.dotPath, this.dotPaint, rect.left + DimensionUtils.dp(7), rect.top + DimensionUtils.dp(6), rect.right - DimensionUtils.dp(6), rect.top + DimensionUtils.dp(6));
         CanvasDrawHelpersKt.drawPathLine(
                 canvas, this.dotPath, this.dotPaint, rect.left + DimensionUtils.dp(7), rect.bottom - DimensionUtils.dp(6), rect.right - DimensionUtils.dp(6), rect.bottom - DimensionUtils.dp(6));
      } else {
         // Horizontal menu: lines run down the block, 6 inside its left and right edges, inset 7
         // at the top and 6 at the bottom.
         CanvasDrawHelpersKt.drawPathLine(
                 canvas, this.dotPath, this.dotPaint, rect.left + DimensionUtils.dp(6), rect.top + DimensionUtils.dp(7), rect.left + DimensionUtils.dp(6), rect.bottom - DimensionUtils.dp(6));
         CanvasDrawHelpersKt.drawPathLine(
                 canvas, this.dotPath, this.dotPaint, rect.right - DimensionUtils.dp(6), rect.top + DimensionUtils.dp(7), rect.right - DimensionUtils.dp(6), rect.bottom - DimensionUtils.dp(6));
      }

      // Returns the freshly built rect to the caller; the rect field read by getRect is not set
      // here.
      return rect;
   }

   @Override
   public RectF getRect() {
      return this.rect;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   @Override
   public Function0<Boolean> getVisibleCondition() {
      return this.visibleCondition;
   }

   @Override
   public Function0<Boolean> getTapAction() {
      return this.tapAction;
   }

   public DraggingBlockRenderer(ChartBase chartBase) {
      Intrinsics.checkParameterIsNotNull(chartBase, "chartBase");
      // Function0 returning true, so this block is shown under every menu state.
      this.visibleCondition = (Function0)AlwaysVisible.INSTANCE;
      this.chartMenuButtonSizeDelegate = LazyKt.lazy(new ChartMenuButtonSize(chartBase));
      this.mDrawingMenuCornerRadiusDelegate = LazyKt.lazy(new MenuCornerRadius(chartBase));
      this.mDrawingMenuBackgroundDelegate = LazyKt.lazy(new MenuBackgroundColor(chartBase));
      this.mDrawingMenuContentDelegate = LazyKt.lazy(new MenuContentColor(chartBase));
      this.menuBlockSize = DimensionUtils.dp(20);
      // FILL_AND_STROKE fills the rounded outline built in backgroundPath with the theme's menu
      // background colour.
      Paint background = new Paint();
      background.setStyle(Style.FILL_AND_STROKE);
      background.setColor(this.getMDrawingMenuBackground());
      this.backgroundPaint = background;
      Paint dots = new Paint();
      dots.setStyle(Style.STROKE);
      // Alternates dp(2) of dash with dp(4) of gap from phase 0, so with a dp(2) stroke width the
      // grip lines look like a row of dots.
      dots.setPathEffect(new DashPathEffect(
              new float[]{DimensionUtils.dp(2), DimensionUtils.dp(4)},
              0.0F));
      dots.setStrokeWidth(DimensionUtils.dp(2));
      dots.setColor(this.getMDrawingMenuContent());
      this.dotPaint = dots;
      // Both paths are reused by the draw helpers on every frame instead of being allocated per
      // draw.
      this.backgroundPath = new Path();
      this.dotPath = new Path();
   }
}
