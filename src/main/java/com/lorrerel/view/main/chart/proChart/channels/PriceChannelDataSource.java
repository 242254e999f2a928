/*
 * Computes a price channel: for each bar, the highest high and lowest low over the last period
 * bars, stored in two series. The constructor creates both series sized to the bar count and
 * builds at once. calcForBar fills one index at a time from the cash item's high and low prices.
 */
package com.lorrerel.view.main.chart.proChart.channels;

import kotlin.jvm.internal.DoubleCompanionObject;

import com.lorrerel.profinanceapi.utils.PriceFormatter.DoubleUtils;
import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

public final class PriceChannelDataSource extends IndDataSource {
   public static final Companion Companion = new Companion();

   public PriceChannelDataSource(CashItem cashItem, int period) {
      // mask 2: the base class's default is used for the flag argument
      super(cashItem, false, period, 2, null);
      this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
      this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
      this.build();
   }

   @Override
   public void calcForBar(int index) {
      // The window ends at index and spans period bars; with period 3, index 3 covers bars 3, 2
      // and 1. Lower indexes stay unset.
      if(index >= this.getPeriod()) {
         // Sentinels let the first valid price win. If no price in the window passes
         // DoubleUtils.isValid, or the cash item is gone, the stored high is -MAX_VALUE and the
         // low is MAX_VALUE.
         double low = DoubleCompanionObject.INSTANCE.getMAX_VALUE();
         double high = -DoubleCompanionObject.INSTANCE.getMAX_VALUE();
         int period = this.getPeriod();

         for(int offset = 0; offset < period; ++offset) {
            WeakReference reference = this.getCashItem();
            if(reference != null) {
               CashItem cashItem = (CashItem)reference.get();
               if(cashItem != null) {
                  int barIndex = index - offset;
                  double barHigh = cashItem.getPrice(barIndex, PriceType.high);
                  WeakReference lowReference = this.getCashItem();
                  if(lowReference != null) {
                     CashItem lowCashItem = (CashItem)lowReference.get();
                     if(lowCashItem != null) {
                        double barLow = lowCashItem.getPrice(barIndex, PriceType.low);
                        // Highs and lows are checked separately, so an invalid high does not
                        // exclude a valid low from the same bar.
                        if(DoubleUtils.isValid(barHigh) && barHigh > high) {
                           high = barHigh;
                        }

                        if(DoubleUtils.isValid(barLow) && barLow < low) {
                           low = barLow;
                        }
                     }
                  }
               }
            }
         }

         ((DoubleArrayMath)this.getDataSets().get(0)).set(index, high);
         ((DoubleArrayMath)this.getDataSets().get(1)).set(index, low);
      }

   }

   public static final class Companion {
      private Companion() {
      }
   }
}
