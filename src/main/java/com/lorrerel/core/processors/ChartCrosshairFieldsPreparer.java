/*
 * Builds the single line of text shown for a chart crosshair position. The constructor reads a
 * '|'-separated field list through StringManager and drops names that do not resolve.
 * getChartCrosshairInfo then formats each kept field with the shared pattern resource and joins
 * the results with single spaces.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.chart.proChart.BaseInterval;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChartCrosshairFieldsPreparer {
   private final List<ChartCrosshairInfoData> crosshairInfo;
   private final Context context;
   private final ChartCrosshairInfoMaker chartCrosshairInfoMaker;

   public ChartCrosshairFieldsPreparer(Context context, ChartCrosshairInfoMaker chartCrosshairInfoMaker) {
      this.context = context;
      this.chartCrosshairInfoMaker = chartCrosshairInfoMaker;
      Iterable names = (Iterable)StringsKt.split((CharSequence)StringManager.INSTANCE.getString(R.string.default_chart_crosshair_info), new char[]{'|'}, false, 0);
      // No size hint is given, because the list can end up shorter than the number of split parts
      // once unknown names are dropped.
      Collection infoList = (Collection)(new ArrayList());
      Iterator iterator = names.iterator();

      // Names that match no crosshair field are skipped.
      while(iterator.hasNext()) {
         Object name = iterator.next();
         ChartCrosshairInfoData info = ChartCrosshairInfoData.Companion.fromString((String)name);
         if(info != null) {
            infoList.add(info);
         }
      }

      this.crosshairInfo = (List)infoList;
   }

   public final ChartCrosshairInfoMaker getChartCrosshairInfoMaker() {
      return this.chartCrosshairInfoMaker;
   }

   public final String getChartCrosshairInfo(final SymbolInfo symbol, final BaseInterval baseInterval) {
      // A one-argument function object that captures symbol and baseInterval, so joinToString
      // formats every field against the same symbol and interval.
      final class CrosshairFormatter extends Lambda implements Function1 {
         CrosshairFormatter() {
            super(1);
         }

         public final String format(ChartCrosshairInfoData it) {
            KeyItem item = ChartCrosshairFieldsPreparer.this.getChartCrosshairInfoMaker().getCrosshairData(it, symbol, baseInterval);
            // The pattern is fetched again for each field and receives the item's title and value
            // as its two arguments, in that order.
            String pattern = StringManager.INSTANCE.getString(R.string.chart_cursor_information_pattern);
            Object[] args = new Object[]{item.getTitle(), item.getValue()};
            String result = String.format(pattern, Arrays.copyOf(args, args.length));
            return result;
         }

         @Override
         public Object invoke(Object o) {
            return this.format((ChartCrosshairInfoData)o);
         }
      }

      // The separator is one space with an empty prefix and suffix, and a limit of -1 means no
      // truncation, so the "..." marker never appears. Two fields give format(first) + " " +
      // format(second), and an empty field list gives "".
      return CollectionsKt.joinToString((Iterable)this.crosshairInfo, (CharSequence)" ", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (Function1)new CrosshairFormatter());
   }
}
