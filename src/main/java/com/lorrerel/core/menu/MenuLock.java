package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager;
import com.lorrerel.utils.AccessUtil;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u000f\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\b\u0018\u00002\u00020\u0001B\u0013\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005J\u000f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\u00c6\u0003J\u0019\u0010\u001c\u001a\u00020\u00002\u000e\b\u0002\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\u00c6\u0001J\u0013\u0010\u001d\u001a\u00020\u000f2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u00d6\u0003J\t\u0010 \u001a\u00020\u0007H\u00d6\u0001J\t\u0010!\u001a\u00020\"H\u00d6\u0001R \u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0003X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u0005R\u0014\u0010\u000b\u001a\u00020\u00078VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000fX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0010R\u0014\u0010\u0011\u001a\u00020\u000fX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0010R\u0014\u0010\u0012\u001a\u00020\u000f8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u0010R\u001a\u0010\u0013\u001a\u00020\u0007X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\r\"\u0004\b\u0015\u0010\u0016R \u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\t\"\u0004\b\u0018\u0010\u0005R\u0014\u0010\u0019\u001a\u00020\u0007X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\r\u00a8\u0006#", d2 = {"Lcom/lorrerel/core/models/menu/MenuLock;", "Lcom/lorrerel/core/models/menu/Menu$StaticMenu;", "onPress", "Lkotlin/Function0;", "", "(Lkotlin/jvm/functions/Function0;)V", "badge", "", "getBadge", "()Lkotlin/jvm/functions/Function0;", "setBadge", "iconResId", "getIconResId", "()I", "isDialog", "", "()Z", "isReOpen", "isVisible", "menuId", "getMenuId", "setMenuId", "(I)V", "getOnPress", "setOnPress", "titleResId", "getTitleResId", "component1", "copy", "equals", "other", "", "hashCode", "toString", "", "app_ColmexRelease"})
public final class MenuLock extends Menu.StaticMenu {

    private Function0<Unit> onPress;
    private final int titleResId = R.string.menu_title_blocking;
    private int menuId = R.id.id_menu_lock;
    private final boolean dialog = true;
    private final boolean reOpen = false;
    private Function0<Integer> badge = DefaultBadge.INSTANCE;

    /** Default badge provider; always reports zero. */
    @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
    static final class DefaultBadge extends Lambda implements Function0 {
        public static final DefaultBadge INSTANCE = new DefaultBadge();

        DefaultBadge() {
            super(0);
        }

        public final int zero() {
            return 0;
        }

        @Override
        public Object invoke() {
            return Integer.valueOf(zero());
        }
    }

    public MenuLock(Function0<Unit> onPress) {
        Intrinsics.checkParameterIsNotNull(onPress, "onPress");
        this.onPress = onPress;
    }

    @Override
    public boolean isVisible() {
        return ServerApi.Companion.getConnectionManager().getState() != ConnectionManager.STATE_DISCONNECTED;
    }

    @Override
    public int getMenuId() {
        return this.menuId;
    }

    @Override
    public Function0<Unit> getOnPress() {
        return this.onPress;
    }

    @Override
    public int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public boolean isDialog() {
        return this.dialog;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MenuLock) {
                MenuLock menuLock = (MenuLock) obj;
                if (Intrinsics.areEqual(getOnPress(), menuLock.getOnPress())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isReOpen() {
        return this.reOpen;
    }

    // Unlocked icon while trading is allowed, locked icon otherwise.
    @Override
    public int getIconResId() {
        return AccessUtil.isAllowMarketDepth$default(AccessUtil.INSTANCE, null, null, 3, null) ? R.drawable.ic_menu_unlock : R.drawable.ic_menu_lock;
    }

    @Override
    public Function0<Integer> getBadge() {
        return this.badge;
    }

    @Override
    public int hashCode() {
        Function0<Unit> onPress = getOnPress();
        if (onPress != null) {
            return onPress.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "MenuLock(onPress=" + getOnPress() + ")";
    }
}
