/*
 * Holds the views of one instrument lookup row and is shared by the lookup adapters: bind sets the
 * name and the description, while btnAction is set or hidden by each adapter itself.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.lookup;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

/** A row of the instrument lookup: the symbol's name and description, and its action. */
final class LookupRowHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the adapters reach these views directly, with no lookup at each bind.
     */
    final TextView txtName;
    final TextView txtDescription;
    final TextView btnAction;

    LookupRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_lookup, parent, false));
        txtName = itemView.findViewById(R.id.txtLookupName);
        txtDescription = itemView.findViewById(R.id.txtLookupDescription);
        btnAction = itemView.findViewById(R.id.btnLookupAction);
    }

    void bind(SymbolInfo symbol) {
        txtName.setText(symbol.getFullSymbolName());
        txtDescription.setText(symbol.getDescription());
    }
}
