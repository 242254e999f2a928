package com.lorrerel.view.viewTypeDelegateAdapters.drawinglist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PropertyItem;

/**
 * An on/off setting of a drawing: its title and a check box that changes it at once.
 */
public final class PropertyItemDelegateAdapter implements ViewTypeDelegateAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_setting_check, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        PropertyItem property = (PropertyItem) item;
        ((TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(property.getName());
        CheckBox check = holder.itemView.findViewById(R.id.chkValue);
        // The listener of an earlier item is dropped before the state is set, so binding changes nothing.
        check.setOnCheckedChangeListener(null);
        check.setChecked(property.getGetValue().invoke());
        check.setOnCheckedChangeListener((button, isChecked) -> property.getSetValue().invoke(isChecked));
    }
}
