/*
 * Shows a 12-column grid of colour swatches in an AlertDialog and passes the tapped colour to a
 * listener as an ARGB int. palette builds the colours anew on each showDialog. Each swatch is a
 * filled GradientDrawable whose stroke is black for the colour equal to initialColor and
 * transparent for the rest. A tap closes the dialog before reporting the colour.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A palette of colours (hues in a light, a full and a dark shade, plus greys) with the initial colour
 * outlined; a tap picks a colour and closes the dialog.
 */
public final class DialogPickColor implements IDialog {
    private static final int HUES = 12;
    /**
     * Each pair is the saturation and then the value for HSVToColor: the first row is pale, the
     * second full and the third darkened.
     */
    private static final float[][] SHADES = {{0.45f, 1f}, {1f, 1f}, {1f, 0.55f}};

    /**
     * Compared as an exact int with the palette entries, all of which are opaque; the default 0 is
     * fully transparent and so outlines nothing.
     */
    private int initialColor;
    private Function1<? super Integer, Unit> onColorPicked;
    private AlertDialog dialog;

    public DialogPickColor(Function1<? super DialogPickColor, Unit> init) {
        init.invoke(this);
    }

    public final DialogPickColor initialColor(Function1<? super IDialog, Integer> init) {
        this.initialColor = init.invoke(this);
        return this;
    }

    public final DialogPickColor onColorPicked(Function1<? super Integer, Unit> listener) {
        this.onColorPicked = listener;
        return this;
    }

    /** The palette, row by row: one row per shade of the hues, then a row of greys from white to black. */
    static int[] palette() {
        // 12 hues times 3 shade rows plus 1 grey row gives 48 colours, which fill four rows of the
        // 12-column grid.
        int[] colors = new int[HUES * (SHADES.length + 1)];
        int i = 0;
        for (float[] shade : SHADES) {
            for (int h = 0; h < HUES; h++) {
                // The hue steps by 360 / 12 = 30 degrees, so h = 4 gives a hue of 120.
                colors[i++] = Color.HSVToColor(new float[]{h * 360f / HUES, shade[0], shade[1]});
            }
        }
        for (int g = 0; g < HUES; g++) {
            // Integer division spreads the greys from 255 down to 0: g = 1 gives 255 - 23 = 232,
            // and g = 11 gives 0.
            int v = 255 - g * 255 / (HUES - 1);
            colors[i++] = Color.rgb(v, v, v);
        }
        return colors;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.getResources().getDisplayMetrics());
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(HUES);
        for (final int color : palette()) {
            View swatch = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            // Swatches that are not selected get a transparent stroke of the same width, so no
            // outline shows on them.
            shape.setStroke(size / 8, color == initialColor ? Color.BLACK : Color.TRANSPARENT);
            swatch.setBackground(shape);
            swatch.setOnClickListener(v -> {
                closeDialog();
                if (onColorPicked != null) {
                    onColorPicked.invoke(color);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            grid.addView(swatch, params);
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
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
