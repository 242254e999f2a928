/*
 * Shows a list of events, each row with its subject and formatted date, and reports the tapped
 * row's adapter position to a caller-supplied callback. Rows are bound from an internal list that
 * addAll replaces. When an ItemHelper exists, the click listener and bind both key the row by the
 * item's hashCode, so the helper can track the pressed item across recycled views.
 */
package com.lorrerel.view.main.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.DateStyle;
import com.lorrerel.utils.adapter.ItemHelper;
import com.lorrerel.utils.adapter.SelectableItem;
import com.lorrerel.utils.extensions.CommonKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventRvAdapter extends RecyclerView.Adapter<EventRvAdapter.ViewHolder> {

    /**
     * Receives the adapter position of the tapped row; the no-argument constructor supplies a
     * handler that ignores it.
     */
    private final Function1<Integer, Unit> onClick;
    private List<EventItem> items;
    private ItemHelper mItemHelper;

    public EventRvAdapter() {
        // Default click handler does nothing
        this(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer it) {
                return Unit.INSTANCE;
            }
        });
    }

    public EventRvAdapter(Function1<? super Integer, Unit> onClick) {
        this.onClick = (Function1<Integer, Unit>) onClick;
        this.items = new ArrayList<>();
        // mItemHelper is assigned only inside the block passed to CommonKt.isTablet; if that block
        // does not run, the field stays null and every selection call in this adapter is skipped.
        CommonKt.isTablet(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mItemHelper = new SelectableItem();
                return Unit.INSTANCE;
            }
        });
        ItemHelper mItemHelper = this.mItemHelper;
        if (mItemHelper != null) {
            // Configured once, right after creation and before any row is bound.
            mItemHelper.setOpenOnlyOne(true);
        }
    }

    /**
     * Looks up the three child views once at construction so binding does not search the view tree
     * again.
     */
    public static final class ViewHolder extends 	androidx.recyclerview.widget.RecyclerView.ViewHolder {

        private final RelativeLayout container;
        private final TextView txtDate;

        public final TextView getTxtDate() {
            return txtDate;
        }

        public final RelativeLayout getContainer() {
            return container;
        }

        public final TextView getTxtSubject() {
            return txtSubject;
        }

        private final TextView txtSubject;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            RelativeLayout container = view.findViewById(com.lorrerel.R.id.container);
            // Each lookup is checked and throws if the id is missing, so a layout lacking
            // container, txtSubject or txtDate fails when the holder is created rather than later
            // during binding.
            Intrinsics.checkExpressionValueIsNotNull(container, "view.container");
            this.container = container;

            TextView txtSubject = view.findViewById(com.lorrerel.R.id.txtSubject);
            Intrinsics.checkExpressionValueIsNotNull(txtSubject, "view.txtSubject");
            this.txtSubject = txtSubject;

            TextView txtDate = view.findViewById(com.lorrerel.R.id.txtDate);
            Intrinsics.checkExpressionValueIsNotNull(txtDate, "view.txtDate");
            this.txtDate = txtDate;
        }
    }

    @Override
    public EventRvAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        final EventRvAdapter.ViewHolder holder = new EventRvAdapter.ViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.element_event, parent, false)
        );

        // Attached once per holder, not per bind, so the listener reads the current position at
        // click time instead of capturing an index that recycling would make stale.
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ItemHelper mItemHelper = EventRvAdapter.this.mItemHelper;
                int position = holder.getAdapterPosition();
                // NO_POSITION (-1) occurs when the row was removed or a data change has not been
                // laid out yet; without this check items.get(-1) would throw.
                if (position == RecyclerView.NO_POSITION) return;
                // Pressed with the same hashCode key that onBindViewHolder passes to bind, so the
                // helper can match the clicked item to whichever view currently shows it.
                if (mItemHelper != null)
                    mItemHelper.pressItem(items.get(position).hashCode());

                onClick.invoke(position);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(EventRvAdapter.ViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        EventItem item = items.get(i);
        ItemHelper mItemHelper = this.mItemHelper;
        if (mItemHelper != null) {
            mItemHelper.bind((View) holder.getContainer(), item.hashCode());
        }

        holder.getTxtSubject().setText(item.getSubject());

        holder
            .getTxtDate()
            .setText(
                DateFormatter.format(
                    item.getDate(),
                    DateStyle.SHORT,
                    DateStyle.MEDIUM,
                    null,
                    null
                )
            );

    }

    /**
     * An empty list is ignored and the previous items stay, e.g. addAll(emptyList) on three items
     * leaves getItemCount at 3. Otherwise the old list is cleared and replaced by a new mutable
     * list built from the argument. This method calls no notify method, so the caller triggers the
     * refresh.
     */
    public final void addAll(List<EventItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");

        if (!list.isEmpty()) {
            items.clear();

            items = CollectionsKt.toMutableList(list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns the event's own id rather than its position.
        return items.get(i).getId();
    }

}
