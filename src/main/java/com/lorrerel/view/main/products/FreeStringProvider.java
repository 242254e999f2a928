package com.lorrerel.view.main.products;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"},
   d2 = {"<anonymous>", "", "invoke"}
)
final class FreeStringProvider extends Lambda implements Function0 {
   public static final FreeStringProvider INSTANCE = new FreeStringProvider();

   public final String getFreeString() {
      return StringManager.instance.getString(R.string.fragment_entitlement_free);
   }

   FreeStringProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.getFreeString();
   }
}
