/*
 * Lists chart side menu entries in a RecyclerView by routing every row through one delegate
 * adapter that creates and binds it. The constructor registers that delegate, built around the
 * caller's click callback, under the CHART_SIDE_MENU key. getItemViewType returns that key for
 * every position, so creation and binding always find the delegate. The list passed in is kept,
 * not copied, and its size is the row count.
 */
package com.lorrerel.view.main.chart.chartMenu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.enums.ChartSideMenu;
import com.lorrerel.utils.enums.ViewType;
import com.lorrerel.view.viewTypeDelegateAdapters.ChartSideMenuDelegateAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SideMenuRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    /**
     * The caller's own list: getItemCount and binding read it directly, so the caller must notify
     * the adapter after changing it.
     */
    private final List<ChartSideMenu> sideMenuItems;
    /**
     * Maps a view type key to the delegate that creates and binds that kind of row; here it holds
     * a single entry.
     */
    private SparseArrayCompat<ViewTypeDelegateAdapter> mDelegateAdapters;
    private ChartSideMenuDelegateAdapter mChartSideMenuDelegateAdapter;

    public SideMenuRvAdapter(final List<ChartSideMenu> chartSideMenuList, final Function1<? super ChartSideMenu, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(chartSideMenuList, "chartSideMenuList");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        sideMenuItems = chartSideMenuList;
        mDelegateAdapters = new SparseArrayCompat<ViewTypeDelegateAdapter>();
        ChartSideMenuDelegateAdapter mChartSideMenuDelegateAdapter = new ChartSideMenuDelegateAdapter(onClick);
        this.mChartSideMenuDelegateAdapter = mChartSideMenuDelegateAdapter;
        // The key put here must equal the one getItemViewType returns, or lookups come back null
        // and throw.
        mDelegateAdapters.put(ViewType.CHART_SIDE_MENU.getKey(), mChartSideMenuDelegateAdapter);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // getItemViewType gives the CHART_SIDE_MENU key, so this finds the delegate registered in
        // the constructor, which then receives the item at the same position.
        ViewTypeDelegateAdapter delegateAdapter = mDelegateAdapters.get(getItemViewType(position));
        if (delegateAdapter == null) {
            Intrinsics.throwNpe();
        }
        delegateAdapter.onBindViewHolder(holder, sideMenuItems.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Only a first payload equal to the Integer 0 triggers a partial bind with the payload
        // list. Any other first payload leaves the row as it is, and no payloads means a full
        // bind.
        if (!payloads.isEmpty()) {
            if (Intrinsics.areEqual(payloads.get(0), 0)) {
                ViewTypeDelegateAdapter delegateAdapter = mDelegateAdapters.get(getItemViewType(position));
                if (delegateAdapter != null)
                    delegateAdapter.onBindViewHolder(holder, sideMenuItems.get(position), payloads);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return sideMenuItems.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewTypeDelegateAdapter delegateAdapter = mDelegateAdapters.get(viewType);
        if (delegateAdapter == null) {
            Intrinsics.throwNpe();
        }
        return delegateAdapter.onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, since only one kind of row exists.
        return ViewType.CHART_SIDE_MENU.getKey();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
