package com.lorrerel.view.customViews.closequantity;

import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

/**
 * A dialog that DialogManager keeps, shows in its current context and closes.
 */
public interface IDialog {

    void showDialog(WeakReference<Context> weakContext);

    void closeDialog();

    boolean isShowing();

    /**
     * Dialogs are laid out once when shown; one that must follow a new configuration overrides this.
     */
    default void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Shows the dialog's content anew; a dialog whose content can change while it is open (a list's items) overrides this.
     */
    default void refresh() {
    }

    /** The default bodies under the name the dialogs call them by. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onConfigurationChanged(IDialog dialog, Configuration newConfig) {
        }
    }
}
