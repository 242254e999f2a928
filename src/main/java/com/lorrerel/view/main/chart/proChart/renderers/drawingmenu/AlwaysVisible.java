/*
 * Zero-argument function object whose invoke always returns boxed true; its shared INSTANCE serves
 * as a visibility condition that never hides a block.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysVisible extends Lambda implements Function0 {
   public static final AlwaysVisible INSTANCE = new AlwaysVisible();

   public final boolean isAlwaysVisible() {
      return true;
   }

   @Override
   public Object invoke() {
      return this.isAlwaysVisible();
   }

   AlwaysVisible() {
      super(0);
   }
}
