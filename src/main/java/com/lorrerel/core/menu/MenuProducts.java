/*
 * A side-menu entry with a fixed title, icon and view id, whose tap runs the callback passed in.
 * Its visibility is looked up again from ServerApi's account rules on each isVisible call, so it
 * can change while the app runs.
 */
package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Static menu entry for the products screen (the broker's market data and service subscriptions);
 * visible where the account's rules allow products (FUNCTION_PRODUCTS), no badge.
 */
public final class MenuProducts extends Menu.StaticMenu {

    private final Function0<Unit> onPress;

    public MenuProducts(Function0<Unit> onPress) {
        this.onPress = onPress;
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_title_products;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_menu_products;
    }

    @Override
    public int getMenuId() {
        return R.id.id_menu_products;
    }

    @Override
    public boolean isVisible() {
        AccountRules rules = ServerApi.INSTANCE.getRepositoryManager().getAccountsRepository().getAccountRules();
        // With no account rules at all, the entry stays hidden.
        return rules != null && rules.getAllowProducts();
    }

    @Override
    public boolean isDialog() {
        // Not a dialog, so opening it makes it the active menu item.
        return false;
    }

    @Override
    public boolean isReOpen() {
        return false;
    }

    @Override
    public Function0<Unit> getOnPress() {
        return onPress;
    }

    @Override
    public Function0<Integer> getBadge() {
        // The badge count is always 0.
        return () -> 0;
    }
}
