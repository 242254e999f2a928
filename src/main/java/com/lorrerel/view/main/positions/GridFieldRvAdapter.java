package com.lorrerel.view.main.positions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The title/value fields of an opened list row (order, position), laid out by the grid that holds them.
 */
public class GridFieldRvAdapter extends RecyclerView.Adapter<GridFieldRvAdapter.ViewHolder> {
    private final List<KeyItem> items = new ArrayList<>();
    private boolean nested;
    private boolean selectable;

    /** A nested grid lies inside a list row: its cells take no touches, so a tap opens or closes the row. */
    public void setNested(boolean nested) {
        this.nested = nested;
    }

    /** Whether the values can be selected and copied. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setItems(List<? extends KeyItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_grid_field, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeyItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.value.setText(item.getValue());
        holder.value.setTextIsSelectable(selectable && !nested);
        holder.itemView.setClickable(!nested);
        holder.itemView.setFocusable(!nested);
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
