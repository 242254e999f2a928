package com.lorrerel.core.menu;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u000f\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\b\u0018\u00002\u00020\u0001B\u0013\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005J\u000f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\u00c6\u0003J\u0019\u0010\u001c\u001a\u00020\u00002\u000e\b\u0002\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\u00c6\u0001J\u0013\u0010\u001d\u001a\u00020\u000f2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u00d6\u0003J\t\u0010 \u001a\u00020\u0007H\u00d6\u0001J\t\u0010!\u001a\u00020\"H\u00d6\u0001R \u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0003X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u0005R\u0014\u0010\u000b\u001a\u00020\u0007X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000fX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0010R\u0014\u0010\u0011\u001a\u00020\u000fX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0010R\u0014\u0010\u0012\u001a\u00020\u000f8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u0010R\u001a\u0010\u0013\u001a\u00020\u0007X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\r\"\u0004\b\u0015\u0010\u0016R \u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\t\"\u0004\b\u0018\u0010\u0005R\u0014\u0010\u0019\u001a\u00020\u0007X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\r\u00a8\u0006#", d2 = {"Lcom/lorrerel/core/models/menu/MenuWithdrawal;", "Lcom/lorrerel/core/models/menu/Menu$StaticMenu;", "onPress", "Lkotlin/Function0;", "", "(Lkotlin/jvm/functions/Function0;)V", "badge", "", "getBadge", "()Lkotlin/jvm/functions/Function0;", "setBadge", "iconResId", "getIconResId", "()I", "isDialog", "", "()Z", "isReOpen", "isVisible", "menuId", "getMenuId", "setMenuId", "(I)V", "getOnPress", "setOnPress", "titleResId", "getTitleResId", "component1", "copy", "equals", "other", "", "hashCode", "toString", "", "app_ColmexRelease"})
public final class MenuWithdrawal extends Menu.StaticMenu {
    private boolean reOpen;
    private Function0<Unit> onPress;
    private int menuId;
    private final int titleResId;
    private final boolean dialog;
    private final int iconResId;
    private Function0<Integer> badge;

    public MenuWithdrawal(Function0<Unit> onPress) {
        super();
        Intrinsics.checkParameterIsNotNull(onPress, "onPress");
        this.onPress = onPress;
        this.menuId = R.id.id_menu_withdrawal;
        this.titleResId = R.string.account_menu_title_withdrawal;
        this.dialog = true;
        this.iconResId = -1;
        this.badge = MenuWithdrawal.ZeroBadge.instance;
    }

    // Visibility follows the current account's withdrawal permission.
    @Override
    public boolean isVisible() {
        return AppSession.AccountSession.getInstance().getAccountInfo().getPermissions().isWithdrawalAllowed();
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
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MenuWithdrawal) {
                MenuWithdrawal that = (MenuWithdrawal) o;
                if (Intrinsics.areEqual(this.getOnPress(), that.getOnPress())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isReOpen() {
        return this.reOpen;
    }

    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public Function0<Integer> getBadge() {
        return this.badge;
    }

    @Override
    public int hashCode() {
        Function0 pressAction = this.getOnPress();
        return pressAction != null ? pressAction.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MenuWithdrawal(onPress=" + this.getOnPress() + ")";
    }

    // Default badge provider: always reports a badge count of zero.
    @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
    static final class ZeroBadge extends Lambda implements Function0 {
        public static final ZeroBadge instance = new ZeroBadge();

        ZeroBadge() {
            super(0);
        }

        public final int getBadgeCount() {
            return 0;
        }

        @Override
        public Object invoke() {
            return this.getBadgeCount();
        }
    }
}
