/*
 * Describes the exit menu entry through Menu.StaticMenu, titled with the logout string and icon
 * and identified by id_menu_exit. Apart from the caller's onPress callback, every value is fixed:
 * the entry is always visible, it shows a badge of 0, and dialog and reOpen stay false because
 * nothing assigns them. Equality, hashing and the string form depend on onPress alone.
 */
package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExitMenu extends Menu.StaticMenu {
   private Function0<Unit> onPress;
   private final int titleResId;
   private final int iconResId;
   private int menuId;
   private Function0<Integer> badge;
   private final boolean visible;
   private boolean dialog;
   private boolean reOpen;

   public ExitMenu(@NotNull Function0<Unit> onPress) {
      super();
      this.onPress = onPress;
      this.titleResId = R.string.menu_title_logout;
      this.iconResId = R.drawable.ic_menu_logout;
      this.menuId = R.id.id_menu_exit;
      // All ExitMenu instances share this singleton, which always returns 0.
      this.badge = (Function0)ExitMenu.ZeroBadge.INSTANCE;
      this.visible = true;
   }

   @Override
   public boolean isVisible() {
      return this.visible;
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
      // This is false because dialog is never written after construction.
      return this.dialog;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof ExitMenu) {
            ExitMenu that = (ExitMenu)other;
            // The callbacks decide equality, because every other field is set identically by the
            // constructor.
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
   @NotNull
   public Function0<Integer> getBadge() {
      return this.badge;
   }

   @Override
   public int hashCode() {
      Function0<Unit> callback = this.getOnPress();
      // This hashes only onPress so that equal menus hash alike, and null maps to 0.
      return callback != null ? callback.hashCode() : 0;
   }

   @Override
   @NotNull
   public String toString() {
      return "MenuExit(onPress=" + this.getOnPress() + ")";
   }

   /**
    * A Lambda of arity 0 whose invoke boxes the int 0 as an Integer, shared through INSTANCE by
    * every exit menu.
    */
   static final class ZeroBadge extends Lambda implements Function0 {
      public static final ExitMenu.ZeroBadge INSTANCE = new ExitMenu.ZeroBadge();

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
