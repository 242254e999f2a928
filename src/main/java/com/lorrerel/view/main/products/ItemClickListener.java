package com.lorrerel.view.main.products;

import android.view.View;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006"},
   d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "com/lorrerel/view/main/products/ProductItemsRvAdapter$onCreateViewHolder$1$1"}
)
final class ItemClickListener implements View.OnClickListener {
   final ProductItemsRvAdapter.ViewHolder $holder;
   final ProductItemsRvAdapter this$0;

   @Override
   public final void onClick(View it) {
      int position = this.$holder.getAdapterPosition();
      if (position == -1) {
         return;
      }
      this.$holder.getTxtProcessing().setVisibility(0);
      this.$holder.getBtnAction().setVisibility(4);
      ProductItemsRvAdapter.onClickOf(this.this$0).invoke(this.this$0.getItems().get(position).getId());
   }

   ItemClickListener(ProductItemsRvAdapter.ViewHolder holder, ProductItemsRvAdapter adapter) {
      this.$holder = holder;
      this.this$0 = adapter;
   }
}
