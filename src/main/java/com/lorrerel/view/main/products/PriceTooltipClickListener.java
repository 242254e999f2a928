package com.lorrerel.view.main.products;

import android.view.View;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.view.customViews.ViewTooltip;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006"},
   d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "com/lorrerel/view/main/products/ProductItemsRvAdapter$onCreateViewHolder$1$3"}
)
final class PriceTooltipClickListener implements View.OnClickListener {
   final ProductItemsRvAdapter.ViewHolder $holder;
   final ProductItemsRvAdapter this$0;

   @Override
   public final void onClick(View it) {
      int position = this.$holder.getAdapterPosition();
      if (position == -1) {
         return;
      }
      Integer statusCode = ProductItemsRvAdapter.priceStateOf(this.this$0, this.this$0.getItems().get(position));
      if (statusCode == null || statusCode != 3) {
         Intrinsics.checkExpressionValueIsNotNull(it, "it");
         View rootView = it.getRootView().getRootView().getRootView().getRootView();
         Intrinsics.checkExpressionValueIsNotNull(rootView, "it.rootView.rootView.rootView.rootView");
         ViewTooltip.on(rootView.getRootView(), it).position(ViewTooltip.Position.BOTTOM).align(ViewTooltip.Align.START).text(ProductItemsRvAdapter.tooltipStringOf(this.this$0, this.this$0.getItems().get(position))).hideOnClick(true).autoHide(true).show();
      }

   }

   PriceTooltipClickListener(ProductItemsRvAdapter.ViewHolder holder, ProductItemsRvAdapter adapter) {
      this.$holder = holder;
      this.this$0 = adapter;
   }
}
