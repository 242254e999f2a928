package com.lorrerel.view.viewTypeDelegateAdapters.lookup;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A found instrument of a multiple choice: one not yet among the favorites is added by its action; one
 * already there shows as added, and is removed by its action when the list it came from may lose
 * instruments (the watchlist's lookup).
 */
public final class LookupMultiDelegateAdapter implements ViewTypeDelegateAdapter {
    private final List<SymbolID> favorites;
    private final Function1<? super SymbolInfo, Unit> onAdd;
    private final Function1<? super SymbolInfo, Unit> onRemove;
    private final boolean removable;

    public LookupMultiDelegateAdapter(List<SymbolID> favorites, Function1<? super SymbolInfo, Unit> onAdd,
                                      Function1<? super SymbolInfo, Unit> onRemove, boolean removable) {
        this.favorites = favorites;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.removable = removable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LookupRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        SymbolInfo symbol = (SymbolInfo) item;
        LookupRowHolder row = (LookupRowHolder) holder;
        row.bind(symbol);
        boolean added = favorites.contains(symbol.getSymbolID());
        row.btnAction.setText(!added ? R.string.lookup_add_pF : removable ? R.string.lookup_remove_pF : R.string.lookup_added_pF);
        row.btnAction.setEnabled(!added || removable);
        row.btnAction.setOnClickListener(v -> {
            if (added) {
                onRemove.invoke(symbol);
            } else {
                onAdd.invoke(symbol);
            }
        });
    }
}
