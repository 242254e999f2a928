/*
 * Shows a single-line text input in an AlertDialog with OK and Cancel buttons and reports either
 * the entered text or the cancellation to callbacks. The constructor passes the object to an init
 * function, which sets the title, message, hint, default text, password mode, validator and
 * actions through the chained setters. showDialog reads these once to build the dialog. After the
 * dialog is shown, a TextWatcher re-runs the validator on each edit and enables or disables OK, so
 * OK can be pressed only while the validator accepts the current text.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Asks for one line of text, prefilled with a default; OK is enabled only while the validator accepts
 * the text and hands it to the OK action.
 */
public final class DialogInputText implements IDialog {
    private String title = "";
    private String defaultValue = "";
    private String message = "";
    private String hint = "";
    private String positiveButtonName;
    private boolean password;
    private Function1<? super String, Boolean> validator;
    private Function1<? super String, Unit> onOk;
    private Function0<Unit> onCancel;
    private AlertDialog dialog;

    public DialogInputText(Function1<? super DialogInputText, Unit> init) {
        init.invoke(this);
    }

    public final DialogInputText setTitle(Function1<? super IDialog, String> init) {
        this.title = init.invoke(this);
        return this;
    }

    /** Text shown above the input. */
    public final DialogInputText setMessage(Function1<? super IDialog, String> init) {
        this.message = init.invoke(this);
        return this;
    }

    /** Hint shown in the empty input. */
    public final DialogInputText setHint(Function1<? super IDialog, String> init) {
        this.hint = init.invoke(this);
        return this;
    }

    /** Label of the OK button, when it is not the system's OK. */
    public final DialogInputText setPositiveButtonName(Function1<? super IDialog, String> init) {
        this.positiveButtonName = init.invoke(this);
        return this;
    }

    /** The input shows dots for its text, as a password field does. */
    public final DialogInputText setPassword(boolean password) {
        this.password = password;
        return this;
    }

    public final DialogInputText setDefaultValue(Function1<? super IDialog, String> init) {
        this.defaultValue = init.invoke(this);
        return this;
    }

    public final DialogInputText setValidator(Function1<? super String, Boolean> validator) {
        this.validator = validator;
        return this;
    }

    public final DialogInputText setOnOk(Function1<? super String, Unit> onOk) {
        this.onOk = onOk;
        return this;
    }

    public final DialogInputText setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /**
     * A missing validator accepts any text, including the empty string.
     */
    private boolean isValid(String text) {
        return validator == null || validator.invoke(text);
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        if (password) {
            // a password input type sets a monospaced typeface: the field and its hint keep the dialog's
            Typeface typeface = input.getTypeface();
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            input.setTypeface(typeface);
        }
        input.setText(defaultValue);
        input.setHint(hint);
        // Places the cursor after the prefilled text, for example after the fifth character for a
        // five-character default.
        input.setSelection(input.getText().length());
        // An empty message is passed as null, so the dialog shows no message area instead of a
        // blank one.
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(message.isEmpty() ? null : message)
                .setView(input)
                .setPositiveButton(positiveButtonName != null ? positiveButtonName : context.getString(android.R.string.ok), (d, which) -> {
                    // The text is read when OK is pressed, not when the dialog was built;
                    // AlertDialog closes itself after this listener.
                    if (onOk != null) {
                        onOk.invoke(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    // Runs for the Cancel button, whose listener calls cancel rather than dismiss,
                    // and for back presses or touches outside; closeDialog only dismisses and so
                    // does not call onCancel.
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                })
                .show();
        // The buttons exist only once show has run, so this lookup must come after it.
        final Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Starts from the default value's validity, because the watcher below fires only on later
        // edits; with a validator that rejects empty text and an empty default, OK starts
        // disabled.
        okButton.setEnabled(isValid(defaultValue));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every change, so typing an accepted value enables OK and
                // deleting it disables OK again.
                okButton.setEnabled(isValid(s.toString()));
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
        // Delegates to the interface's empty default, so nothing is rebuilt on a configuration
        // change.
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
