package com.lorrerel.view.viewTypeDelegateAdapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.ListEmptyItem;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;

/**
 * A list row that holds no data: it keeps its place in the list and shows the item's text, if any.
 */
public final class EmptyItemDelegateAdapter implements ViewTypeDelegateAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_list_empty, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ((TextView) holder.itemView).setText(((ListEmptyItem) item).getText());
    }
}
