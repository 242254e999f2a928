package com.lorrerel.view.viewTypeDelegateAdapters.watchlist;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.core.models.data.WatchListItem;

@Metadata(
        mv = {1, 1, 15},
        d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004",
        d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/core/models/data/WatchListItem;", "invoke"}
)
final class NoOpItemAction extends Lambda implements Function1 {
   public static final NoOpItemAction INSTANCE = new NoOpItemAction();

   public final void onPress(WatchListItem it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
   }

   @Override
   public Object invoke(Object o) {
      onPress((WatchListItem)o);
      return Unit.INSTANCE;
   }

   NoOpItemAction() {
      super(1);
   }
}
