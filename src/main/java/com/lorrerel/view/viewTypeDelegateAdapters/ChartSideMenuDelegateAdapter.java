/*
 * Binds one chart side-menu entry to a view whose root is a TextView. The entry's id, title, icon
 * and click all come from the ChartSideMenu value at bind time.
 */
package com.lorrerel.view.viewTypeDelegateAdapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.enums.ChartSideMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An entry of the chart's side menu: its icon over its title; pressing it reports the entry.
 */
public final class ChartSideMenuDelegateAdapter implements ViewTypeDelegateAdapter {
    private final Function1<? super ChartSideMenu, Unit> onClick;

    public ChartSideMenuDelegateAdapter(Function1<? super ChartSideMenu, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // entry.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_chart_side_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ChartSideMenu menu = (ChartSideMenu) item;
        TextView entry = (TextView) holder.itemView;
        entry.setId(menu.getMenuId());
        entry.setText(menu.getTitleResId());
        // The icon goes in the top slot of the compound drawables, above the title; the zeros
        // leave the other sides empty.
        entry.setCompoundDrawablesWithIntrinsicBounds(0, menu.getIconResId(), 0, 0);
        // Set at each bind, so a recycled entry reports the menu it now shows.
        entry.setOnClickListener(v -> onClick.invoke(menu));
    }
}
