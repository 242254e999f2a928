/*
 * Fills the heading row of a settings list with one line of text, chosen by the item's type. An
 * IndicatorTitle shows the string of its resource id, looked up in the row's context. Any other
 * item is cast to NameProperty and shows its name, so an item of a third type fails with a
 * ClassCastException.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.drawinglist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.NameProperty;

/**
 * The heading row of a drawing's settings: the drawing's name (or of an indicator's: its title).
 */
public final class NameDelegateAdapter implements ViewTypeDelegateAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row
        // keeps no fields, so the title view is looked up again at each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_drawing_name, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ((TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(item instanceof IndicatorTitle
                ? holder.itemView.getContext().getString(((IndicatorTitle) item).getNameResID()) : ((NameProperty) item).getName());
    }
}
