/*
 * Computes a zero-centred Bollinger-style indicator over a chart's bars. It keeps three series:
 * the upper offset, the lower offset, and the close's distance from a moving average. Two child
 * sources supply the inputs, a moving average of the chosen type and a standard deviation, and
 * createDataSources recreates both from the current cash item and period. build builds both
 * children before the base build. calcForBar recomputes both children at an index, then reads
 * their first series at that index.
 */
package com.lorrerel.view.main.chart.proChart.channels;

import kotlin.jvm.internal.DoubleCompanionObject;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.LwmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType;
import com.lorrerel.view.main.chart.proChart.volatileIndicators.SdDataSource;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class BollingerBandsDataSource extends IndDataSource {
   private MovingAverageType movingAverageType;
   private double deviation;
   private PriceType priceType;
   private IndDataSource movingAverageDataSource;
   private IndDataSource sdDataSource;
   public static final Companion Companion = new Companion();

   @Override
   public void createNewBar() {
      // Only once a build has finished; before that, new bars are not mirrored into the child
      // average.
      if(this.getFinishBuild()) {
         // the moving average series grows together with this indicator
         Iterator iterator = this.movingAverageDataSource.getDataSets().iterator();

         while(iterator.hasNext()) {
            DoubleArrayMath dataSet = (DoubleArrayMath)iterator.next();
            // The NaN gives the average series a slot at the new index, ready before the base
            // class adds the bar here.
            dataSet.add(DoubleCompanionObject.INSTANCE.getNaN());
         }

         super.createNewBar();
      }
   }

   /**
    * No rebuild here; the new multiplier is used only by later calcForBar calls.
    */
   public final void setDeviation(double deviation) {
      this.deviation = deviation;
   }

   /**
    * Read only in createDataSources, so the new value reaches the children after the next
    * setMovingAverageType or changeCashItem.
    */
   public final void setPriceType(PriceType priceType) {
      this.priceType = priceType;
   }

   public final void setMovingAverageType(MovingAverageType value) {
      this.movingAverageType = value;
      this.createDataSources(value);
   }

   @Override
   public void changeCashItem(CashItem cashItem) {
      super.changeCashItem(cashItem);
      // The children hold the old cash item, so they are recreated for the new one before
      // rebuilding.
      this.createDataSources(this.movingAverageType);
      this.build();
   }

   @Override
   public void build() {
      IndDataSource movingAverage = this.movingAverageDataSource;
      // The average gets the current cash item before its build, because createDataSources may
      // have skipped rebuilding it.
      movingAverage.setCashItem(this.getCashItem());
      movingAverage = this.movingAverageDataSource;
      movingAverage.build();
      IndDataSource standardDeviation = this.sdDataSource;
      standardDeviation.build();
      super.build();
   }

   @Override
   public void calcForBar(int index) {
      // Needs a full window: with period 20 the first computed index is 19, and earlier indexes
      // stay unset.
      if(index >= this.getPeriod() - 1) {
         WeakReference reference = this.getCashItem();
         if(reference != null) {
            CashItem cashItem = (CashItem)reference.get();
            if(cashItem != null) {
               IndDataSource source = this.movingAverageDataSource;
               source.calcForBar(index);
               source = this.sdDataSource;
               source.calcForBar(index);
               double standardDeviation = ((DoubleArrayMath)this.sdDataSource.getDataSets().get(0)).get(index);
               double average = ((DoubleArrayMath)this.movingAverageDataSource.getDataSets().get(0)).get(index);
               // Always the close price, whatever priceType the average and deviation use.
               double close = cashItem.getPrice(index, PriceType.close);
               // upper and lower band around zero, and the close's distance from the average
               ((DoubleArrayMath)this.getDataSets().get(0)).set(index, this.deviation * standardDeviation);
               ((DoubleArrayMath)this.getDataSets().get(1)).set(index, -(standardDeviation * this.deviation));
               ((DoubleArrayMath)this.getDataSets().get(2)).set(index, close - average);
            }
         }
      }

   }

   private final void createDataSources(MovingAverageType type) {
      // With no live cash item, the existing children are kept unchanged.
      WeakReference reference = this.getCashItem();
      if(reference != null) {
         CashItem cashItem = (CashItem)reference.get();
         if(cashItem != null) {
            // The deviation source is replaced before the switch, so an unlisted type still swaps
            // it but keeps the previous average.
            this.sdDataSource = new SdDataSource(cashItem, this.getPeriod(), this.priceType, type);
            MaDataSource average;
            switch(type) {
            case SIMPLE:
               average = new SimpleMovingAverage(cashItem, false, this.getPeriod(), this.priceType);
               break;
            case EXPONENTIAL:
               average = new EmaDataSource(cashItem, false, this.getPeriod(), this.priceType);
               break;
            case MODIFIED:
               average = new MmaDataSource(cashItem, false, this.getPeriod(), this.priceType);
               break;
            case LINEAR_WEIGHTED:
               average = new LwmaDataSource(cashItem, false, this.getPeriod(), this.priceType);
               break;
            default:
               return;
            }

            this.movingAverageDataSource = (IndDataSource)average;
         }
      }

   }

   private final void initSeries() {
      WeakReference reference = this.getCashItem();
      if(reference != null) {
         CashItem cashItem = (CashItem)reference.get();
         if(cashItem != null) {
            // Clearing first ensures exactly three series, each sized to the current bar count.
            this.getDataSets().clear();
            this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
            this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
            this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
         }
      }

   }

   public BollingerBandsDataSource(CashItem cashItem, int period, PriceType priceType, MovingAverageType movingAverageType, double deviation) {
      super();
      this.priceType = PriceType.close;
      this.deviation = deviation;
      this.priceType = priceType;
      // init must come before the other steps, since createDataSources needs getCashItem and
      // getPeriod, and priceType must already be set for the children.
      super.init(cashItem, true, period);
      this.initSeries();
      this.setMovingAverageType(movingAverageType);
      this.build();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
