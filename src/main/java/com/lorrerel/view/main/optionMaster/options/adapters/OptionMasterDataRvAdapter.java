/*
 * Lists one option's quote fields as title and value cells, colouring each value by its item's
 * colour. Every cell's tap runs one shared action. That action comes from the constructor or later
 * from setOnItemClick; while it is null, taps do nothing. Fields are read from the given list at
 * each bind.
 */
package com.lorrerel.view.main.optionMaster.options.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The quote fields of one option (call or put) in an option master row; a tap on any field picks the option. */
public final class OptionMasterDataRvAdapter extends RecyclerView.Adapter<OptionMasterDataRvAdapter.ViewHolder> {
    private final List<KeyItem> items;
    private Function0<Unit> onItemClick;

    /** Kotlin's default form: bit 1 of mask leaves the tap action unset. */
    public OptionMasterDataRvAdapter(List<KeyItem> items, Function0<Unit> onItemClick, int mask, Object marker) {
        this.items = items;
        // For example, mask 3 has bit 1 set and leaves the action null whatever was passed; mask 1
        // keeps the passed action.
        this.onItemClick = (mask & 2) != 0 ? null : onItemClick;
    }

    public void setOnItemClick(Function0<Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_grid_field, parent, false));
        // The listener is set once per holder and reads the field only when tapped, so a later
        // setOnItemClick also applies to rows already created.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeyItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.value.setText(item.getValue());
        TextViewExtensionsKt.setValueColor(holder.value, item.getValueColor());
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since fields have no id of their own.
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
