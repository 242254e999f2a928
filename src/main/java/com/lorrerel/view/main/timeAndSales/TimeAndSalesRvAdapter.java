package com.lorrerel.view.main.timeAndSales;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message;
import com.lorrerel.profinanceapi.utils.DateUtils;
import com.lorrerel.profinanceapi.utils.NumberFormatter;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00112\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002\u0011\u0012B\u0013\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00022\u0006\u0010\f\u001a\u00020\bH\u0016J\u0018\u0010\r\u001a\u00020\u00022\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\bH\u0016R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2 = {"Lcom/lorrerel/view/main/timeAndSales/TimeAndSalesRvAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/lorrerel/view/main/timeAndSales/TimeAndSalesRvAdapter$ViewHolder;", "items", "", "Lcom/lorrerel/profinanceapi/pfix/messages/Quote3Message;", "(Ljava/util/List;)V", "getItemCount", "", "onBindViewHolder", "", "holder", "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "Companion", "ViewHolder", "app_BrokerRelease"})
public final class TimeAndSalesRvAdapter extends RecyclerView.Adapter<TimeAndSalesRvAdapter.ViewHolder> {
   public static final TimeAndSalesRvAdapter.Companion Companion = new TimeAndSalesRvAdapter.Companion((DefaultConstructorMarker)null);
   private final List<Quote3Message> items;

   public TimeAndSalesRvAdapter(List<Quote3Message> items) {
      super();
      Intrinsics.checkParameterIsNotNull(items, "items");
      this.items = items;
   }

   @Override
   public TimeAndSalesRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      View view = layoutInflater.inflate(R.layout.element_time_and_sales, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "layoutInflater.inflate(R…and_sales, parent, false)");
      return new TimeAndSalesRvAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(TimeAndSalesRvAdapter.ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Quote3Message item = (Quote3Message)this.items.get(position);
      SymbolInfo symbolInfo = (SymbolInfo)ServerApi.Companion.getRepositoryManager().getSymbolRepository().getSymbols().get(item.getSymbolID());
      if (symbolInfo != null) {
         String text;
         Intrinsics.checkExpressionValueIsNotNull(symbolInfo, "ServerApi.repositoryMana…[item.symbolID] ?: return");
         holder.getTxtSymbolName().setText(symbolInfo.getSymbolName());
         Double value = item.getPrice();
         if (value != null) {
            double price = value.doubleValue();
            text = SymbolInfo.formatPrice$default(symbolInfo, price, false, false, 6, (Object)null);
            holder.getTxtPrice().setText(text);
         }

         value = item.getSize();
         if (value != null) {
            double size = value.doubleValue();
            if (AppSession.AccountSession.Companion.isPercentageMode()) {
               text = NumberFormatter.formatFixedStep(size / symbolInfo.getPointValue().doubleValue(), symbolInfo.getTickSize(), symbolInfo.getPrecision());
            } else {
               text = NumberFormatter.formatGrouped(size, symbolInfo.getDecimalPlaces(), false);
            }

            holder.getTxtSize().setText(text);
         }

         Long time = item.getTime();
         if (time != null) {
            long timeMillis = time.longValue();
            holder.getTxtTime().setText(DateUtils.formatDate(timeMillis, "HH:mm:ss.SSS"));
         }
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Metadata(
      mv = {1, 1, 15},
      d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005",
      d2 = {"Lcom/lorrerel/view/main/timeAndSales/TimeAndSalesRvAdapter$Companion;", "", "()V", "CHANGE_ITEM", "", "app_BrokerRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   @Metadata(
      mv = {1, 1, 15},
      d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0011\u0010\u000b\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\bR\u0011\u0010\r\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\b\u00a8\u0006\u000f",
      d2 = {"Lcom/lorrerel/view/main/timeAndSales/TimeAndSalesRvAdapter$ViewHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "(Landroid/view/View;)V", "txtPrice", "Landroid/widget/TextView;", "getTxtPrice", "()Landroid/widget/TextView;", "txtSize", "getTxtSize", "txtSymbolName", "getTxtSymbolName", "txtTime", "getTxtTime", "app_BrokerRelease"}
   )
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      private final TextView txtSymbolName;
      private final TextView txtPrice;
      private final TextView txtSize;
      private final TextView txtTime;

      public ViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         View found = view.findViewById(com.lorrerel.R.id.txtSymbolName);
         Intrinsics.checkExpressionValueIsNotNull(found, "view.txtSymbolName");
         this.txtSymbolName = (TextView)found;
         found = view.findViewById(com.lorrerel.R.id.txtPrice);
         Intrinsics.checkExpressionValueIsNotNull(found, "view.txtPrice");
         this.txtPrice = (TextView)found;
         found = view.findViewById(com.lorrerel.R.id.txtSize);
         Intrinsics.checkExpressionValueIsNotNull(found, "view.txtSize");
         this.txtSize = (TextView)found;
         found = view.findViewById(com.lorrerel.R.id.txtTime);
         Intrinsics.checkExpressionValueIsNotNull(found, "view.txtTime");
         this.txtTime = (TextView)found;
      }

      public final TextView getTxtSize() {
         return this.txtSize;
      }

      public final TextView getTxtTime() {
         return this.txtTime;
      }

      public final TextView getTxtSymbolName() {
         return this.txtSymbolName;
      }

      public final TextView getTxtPrice() {
         return this.txtPrice;
      }
   }
}
