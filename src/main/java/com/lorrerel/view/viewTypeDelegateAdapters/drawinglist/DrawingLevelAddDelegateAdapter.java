package com.lorrerel.view.viewTypeDelegateAdapters.drawinglist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The row that adds a level to a Fibonacci drawing.
 */
public final class DrawingLevelAddDelegateAdapter implements ViewTypeDelegateAdapter {
    private final Function0<Unit> onPressAddLevel;

    public DrawingLevelAddDelegateAdapter(Function0<Unit> onPressAddLevel) {
        this.onPressAddLevel = onPressAddLevel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_drawing_level_add, parent, false);
        view.setOnClickListener(v -> onPressAddLevel.invoke());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The row shows the same label for every drawing; the click handler was set at creation.
        holder.itemView.setEnabled(true);
    }
}
