package com.lorrerel.view.customViews.closequantity;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(
      mv = {1, 1, 15},
      d1 = {"\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00060\u0001j\u0002`\u0002H\n\u00a2\u0006\u0002\b\u0003"},
      d2 = {"<anonymous>", "Ljava/lang/StringBuilder;", "Lkotlin/text/StringBuilder;", "invoke"}
)
final class MessageBuilderFactory extends Lambda implements Function0 {
   public static final MessageBuilderFactory INSTANCE = new MessageBuilderFactory();

   public final StringBuilder create() {
      return new StringBuilder();
   }

   MessageBuilderFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return create();
   }
}
