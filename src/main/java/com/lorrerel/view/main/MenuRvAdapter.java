/*
 * Feeds the main menu RecyclerView by choosing, for each Menu item, one of two delegate adapters
 * keyed by ViewType, and those delegates create and bind the rows. getItemViewType maps StaticMenu
 * and ExternalLinkMenu items to their ViewType keys, and both onCreateViewHolder and
 * onBindViewHolder look up the delegate by that key. Item height, item width, the active menu item
 * and the highlight flag are static, so every adapter instance and the Companion accessors share
 * the same values. Each time a row is created, onCreateViewHolder refreshes the item size from
 * dimension resources and from the measured parent.
 */
package com.lorrerel.view.main;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.menu.Menu;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.enums.ViewType;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.view.externallink.ExternalLinkMenuDelegateAdapter;
import com.lorrerel.view.externallink.StaticMenuDelegateAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the main menu. Applies delegate pattern to supply
 * different views based on menu item type.
 */
public final class MenuRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final MenuRvAdapterCompanion Companion = new MenuRvAdapterCompanion(null);

    private final StaticMenuDelegateAdapter staticMenuDelegateAdapter;
    private final ExternalLinkMenuDelegateAdapter externalLinkMenuDelegateAdapter;

    /**
     * Its accessors read and write the same static fields as the adapter's own static methods, so
     * either route sees the other's changes.
     */
    public static final class MenuRvAdapterCompanion {
        private MenuRvAdapterCompanion() {}

        public MenuRvAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getItemHeight() {
            return MenuRvAdapter.itemHeight;
        }

        public final void setItemHeight(int itemHeight) {
            MenuRvAdapter.itemHeight = itemHeight;
        }

        public final void setActiveMenuItem(Menu activeMenuItem) {
            MenuRvAdapter.activeMenuItem = activeMenuItem;
        }

        public final int getItemWidth() {
            return MenuRvAdapter.itemWidth;
        }

        public final void setItemWidth(int itemWidth) {
            MenuRvAdapter.itemWidth = itemWidth;
        }

        public final Menu getActiveMenuItem() {
            return MenuRvAdapter.activeMenuItem;
        }

        public final boolean isHighlight() {
            return MenuRvAdapter.isHighlight;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from Menu.hashCode(), so two items with equal hash codes share an id.
        return (long)((items.get(position))).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    private final List<Menu> items;

    private SparseArrayCompat<ViewTypeDelegateAdapter> delegateAdapters;

    /**
     * Both delegates get the same click and repeat-click callbacks, and each is registered under
     * the key that getItemViewType returns for its item class.
     */
    public MenuRvAdapter(List<Menu> items, Function1<? super Menu, Unit> onMenuItemClick, Function0<Unit> onMenuItemRepeatClick) {
        super();
        this.items = items;
        this.delegateAdapters = new SparseArrayCompat<ViewTypeDelegateAdapter>();
        this.staticMenuDelegateAdapter = new StaticMenuDelegateAdapter(onMenuItemClick, onMenuItemRepeatClick);
        this.externalLinkMenuDelegateAdapter = new ExternalLinkMenuDelegateAdapter(onMenuItemClick, onMenuItemRepeatClick);
        this.delegateAdapters.put(ViewType.STATIC_MENU.getKey(), this.staticMenuDelegateAdapter);
        this.delegateAdapters.put(ViewType.EXTERNAL_LINK_MENU.getKey(), this.externalLinkMenuDelegateAdapter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // If no delegate is registered for the view type, the lookup gives null and the row is
        // left unbound.
        ViewTypeDelegateAdapter delegateAdapter = delegateAdapters.get(getItemViewType(i));
        if (delegateAdapter != null)
            delegateAdapter.onBindViewHolder(holder, items.get(i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> payloads) {
        // With no payloads this does a full bind. When the first payload is Integer 0, it does a
        // partial bind through the delegate's payload overload, and any other first payload binds
        // nothing.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, i);
        } else if (Intrinsics.areEqual(payloads.get(0), Integer.valueOf(0))) {
            ViewTypeDelegateAdapter delegateAdapter = this.delegateAdapters.get(this.getItemViewType(i));
            if (delegateAdapter != null)
                delegateAdapter.onBindViewHolder(holder, this.items.get(i), payloads);
        }
    }

    private static int itemHeight;

    private static int itemWidth;

    private static Menu activeMenuItem;



    /**
     * Starts true; setVisibleHighlight changes it for every instance.
     */
    private static boolean isHighlight = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Every view-holder creation resets the size to the resource values, and the callbacks
        // below can only raise it because they use Math.max.
        itemHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.main_menu_min_height);
        itemWidth = parent.getContext().getResources().getDimensionPixelSize(R.dimen.main_menu_width);


        // Phone callback: the height takes the parent's full measured height, and the width is the
        // parent's width divided by items.size(); for example, a 1080 px parent with 5 items gives
        // 216 px unless main_menu_width is larger.
        final Function0<Unit> mmm = new Function0<Unit>() {

            public final void measure() {
                MenuRvAdapter.itemHeight = Math.max(MenuRvAdapter.itemHeight , parent.getMeasuredHeight());
                MenuRvAdapter.itemWidth = Math.max(MenuRvAdapter.itemWidth , parent.getMeasuredWidth() / items.size());
            }

            @Override
            public Unit invoke() {
                measure();
                return Unit.INSTANCE;
            }

        };
        CommonKt.isPhone(mmm);



        // Tablet callback swaps the axes: the width takes the full parent width and the height is
        // split by items.size(); for example, a 1600 px parent with 8 items gives 200 px unless
        // main_menu_min_height is larger.
        final Function0<Unit> mm = new Function0<Unit>() {

            public final void measure() {
                MenuRvAdapter.itemWidth = Math.max(MenuRvAdapter.itemWidth , parent.getMeasuredWidth());
                MenuRvAdapter.itemHeight = Math.max(MenuRvAdapter.itemHeight , parent.getMeasuredHeight() / items.size());
            }

            @Override
            public Unit invoke() {
                measure();
                return Unit.INSTANCE;
            }

        };
        CommonKt.isTablet(mm);

       // An unknown viewType falls back to the static-menu delegate, so creation always has a
       // delegate, unlike binding.
       return this.delegateAdapters.get(viewType, this.staticMenuDelegateAdapter).onCreateViewHolder(parent);
    }

    public static final int getItemHeight() {
        return MenuRvAdapter.itemHeight;
    }

    public static final void setItemHeight(int itemHeight) {
        MenuRvAdapter.itemHeight = itemHeight;
    }

    public static final void setStaticActiveMenuItem(Menu activeMenuItem) {
        MenuRvAdapter.activeMenuItem = activeMenuItem;
    }


    public static final int getItemWidth() {
        return MenuRvAdapter.itemWidth;
    }

    public static final void setItemWidth(int itemWidth) {
        MenuRvAdapter.itemWidth = itemWidth;
    }

    public static final Menu getActiveMenuItem() {
        return MenuRvAdapter.activeMenuItem;
    }

    public static final boolean isHighlight() {
        return MenuRvAdapter.isHighlight;
    }

    /**
     * Writes the shared static flag, so the change reaches every adapter instance, and then
     * notifyDataSetChanged rebinds all rows.
     */
    public final void setVisibleHighlight(boolean visibility) {
        MenuRvAdapter.isHighlight = visibility;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Menu item = this.items.get(position);
        ViewType itemViewType;
        // A Menu that is neither StaticMenu nor ExternalLinkMenu throws
        // NoWhenBranchMatchedException, which also makes binding that position throw.
        if (item instanceof Menu.StaticMenu) {
            itemViewType = ViewType.STATIC_MENU;
        } else {
            if (!(item instanceof Menu.ExternalLinkMenu)) {
                throw new NoWhenBranchMatchedException();
            }

            itemViewType = ViewType.EXTERNAL_LINK_MENU;
        }

        return itemViewType.getKey();
    }


    /**
     * Writes the same static field as setStaticActiveMenuItem and the Companion setter.
     */
    public final void setActiveMenuItem(Menu item) {
        activeMenuItem = item;
    }
}
