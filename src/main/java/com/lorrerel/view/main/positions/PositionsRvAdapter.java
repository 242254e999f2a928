/*
 * Shows a mixed list of positions and groups in a RecyclerView by handing each row to one of five
 * delegate adapters, chosen by the item's runtime class. getItemViewType maps each item to an
 * integer key, and onCreateViewHolder and both onBindViewHolder overloads look the delegate up by
 * that key in a sparse array filled in the constructor. The four PositionDelegateAdapter instances
 * share one ItemHelper and one ViewBinderHelper, so markItem acts on rows of every position
 * layout.
 */
package com.lorrerel.view.main.positions;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.PositionGroup;
import com.lorrerel.core.models.data.PositionItem;
import com.lorrerel.core.models.data.SubGroupPosition;
import com.lorrerel.core.models.data.SubSuperPosition;
import com.lorrerel.core.models.data.SuperPosition;
import com.lorrerel.core.processors.PreparePositionFields;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.utils.adapter.ItemHelper;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper;
import com.lorrerel.view.viewTypeDelegateAdapters.position.GroupPositionDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.position.PositionDelegateAdapter;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PositionsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The caller's list is kept as given, and every position argument below indexes straight into
     * it.
     */
    private final List<Object> items;
    private final ViewBinderHelper binderHelper;
    /**
     * Shared by the position delegates; markItem presses items through it, keyed by item hash
     * code.
     */
    private final ItemHelper itemHelper;

    private PositionDelegateAdapter positionDelegateAdapter;
    private PositionDelegateAdapter subSuperPositionDelegateAdapter;
    private PositionDelegateAdapter subGroupPositionDelegateAdapter;
    private PositionDelegateAdapter superPositionDelegateAdapter;
    private GroupPositionDelegateAdapter groupPositionDelegateAdapter;

    /**
     * Keys are the view types returned by getItemViewType; each key has one delegate.
     */
    private SparseArrayCompat<ViewTypeDelegateAdapter> delegateAdapters = new SparseArrayCompat<>();

    public PositionsRvAdapter(PreparePositionFields preparePositionFields,
                              List<Object> items,
                              Function1<? super Pair<Integer, ? extends PositionItem>, Unit> onItemClick) {
        this.items = items;
        binderHelper = new ViewBinderHelper();
        itemHelper = ItemHelper.Companion.create();

        // These four delegates differ only in their layout resource, and all get the same helpers
        // and click callback.
        positionDelegateAdapter = new PositionDelegateAdapter(R.layout.element_position, preparePositionFields,
                itemHelper, binderHelper, onItemClick);
        superPositionDelegateAdapter = new PositionDelegateAdapter(R.layout.element_super_position, preparePositionFields,
                itemHelper, binderHelper, onItemClick);
        groupPositionDelegateAdapter = new GroupPositionDelegateAdapter(preparePositionFields);
        subSuperPositionDelegateAdapter = new PositionDelegateAdapter(R.layout.element_sub_super_position, preparePositionFields,
                itemHelper, binderHelper, onItemClick);
        subGroupPositionDelegateAdapter = new PositionDelegateAdapter(R.layout.element_sub_group_position, preparePositionFields,
                itemHelper, binderHelper, onItemClick);

        // View types: 0 sub super position, 1 position, 2 group, 3 super position, 4 sub group position
        delegateAdapters.put(1, positionDelegateAdapter);
        delegateAdapters.put(2, groupPositionDelegateAdapter);
        delegateAdapters.put(0, subSuperPositionDelegateAdapter);
        delegateAdapters.put(4, subGroupPositionDelegateAdapter);
        delegateAdapters.put(3, superPositionDelegateAdapter);
    }

    public final GroupPositionDelegateAdapter getGroupPositionDelegateAdapter() {
        return this.groupPositionDelegateAdapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A view type with no delegate leaves the holder unbound, with no error.
        ViewTypeDelegateAdapter delegateAdapter = delegateAdapters.get(getItemViewType(position));
        if (delegateAdapter != null) {
            delegateAdapter.onBindViewHolder(holder, items.get(position));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // An empty payload list falls back to a full bind. A non-empty list is forwarded only when
        // its first element equals the Integer 0, and any other payload leaves the holder as it
        // is.
        if (!payloads.isEmpty()) {
            if (Intrinsics.areEqual(payloads.get(0), 0)) {
                ViewTypeDelegateAdapter delegateAdapter = delegateAdapters.get(getItemViewType(position));
                if (delegateAdapter != null) {
                    delegateAdapter.onBindViewHolder(holder, items.get(position), payloads);
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }

    }

    public final void markItem(Position item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The hash code is the same key getItemId produces, and its string form is the key the
        // swipe helper uses to close that row's layout.
        itemHelper.pressItem(item.hashCode());
        binderHelper.closeLayout(String.valueOf(item.hashCode()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // IDs are item hash codes, so two items with equal hashes share an ID.
        return items.get(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewTypeDelegateAdapter delegateAdapter = delegateAdapters.get(viewType);
        // Only a view type outside the five registered keys reaches this, since getItemViewType
        // returns 0 to 4.
        if (delegateAdapter == null) {
            Intrinsics.throwNpe();
        }

        return delegateAdapter.onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. SubSuperPosition is tested before
        // SuperPosition, and SubGroupPosition before PositionGroup. For example, a PositionGroup
        // that is not a SubGroupPosition gets 2 and is bound by groupPositionDelegateAdapter. An
        // object matching none of the checks gets 1.
        return items.get(position) instanceof SubSuperPosition ? 0 :
                (items.get(position) instanceof SubGroupPosition ? 4 :
                        (items.get(position) instanceof PositionGroup ?
                                2 :
                                ((items.get(position) instanceof SuperPosition) ? 3 :
                                        1)));
    }
}
