package com.lorrerel.view.main.products;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lorrerel.colmex.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002"},
   d2 = {"<anonymous>", "Landroid/graphics/drawable/Drawable;", "invoke"}
)
final class PlaceholderImageProvider extends Lambda implements Function0 {
   private final ProductItemsRvAdapter adapter;

   PlaceholderImageProvider(ProductItemsRvAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   public final Drawable getPlaceholderImage() {
      return ContextCompat.getDrawable(ProductItemsRvAdapter.contextOf(this.adapter), R.drawable.ic_menu_products);
   }

   @Override
   public Object invoke() {
      return this.getPlaceholderImage();
   }
}
