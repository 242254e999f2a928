/*
 * Draws one market depth level, with its price, size and own order, over a coloured bar for the
 * ask and bid subclasses, which differ only in bar colour and side. onCreateViewHolder sets the
 * bar colour and a click listener once. Each bind stores the level in the holder, fills the texts
 * and sizes the bar. The listener reads the holder's item when pressed, so a recycled row reports
 * the level it shows now, and partial binds redo the full bind.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.marketDepth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.MarketDepthItem;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One level of the market depth: price, size and the own order at that price, over a bar as long as the
 * level's share of the largest size shown. A clickable level is reported when pressed.
 */
abstract class DepthRowDelegateAdapter implements ViewTypeDelegateAdapter {
    /**
     * Receives the level of a pressed row, and only of one whose getClickable() is true.
     */
    private final Function1<? super MarketDepthItem, Unit> onItemClick;
    private final int barColor;
    /**
     * A Gravity value set on the bar's FrameLayout params, so the bar grows from that edge of the
     * row.
     */
    private final int barGravity;

    DepthRowDelegateAdapter(Function1<? super MarketDepthItem, Unit> onItemClick, int barColor, int barGravity) {
        this.onItemClick = onItemClick;
        this.barColor = barColor;
        this.barGravity = barGravity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final Holder holder = new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_market_depth_row, parent, false));
        holder.bar.setBackgroundColor(barColor);
        holder.itemView.setOnClickListener(v -> {
            // The null check covers a press that comes before the row's first bind.
            if (holder.item != null && holder.item.getClickable()) {
                onItemClick.invoke(holder.item);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        Holder row = (Holder) holder;
        MarketDepthItem level = (MarketDepthItem) item;
        row.item = level;
        row.txtPrice.setText(level.getText());
        row.txtSize.setText(level.getSizeVariant());
        // The order text is cleared and hidden for a level without an own order, so a recycled row
        // does not keep the order of the level it showed before.
        row.txtOrder.setText(level.getOwn() ? level.getOrderText() : null);
        row.txtOrder.setVisibility(level.getOwn() ? View.VISIBLE : View.GONE);
        updateBar(row, level);
    }

    /** Partial update: the level's values changed, its layout did not. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
        // Payloads are ignored; every partial update rebinds the whole row.
        onBindViewHolder(holder, item);
    }

    private void updateBar(final Holder row, MarketDepthItem level) {
        // The share is capped at 1, so a size above the maximum gives a full-width bar, and a
        // maximum of zero or less gives an empty bar without any division by it.
        final double share = level.getMaxSize() > 0 ? Math.min(1.0, level.getSize() / level.getMaxSize()) : 0.0;
        // Posted so the width is read after layout, since a newly created row still has width 0; a
        // row 400 px wide with share 0.25 gets a 100 px bar.
        row.itemView.post(() -> {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) row.bar.getLayoutParams();
            params.width = (int) (row.itemView.getWidth() * share);
            params.gravity = barGravity;
            row.bar.setLayoutParams(params);
        });
    }

    /**
     * Static, as it needs nothing from the adapter; item is the level last bound, read by the
     * click listener.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final View bar;
        final TextView txtPrice;
        final TextView txtSize;
        final TextView txtOrder;
        MarketDepthItem item;

        Holder(View view) {
            super(view);
            bar = view.findViewById(R.id.depthBar);
            txtPrice = view.findViewById(R.id.txtDepthPrice);
            txtSize = view.findViewById(R.id.txtDepthSize);
            txtOrder = view.findViewById(R.id.txtDepthOrder);
        }
    }
}
