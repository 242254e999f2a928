package com.lorrerel.view.main.products;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.data.ProductItem;
import com.lorrerel.core.models.data.Separators;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.profinanceapi.models.enums.PriceDisplayMode;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0h\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 82\b\u0012\u0004\u0012\u00020\u00020\u0001:\u000289B@\u0012\u000e\b\u0002\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012!\u0010\b\u001a\u001d\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(\f\u0012\u0004\u0012\u00020\r0\t\u00a2\u0006\u0002\u0010\u000eJ\b\u0010%\u001a\u00020\u0007H\u0016J\u0010\u0010&\u001a\u00020'2\u0006\u0010(\u001a\u00020\u0007H\u0016J\u0019\u0010)\u001a\u0004\u0018\u00010\u00072\b\u0010*\u001a\u0004\u0018\u00010\u0005H\u0002\u00a2\u0006\u0002\u0010+J\u0010\u0010,\u001a\u00020\u00122\u0006\u0010*\u001a\u00020\u0005H\u0002J,\u0010-\u001a\u00020\r2\u0006\u0010.\u001a\u00020/2\u0006\u0010*\u001a\u00020\u00052\b\u00100\u001a\u0004\u0018\u00010\u00122\b\u00101\u001a\u0004\u0018\u00010\u0012H\u0002J\u0018\u00102\u001a\u00020\r2\u0006\u00103\u001a\u00020\u00022\u0006\u0010(\u001a\u00020\u0007H\u0016J\u0018\u00104\u001a\u00020\u00022\u0006\u00105\u001a\u0002062\u0006\u00107\u001a\u00020\u0007H\u0016R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u0011\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0013\u0010\u0014R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001aR)\u0010\b\u001a\u001d\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(\f\u0012\u0004\u0012\u00020\r0\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001d\u0010\u001b\u001a\u0004\u0018\u00010\u001c8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001f\u0010\u0016\u001a\u0004\b\u001d\u0010\u001eR\u000e\u0010 \u001a\u00020!X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\"\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b$\u0010\u0016\u001a\u0004\b#\u0010\u0014\u00a8\u0006:"},
        d2 = {"Lcom/lorrerel/view/main/products/ProductItemsRvAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/lorrerel/view/main/products/ProductItemsRvAdapter$ViewHolder;", "items", "", "Lcom/lorrerel/core/models/data/ProductItem;", "layoutResId", "", "onClick", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "productId", "", "(Ljava/util/List;ILkotlin/jvm/functions/Function1;)V", "context", "Landroid/content/Context;", "freeString", "", "getFreeString", "()Ljava/lang/String;", "freeString$delegate", "Lkotlin/Lazy;", "getItems", "()Ljava/util/List;", "getLayoutResId", "()I", "placeholderImage", "Landroid/graphics/drawable/Drawable;", "getPlaceholderImage", "()Landroid/graphics/drawable/Drawable;", "placeholderImage$delegate", "productSubscribeStatus", "", "singlePriceCurrencyStr", "getSinglePriceCurrencyStr", "singlePriceCurrencyStr$delegate", "getItemCount", "getItemId", "", "position", "getNotDefinedStatusPriceState", "item", "(Lcom/lorrerel/core/models/data/ProductItem;)Ljava/lang/Integer;", "getTooltipString", "initPriceWhenNotDefined", "txtPrice", "Landroid/widget/TextView;", "priceNonProPrecise", "priceProPrecise", "onBindViewHolder", "holder", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "Companion", "ViewHolder", "app_ColmexRelease"}
)
public final class ProductItemsRvAdapter extends RecyclerView.Adapter<ProductItemsRvAdapter.ViewHolder> {
   private final Lazy freeString$delegate;
   private final Lazy singlePriceCurrencyStr$delegate;
   private final Lazy placeholderImage$delegate;
   private Context context;
   private final Object productSubscribeStatus;
   private final List<ProductItem> items;
   private final int layoutResId;
   private final Function1<Integer, Unit> onClick;
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProductItemsRvAdapter.class), "freeString", "getFreeString()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProductItemsRvAdapter.class), "singlePriceCurrencyStr", "getSinglePriceCurrencyStr()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProductItemsRvAdapter.class), "placeholderImage", "getPlaceholderImage()Landroid/graphics/drawable/Drawable;"))};
   public static final ProductItemsRvAdapter.Companion Companion = new ProductItemsRvAdapter.Companion((DefaultConstructorMarker)null);

   // Price state: 3 = both prices NaN, 1 = only the non-pro price is numeric,
   // 2 = only the pro price is numeric, 0 = otherwise (both numeric).
   private final Integer getNotDefinedStatusPriceState(ProductItem item) {
      Double nonProPrice;
      Double proPrice;
      int priceState;
      if (item != null && (nonProPrice = item.getPriceNonPro()) != null && Double.isNaN(nonProPrice)
              && (proPrice = item.getPricePro()) != null && Double.isNaN(proPrice)) {
         priceState = 3;
      } else {
         if ((item == null || (nonProPrice = item.getPriceNonPro()) == null || !Double.isNaN(nonProPrice)) && item != null) {
            proPrice = item.getPricePro();
            if (proPrice != null && Double.isNaN(proPrice)) {
               return 1;
            }
         }

         if (item != null) {
            nonProPrice = item.getPriceNonPro();
            if (nonProPrice != null && Double.isNaN(nonProPrice)) {
               proPrice = item.getPricePro();
               if (proPrice == null || !Double.isNaN(proPrice)) {
                  priceState = 2;
               } else {
                  priceState = 0;
               }
            } else {
               priceState = 0;
            }
         } else {
            priceState = 0;
         }
      }

      return priceState;
   }

   private final void initPriceWhenNotDefined(TextView txtPrice, ProductItem item, String priceNonProPrecise, String priceProPrecise) {
      Integer priceState = this.getNotDefinedStatusPriceState(item);
      String priceStr;
      if (priceState == null || priceState != 3) {
         List<String> parts = null;
         if (priceState == null || priceState != 1) {
            if (priceState == null || priceState != 2) {
               if (priceState == null || priceState != 0) {
                  return;
               }

               String format = StringManager.instance.getString(R.string.fragment_entitlement_both_price_num);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               Object[] args = new Object[]{priceNonProPrecise, priceProPrecise, item.getCurrency()};
               String text = String.format(format, Arrays.copyOf(args, args.length));
               Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
               txtPrice.setText(text);
               List<String> nonProParts;
               if (priceNonProPrecise != null) {
                  nonProParts = StringsKt.split(priceNonProPrecise, new char[]{Separators.INSTANCE.getDecimalSeparator()}, false, 0);
               } else {
                  nonProParts = null;
               }

               if (priceProPrecise != null) {
                  parts = StringsKt.split(priceProPrecise, new char[]{Separators.INSTANCE.getDecimalSeparator()}, false, 0);
               }

               String nonProStr;
               if (nonProParts == null || (nonProStr = CollectionsKt.getOrNull(nonProParts, 0)) == null) {
                  nonProStr = "";
               }

               TextViewExtensionsKt.setSizeOfSubstring(txtPrice, nonProStr, R.dimen.fragment_entitlement_element_product_price_big);
               if (parts == null || (priceStr = CollectionsKt.getOrNull(parts, 0)) == null) {
                  priceStr = "";
               }
            } else {
               String format = StringManager.instance.getString(R.string.fragment_entitlement_only_pro_price_num);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               Object[] args = new Object[]{this.getFreeString(), priceProPrecise, item.getCurrency()};
               String text = String.format(format, Arrays.copyOf(args, args.length));
               Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
               txtPrice.setText(text);
               if (priceProPrecise != null) {
                  parts = StringsKt.split(priceProPrecise, new char[]{Separators.INSTANCE.getDecimalSeparator()}, false, 0);
               }

               TextViewExtensionsKt.setSizeOfSubstring(txtPrice, this.getFreeString(), R.dimen.fragment_entitlement_element_product_price_big);
               if (parts == null || (priceStr = CollectionsKt.getOrNull(parts, 0)) == null) {
                  priceStr = "";
               }
            }
         } else {
            String format = StringManager.instance.getString(R.string.fragment_entitlement_only_non_pro_price_num);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{priceNonProPrecise, item.getCurrency(), this.getFreeString()};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            txtPrice.setText(text);
            if (priceNonProPrecise != null) {
               parts = StringsKt.split(priceNonProPrecise, new char[]{Separators.INSTANCE.getDecimalSeparator()}, false, 0);
            }

            String nonProStr;
            if (parts == null || (nonProStr = CollectionsKt.getOrNull(parts, 0)) == null) {
               nonProStr = "";
            }

            TextViewExtensionsKt.setSizeOfSubstring(txtPrice, nonProStr, R.dimen.fragment_entitlement_element_product_price_big);
            priceStr = this.getFreeString();
         }
      } else {
         txtPrice.setText(this.getFreeString());
         priceStr = this.getFreeString();
      }

      TextViewExtensionsKt.setSizeOfSubstring(txtPrice, priceStr, R.dimen.fragment_entitlement_element_product_price_big);
   }

   private final String getTooltipString(ProductItem item) {
      Double nonProPrice = item.getPriceNonPro();
      Double proPrice = item.getPricePro();
      String tooltipString = null;
      String nonProPrecise;
      if (nonProPrice != null) {
         nonProPrecise = DimensionUtils.formatPrice(nonProPrice.doubleValue(), item.getPrecision(), null, 2, null);
      } else {
         nonProPrecise = null;
      }

      String proPrecise;
      if (proPrice != null) {
         proPrecise = DimensionUtils.formatPrice(proPrice.doubleValue(), item.getPrecision(), null, 2, null);
      } else {
         proPrecise = null;
      }

      Integer priceState = this.getNotDefinedStatusPriceState(item);
      if (priceState == null || priceState != 3) {
         if (priceState == null || priceState != 1) {
            if (priceState == null || priceState != 2) {
               if (priceState != null && priceState == 0) {
                  String proTooltipString = StringManager.instance.getString(R.string.fragment_entitlement_price_tooltip);
                  StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                  if (proTooltipString == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("proTooltipString");
                  }

                  Object[] args = new Object[]{nonProPrecise, proPrecise, item.getCurrency()};
                  tooltipString = String.format(proTooltipString, Arrays.copyOf(args, args.length));
                  Intrinsics.checkExpressionValueIsNotNull(tooltipString, "java.lang.String.format(format, *args)");
               }
            } else {
               String proTooltipString = StringManager.instance.getString(R.string.fragment_entitlement_pro_price_tooltip);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               if (proTooltipString == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("proTooltipString");
               }

               Object[] args = new Object[]{proPrecise, item.getCurrency()};
               tooltipString = String.format(proTooltipString, Arrays.copyOf(args, args.length));
               Intrinsics.checkExpressionValueIsNotNull(tooltipString, "java.lang.String.format(format, *args)");
            }
         } else {
            String nonProTooltipString = StringManager.instance.getString(R.string.fragment_entitlement_non_pro_price_tooltip);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            if (nonProTooltipString == null) {
               Intrinsics.throwUninitializedPropertyAccessException("nonProTooltipString");
            }

            Object[] args = new Object[]{nonProPrecise, item.getCurrency()};
            tooltipString = String.format(nonProTooltipString, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(tooltipString, "java.lang.String.format(format, *args)");
         }
      } else {
         tooltipString = this.getFreeString();
      }

      if (tooltipString == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tooltipString");
      }

      return tooltipString;
   }

   private final String getFreeString() {
      Lazy delegate = this.freeString$delegate;
      KProperty property = $$delegatedProperties[0];
      return (String)delegate.getValue();
   }

   private final String getSinglePriceCurrencyStr() {
      Lazy delegate = this.singlePriceCurrencyStr$delegate;
      KProperty property = $$delegatedProperties[1];
      return (String)delegate.getValue();
   }

   private final Drawable getPlaceholderImage() {
      Lazy delegate = this.placeholderImage$delegate;
      KProperty property = $$delegatedProperties[2];
      return (Drawable)delegate.getValue();
   }

   @Override
   public ProductItemsRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Context parentContext = parent.getContext();
      Intrinsics.checkExpressionValueIsNotNull(parentContext, "parent.context");
      this.context = parentContext;
      View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "layoutInflater.inflate(layoutResId, parent, false)");
      ProductItemsRvAdapter.ViewHolder holder = new ProductItemsRvAdapter.ViewHolder(view);
      holder.getBtnAction().setOnClickListener(new ItemClickListener(holder, this));
      holder.getBtnInfo().setOnClickListener(new TooltipClickListener(holder, this));
      if (Intrinsics.areEqual(this.productSubscribeStatus, PriceDisplayMode.NOT_DEFINED.getKey())) {
         holder.getTxtPrice().setOnClickListener(new PriceTooltipClickListener(holder, this));
      }

      return holder;
   }

   public final List<ProductItem> getItems() {
      return this.items;
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      ProductItem item = this.items.get(position);
      holder.getTxtName().setText(item.getName());

      try {
         holder.getImgLogo().setSVG(SVG.getFromInputStream(new ByteArrayInputStream(item.getLogo())));
      } catch (Exception e) {
         holder.getImgLogo().setImageDrawable(this.getPlaceholderImage());
      }

      holder.getBtnInfo().setVisibility(item.getDescription().length() > 0 ? 0 : 8);
      holder.getTxtProcessing().setVisibility(!item.isProcessing() ? 4 : 0);
      holder.getBtnAction().setVisibility(!item.isProcessing() ? 0 : 4);
      Double nonProPrice = item.getPriceNonPro();
      Double proPrice = item.getPricePro();
      List<String> parts = null;
      String nonProPrecise;
      if (nonProPrice != null) {
         nonProPrecise = DimensionUtils.formatPrice(nonProPrice.doubleValue(), item.getPrecision(), null, 2, null);
      } else {
         nonProPrecise = null;
      }

      String proPrecise;
      if (proPrice != null) {
         proPrecise = DimensionUtils.formatPrice(proPrice.doubleValue(), item.getPrecision(), null, 2, null);
      } else {
         proPrecise = null;
      }

      Object status = this.productSubscribeStatus;
      if (Intrinsics.areEqual(status, PriceDisplayMode.NOT_DEFINED.getKey())) {
         this.initPriceWhenNotDefined(holder.getTxtPrice(), item, nonProPrecise, proPrecise);
      } else {
         TextView txtPrice;
         String priceStr;
         if (Intrinsics.areEqual(status, PriceDisplayMode.NOT_REQUIRED.getKey())) {
            if (nonProPrice != null && Double.isNaN(nonProPrice)) {
               txtPrice = holder.getTxtPrice();
               txtPrice.setText(this.getFreeString());
               TextViewExtensionsKt.setSizeOfSubstring(txtPrice, this.getFreeString(), R.dimen.fragment_entitlement_element_product_price_big);
               return;
            }

            txtPrice = holder.getTxtPrice();
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = this.getSinglePriceCurrencyStr();
            Object[] args = new Object[]{nonProPrecise, item.getCurrency()};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            txtPrice.setText(text);
            if (nonProPrecise != null) {
               parts = StringsKt.split(nonProPrecise, new char[]{Separators.INSTANCE.getDecimalSeparator()}, false, 0);
            }

            if (parts == null || (priceStr = CollectionsKt.getOrNull(parts, 0)) == null) {
               priceStr = "";
            }
         } else if (Intrinsics.areEqual(status, PriceDisplayMode.NON_PRO.getKey())) {
            if (nonProPrice != null && Double.isNaN(nonProPrice)) {
               txtPrice = holder.getTxtPrice();
               txtPrice.setText(this.getFreeString());
               TextViewExtensionsKt.setSizeOfSubstring(txtPrice, this.getFreeString(), R.dimen.fragment_entitlement_element_product_price_big);
               return;
            }

            txtPrice = holder.getTxtPrice();
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = this.getSinglePriceCurrencyStr();
            Object[] args = new Object[]{nonProPrecise, item.getCurrency()};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            txtPrice.setText(text);
            if (nonProPrecise != null) {
               parts = StringsKt.split(nonProPrecise, new char[]{Separators.INSTANCE.getDecimalSeparator()}, false, 0);
            }

            if (parts == null || (priceStr = CollectionsKt.getOrNull(parts, 0)) == null) {
               priceStr = "";
            }
         } else {
            if (!Intrinsics.areEqual(status, PriceDisplayMode.PRO.getKey())) {
               holder.getTxtPrice().setText(this.getFreeString());
               return;
            }

            if (proPrice != null && Double.isNaN(proPrice)) {
               txtPrice = holder.getTxtPrice();
               txtPrice.setText(this.getFreeString());
               TextViewExtensionsKt.setSizeOfSubstring(txtPrice, this.getFreeString(), R.dimen.fragment_entitlement_element_product_price_big);
               return;
            }

            txtPrice = holder.getTxtPrice();
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = this.getSinglePriceCurrencyStr();
            Object[] args = new Object[]{proPrecise, item.getCurrency()};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            txtPrice.setText(text);
            if (proPrecise != null) {
               parts = StringsKt.split(proPrecise, new char[]{Separators.INSTANCE.getDecimalSeparator()}, false, 0);
            }

            if (parts == null || (priceStr = CollectionsKt.getOrNull(parts, 0)) == null) {
               priceStr = "";
            }
         }

         TextViewExtensionsKt.setSizeOfSubstring(txtPrice, priceStr, R.dimen.fragment_entitlement_element_product_price_big);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public long getItemId(int position) {
      return this.items.get(position).getId();
   }

   public ProductItemsRvAdapter(List<ProductItem> items, int layoutResId, Function1<? super Integer, Unit> onClick) {
      super();
      Intrinsics.checkParameterIsNotNull(items, "items");
      Intrinsics.checkParameterIsNotNull(onClick, "onClick");
      this.items = items;
      this.layoutResId = layoutResId;
      this.onClick = (Function1<Integer, Unit>)onClick;
      this.freeString$delegate = LazyKt.lazy(FreeStringProvider.INSTANCE);
      this.singlePriceCurrencyStr$delegate = LazyKt.lazy(SinglePriceCurrencyProvider.INSTANCE);
      AccountRules accountRules = ServerApi.INSTANCE.getRepositoryManager().getAccountsRepository().getAccountRules();
      Account account;
      Object status;
      if (accountRules != null) {
         status = accountRules.getProductSubscribeStatus();
      } else {
         status = PriceDisplayMode.NONE;
      }

      this.productSubscribeStatus = status;
      this.placeholderImage$delegate = LazyKt.lazy(new PlaceholderImageProvider(this));
   }

   public ProductItemsRvAdapter(List<ProductItem> items, int layoutResId, Function1<? super Integer, Unit> onClick, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? new ArrayList<ProductItem>() : items, layoutResId, onClick);
   }

   public static final Function1<Integer, Unit> onClickOf(ProductItemsRvAdapter adapter) {
      return adapter.onClick;
   }

   public static final Integer priceStateOf(ProductItemsRvAdapter adapter, ProductItem item) {
      return adapter.getNotDefinedStatusPriceState(item);
   }

   public static final Context contextOf(ProductItemsRvAdapter adapter) {
      Context context = adapter.context;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      return context;
   }

   public static final String tooltipStringOf(ProductItemsRvAdapter adapter, ProductItem item) {
      return adapter.getTooltipString(item);
   }

   @Metadata(
           mv = {1, 1, 15},
           d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\r\u001a\u00020\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u0011\u0010\u0011\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u0011\u0010\u0015\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0014R\u0011\u0010\u0017\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0014R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001a\u00a8\u0006\u001b"},
           d2 = {"Lcom/lorrerel/view/main/products/ProductItemsRvAdapter$ViewHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "(Landroid/view/View;)V", "btnAction", "Landroid/widget/Button;", "getBtnAction", "()Landroid/widget/Button;", "btnInfo", "Landroid/widget/ImageView;", "getBtnInfo", "()Landroid/widget/ImageView;", "imgLogo", "Lcom/caverock/androidsvg/SVGImageView;", "getImgLogo", "()Lcom/caverock/androidsvg/SVGImageView;", "txtName", "Landroid/widget/TextView;", "getTxtName", "()Landroid/widget/TextView;", "txtPrice", "getTxtPrice", "txtProcessing", "getTxtProcessing", "getView", "()Landroid/view/View;", "app_ColmexRelease"}
   )
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      private final SVGImageView imgLogo;
      private final TextView txtName;
      private final TextView txtPrice;
      private final ImageView btnInfo;
      private final Button btnAction;
      private final TextView txtProcessing;
      private final View view;

      public final SVGImageView getImgLogo() {
         return this.imgLogo;
      }

      public final TextView getTxtName() {
         return this.txtName;
      }

      public final TextView getTxtPrice() {
         return this.txtPrice;
      }

      public final ImageView getBtnInfo() {
         return this.btnInfo;
      }

      public final Button getBtnAction() {
         return this.btnAction;
      }

      public final TextView getTxtProcessing() {
         return this.txtProcessing;
      }

      public ViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         this.view = view;
         SVGImageView logoView = (SVGImageView)this.view.findViewById(com.lorrerel.R.id.imgLogo);
         Intrinsics.checkExpressionValueIsNotNull(logoView, "view.imgLogo");
         this.imgLogo = logoView;
         TextView nameView = (TextView)this.view.findViewById(com.lorrerel.R.id.txtName);
         Intrinsics.checkExpressionValueIsNotNull(nameView, "view.txtName");
         this.txtName = nameView;
         TextView priceView = (TextView)this.view.findViewById(com.lorrerel.R.id.txtPrice);
         Intrinsics.checkExpressionValueIsNotNull(priceView, "view.txtPrice");
         this.txtPrice = priceView;
         ImageView infoView = (ImageView)this.view.findViewById(com.lorrerel.R.id.btnInfo);
         Intrinsics.checkExpressionValueIsNotNull(infoView, "view.btnInfo");
         this.btnInfo = infoView;
         Button actionButton = (Button)this.view.findViewById(com.lorrerel.R.id.btnAction);
         Intrinsics.checkExpressionValueIsNotNull(actionButton, "view.btnAction");
         this.btnAction = actionButton;
         TextView processingView = (TextView)this.view.findViewById(com.lorrerel.R.id.txtProcessing);
         Intrinsics.checkExpressionValueIsNotNull(processingView, "view.txtProcessing");
         this.txtProcessing = processingView;
      }
   }

   @Metadata(
           mv = {1, 1, 15},
           d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"},
           d2 = {"Lcom/lorrerel/view/main/products/ProductItemsRvAdapter$Companion;", "", "()V", "BOTH_PRICE_IS_NAN", "", "BOTH_PRICE_IS_NUMERIC", "ONLY_NON_PRO_IS_NUMERIC", "ONLY_PRO_IS_NUMERIC", "VIEW_CONTAINER", "app_ColmexRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
