/*
 * Stores a title and two callbacks through chained setters called from the constructor's init
 * function. showDialog builds and shows an AlertDialog around a password field. The dialog is kept
 * so closeDialog and isShowing can act on it.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.InputType;
import android.widget.EditText;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Asks for the verification password under a title; OK hands the typed password on, Cancel (or back)
 * runs the cancel action.
 */
public final class DialogBiometricPassword implements IDialog {
    private String title = "";
    private Function1<? super String, Unit> onPasswordEntered;
    private Function0<Unit> cancelListener;
    private AlertDialog dialog;

    public DialogBiometricPassword(Function1<? super DialogBiometricPassword, Unit> init) {
        init.invoke(this);
    }

    public final DialogBiometricPassword setTitle(Function1<? super IDialog, String> init) {
        this.title = init.invoke(this);
        return this;
    }

    public final DialogBiometricPassword setOnPasswordEntered(Function1<? super String, Unit> listener) {
        this.onPasswordEntered = listener;
        return this;
    }

    public final DialogBiometricPassword setCancelListener(Function0<Unit> listener) {
        this.cancelListener = listener;
        return this;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        // No dialog is built once the context has been collected.
        if (context == null) {
            return;
        }
        final EditText input = new EditText(context);
        // The password variation masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // OK hands the text on even when it is empty; the AlertDialog closes itself
                    // after the button, and the cancel action does not run.
                    if (onPasswordEntered != null) {
                        onPasswordEntered.invoke(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    // The Cancel button calls cancel(), so this listener serves both that button
                    // and the back key. Dismissing through closeDialog does not run it.
                    if (cancelListener != null) {
                        cancelListener.invoke();
                    }
                })
                .show();
    }

    @Override
    public void closeDialog() {
        // closeDialog before any showDialog does nothing.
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
