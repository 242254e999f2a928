package com.lorrerel.utils.adapter;

import android.view.View;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.utils.enums.RecyclerViewItemState;
import com.lorrerel.utils.extensions.CommonKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

@Metadata(mv = {1, 1, 15}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010%\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u000f\bf\u0018\0 %2\u00020\u0001:\u0001%J\u0018\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\t2\u0006\u0010\u0019\u001a\u00020\bH\u0016J\b\u0010\u001a\u001a\u00020\u0017H\u0016J\u0010\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u0019\u001a\u00020\bH\u0016J\u0010\u0010\u001c\u001a\u00020\u00172\u0006\u0010\u001d\u001a\u00020\tH&J\u0018\u0010\u001e\u001a\u00020\u00172\u0006\u0010\u0019\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\tH\u0016J\b\u0010\u001f\u001a\u00020\bH\u0002J\u0010\u0010 \u001a\u00020\u00032\u0006\u0010\u0019\u001a\u00020\bH\u0016J\u0010\u0010!\u001a\u00020\u00172\u0006\u0010\u0019\u001a\u00020\bH\u0016J\u0010\u0010\"\u001a\u00020\u00172\u0006\u0010\u001d\u001a\u00020\tH&J\u0010\u0010#\u001a\u00020\u00172\u0006\u0010\u0019\u001a\u00020\bH\u0016J\u0010\u0010$\u001a\u00020\u00172\u0006\u0010\u0019\u001a\u00020\bH\u0016R\u0014\u0010\u0002\u001a\u00020\u00038VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\u00020\u00038VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0004R$\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR$\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\u000f0\u0007X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\b\u0010\u0010\u000b\"\u0004\b\u0011\u0010\rR\u0018\u0010\u0012\u001a\u00020\u0003X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\b\u0013\u0010\u0004\"\u0004\b\u0014\u0010\u0015\u00a8\u0006&", d2 = {"Lcom/lorrerel/utils/adapter/ItemHelper;",
        "", "isOpenItem", "", "()Z", "isSelectItem", "mapLayouts", "", "", "Landroid/view/View;", "getMapLayouts",
        "()Ljava/util/Map;", "setMapLayouts", "(Ljava/util/Map;)V", "mapStates",
        "Lcom/lorrerel/utils/enums/RecyclerViewItemState;", "getMapStates", "setMapStates", "openOnlyOne",
        "getOpenOnlyOne", "setOpenOnlyOne", "(Z)V", "bind", "", "view", "id", "clear", "closeItem", "closeLayout",
        "mainContainer", "closeOthers", "getOpenCount", "isOpen", "openItem", "openLayout", "pressItem", "unbind",
        "Companion", "app_ColmexRelease"})
public interface ItemHelper {
    // qualified so the initializer does not name this field by its simple name
    public static final Companion Companion = ItemHelper.Companion.INSTANCE;

    void bind(View view, int i);

    void clear();

    void closeItem(int i);

    void closeLayout(View view);

    void closeOthers(int i, View view);

    boolean getOpenOnlyOne();

    Map<Integer, View> getMapLayouts();

    Map<Integer, RecyclerViewItemState> getMapStates();

    boolean isOpen(int i);

    boolean isOpenItem();

    boolean isSelectItem();

    void closeAllItems();

    void openItem(int i);

    void openLayout(View view);

    void pressItem(int i);

    void setOpenOnlyOne(boolean z);

    void unbind(int i);

    @Metadata(mv = {1, 1, 15})
    public static final class DefaultImpls {
        public static boolean isOpenItem(ItemHelper itemHelper) {
            return CommonKt.isTablet$default(null, 1, null);
        }

        public static boolean isOpen(ItemHelper itemHelper, int i) {
            if (itemHelper.getMapStates().containsKey(Integer.valueOf(i)) && itemHelper.getMapStates().get(Integer.valueOf(i)) == RecyclerViewItemState.STATE_OPEN) {
                return true;
            }
            return false;
        }

        public static void closeItem(ItemHelper itemHelper, int i) {
            itemHelper.getMapStates().put(Integer.valueOf(i), RecyclerViewItemState.STATE_CLOSE);
            if (itemHelper.getMapLayouts().containsKey(Integer.valueOf(i))) {
                View view = (View) itemHelper.getMapLayouts().get(Integer.valueOf(i));
                if (view != null) {
                    itemHelper.closeLayout(view);
                }
            }
        }

        public static void pressItem(ItemHelper itemHelper, int i) {
            if (itemHelper.getMapStates().get(Integer.valueOf(i)) == RecyclerViewItemState.STATE_CLOSE) {
                itemHelper.openItem(i);
            } else if (itemHelper.getMapStates().get(Integer.valueOf(i)) == RecyclerViewItemState.STATE_OPEN) {
                itemHelper.closeItem(i);
            }
        }

        private static int getOpenCount(ItemHelper itemHelper) {
            Iterable values = itemHelper.getMapStates().values();
            Collection collection = new ArrayList();
            for (Object next : values) {
                if (((RecyclerViewItemState) next) == RecyclerViewItemState.STATE_OPEN) {
                    collection.add(next);
                }
            }
            return ((List) collection).size();
        }

        public static void closeAllItems(ItemHelper itemHelper) {
            for (Map.Entry<Integer, RecyclerViewItemState> entry : itemHelper.getMapStates().entrySet()) {
                entry.setValue(RecyclerViewItemState.STATE_CLOSE);
            }
            for (View view : itemHelper.getMapLayouts().values()) {
                itemHelper.closeLayout(view);
            }
        }

        public static void clear(ItemHelper itemHelper) {
            itemHelper.getMapLayouts().clear();
            itemHelper.getMapStates().clear();
        }

        public static void unbind(ItemHelper itemHelper, int i) {
            itemHelper.getMapLayouts().remove(Integer.valueOf(i));
            itemHelper.getMapStates().remove(Integer.valueOf(i));
        }

        public static void bind(ItemHelper itemHelper, View view, int i) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            itemHelper.getMapLayouts().values().remove(view);
            itemHelper.getMapLayouts().put(Integer.valueOf(i), view);
            if (!itemHelper.getMapStates().containsKey(Integer.valueOf(i))) {
                itemHelper.getMapStates().put(Integer.valueOf(i), RecyclerViewItemState.STATE_CLOSE);
                itemHelper.closeLayout(view);
            } else if (itemHelper.getMapStates().get(Integer.valueOf(i)) == RecyclerViewItemState.STATE_CLOSE) {
                itemHelper.closeLayout(view);
            } else {
                itemHelper.openLayout(view);
            }
        }

        public static void closeOthers(ItemHelper itemHelper, int i, View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            if (getOpenCount(itemHelper) > 1) {
                for (Map.Entry<Integer, RecyclerViewItemState> entry : itemHelper.getMapStates().entrySet()) {
                    if (((Number) entry.getKey()).intValue() != i) {
                        entry.setValue(RecyclerViewItemState.STATE_CLOSE);
                    }
                }
                for (View layout : itemHelper.getMapLayouts().values()) {
                    if (!Intrinsics.areEqual(layout, view)) {
                        itemHelper.closeLayout(layout);
                    }
                }
            }
        }

        public static void openItem(ItemHelper itemHelper, int i) {
            itemHelper.getMapStates().put(Integer.valueOf(i), RecyclerViewItemState.STATE_OPEN);
            if (itemHelper.getMapLayouts().containsKey(Integer.valueOf(i))) {
                View view = (View) itemHelper.getMapLayouts().get(Integer.valueOf(i));
                if (view != null) {
                    itemHelper.openLayout(view);
                }
            }
            if (itemHelper.getOpenOnlyOne()) {
                View view = (View) itemHelper.getMapLayouts().get(Integer.valueOf(i));
                if (view != null) {
                    itemHelper.closeOthers(i, view);
                }
            }
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005", d2 = {"Lcom/lorrerel/utils/adapter/ItemHelper$Companion;",
            "", "()V", "create", "Lcom/lorrerel/utils/adapter/ItemHelper;", "app_ColmexRelease"})
    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final ItemHelper create() {
            return (ItemHelper) (CommonKt.isTablet$default(null, 1, null) ? new SelectableItem() : new BaseRenderer());
        }
    }
}
