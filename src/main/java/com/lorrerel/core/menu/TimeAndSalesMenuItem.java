/*
 * Describes the time and sales entry of a menu, with fixed title, icon and menu-id resources, a
 * press action supplied by the caller, and a badge supplier that reports zero. Visibility is not
 * stored. Each isVisible call asks the account session, so the same entry can appear or disappear
 * as session permissions change without being rebuilt. Equality and hashing depend only on the
 * press action.
 */
package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession.AccountSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Static menu entry for the time and sales screen; visible only when the session allows it.
 */

public final class TimeAndSalesMenuItem extends Menu.StaticMenu {

    private final int titleResId;
    private final int iconResId;
    /**
     * Never assigned here, so isDialog and isReOpen both return false.
     */
    private boolean dialog;
    private boolean reOpen;
    private Function0<Unit> onPress;
    private int menuId;
    private Function0<Integer> badge;

    public TimeAndSalesMenuItem(Function0<Unit> onPress) {
        this.onPress = onPress;
        titleResId = R.string.menu_title_time_and_sales;
        iconResId = R.drawable.ic_menu_time_and_sales;
        menuId = R.id.id_menu_time_and_sales;
        badge = TimeAndSalesZeroBadge.INSTANCE;
    }

    @Override
    public boolean isVisible() {
        // Nothing is cached, so the result reflects the session at call time, not at construction.
        return AccountSession.Companion.isTimeAndSalesAllowed();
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
     * Equal when both hold the same press action, with null equal to null. Resources are not
     * compared because the constructor sets them identically for every instance.
     */
    @Override public boolean equals(Object obj) {
        return this == obj || obj instanceof TimeAndSalesMenuItem
                && Intrinsics.areEqual(getOnPress(), ((TimeAndSalesMenuItem) obj).getOnPress());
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
        // A null action hashes to 0 so the hash stays consistent with equals.
        return action != null ? action.hashCode() : 0;
    }

    public String toString() {
        return "MenuTimeAndSales(onPress=" + this.getOnPress() + ")";
    }

    /**
     * Badge supplier that always reports zero.
     */
    static final class TimeAndSalesZeroBadge extends Lambda implements Function0 {
        public static final TimeAndSalesZeroBadge INSTANCE = new TimeAndSalesZeroBadge();

        TimeAndSalesZeroBadge() {
            // Arity 0 tells the Kotlin lambda base class that this function takes no arguments.
            super(0);
        }

        public final int getCount() {
            return 0;
        }

        public Object invoke() {
            return getCount();
        }
    }
}
