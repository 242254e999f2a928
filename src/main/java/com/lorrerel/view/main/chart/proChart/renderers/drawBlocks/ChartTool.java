/*
 * Defines an abstract base for an element drawn on a chart canvas that can be pressed to show a
 * tooltip. Its look and size are held as suppliers (Function0) that are read when needed, not
 * fixed values, and are set through setters or chainable with-methods. Subclasses implement draw
 * and record their bounds in the protected rectF. onPress and contains hit-test against those
 * bounds. A press runs the press callback and then, if a view was attached through attachTo, shows
 * a tooltip placed over the same bounds in screen coordinates.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.utils.paths.Pen;
import com.lorrerel.view.customViews.ViewTooltip;

import java.lang.ref.WeakReference;

public abstract class ChartTool {
   /**
    * These five suppliers get no default in the constructor and stay null until a setter or
    * with-method assigns them, so callers must set them before invoking them.
    */
   private Function0<Float> radiusStart;
   private Function0<Float> radiusEnd;
   private Function0<Pen> backgroundPen;
   private Function0<Pen> borderPen;
   private Function0<Integer> color;
   /**
    * Holds the tooltip from the most recent press that hit the bounds, and is replaced on each
    * such press.
    */
   private ViewTooltip.TooltipView toolTip;
   /**
    * Held weakly, so the anchor view can be garbage-collected; once it is, showToolTip does
    * nothing.
    */
   private WeakReference<View> view;
   private Function0<Boolean> clickable;
   private Function0<Unit> onPressEvent;
   private Function0<Boolean> visible;
   private Function0<Float> width;
   private Function0<Float> height;
   /**
    * Bounds in the anchor view's local coordinates, read by hit testing and tooltip placement. It
    * starts empty, and an empty RectF contains no point, so presses miss until a subclass fills it
    * through getRectF.
    */
   private RectF rectF;
   private Function0<String> toolTipText;

   /**
    * Defaults: clickable and visible yield true, the press action does nothing, width and height
    * both yield 0, and the tooltip text is empty.
    */
   public ChartTool() {
      this.clickable = ClickableDefault.INSTANCE;
      this.onPressEvent = ChartTool.EmptyPressAction.INSTANCE;
      this.visible = VisibleDefault.INSTANCE;
      this.width = ChartTool.RadiusEndDefault.INSTANCE;
      this.height = ChartTool.RadiusStartDefault.INSTANCE;
      this.rectF = new RectF();
      this.toolTipText = ChartTool.EmptyToolTipText.INSTANCE;
   }

   public final Function0<Float> getRadiusStart() {
      return this.radiusStart;
   }

   public final void setRadiusStart(Function0<Float> init) {
      this.radiusStart = init;
   }

   public final Function0<Float> getRadiusEnd() {
      return this.radiusEnd;
   }

   public final void setRadiusEnd(Function0<Float> init) {
      this.radiusEnd = init;
   }

   public final Function0<Pen> getBackgroundPen() {
      return this.backgroundPen;
   }

   public final void setBackgroundPen(Function0<Pen> value) {
      this.backgroundPen = value;
   }

   public final Function0<Pen> getBorderPen() {
      return this.borderPen;
   }

   public final void setBorderPen(Function0<Pen> value) {
      this.borderPen = value;
   }

   public final Function0<Integer> getColor() {
      return this.color;
   }

   public final void setColor(Function0<Integer> value) {
      this.color = value;
   }

   public final Function0<Boolean> isClickable() {
      return this.clickable;
   }

   /**
    * Each with-method changes this instance and returns it, so calls can be chained on one tool.
    */
   public final ChartTool withClickable(Function0<Boolean> init) {
      ChartTool tool = this;
      tool.clickable = init;
      return tool;
   }

   public final Function0<Unit> getOnPressEvent() {
      return this.onPressEvent;
   }

   public final ChartTool withOnPressEvent(Function0<Unit> init) {
      ChartTool tool = this;
      tool.onPressEvent = init;
      return tool;
   }

   public final Function0<Boolean> isVisible() {
      return this.visible;
   }

   public final ChartTool withVisible(Function0<Boolean> init) {
      ChartTool tool = this;
      tool.visible = init;
      return tool;
   }

   public final Function0<Float> getWidth() {
      return this.width;
   }

   public final void setWidth(Function0<Float> value) {
      this.width = value;
   }

   public final Function0<Float> getHeight() {
      return this.height;
   }

   public final void setHeight(Function0<Float> value) {
      this.height = value;
   }

   protected final RectF getRectF() {
      return this.rectF;
   }

   /**
    * One supplier is stored as both width and height, so the two always report the same value.
    */
   public final ChartTool withSize(Function0<Float> init) {
      ChartTool tool = this;
      tool.width = init;
      tool.height = init;
      return tool;
   }

   public ChartTool withColor(Function0<Integer> init) {
      ChartTool tool = this;
      tool.color = init;
      return tool;
   }

   public final ChartTool withRadiusStart(Function0<Float> init) {
      ChartTool tool = this;
      tool.radiusStart = init;
      return tool;
   }

   public ChartTool withRadiusEnd(Function0<Float> init) {
      ChartTool tool = this;
      tool.radiusEnd = init;
      return tool;
   }

   public ChartTool withBackgroundPen(Function0<Pen> init) {
      ChartTool tool = this;
      tool.backgroundPen = init;
      return tool;
   }

   public ChartTool withBorderPen(Function0<Pen> init) {
      ChartTool tool = this;
      tool.borderPen = init;
      return tool;
   }

   public float getLeft() {
      return this.rectF.left;
   }

   public float getRight() {
      return this.rectF.right;
   }

   public float getCenterY() {
      return this.rectF.centerY();
   }

   /**
    * The text supplier is called only when a tooltip is shown, so the text reflects state at press
    * time.
    */
   public final ChartTool attachTo(WeakReference<View> v, Function0<String> init) {
      ChartTool tool = this;
      tool.view = v;
      tool.toolTipText = init;
      return tool;
   }

   private final void showToolTip() {
      WeakReference<View> viewRef = this.view;
      if(viewRef != null) {
         View anchor = viewRef.get();
         if(anchor != null) {
            // Translate the tool bounds into screen coordinates of the anchor view
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: view visible at global (100, 200), rectF left 10, top 20, width 30, height
            // 40 gives l=110, r=140, t=220, b=260. Each int cast drops fractions, so r and b are
            // offset from truncated l and t.
            int l = (int)(this.rectF.left + rect.left);
            int r = (int)(l + this.rectF.width());
            int t = (int)(this.rectF.top + rect.top);
            int b = (int)(t + this.rectF.height());
            // The tooltip sits to the right of the computed rectangle, hides on click and hides
            // automatically; the built tooltip is kept in toolTip.
            this.toolTip = ViewTooltip.on(anchor, new Rect(l, t, r, b)).position(ViewTooltip.Position.RIGHT).hideOnClick(true).autoHide(true).text(this.toolTipText.invoke()).show();
         }
      }

   }

   /**
    * Subclasses draw from startPoint and must update getRectF() with the drawn bounds for presses
    * to register.
    */
   public abstract void draw(PointF startPoint, Canvas canvas);

   /**
    * The press callback runs before the tooltip is shown; true means the point fell inside the
    * bounds and the press was consumed.
    */
   public boolean onPress(PointF pointF) {
      boolean result;
      if(this.rectF.contains(pointF.x, pointF.y)) {
         this.onPressEvent.invoke();
         this.showToolTip();
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Same test as onPress but with no callback and no tooltip.
    */
   public boolean contains(PointF pointF) {
      return this.rectF.contains(pointF.x, pointF.y);
   }

   /**
    * Shared stateless default supplier; invoke boxes the constant true.
    */
   static final class ClickableDefault extends Lambda implements Function0 {
      public static final ChartTool.ClickableDefault INSTANCE = new ChartTool.ClickableDefault();

      ClickableDefault() {
         super(0);
      }

      public final boolean getValue() {
         return true;
      }

      @Override
      public Object invoke() {
         return this.getValue();
      }
   }

   static final class VisibleDefault extends Lambda implements Function0 {
      public static final ChartTool.VisibleDefault INSTANCE = new ChartTool.VisibleDefault();

      VisibleDefault() {
         super(0);
      }

      public final boolean getValue() {
         return true;
      }

      @Override
      public Object invoke() {
         return this.getValue();
      }
   }

   /**
    * Default press action: invoke returns Unit and changes nothing.
    */
   static final class EmptyPressAction extends Lambda implements Function0 {
      public static final ChartTool.EmptyPressAction INSTANCE = new ChartTool.EmptyPressAction();

      EmptyPressAction() {
         super(0);
      }

      public final void doNothing() {
      }

      @Override
      public Object invoke() {
         this.doNothing();
         return Unit.INSTANCE;
      }
   }

   /**
    * Despite the name, the constructor uses this supplier for height; it yields 0.
    */
   static final class RadiusStartDefault extends Lambda implements Function0 {
      public static final ChartTool.RadiusStartDefault INSTANCE = new ChartTool.RadiusStartDefault();

      RadiusStartDefault() {
         super(0);
      }

      public final float getValue() {
         return 0.0F;
      }

      @Override
      public Object invoke() {
         return this.getValue();
      }
   }

   /**
    * The constructor uses this supplier for width; it also yields 0.
    */
   static final class RadiusEndDefault extends Lambda implements Function0 {
      public static final ChartTool.RadiusEndDefault INSTANCE = new ChartTool.RadiusEndDefault();

      RadiusEndDefault() {
         super(0);
      }

      public final float getValue() {
         return 0.0F;
      }

      @Override
      public Object invoke() {
         return this.getValue();
      }
   }

   /**
    * Default tooltip text supplier, used until attachTo replaces it.
    */
   static final class EmptyToolTipText extends Lambda implements Function0 {
      public static final ChartTool.EmptyToolTipText INSTANCE = new ChartTool.EmptyToolTipText();

      EmptyToolTipText() {
         super(0);
      }

      public final String getValue() {
         return "";
      }

      @Override
      public Object invoke() {
         return this.getValue();
      }
   }
}
