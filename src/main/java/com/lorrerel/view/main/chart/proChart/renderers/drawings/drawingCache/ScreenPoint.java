package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\u0010\u0007\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0015\u0012\u000e\b\u0002\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005J\u000e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0002\u001a\u00020\u0004J\u000e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0002\u001a\u00020\u0013J\u0006\u0010\u0014\u001a\u00020\0J\u0011\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u0007H\u0086\u0002J\u0019\u0010\u0017\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\u00072\u0006\u0010\u000f\u001a\u00020\u0004H\u0086\u0002J\u0019\u0010\u0017\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\u00072\u0006\u0010\u000f\u001a\u00020\u0013H\u0086\u0002R\u0011\u0010\u0006\u001a\u00020\u00078F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR\u0011\u0010\n\u001a\u00020\u000b8F\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\fR\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0017\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00040\u00038F\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u000e\u00a8\u0006\u0018"},
   d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/ScreenPoint;", "Ljava/io/Serializable;", "point", "", "", "(Ljava/util/List;)V", "count", "", "getCount", "()I", "isEmpty", "", "()Z", "getPoint", "()Ljava/util/List;", "value", "getValue", "append", "", "", "clone", "get", "index", "set", "app_ColmexRelease"}
)
public final class ScreenPoint implements Serializable {
   private final List<Double> point;

   public final int getCount() {
      return this.point.size();
   }

   public final boolean isEmpty() {
      return this.point.isEmpty();
   }

   public final double get(int index) {
      return this.getCount() > index ? ((Number)this.point.get(index)).doubleValue() : 0.0D;
   }

   public final void set(int index, float value) {
      if (this.getCount() > index) {
         this.point.set(index, ((Number)value).doubleValue());
      }

   }

   public final void set(int index, double value) {
      if (this.getCount() > index) {
         this.point.set(index, value);
      }

   }

   public final void append(float value) {
      this.point.add(((Number)value).doubleValue());
   }

   public final void append(double value) {
      this.point.add(value);
   }

   public final ScreenPoint clone() {
      List<Double> p = new ArrayList<>();
      p.addAll(this.point);
      return new ScreenPoint(p);
   }

   public final List<Double> getPoint() {
      return this.point;
   }

   public final List<Double> getValue() {
      return this.point;
   }

   public ScreenPoint(List<Double> point) {
      Intrinsics.checkParameterIsNotNull(point, "point");
      this.point = point;
   }

   // Default-argument constructor: bit 0 of mask replaces point with a new empty list.
   public ScreenPoint(List<Double> point, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new ArrayList<Double>() : point);
   }

   public ScreenPoint() {
      this((List)null, 1, (DefaultConstructorMarker)null);
   }
}
