/*
 * Describes the event log menu entry through the Menu.StaticMenu contract, using a title string,
 * an icon drawable, a menu id, a zero badge and the caller's onPress callback. The entry is always
 * visible. The dialog and reOpen flags are never assigned, so both read false. Equality, hashing
 * and toString look only at onPress, so instances built with equal callbacks are interchangeable.
 */
package com.lorrerel.core.menu;

import com.lorrerel.colmex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventLogMenu extends Menu.StaticMenu {
   private Function0<Unit> onPress;
   private final int titleResId;
   private final int iconResId;
   private int menuId;
   private Function0<Integer> badge;
   private final boolean visible;
   private boolean dialog;
   private boolean reOpen;

   public EventLogMenu(@NotNull Function0<Unit> onPress) {
      super();
      this.onPress = onPress;
      this.titleResId = R.string.menu_title_event_log;
      this.iconResId = R.drawable.ic_menu_event_log;
      this.menuId = R.id.id_menu_event_log;
      // This is a shared singleton supplier, so the badge always evaluates to 0.
      this.badge = (Function0)EventLogMenu.ZeroBadge.INSTANCE;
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
      // Nothing in this class sets dialog, so this returns false, whereas the help and trade
      // password entries return true.
      return this.dialog;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof EventLogMenu) {
            EventLogMenu that = (EventLogMenu)other;
            // Matching callbacks are enough for equality, since the constructor gives every other
            // field the same value in each instance.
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
      // This stays consistent with equals by hashing only onPress, and a null callback gives 0.
      return callback != null ? callback.hashCode() : 0;
   }

   @Override
   @NotNull
   public String toString() {
      return "MenuEventLog(onPress=" + this.getOnPress() + ")";
   }

   /**
    * A Lambda of arity 0 whose invoke autoboxes 0 into the Integer result of Function0<Integer>;
    * the static INSTANCE spares each menu its own badge object.
    */
   static final class ZeroBadge extends Lambda implements Function0 {
      public static final EventLogMenu.ZeroBadge INSTANCE = new EventLogMenu.ZeroBadge();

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
