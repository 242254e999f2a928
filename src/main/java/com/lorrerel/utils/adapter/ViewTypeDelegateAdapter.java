package com.lorrerel.utils.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Creates and binds the rows of one view type of a list; the list's adapter picks the delegate by the
 * item's view type.
 */
public interface ViewTypeDelegateAdapter {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);

    /** A partial update; a delegate that keeps no partial state binds the whole row again. */
    default void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
        onBindViewHolder(holder, item);
    }
}
