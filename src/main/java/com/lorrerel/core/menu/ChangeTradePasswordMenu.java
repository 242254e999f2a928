/*
 * Describes the change-trade-password menu entry through the Menu.StaticMenu contract, using fixed
 * values for the menu id, title string, dialog flag, icon id and badge supplier, plus the caller's
 * onPress callback. Visibility is the only value worked out on demand, from the trading password
 * setting held by the ServerApi singleton. Equality, hashing and the string form rest only on
 * onPress, so two instances built with the same callback count as the same entry.
 */
package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.TradingPassword;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeTradePasswordMenu extends Menu.StaticMenu {
   private Function0<Unit> onPress;
   private int menuId;
   private final int titleResId;
   private final boolean dialog;
   private final int iconResId;
   private Function0<Integer> badge;
   private boolean reOpen;

   public ChangeTradePasswordMenu(@NotNull Function0<Unit> onPress) {
      super();
      this.onPress = onPress;
      this.menuId = R.id.id_menu_change_trade_password;
      this.titleResId = R.string.account_menu_title_change_trade_password;
      this.dialog = true;
      // The icon id is set to -1, not to a drawable resource as in the other menus.
      this.iconResId = -1;
      // Every instance shares the one ZeroBadge object, so the badge always reads 0.
      this.badge = (Function0)ChangeTradePasswordMenu.ZeroBadge.INSTANCE;
   }

   // Shown only when the server's trading password setting matches the enabled value.
   @Override
   public boolean isVisible() {
      // The setting is read on every call rather than stored, so the result follows whatever the
      // server setting is when the menu is asked.
      return ServerApi.Companion.getInstance().getTradingPassword() == TradingPassword.Companion.getEnabled();
   }

   @Override
   public int getMenuId() {
      return this.menuId;
   }

   @Override
   @NotNull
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
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof ChangeTradePasswordMenu) {
            ChangeTradePasswordMenu that = (ChangeTradePasswordMenu)other;
            // Only the callbacks are compared, because the constructor sets the ids and flags the
            // same way for every instance of this class.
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
      // Nothing assigns reOpen, so this returns false.
      return this.reOpen;
   }

   @Override
   public int getIconResId() {
      return this.iconResId;
   }

   @Override
   @NotNull
   public Function0<Integer> getBadge() {
      return this.badge;
   }

   @Override
   public int hashCode() {
      Function0<Unit> callback = this.getOnPress();
      // This hashes the single field that equals compares, so equal menus give equal hashes, and a
      // null callback hashes to 0.
      return callback != null ? callback.hashCode() : 0;
   }

   @Override
   @NotNull
   public String toString() {
      return "MenuChangeTradePassword(onPress=" + this.getOnPress() + ")";
   }

   /**
    * A Lambda of arity 0 whose invoke boxes the int 0 into the Integer that Function0<Integer>
    * expects; one static instance serves every menu of this class.
    */
   static final class ZeroBadge extends Lambda implements Function0 {
      public static final ChangeTradePasswordMenu.ZeroBadge INSTANCE = new ChangeTradePasswordMenu.ZeroBadge();

      public final int zero() {
         return 0;
      }

      @Override
      public Object invoke() {
         return this.zero();
      }

      ZeroBadge() {
         super(0);
      }
   }
}
