package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\b\u0016\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\r"},
   d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/FillableDataCacheTool;", "Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/DataCacheTool;", "toolType", "Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/EDrawing;", "pointsLevel", "", "(Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingCache/EDrawing;I)V", "fill", "", "getFill", "()Z", "setFill", "(Z)V", "app_ColmexRelease"}
)
public class FillableDataCacheTool extends DataCacheTool {
   private boolean fill;

   public final boolean getFill() {
      return this.fill;
   }

   public final void setFill(boolean fill) {
      this.fill = fill;
   }

   public FillableDataCacheTool(EDrawing toolType, int pointsLevel) {
      super(toolType, pointsLevel);
      Intrinsics.checkParameterIsNotNull(toolType, "toolType");
      this.fill = true;
   }
}
