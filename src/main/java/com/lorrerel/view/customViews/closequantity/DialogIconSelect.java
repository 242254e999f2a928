/*
 * Shows a four-column grid of icon images in an AlertDialog and reports the position of the tapped
 * icon to a listener. The constructor hands the new object to an init function, which is expected
 * to call the setters. showDialog then builds one square cell per icon and outlines the cell at
 * selectedIndex. Each cell's tap closes the dialog before passing its index on.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A grid of icons with the selected one outlined; a tap picks an icon (by its index) and closes the dialog.
 */
public final class DialogIconSelect implements IDialog {
    private static final int COLUMNS = 4;

    /**
     * Copied in setIcons, so changes the caller later makes to its own list do not reach the grid.
     */
    private List<Drawable> icons = new ArrayList<>();
    /**
     * -1 matches no index, so by default no cell is outlined.
     */
    private int selectedIndex = -1;
    private Function1<? super Integer, Unit> onIconSelected;
    private AlertDialog dialog;

    public DialogIconSelect(Function1<? super DialogIconSelect, Unit> init) {
        init.invoke(this);
    }

    public final DialogIconSelect setIcons(Function1<? super IDialog, ? extends List<Drawable>> init) {
        this.icons = new ArrayList<>(init.invoke(this));
        return this;
    }

    public final DialogIconSelect setSelectedIndex(Function1<? super IDialog, Integer> init) {
        this.selectedIndex = init.invoke(this);
        return this;
    }

    public final DialogIconSelect setOnIconSelected(Function1<? super Integer, Unit> listener) {
        this.onIconSelected = listener;
        return this;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        // 48dp converted to pixels, with the padding and outline width taken as fractions of it;
        // at a density of 2 the cell is 96px, padded 12px on each side, with a 6px outline.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.getResources().getDisplayMetrics());
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (int i = 0; i < icons.size(); i++) {
            // Copied into a final local so each click lambda keeps its own position.
            final int index = i;
            ImageView cell = new ImageView(context);
            cell.setImageDrawable(icons.get(i));
            cell.setPadding(size / 8, size / 8, size / 8, size / 8);
            if (i == selectedIndex) {
                GradientDrawable outline = new GradientDrawable();
                outline.setStroke(size / 16, Color.GRAY);
                cell.setBackground(outline);
            }
            cell.setOnClickListener(v -> {
                // The dialog is dismissed first, then the listener gets the cell's position in
                // icons; with no listener a tap only closes the dialog.
                closeDialog();
                if (onIconSelected != null) {
                    onIconSelected.invoke(index);
                }
            });
            grid.addView(cell, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).setView(grid).show();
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
        // Delegates to the interface's empty default, so the grid is not rebuilt on a
        // configuration change.
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
