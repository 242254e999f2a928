package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Static menu entry for the positions-and-assets screen (the open positions, and the assets where
 * the account allows them); always visible, no badge.
 */
public final class MenuPositions extends Menu.StaticMenu {

    private final Function0<Unit> onPress;

    public MenuPositions(Function0<Unit> onPress) {
        this.onPress = onPress;
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_title_positions_and_assets;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_menu_positions;
    }

    @Override
    public int getMenuId() {
        return R.id.id_menu_positions;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isDialog() {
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
        return () -> 0;
    }
}
