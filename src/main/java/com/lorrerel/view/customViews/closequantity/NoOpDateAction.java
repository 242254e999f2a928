package com.lorrerel.view.customViews.closequantity;

import kotlin.Metadata;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(
   mv = {1, 1, 15},
   d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004",
   d2 = {"<anonymous>", "", "it", "Ljava/util/Date;", "invoke"}
)
final class NoOpDateAction extends Lambda implements Function1 {
   public static final NoOpDateAction INSTANCE = new NoOpDateAction();

   public final void consume(Date it) {
   }

   NoOpDateAction() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      Date date = (Date)value;
      this.consume(date);
      return Unit.INSTANCE;
   }
}
