/*
 * Binds static menu entries into RecyclerView rows for a delegate-based adapter.
 * onCreateViewHolder inflates the element_menu layout into a ListGroupHeaderViewHolder, and both
 * onBindViewHolder overloads cast the holder and item and call bind. Binding reads shared state on
 * MenuRvAdapter.Companion (item size, the active menu item and the highlight flag) to choose
 * active or default styling. A click either forwards the item to onMenuItemClick, which for
 * internal entries also updates the shared active item, or calls onMenuItemRepeateClick when the
 * active item is tapped again.
 */
package com.lorrerel.view.externallink;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;
import com.lorrerel.core.menu.Menu;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.customViews.CustomBadget;
import com.lorrerel.view.main.MenuRvAdapter;

import java.util.List;

/**
 * The only state is the two callbacks; every row reaches them through the outer-class getters, so
 * the holders are inner classes tied to this adapter instance.
 */
public final class StaticMenuDelegateAdapter implements ViewTypeDelegateAdapter {
    /**
     * Receives the tapped item; called for external links and for internal items that become, or
     * stay if repeatable, the active one.
     */
    private final Function1<Menu, Unit> onMenuItemClick;
    /**
     * Called with no argument when a non-repeatable item that is already active is tapped while
     * highlighting is on.
     */
    private final Function0<Unit> onMenuItemRepeateClick;

    /**
     * Looks up the row's child views once at construction, so bind can restyle them each time the
     * holder is reused.
     */
    public final class ListGroupHeaderViewHolder extends RecyclerView.ViewHolder {
        private final CustomBadget badge;
        private final ConstraintLayout container;
        private final View imgGradient;
        private final ImageView imgIcon;
        private final View line;
        /**
         * Kept only to reach a Context for theme colours and drawables in the styling methods.
         */
        private final ViewGroup parent;
        private final TextView txtTitle;

        public ListGroupHeaderViewHolder(ViewGroup parent) {
            // Inflates without attaching (false) because RecyclerView adds the row itself; the
            // parent is still passed so the layout's params resolve against it.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_menu, parent, false));
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            this.parent = parent;
            // Each lookup is checked for null, so a layout missing one of these ids fails here at
            // creation rather than later during bind.
            TextView textView = (TextView) this.itemView.findViewById(com.lorrerel.R.id.txtTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txtTitle");
            this.txtTitle = textView;
            CustomBadget customBadget = (CustomBadget) this.itemView.findViewById(com.lorrerel.R.id.badge);
            Intrinsics.checkExpressionValueIsNotNull(customBadget, "itemView.badge");
            this.badge = customBadget;
            ImageView imageView = (ImageView) this.itemView.findViewById(com.lorrerel.R.id.imgIcon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.imgIcon");
            this.imgIcon = imageView;
            ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(com.lorrerel.R.id.container);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "itemView.container");
            this.container = constraintLayout;
            View findViewById = this.itemView.findViewById(com.lorrerel.R.id.line);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.line");
            this.line = findViewById;
            View findViewById2 = this.itemView.findViewById(com.lorrerel.R.id.imgGradient);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.imgGradient");
            this.imgGradient = findViewById2;
        }

        /**
         * Shows the indicator line (VISIBLE), marks the badge active, tints title and icon with
         * the selected theme colour and sets the selected gradient.
         */
        private final void setItemActive() {
            this.line.setVisibility(0);
            this.badge.setActive(true);
            TextView textView = this.txtTitle;
            Context context = this.parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            textView.setTextColor(ThemeUtils.getColorFromAttr(context, R.attr.color_menu_selected, null, false, 6, null));
            ImageView imageView = this.imgIcon;
            Context context2 = this.parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "parent.context");
            imageView.setColorFilter(ThemeUtils.getColorFromAttr(context2, R.attr.color_menu_selected, null, false, 6, null));
            this.imgGradient.setBackground(this.parent.getContext().getDrawable(R.drawable.main_menu_selected_background));
        }

        /**
         * Undoes each change setItemActive makes and also resets the badge text colour and
         * background; a recycled holder last bound as active would otherwise keep its highlight.
         * GONE removes the line from layout entirely.
         */
        private final void setItemDefault() {
            this.line.setVisibility(8);
            this.badge.setActive(false);
            TextView textView = this.txtTitle;
            Context context = this.parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            textView.setTextColor(ThemeUtils.getColorFromAttr(context, R.attr.color_menu_deselected, null, false, 6, null));
            CustomBadget customBadget = this.badge;
            Context context2 = this.parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "parent.context");
            customBadget.setTextColor(ThemeUtils.getColorFromAttr(context2, R.attr.color_menu_deselected, null, false, 6, null));
            this.badge.setBackground(this.parent.getContext().getDrawable(R.drawable.badge_default_bg));
            this.imgIcon.setColorFilter((ColorFilter) null);
            this.imgGradient.setBackground((Drawable) null);
        }

        public final void bind(final Menu.StaticMenu item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            // Layout params are replaced on each bind with the size held by
            // MenuRvAdapter.Companion, so every static row gets the same dimensions.
            this.container.setLayoutParams(new ViewGroup.LayoutParams(MenuRvAdapter.Companion.getItemWidth(), MenuRvAdapter.Companion.getItemHeight()));
            this.container.setId(item.getId());
            this.txtTitle.setText(this.container.getContext().getString(item.getTitleRes()));
            this.imgIcon.setImageDrawable(AppCompatResources.getDrawable(this.container.getContext(), item.getIconRes()));
            // Active styling needs both tests: the item equals the shared active item and
            // highlighting is on. With highlighting off, every row renders default even when it is
            // the active item.
            if (Intrinsics.areEqual(MenuRvAdapter.Companion.getActiveMenuItem(), item) && MenuRvAdapter.Companion.isHighlight()) {
                setItemActive();
            } else {
                setItemDefault();
            }
            // getCount is a function evaluated at bind time, so the badge shows the value current
            // when the row is bound or rebound.
            this.badge.setCount(((Number) item.getCount().invoke()).intValue());
            this.container.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // External items only fire the click; otherwise a new (or repeatable) item becomes active,
                    // and clicking the already active item fires the repeat callback.
                    if (item.isExternalLink()) {
                        StaticMenuDelegateAdapter.this.getOnMenuItemClick().invoke(item);
                    } else if (!Intrinsics.areEqual(MenuRvAdapter.Companion.getActiveMenuItem(), item) | item.isRepeatable() | !MenuRvAdapter.Companion.isHighlight()) {
                        StaticMenuDelegateAdapter.this.getOnMenuItemClick().invoke(item);
                        // The active item changes after the callback runs and only for internal
                        // entries, so an external link never becomes active. Nothing here rebinds
                        // rows, so their styling follows the change when they are next bound.
                        MenuRvAdapter.Companion.setActiveMenuItem((Menu) item);
                    } else if (Intrinsics.areEqual(MenuRvAdapter.Companion.getActiveMenuItem(), item)) {
                        StaticMenuDelegateAdapter.this.getOnMenuItemRepeateClick().invoke();
                    }
                }
            });
        }
    }

    /**
     * Accepts a callback typed for any supertype of Menu and stores it as a Menu callback; it only
     * ever receives Menu values, so the cast holds.
     */
    public StaticMenuDelegateAdapter(Function1<? super Menu, Unit> onMenuItemClick, Function0<Unit> onMenuItemRepeateClick) {
        Intrinsics.checkParameterIsNotNull(onMenuItemClick, "onMenuItemClick");
        Intrinsics.checkParameterIsNotNull(onMenuItemRepeateClick, "onMenuItemRepeateClick");
        this.onMenuItemClick = (Function1<Menu, Unit>) onMenuItemClick;
        this.onMenuItemRepeateClick = onMenuItemRepeateClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new ListGroupHeaderViewHolder(parent);
    }

    public final Function1<Menu, Unit> getOnMenuItemClick() {
        return this.onMenuItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ListGroupHeaderViewHolder listGroupHeaderViewHolder = (ListGroupHeaderViewHolder) holder;
        listGroupHeaderViewHolder.bind((Menu.StaticMenu) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        ListGroupHeaderViewHolder listGroupHeaderViewHolder = (ListGroupHeaderViewHolder) holder;
        listGroupHeaderViewHolder.bind((Menu.StaticMenu) item);
    }

    public final Function0<Unit> getOnMenuItemRepeateClick() {
        return this.onMenuItemRepeateClick;
    }
}
