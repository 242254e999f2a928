/*
 * Describes the help menu entry through Menu.StaticMenu, with a help title, a help icon,
 * id_menu_help and the caller's onPress callback. The entry is always visible, it is flagged as a
 * dialog, and it carries a badge that always reads 0, while reOpen stays false because nothing
 * sets it. Equality, hashing and toString depend only on onPress, so two help menus built with
 * equal callbacks are treated as one entry.
 */
package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelpMenu extends Menu.StaticMenu {
   private Function0<Unit> onPress;
   private final int titleResId;
   private final int iconResId;
   private int menuId;
   private final boolean dialog;
   private Function0<Integer> badge;
   private final boolean visible;
   private boolean reOpen;

   public HelpMenu(@NotNull Function0<Unit> onPress) {
      super();
      this.onPress = onPress;
      this.titleResId = R.string.menu_title_help;
      this.iconResId = R.drawable.ic_menu_help;
      this.menuId = R.id.id_menu_help;
      // Like the trade password entry, this one is flagged as a dialog, while the event log and
      // exit entries leave the flag false.
      this.dialog = true;
      // Every HelpMenu shares this one supplier, so its badge is always 0.
      this.badge = (Function0)HelpMenu.ZeroBadge.INSTANCE;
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
      return this.dialog;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof HelpMenu) {
            HelpMenu that = (HelpMenu)other;
            // Equality reduces to comparing callbacks, because the remaining fields never differ
            // between instances.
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
      // The hash comes only from onPress, matching equals, and null yields 0.
      return callback != null ? callback.hashCode() : 0;
   }

   @Override
   @NotNull
   public String toString() {
      return "MenuHelp(onPress=" + this.getOnPress() + ")";
   }

   /**
    * A Lambda of arity 0 whose invoke autoboxes 0 for Function0<Integer>, kept as one static
    * instance.
    */
   static final class ZeroBadge extends Lambda implements Function0 {
      public static final HelpMenu.ZeroBadge INSTANCE = new HelpMenu.ZeroBadge();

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
