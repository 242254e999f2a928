package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\u0019\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0003J\u0006\u0010\u0014\u001a\u00020\0J\u000e\u0010\u0015\u001a\u00020\u00122\u0006\u0010\u0004\u001a\u00020\u0005J\u0011\u0010\u0016\u001a\u00020\u00032\u0006\u0010\u0017\u001a\u00020\u0005H\u0086\u0002J\u0006\u0010\u0018\u001a\u00020\u0012J\u0019\u0010\u0019\u001a\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u00052\u0006\u0010\u000e\u001a\u00020\u0003H\u0086\u0002J\u0014\u0010\u0019\u001a\u00020\u00122\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00030\rR\u0011\u0010\u0004\u001a\u00020\u00058F\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\u000bR\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00030\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00030\r8F\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001a"},
   d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/ScreenPoints;", "", "repeating", "Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/ScreenPoint;", "count", "", "(Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/ScreenPoint;I)V", "getCount", "()I", "isEmpty", "", "()Z", "points", "", "value", "getValue", "()Ljava/util/List;", "append", "", "p", "clone", "dropLast", "get", "index", "removeAll", "set", "app_ColmexRelease"}
)
public final class ScreenPoints {
   private List<ScreenPoint> points;

   public final int getCount() {
      return this.points.size();
   }

   public final boolean isEmpty() {
      return this.points.isEmpty();
   }

   public final ScreenPoint get(int index) {
      return this.getCount() > index ? (ScreenPoint)this.points.get(index) : new ScreenPoint((List)null, 1, (DefaultConstructorMarker)null);
   }

   public final void set(int index, ScreenPoint value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      if (this.getCount() > index) {
         this.points.set(index, value);
      }

   }

   public final void set(List<ScreenPoint> points) {
      Intrinsics.checkParameterIsNotNull(points, "points");
      this.points = points;
   }

   public final void dropLast(int count) {
      this.points = new ArrayList<>(CollectionsKt.dropLast(this.points, count));
   }

   public final void append(ScreenPoint p) {
      Intrinsics.checkParameterIsNotNull(p, "p");
      this.points.add(p);
   }

   public final ScreenPoints clone() {
      List<ScreenPoint> p = new ArrayList<>();
      for (ScreenPoint point : this.points) {
         p.add(point.clone());
      }

      ScreenPoints copy = new ScreenPoints((ScreenPoint)null, 0, 3, (DefaultConstructorMarker)null);
      copy.points = p;
      return copy;
   }

   public final void removeAll() {
      this.points.clear();
   }

   public final List<ScreenPoint> getValue() {
      return this.points;
   }

   public ScreenPoints(ScreenPoint repeating, int count) {
      Intrinsics.checkParameterIsNotNull(repeating, "repeating");
      this.points = new ArrayList<>();
      IntRange range = RangesKt.until(0, count);
      // one independent copy of the template point per slot
      for (Integer ignored : range) {
         this.points.add(repeating.clone());
      }

   }

   // Default-argument constructor: bit 0 of mask selects an empty point, bit 1 a count of zero.
   public ScreenPoints(ScreenPoint point, int count, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new ScreenPoint((List)null, 1, (DefaultConstructorMarker)null) : point, (mask & 2) != 0 ? 0 : count);
   }

   public ScreenPoints() {
      this((ScreenPoint)null, 0, 3, (DefaultConstructorMarker)null);
   }
}
