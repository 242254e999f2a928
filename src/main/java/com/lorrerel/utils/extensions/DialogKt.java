/*
 * Sizes and configures dialog windows. setDefaultDialogHeightAndWidth picks the window layout from
 * whether the caller reports a tablet and, on phones, from the owner activity's orientation,
 * taking heights from ScreenSize.Companion. showKeyboard asks the window to show the soft
 * keyboard. Both leave a dialog that has no window unchanged.
 */
package com.lorrerel.utils.extensions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.ScreenSize;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKt {
    public static final void showKeyboard(Dialog $this$showKeyboard) {
        Window window;
        Intrinsics.checkParameterIsNotNull($this$showKeyboard, "$this$showKeyboard");
        window = $this$showKeyboard.getWindow();
        // getWindow can return null, so the soft input mode is set only when a window exists.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public static final void setDefaultDialogHeightAndWidth(Dialog $this$setDefaultDialogHeightAndWidth, boolean isPad) {
        Intrinsics.checkParameterIsNotNull($this$setDefaultDialogHeightAndWidth, "$this$setDefaultDialogHeightAndWidth");
        int dialogHeight = ScreenSize.Companion.getDialogHeight();
        int landscapeDialogHeight = ScreenSize.Companion.getLandscapeDialogHeight();
        Activity ownerActivity;
        Window tabletWindow;
        Window window;
        // On tablets the width is the dialog_tablet_width dimension in pixels and the height is
        // always the portrait dialog height; orientation is not checked.
        if (isPad) {
            tabletWindow = $this$setDefaultDialogHeightAndWidth.getWindow();
            if (tabletWindow != null) {
                Context context = $this$setDefaultDialogHeightAndWidth.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                tabletWindow.setLayout(context.getResources().getDimensionPixelSize(R.dimen.dialog_tablet_width), dialogHeight);
            }
        } else {
            // Without an owner activity, resources or configuration, isLandscape stays false and
            // the portrait height is used.
            ownerActivity = $this$setDefaultDialogHeightAndWidth.getOwnerActivity();
            boolean isLandscape = false;
            if (ownerActivity != null) {
                final Resources resources = ownerActivity.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        // Only ORIENTATION_LANDSCAPE counts; portrait and undefined orientations
                        // fall through to the portrait height.
                        isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
                    }
                }
            }
            if (!isLandscape) {
                window = $this$setDefaultDialogHeightAndWidth.getWindow();
                if (window != null) {
                    // Phones get full parent width in both orientations; only the height switches
                    // between dialogHeight and landscapeDialogHeight.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
                }
            } else {
                window = $this$setDefaultDialogHeightAndWidth.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, landscapeDialogHeight);
                }
            }

        }
    }
}
