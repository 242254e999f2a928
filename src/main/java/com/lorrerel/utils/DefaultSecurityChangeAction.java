/*
 * Shared no-argument callback that does nothing and returns Unit; MainView uses it as the
 * security-change handler until onSecurityChange replaces it.
 */
package com.lorrerel.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultSecurityChangeAction extends Lambda implements Function0 {
   public static final DefaultSecurityChangeAction INSTANCE = new DefaultSecurityChangeAction();

   DefaultSecurityChangeAction() {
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
