package com.lorrerel.view.main.portfolioManager.performance;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.customViews.sectorDiagram.Sector;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003",
   d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/sectorDiagram/Sector;", "invoke"}
)
final class SectorConfigurator extends Lambda implements kotlin.jvm.functions.Function1 {
   final int color;
   final double percent;

   @Override
   public Object invoke(Object sector) {
      this.configure((Sector)sector);
      return Unit.INSTANCE;
   }

   public final void configure(Sector sector) {
      Intrinsics.checkParameterIsNotNull(sector, "$receiver");
      sector.setColor(this.color);
      @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002",
         d2 = {"<anonymous>", "", "invoke"}
      )
      final class PercentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
         PercentProvider() {
            super(0);
         }

         public final double getPercent() {
            return SectorConfigurator.this.percent;
         }

         @Override
         public Object invoke() {
            return this.getPercent();
         }
      }
      sector.setPercent(new PercentProvider());
   }

   SectorConfigurator(int color, double percent) {
      super(1);
      this.color = color;
      this.percent = percent;
   }
}
