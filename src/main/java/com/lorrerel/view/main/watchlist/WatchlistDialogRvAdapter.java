/*
 * Shows the user's lists from a list it holds by reference and turns taps into index callbacks.
 * The three click listeners are set once per holder in onCreateViewHolder and read the holder's
 * position only when tapped, so a recycled row reports the list it shows now. Each callback gets
 * that index into items, never the UserList itself. onBindViewHolder only sets what a row shows:
 * its name, the selection mark and whether its edit buttons appear.
 */
package com.lorrerel.view.main.watchlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.keys.UserList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The user's watchlists in the list dialog: the selected one is marked; a row opens its list, and an
 * editable list can be renamed or deleted.
 */
public final class WatchlistDialogRvAdapter extends RecyclerView.Adapter<WatchlistDialogRvAdapter.ViewHolder> {
    /**
     * Held as given, not copied: the positions passed to the callbacks index this same list, so
     * after the caller changes it the adapter needs a notify call to show the change.
     */
    private final List<UserList> items;
    private final Function1<Integer, Unit> onSelect;
    private final Function1<Integer, Unit> onModify;
    private final Function1<Integer, Unit> onRemove;

    public WatchlistDialogRvAdapter(List<UserList> items, Function1<Integer, Unit> onSelect,
                                    Function1<Integer, Unit> onModify, Function1<Integer, Unit> onRemove) {
        this.items = items;
        this.onSelect = onSelect;
        this.onModify = onModify;
        this.onRemove = onRemove;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_watchlist_list, parent, false));
        // a row that is being removed or laid out again has no position: its taps do nothing
        holder.itemView.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) onSelect.invoke(holder.getAdapterPosition());
        });
        holder.btnRename.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) onModify.invoke(holder.getAdapterPosition());
        });
        holder.btnDelete.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) onRemove.invoke(holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserList list = items.get(position);
        holder.txtName.setText(list.getName());
        holder.txtName.setSelected(list.getSelected());
        // INVISIBLE keeps the mark's space on unselected rows, so the names line up whether or not
        // a row is selected.
        holder.imgSelected.setVisibility(list.getSelected() ? View.VISIBLE : View.INVISIBLE);
        // GONE rather than INVISIBLE: a list that can't be edited gives up the buttons' space as
        // well as hiding them.
        int editable = list.isEditable() ? View.VISIBLE : View.GONE;
        holder.btnRename.setVisibility(editable);
        holder.btnDelete.setVisibility(editable);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the list's own id, so it follows the list rather than its row.
        return items.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final View imgSelected;
        final View btnRename;
        final View btnDelete;

        ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtListName);
            imgSelected = view.findViewById(R.id.imgListSelected);
            btnRename = view.findViewById(R.id.btnListRename);
            btnDelete = view.findViewById(R.id.btnListDelete);
        }
    }
}
