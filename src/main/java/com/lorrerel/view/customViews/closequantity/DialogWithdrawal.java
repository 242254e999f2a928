package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Asks for the amount to withdraw and its basis, under the amount available for withdrawal. OK hands
 * both to the OK action, which answers null when the request went (the dialog closes) or why not (the
 * dialog stays open and shows it).
 */
public final class DialogWithdrawal implements IDialog {
    private String available = "";
    private Function2<? super String, ? super String, String> onOk;
    private AlertDialog dialog;

    public DialogWithdrawal(Function1<? super DialogWithdrawal, Unit> init) {
        init.invoke(this);
    }

    /** The amount available for withdrawal, shown above the inputs. */
    public final DialogWithdrawal setAvailable(Function1<? super IDialog, String> init) {
        this.available = init.invoke(this);
        return this;
    }

    public final DialogWithdrawal setOnOk(Function2<? super String, ? super String, String> onOk) {
        this.onOk = onOk;
        return this;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        final EditText amount = new EditText(context);
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amount.setId(R.id.withdrawalAmount);
        amount.setHint(R.string.withdrawal_amount);
        final EditText basis = new EditText(context);
        basis.setId(R.id.withdrawalBasis);
        basis.setHint(R.string.withdrawal_basis);
        final TextView message = new TextView(context);
        message.setId(R.id.withdrawalMessage);
        LinearLayout inputs = new LinearLayout(context);
        inputs.setOrientation(LinearLayout.VERTICAL);
        inputs.addView(amount);
        inputs.addView(basis);
        inputs.addView(message);
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.account_menu_title_withdrawal)
                .setMessage(available)
                .setView(inputs)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // set after show, so that a refused amount leaves the dialog open
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String refusal = onOk != null ? onOk.invoke(amount.getText().toString(), basis.getText().toString()) : null;
            if (refusal == null) {
                dialog.dismiss();
            } else {
                message.setText(refusal);
            }
        });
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
