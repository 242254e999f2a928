package com.lorrerel.utils.extensions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\0\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u0003\u001a\u00020\u0001*\u00020\u0002\u001a\u0019\u0010\u0004\u001a\u00020\u0001*\u00020\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007\u001a\n\u0010\b\u001a\u00020\u0001*\u00020\u0002\u001a\u0012\u0010\t\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\n\u001a\u00020\u000b\u00a8\u0006\f", d2 = {"changeVisibleItem", "", "Landroidx/recyclerview/widget/RecyclerView;", "clear", "scrollTo", "position", "", "(Landroidx/recyclerview/widget/RecyclerView;Ljava/lang/Integer;)V", "scrollToTop", "updateVisibleItem", "peyload", "", "app_SampleRelease"})
public final class RecyclerViewExtensionsKt {
    public static final void scrollToTop(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$scrollToTop");
        // Only acts while the list is already at the top, keeping it pinned there.
        if (!recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollToPosition(0);
        }
    }

    public static final void scrollTo(RecyclerView recyclerView, Integer position) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$scrollTo");
        if (position != null) {
            int intValue = position.intValue();
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return 0;
                }
            };
            smoothScroller.setTargetPosition(intValue);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    public static final void updateVisibleItem(RecyclerView recyclerView, Object payload) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$updateVisibleItem");
        Intrinsics.checkParameterIsNotNull(payload, "peyload");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(firstVisible, (lastVisible - firstVisible) + 1, payload);
            }
        }
    }

    public static final void changeVisibleItem(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$changeVisibleItem");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(firstVisible, (lastVisible - firstVisible) + 1);
            }
        }
    }

    public static final void clear(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$clear");
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
    }
}
