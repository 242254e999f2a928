/*
 * Fills the grid of an open watchlist row: each cell shows an item's key as its caption and its
 * value in the item's colour. The adapter keeps the caller's list itself, so the owner changes
 * that list and calls clear to have every cell bound again. A tap looks the item up by the cell's
 * position at that moment and passes the item, not its index, to onPress.
 */
package com.lorrerel.view.main.watchlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.WatchlistKeyItem;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The further columns of an opened watchlist row, each a caption over its value; pressing one reports it.
 */
public final class WatchlistInnerRvAdapter extends RecyclerView.Adapter<WatchlistInnerRvAdapter.ViewHolder> {
    private final List<WatchlistKeyItem> items;
    private final Function1<? super WatchlistKeyItem, Unit> onPress;

    public WatchlistInnerRvAdapter(List<WatchlistKeyItem> items, Function1<? super WatchlistKeyItem, Unit> onPress) {
        this.items = items;
        this.onPress = onPress;
    }

    /** Drops the grid's cells of the row bound before, so it shows the row's current items. */
    public void clear() {
        // Nothing is removed here: a full data-set change makes every cell bind again from what
        // items holds now.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_grid_field, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The position is NO_POSITION while the cell is being removed or laid out again; such
            // a tap is ignored rather than reading items at -1.
            if (position != RecyclerView.NO_POSITION) {
                onPress.invoke(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WatchlistKeyItem item = items.get(position);
        holder.title.setText(item.getKey());
        holder.value.setText(item.getValue());
        TextViewExtensionsKt.setValueColor(holder.value, item.getValueColor());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtFieldTitle);
            value = view.findViewById(R.id.txtFieldValue);
        }
    }
}
