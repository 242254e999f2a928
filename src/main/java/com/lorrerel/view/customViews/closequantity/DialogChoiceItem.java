/*
 * Lets the user pick one value from two parallel lists, titles and values, matched by index. The
 * fluent and property setters run their providers at once and store the result. Several of them
 * write the same field: itemValues, setItems and setItemsForNameItems all replace values.
 * showDialog lists the pairs with the selected value checked. A tap closes the list and reports
 * both the value and its title.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A list of titled values of which one is chosen; the current value is marked. Choosing closes the
 * dialog and reports both the value and its title.
 */
public final class DialogChoiceItem<T> implements IDialog {
    /**
     * Pairs by index: the title at position i names the value at position i.
     */
    private List<String> titles = new ArrayList<>();
    private List<? extends T> values = new ArrayList<>();
    /**
     * Compared with equals against values to choose the checked row.
     */
    private T selected;
    private String title;
    /**
     * Either listener may stay null; each is checked before it is invoked.
     */
    private Function1<? super T, Unit> onValueChosen;
    private Function1<? super String, Unit> onTitleChosen;
    private Dialog dialog;

    public DialogChoiceItem(Function1<? super DialogChoiceItem<T>, Unit> init) {
        init.invoke(this);
    }

    /** Title above the list; none when not set. */
    public final DialogChoiceItem<T> setTitle(Function1<? super IDialog, String> init) {
        this.title = init.invoke(this);
        return this;
    }

    public final DialogChoiceItem<T> itemTitles(Function1<? super IDialog, ? extends List<String>> init) {
        this.titles = init.invoke(this);
        return this;
    }

    public final DialogChoiceItem<T> itemValues(Function1<? super IDialog, ? extends List<? extends T>> init) {
        this.values = init.invoke(this);
        return this;
    }

    public final DialogChoiceItem<T> selectedValue(Function1<? super IDialog, ? extends T> init) {
        this.selected = init.invoke(this);
        return this;
    }

    public final DialogChoiceItem<T> onValueChosen(Function1<? super T, Unit> listener) {
        this.onValueChosen = listener;
        return this;
    }

    public final DialogChoiceItem<T> onTitleChosen(Function1<? super String, Unit> listener) {
        this.onTitleChosen = listener;
        return this;
    }

    /** The values, their names and the choice listener under the names the watchlist sets them by. */
    public final DialogChoiceItem<T> setItems(Function0<? extends List<? extends T>> init) {
        this.values = init.invoke();
        return this;
    }

    public final DialogChoiceItem<T> setItemNames(Function0<? extends List<String>> init) {
        this.titles = init.invoke();
        return this;
    }

    /**
     * Replaces the same listener as onValueChosen and setOnCompleteSelectItem, so whichever of
     * them is called last wins.
     */
    public final DialogChoiceItem<T> setOnItemSelected(Function1<? super T, Unit> listener) {
        this.onValueChosen = listener;
        return this;
    }

    /*
     * Property forms of the same four settings (Kotlin: nameItems = { titles }, itemsForNameItems = { values },
     * currentItem = { selected }, onCompleteSelectItem = { chosen -> }); the providers are read when set.
     */
    public final Function0<List<String>> getNameItems() {
        return () -> titles;
    }

    public final void setNameItems(Function0<List<String>> provider) {
        this.titles = provider.invoke();
    }

    public final Function0<List<T>> getItemsForNameItems() {
        // Returns a new list on each call, so changing it leaves values untouched.
        return () -> new ArrayList<T>(values);
    }

    public final void setItemsForNameItems(Function0<List<T>> provider) {
        this.values = provider.invoke();
    }

    public final Function0<T> getCurrentItem() {
        return () -> selected;
    }

    public final void setCurrentItem(Function0<T> provider) {
        this.selected = provider.invoke();
    }

    public final Function1<T, Unit> getOnCompleteSelectItem() {
        // Forwards to onValueChosen as it is when invoked, not when the getter ran. With no
        // listener set, it does nothing.
        return value -> {
            if (onValueChosen != null) {
                onValueChosen.invoke(value);
            }
            return Unit.INSTANCE;
        };
    }

    public final void setOnCompleteSelectItem(Function1<T, Unit> listener) {
        this.onValueChosen = listener;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        // Only as many rows as both lists cover are shown. For example, titles A, B, C with values
        // 1, 2 show A and B, so a tapped index is valid in both lists.
        int count = Math.min(titles.size(), values.size());
        CharSequence[] items = titles.subList(0, count).toArray(new CharSequence[0]);
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(title)
                .setSingleChoiceItems(items, values.indexOf(selected), (d, which) -> {
                    // Dismisses first, then reports the value and then its title, both taken at
                    // the tapped index.
                    d.dismiss();
                    if (onValueChosen != null) {
                        onValueChosen.invoke(values.get(which));
                    }
                    if (onTitleChosen != null) {
                        onTitleChosen.invoke(titles.get(which));
                    }
                })
                .show();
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
