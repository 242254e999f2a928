/*
 * Collects its texts and actions through setters that call the given functions with the alert
 * itself. Each showDialog builds a fresh non-cancelable Dialog from dialog_alert. Both buttons
 * dismiss the dialog before running their action. The last Dialog shown is kept so closeDialog and
 * isShowing can act on it, and the alert sound plays just before the dialog appears.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.sound.SoundManager;
import com.lorrerel.profinanceapi.events2.ESoundEvent;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Alert with a title, a message and an OK button; the account it concerns, if set, is named above the
 * message. A Cancel button is offered when an OK or a cancel action is set; it closes the dialog.
 */
public final class DialogAlert implements IDialog {
    private final StringBuilder messageBuilder = new StringBuilder();
    private String title = "";
    private String account;
    private Function0<Unit> onOk;
    private Function0<Unit> onCancel;
    private Dialog dialog;

    /**
     * The init function runs inside the constructor, so the setters it calls have filled the alert
     * before the constructor returns.
     */
    public DialogAlert(Function1<? super DialogAlert, Unit> init) {
        init.invoke(this);
    }

    public final DialogAlert setTitle(Function1<? super IDialog, String> init) {
        String text = init.invoke(this);
        // A null title becomes empty, which hides the title view.
        this.title = text != null ? text : "";
        return this;
    }

    public final DialogAlert setOnOk(Function0<Unit> onOk) {
        this.onOk = onOk;
        return this;
    }

    public final DialogAlert setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /**
     * setMessage clears the earlier text and then appends. appendMessage adds to what is there
     * with no separator, and a null result adds nothing.
     */
    public final DialogAlert setMessage(Function1<? super IDialog, String> init) {
        this.messageBuilder.setLength(0);
        return appendMessage(init);
    }

    public final DialogAlert appendMessage(Function1<? super IDialog, String> init) {
        String text = init.invoke(this);
        if (text != null) {
            this.messageBuilder.append(text);
        }
        return this;
    }

    public final DialogAlert setAccount(Function1<? super IDialog, String> init) {
        // Stored as given, null included; showDialog hides the account line when it is null or
        // empty.
        this.account = init.invoke(this);
        return this;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        // Nothing is shown once the context has been collected.
        if (context == null) {
            return;
        }
        final Dialog newDialog = new Dialog(context, R.style.AlertDialogStyle);
        Window window = newDialog.getWindow();
        if (window != null) {
            // Colour 0 is transparent, so the layout draws its own background shape.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside taps do not close the alert; only the buttons or closeDialog
        // do.
        newDialog.setCancelable(false);
        newDialog.setContentView(R.layout.dialog_alert);
        TextView titleView = newDialog.findViewById(R.id.txtTitle);
        titleView.setVisibility(this.title.length() > 0 ? View.VISIBLE : View.GONE);
        titleView.setText(this.title);
        TextView accountView = newDialog.findViewById(R.id.txtAccount);
        String accountName = this.account;
        accountView.setVisibility(accountName != null && accountName.length() > 0 ? View.VISIBLE : View.GONE);
        accountView.setText(accountName);
        ((TextView) newDialog.findViewById(R.id.txtMessage)).setText(this.messageBuilder.toString());
        newDialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
            newDialog.dismiss();
            if (this.onOk != null) {
                this.onOk.invoke();
            }
        });
        View cancelButton = newDialog.findViewById(R.id.btnCancel);
        // Cancel is shown only when an OK or a cancel action is set, so a bare alert offers only
        // OK.
        cancelButton.setVisibility(this.onOk != null || this.onCancel != null ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(v -> {
            newDialog.dismiss();
            if (this.onCancel != null) {
                this.onCancel.invoke();
            }
        });
        // Only the latest Dialog is remembered; calling showDialog again replaces the reference to
        // the earlier one.
        this.dialog = newDialog;
        SoundManager.INSTANCE.playSound(ESoundEvent.ALERT);
        newDialog.show();
    }

    @Override
    public void closeDialog() {
        Dialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        Dialog current = this.dialog;
        return current != null && current.isShowing();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
