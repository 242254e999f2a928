/*
 * Binds the header row of a symbol's position group. PreparePositionFields supplies the symbol's
 * name and the group's visible fields, which fill the name and up to four field cells. The click
 * callback is set after construction through setOnGroupClick and is read only when a tap happens,
 * so a tap before it is set does nothing.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.position;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.PositionGroup;
import com.lorrerel.core.processors.PreparePositionFields;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row of a symbol's position group: the symbol's name over the group's visible fields. A tap
 * hands the group to the click set by the list's screen (it opens or closes the group).
 */
public final class GroupPositionDelegateAdapter implements ViewTypeDelegateAdapter {
    private final PreparePositionFields preparePositionFields;
    private Function1<? super PositionGroup, Unit> onGroupClick;

    public GroupPositionDelegateAdapter(PreparePositionFields preparePositionFields) {
        this.preparePositionFields = preparePositionFields;
    }

    /**
     * Can be called after rows are bound, because the tap listener reads this field at tap time.
     */
    public void setOnGroupClick(Function1<? super PositionGroup, Unit> onGroupClick) {
        this.onGroupClick = onGroupClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_group_position, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        PositionGroup group = (PositionGroup) item;
        View view = holder.itemView;
        KeyItem name = preparePositionFields.getPositionSymbolName(group);
        TextView txtSymbolName = view.findViewById(R.id.txtSymbolName);
        txtSymbolName.setText(name.getValue());
        // a colour of 0 keeps the view's own (KeyItem)
        TextViewExtensionsKt.setValueColor(txtSymbolName, name.getColor());
        List<KeyItem> columns = preparePositionFields.getPositionGroupVisibleFields(group);
        // There are exactly four cells, so columns past the fourth are not shown. Cells past the
        // end of a shorter list are blanked with colour 0, so a recycled row shows nothing of its
        // last group.
        int[] ids = {R.id.txtField0, R.id.txtField1, R.id.txtField2, R.id.txtField3};
        for (int i = 0; i < ids.length; i++) {
            TextView field = view.findViewById(ids[i]);
            KeyItem column = i < columns.size() ? columns.get(i) : null;
            field.setText(column != null ? column.getValue() : "");
            TextViewExtensionsKt.setValueColor(field, column != null ? column.getColor() : 0);
        }
        // The listener captures this bind's group and each rebind replaces it, so a tap hands on
        // the group the row shows now.
        view.setOnClickListener(v -> {
            if (onGroupClick != null) {
                onGroupClick.invoke(group);
            }
        });
    }
}
