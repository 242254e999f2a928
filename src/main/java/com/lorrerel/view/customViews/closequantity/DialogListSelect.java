/*
 * Shows a list of strings as single-choice items in an AlertDialog and reports the picked
 * position. The init function passed to the constructor sets the items, the selected index and the
 * listener, through either the set methods or their shorter aliases. setItems also keeps its
 * function, so refresh can call it again and rebuild an open dialog with the new items.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of names with the selected one marked; picking one closes the dialog and reports its index.
 */
public final class DialogListSelect implements IDialog {
    private List<String> items = new ArrayList<>();
    /**
     * Kept so refresh can fetch the items again; it stays null until setItems is called, and while
     * it is null refresh leaves items as they are.
     */
    private Function1<? super IDialog, ? extends List<String>> itemsProvider;
    /**
     * -1 leaves no item checked.
     */
    private int selectedIndex = -1;
    private Function1<? super Integer, Unit> onItemSelected;
    private Dialog dialog;

    public DialogListSelect(Function1<? super DialogListSelect, Unit> init) {
        init.invoke(this);
    }

    public final DialogListSelect setItems(Function1<? super IDialog, ? extends List<String>> init) {
        this.itemsProvider = init;
        // Invoked at once with this dialog, and the returned list is used as is rather than
        // copied.
        this.items = init.invoke(this);
        return this;
    }

    public final DialogListSelect setSelectedIndex(Function1<? super IDialog, Integer> init) {
        this.selectedIndex = init.invoke(this);
        return this;
    }

    public final DialogListSelect setOnItemSelected(Function1<? super Integer, Unit> listener) {
        this.onItemSelected = listener;
        return this;
    }

    /** The account panel's names of setItems, setSelectedIndex and setOnItemSelected. */
    public final DialogListSelect items(Function1<? super IDialog, ? extends List<String>> init) {
        return setItems(init);
    }

    public final DialogListSelect selectedIndex(Function1<? super IDialog, Integer> init) {
        return setSelectedIndex(init);
    }

    public final DialogListSelect onSelected(Function1<? super Integer, Unit> listener) {
        return setOnItemSelected(listener);
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setSingleChoiceItems(items.toArray(new CharSequence[0]), selectedIndex, (d, which) -> {
                    // which is the tapped item's position in items; the dialog closes before the
                    // listener runs.
                    d.dismiss();
                    if (onItemSelected != null) {
                        onItemSelected.invoke(which);
                    }
                })
                .show();
    }

    /** Reads the items again; while the list shows, shows it anew with them. */
    @Override
    public void refresh() {
        if (itemsProvider != null) {
            items = itemsProvider.invoke(this);
        }
        // When the dialog is not showing, only items change, and the next showDialog uses them.
        if (isShowing()) {
            // Taken before dismissing, since the new dialog is built with the old dialog's
            // context.
            Context context = dialog.getContext();
            dialog.dismiss();
            showDialog(new WeakReference<>(context));
        }
    }

    @Override
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
