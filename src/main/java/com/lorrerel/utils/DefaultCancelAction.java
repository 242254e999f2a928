/*
 * Shared no-argument callback that does nothing and returns Unit; MainView uses it as the cancel
 * handler until onProcessCancel replaces it.
 */
package com.lorrerel.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultCancelAction extends Lambda implements Function0 {
   public static final DefaultCancelAction INSTANCE = new DefaultCancelAction();

   DefaultCancelAction() {
      super(0);
   }

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }
}
