package com.lorrerel.utils.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Makes and binds the rows of one view type of a list whose adapter hands each type to its delegate. */
public interface ViewTypeDelegateAdapter {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);

    /** A partial rebind with change payloads; without its own handling the row is bound in full. */
    default void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
        onBindViewHolder(holder, item);
    }
}
