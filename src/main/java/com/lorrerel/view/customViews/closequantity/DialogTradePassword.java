/*
 * Shows a password field with OK and Cancel buttons in an AlertDialog. On OK it hands any
 * non-empty entry to the password box obtained from ServerApi's repository manager. The
 * constructor passes the object to an init function, and the built AlertDialog is the only state
 * the class keeps.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.InputType;
import android.widget.EditText;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for the trading password and checks it with the server to unlock trading (the password box
 * answers the server's one-time challenge with it); an empty entry sends nothing.
 */
public final class DialogTradePassword implements IDialog {
    private AlertDialog dialog;

    public DialogTradePassword(Function1<? super DialogTradePassword, Unit> init) {
        init.invoke(this);
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The fixed id lets the field be looked up by R.id.tradePasswordInput.
        input.setId(R.id.tradePasswordInput);
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.trade_password_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String password = input.getText().toString();
                    // AlertDialog closes after this listener whether or not anything was sent.
                    if (!password.isEmpty()) {
                        ServerApi.INSTANCE.getRepositoryManager().getPasswordBox().checkTradingPassword(password);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void closeDialog() {
        // Closing here only dismisses, as pressing Cancel does, since that button has no listener
        // of its own.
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
        // Delegates to the interface's empty default.
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
