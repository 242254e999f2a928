/*
 * Maps ChartOption ordinals to switch case numbers, with only TECHNICAL_ANALYSIS marked, as case
 * 1.
 */
package com.lorrerel.view.main.chart2;

import kotlin.Metadata;

import com.lorrerel.utils.chart.ChartOption;

// Ordinal-to-case table for a switch over ChartOption.
@Metadata(
   mv = {1, 1, 15}
)
public final class TechnicalSwitchMap {
   // Every other constant reads 0 here, so it matches no case.
   public static final int[] $SwitchMap$com$lorrerel$utils$chart$ChartOption = new int[ChartOption.values().length];

   static {
      $SwitchMap$com$lorrerel$utils$chart$ChartOption[ChartOption.TECHNICAL_ANALYSIS.ordinal()] = 1;
   }
}
