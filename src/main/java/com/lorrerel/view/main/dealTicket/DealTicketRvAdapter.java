/*
 * Shows a list of EventItem entries in a RecyclerView, each as either a plain message card or a
 * table card whose details fill a nested list. getItemViewType picks the card type by whether the
 * item's details are empty. onCreateViewHolder inflates the matching layout and wires its close
 * button to the single onPressClose callback. onBindViewHolder repeats the same empty-details test
 * to choose which holder class to cast to. The table holder builds its nested layout manager and
 * GridFieldRvAdapter lazily, setting up the inner list the first time the adapter is read.
 */
package com.lorrerel.view.main.dealTicket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.view.customViews.RecyclerItemDivider;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class DealTicketRvAdapter extends Adapter<ViewHolder> {
   /**
    * The adapter keeps the list reference it was given and reads it on every count, type, id and
    * bind call.
    */
   private final List<EventItem> items;
   /**
    * Shared by the close buttons of all cards and invoked without arguments, so the receiver
    * cannot tell which item's card was closed.
    */
   private final Function0<Unit> onPressClose;
   public static final DealTicketRvAdapter.Companion companion = new DealTicketRvAdapter.Companion((DefaultConstructorMarker)null);

   public DealTicketRvAdapter(@NotNull List<EventItem> items, @NotNull Function0<Unit> onPressClose) {
      super();
      Intrinsics.checkParameterIsNotNull(items, "items");
      Intrinsics.checkParameterIsNotNull(onPressClose, "onPressClose");
      this.items = items;
      this.onPressClose = onPressClose;
   }

   @Override
   public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      EventItem item = (EventItem)this.items.get(position);
      // This must match getItemViewType exactly: an item with empty details got a
      // ViewHolderMessage from view type 0, so changing only one of the two tests makes these
      // casts throw ClassCastException.
      if(item.getDetails().isEmpty()) {
         ((DealTicketRvAdapter.ViewHolderMessage)holder).bind(item);
      } else {
         ((DealTicketRvAdapter.ViewHolderTable)holder).bind(item);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public long getItemId(int position) {
      // The id is the event date in milliseconds, so two events with the same timestamp get the
      // same id.
      return ((EventItem)this.items.get(position)).getDate().getTime();
   }

   @NotNull
   @Override
   public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // The inflater comes from the parent's context, so the inflated cards use the RecyclerView's
      // theme.
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      ViewHolder holder;
      ImageButton closeButton;
      OnClickListener listener;
      View view;
      DealTicketRvAdapter.ViewHolderTable tableHolder;
      // Type 0 builds a message card; any other value, in practice 1 from getItemViewType, builds
      // a table card.
      switch(viewType) {
      case 0:
         // attachToRoot is false because RecyclerView attaches the item view itself; passing
         // parent still applies its layout parameters.
         view = layoutInflater.inflate(R.layout.element_deal_ticket, parent, false);
         Intrinsics.checkExpressionValueIsNotNull(view, "layoutInflater.inflate(R…al_ticket, parent, false)");
         holder = (ViewHolder)(new DealTicketRvAdapter.ViewHolderMessage(view));
         closeButton = ((DealTicketRvAdapter.ViewHolderMessage)holder).getBtnClose();
         // The clicked view is ignored; the close action is wired once per created holder, not on
         // every bind.
         listener = (OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
               DealTicketRvAdapter.this.onPressClose.invoke();
            }
         });
         closeButton.setOnClickListener(listener);
         return holder;
      default:
         view = layoutInflater.inflate(R.layout.element_deal_ticket_table, parent, false);
         Intrinsics.checkExpressionValueIsNotNull(view, "layoutInflater.inflate(R…ket_table, parent, false)");
         holder = (ViewHolder)(tableHolder = new DealTicketRvAdapter.ViewHolderTable(view));
         closeButton = tableHolder.getBtnClose();
         listener = (OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
               DealTicketRvAdapter.this.onPressClose.invoke();
            }
         });
         closeButton.setOnClickListener(listener);
         return holder;
      }
   }

   // 1 = event with details shown as a table, 0 = plain message
   @Override
   public int getItemViewType(int position) {
      // For example, an item with three detail rows gives 1 and is bound as a table, while an item
      // with an empty details list gives 0.
      return !((EventItem)this.items.get(position)).getDetails().isEmpty()?1:0;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   public static final class ViewHolderTable extends ViewHolder {
      /**
       * Property metadata for the two lazy fields, indexed 0 for the layout manager and 1 for the
       * detail adapter, matching the order the getters read them in.
       */
      static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DealTicketRvAdapter.ViewHolderTable.class), "mLayoutManager", "getMLayoutManager()Landroidx/recyclerview/widget/LinearLayoutManager;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DealTicketRvAdapter.ViewHolderTable.class), "mEventDetailRvAdapter", "getMEventDetailRvAdapter()Lcom/lorrerel/view/main/dealTicket/DealTicketFieldsRvAdapter;"))};
      @NotNull
      private final ImageButton btnClose;
      @NotNull
      private final TextView txtTitle;
      @NotNull
      private final RecyclerView lstEvent;
      private final Lazy mLayoutManagerDelegate;
      private final Lazy mEventDetailRvAdapterDelegate;

      @NotNull
      public final ImageButton getBtnClose() {
         return this.btnClose;
      }

      public final void bind(@NotNull EventItem item) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         this.txtTitle.setText(item.getTitle());
         // The first read of the detail adapter runs its lazy block, which sets up the layout
         // manager and divider once. Later binds on a recycled holder only reattach the same
         // adapter and swap its rows.
         this.lstEvent.setAdapter((Adapter)this.getMEventDetailRvAdapter());
         this.getMEventDetailRvAdapter().setItems(item.getDetails());
         // A full refresh is used because the new details list can differ in length and content
         // from the one this recycled holder last showed.
         this.getMEventDetailRvAdapter().notifyDataSetChanged();
      }

      @NotNull
      private final LinearLayoutManager getMLayoutManager() {
         // The Lazy creates the LinearLayoutManager only on first access and returns that same
         // instance afterwards.
         Lazy delegate = this.mLayoutManagerDelegate;
         KProperty property = $$delegatedProperties[0];
         return (LinearLayoutManager)delegate.getValue();
      }

      private final GridFieldRvAdapter getMEventDetailRvAdapter() {
         Lazy delegate = this.mEventDetailRvAdapterDelegate;
         KProperty property = $$delegatedProperties[1];
         return (GridFieldRvAdapter)delegate.getValue();
      }

      public ViewHolderTable(@NotNull View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         // The layout is vertical (1) and not reversed. It uses the application context rather
         // than the view's context.
         this.mLayoutManagerDelegate = LazyKt.lazy(new Function0() {
            @NotNull
            public final LinearLayoutManager invoke() {
               Context applicationContext = view.getContext().getApplicationContext();
               return new LinearLayoutManager(applicationContext, 1, false);
            }
         });
         // the detail list is configured when its adapter is first needed
         this.mEventDetailRvAdapterDelegate = LazyKt.lazy(new Function0() {
            @NotNull
            public final GridFieldRvAdapter invoke() {
               GridFieldRvAdapter newAdapter = new GridFieldRvAdapter();
               GridFieldRvAdapter adapter = (GridFieldRvAdapter)newAdapter;
               DealTicketRvAdapter.ViewHolderTable.this.lstEvent.setLayoutManager((LayoutManager)DealTicketRvAdapter.ViewHolderTable.this.getMLayoutManager());
               DealTicketRvAdapter.ViewHolderTable.this.lstEvent.setHasFixedSize(true);
               // With no item animator, detail rows are swapped instantly when bind triggers
               // notifyDataSetChanged.
               DealTicketRvAdapter.ViewHolderTable.this.lstEvent.setItemAnimator((ItemAnimator)null);
               Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.divider_list);
               // The divider is added here, inside the one-time lazy block, so rebinding the
               // holder never stacks extra decorations on the inner list.
               DealTicketRvAdapter.ViewHolderTable.this.lstEvent.addItemDecoration((ItemDecoration)(new RecyclerItemDivider(divider, 0, 2, (DefaultConstructorMarker)null)));
               DealTicketRvAdapter.ViewHolderTable.this.lstEvent.setAdapter(adapter);
               return adapter;
            }
         });
         // The lazy blocks above read lstEvent only when first invoked from bind, by which time
         // these lookups have assigned it. Each checkExpressionValueIsNotNull throws if the layout
         // lacks that id.
         View child = view.findViewById(com.lorrerel.R.id.btnBack);
         Intrinsics.checkExpressionValueIsNotNull(child, "view.btnBack");
         this.btnClose = (ImageButton)child;
         child = view.findViewById(com.lorrerel.R.id.txtEventTitle);
         Intrinsics.checkExpressionValueIsNotNull(child, "view.txtEventTitle");
         this.txtTitle = (TextView)child;
         child = view.findViewById(com.lorrerel.R.id.eventDetailList);
         Intrinsics.checkExpressionValueIsNotNull(child, "view.eventDetailList");
         this.lstEvent = (RecyclerView)child;
      }
   }

   /**
    * Holds a card with a title and a free-text comment, used for items that have no details.
    */
   public static final class ViewHolderMessage extends ViewHolder {
      @NotNull
      private final ImageButton btnClose;
      @NotNull
      private final TextView txtTitle;
      @NotNull
      private final TextView txtComment;

      @NotNull
      public final ImageButton getBtnClose() {
         return this.btnClose;
      }

      /**
       * Both texts are set on every bind, so a recycled holder never keeps the previous item's
       * title or comment.
       */
      public final void bind(@NotNull EventItem item) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         this.txtTitle.setText(item.getTitle());
         this.txtComment.setText(item.getComment());
      }

      public ViewHolderMessage(@NotNull View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         // The btnBack and txtEventTitle ids are shared with the table layout, so both layouts
         // must define them; this one also needs txtComment.
         View child = view.findViewById(com.lorrerel.R.id.btnBack);
         Intrinsics.checkExpressionValueIsNotNull(child, "view.btnBack");
         this.btnClose = (ImageButton)child;
         child = view.findViewById(com.lorrerel.R.id.txtEventTitle);
         Intrinsics.checkExpressionValueIsNotNull(child, "view.txtEventTitle");
         this.txtTitle = (TextView)child;
         child = view.findViewById(com.lorrerel.R.id.txtComment);
         Intrinsics.checkExpressionValueIsNotNull(child, "view.txtComment");
         this.txtComment = (TextView)child;
      }
   }
}
