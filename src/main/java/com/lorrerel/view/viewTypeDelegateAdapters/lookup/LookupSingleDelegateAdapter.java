/*
 * Shows a found instrument in a single-choice lookup, where the whole row acts as the button. The
 * shared LookupRowHolder is created with its action button hidden. Each bind sets the texts and
 * replaces the row's click listener, so a press reports the symbol the row shows now.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.lookup;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A found instrument of a single choice: pressing the row picks it. */
public final class LookupSingleDelegateAdapter implements ViewTypeDelegateAdapter {
    /**
     * Receives the instrument of the pressed row.
     */
    private final Function1<? super SymbolInfo, Unit> onAdd;

    public LookupSingleDelegateAdapter(Function1<? super SymbolInfo, Unit> onAdd) {
        this.onAdd = onAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LookupRowHolder holder = new LookupRowHolder(parent);
        // Hidden once at creation; bind here never touches the button, so it stays hidden when the
        // row is recycled.
        holder.btnAction.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        SymbolInfo symbol = (SymbolInfo) item;
        ((LookupRowHolder) holder).bind(symbol);
        holder.itemView.setOnClickListener(v -> onAdd.invoke(symbol));
    }
}
