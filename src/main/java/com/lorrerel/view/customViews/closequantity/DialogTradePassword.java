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
 * Asks for the trading password and sends it to unlock trading; an empty entry sends nothing.
 */
public final class DialogTradePassword implements IDialog {
    /** The password goes as typed: no encryption of its own (the connection is the secure part). */
    private static final long PLAIN_PASSWORD = 0L;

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
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.trade_password_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String password = input.getText().toString();
                    if (!password.isEmpty()) {
                        ServerApi.INSTANCE.getRequestManager().sendTradePasswordRequest$ProfinanceApi_release(password, PLAIN_PASSWORD);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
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
