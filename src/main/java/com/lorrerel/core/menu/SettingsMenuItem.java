/*
 * Describes the settings entry of a menu, with fixed title, icon and menu-id resources, a press
 * action supplied by the caller, and a badge supplier that reports zero. Menu code reads these
 * through the overridden getters. The entry is always visible and is never flagged as a dialog or
 * reopen item. Equality and hashing rest on the press action alone, so the two stay consistent.
 */
package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Static menu entry for the settings screen; always visible.
 */

public final class SettingsMenuItem extends Menu.StaticMenu {

    private final int titleResId;
    private final int iconResId;
    private final boolean visible;
    /**
     * Never assigned in this class, so isDialog and isReOpen both report false.
     */
    private boolean dialog;
    private boolean reOpen;
    private Function0<Unit> onPress;
    private int menuId;
    private Function0<Integer> badge;

    public SettingsMenuItem(Function0<Unit> onPress) {
        this.onPress = onPress;
        titleResId = R.string.menu_title_settings;
        iconResId = R.drawable.ic_menu_setting;
        menuId = R.id.id_menu_settings;
        // One stateless singleton serves every instance instead of a new lambda per item.
        badge = SettingsZeroBadge.INSTANCE;
        visible = true;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getMenuId() {
        return menuId;
    }

    @Override
    public Function0<Unit> getOnPress() {
        return this.onPress;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public boolean isDialog() {
        return this.dialog;
    }

    /**
     * Two distinct items with the same press action compare equal; areEqual also treats two null
     * actions as equal.
     */
    @Override public boolean equals(Object obj) {
        return this == obj || obj instanceof SettingsMenuItem
                && Intrinsics.areEqual(getOnPress(), ((SettingsMenuItem) obj).getOnPress());
    }

    @Override public boolean isReOpen() {
        return this.reOpen;
    }

    @Override public int getIconResId() {
        return this.iconResId;
    }

    @Override public Function0<Integer> getBadge() {
        return this.badge;
    }

    @Override public int hashCode() {
        Function0<Unit> action = this.getOnPress();
        // A null action hashes to 0, which matches equals treating null actions as equal.
        return action != null ? action.hashCode() : 0;
    }

    public String toString() {
        return "MenuSetting(onPress=" + this.getOnPress() + ")";
    }

    /**
     * Badge supplier that always reports zero.
     */
    static final class SettingsZeroBadge extends Lambda implements Function0 {
        public static final SettingsZeroBadge INSTANCE = new SettingsZeroBadge();

        SettingsZeroBadge() {
            super(0);
        }

        public final int getCount() {
            return 0;
        }

        /**
         * Boxes the zero count into an Integer so the object fits the generic Function0 type
         * returned by getBadge.
         */
        public Object invoke() {
            return getCount();
        }
    }
}
