/*
 * Maps each ChartOption ordinal to a case number for switches: ALERTS to 1, TECHNICAL_ANALYSIS to
 * 2 and CANDLESTICKS to 3. Two tables hold this same mapping, and both are filled by the static
 * initializer.
 */
package com.lorrerel.view.main.chart2;

import kotlin.Metadata;

import com.lorrerel.utils.chart.ChartOption;

// Ordinal-to-case tables for switches over ChartOption.
@Metadata(
   mv = {1, 1, 15}
)
public final class ChartTypeSwitchMap {
   // Sized by the constant count so every ordinal is in range; any constant left unset reads 0 and
   // matches no case.
   public static final int[] $SwitchMap$com$lorrerel$utils$chart$ChartOption = new int[ChartOption.values().length];
   public static final int[] $SwitchMap$com$lorrerel$utils$chart$ChartOption$;

   static {
      $SwitchMap$com$lorrerel$utils$chart$ChartOption[ChartOption.ALERTS.ordinal()] = 1;
      $SwitchMap$com$lorrerel$utils$chart$ChartOption[ChartOption.TECHNICAL_ANALYSIS.ordinal()] = 2;
      $SwitchMap$com$lorrerel$utils$chart$ChartOption[ChartOption.CANDLESTICKS.ordinal()] = 3;
      $SwitchMap$com$lorrerel$utils$chart$ChartOption$ = new int[ChartOption.values().length];
      $SwitchMap$com$lorrerel$utils$chart$ChartOption$[ChartOption.ALERTS.ordinal()] = 1;
      $SwitchMap$com$lorrerel$utils$chart$ChartOption$[ChartOption.TECHNICAL_ANALYSIS.ordinal()] = 2;
      $SwitchMap$com$lorrerel$utils$chart$ChartOption$[ChartOption.CANDLESTICKS.ordinal()] = 3;
   }
}
