/*
 * Shows a modal confirmation dialog that counts down thirty seconds, updating its message once per
 * second, and dismisses itself when the count ends. Callers set the title and three callbacks
 * through the init block or the chained setters, then call showDialog. Each button stops the
 * timer, runs one callback and dismisses the dialog, while the end of the countdown runs
 * onTimerFinish. Any dismissal cancels the timer, and closeDialog and isShowing act on the last
 * dialog built.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.sound.SoundManager;
import com.lorrerel.profinanceapi.events2.ESoundEvent;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Confirmation dialog with countdown timer. If timer finishes dialog is dismissed and onTimerFinish
 * is invoked
 */
public final class DialogConfirmationWithTimer
        implements IDialog {
    /**
     * Total countdown in milliseconds, passed to CountDownTimer together with the one-second tick
     * interval below.
     */
    private final long COUNTDOWN_TIME = 30000L;
    private final long ONE_SECOND = 1000L;
    private String title;
    private Dialog dialog;
    private Function0<Unit> onCancel;
    private Function0<Unit> onLogout;
    private Function0<Unit> onTimerFinish;

    /**
     * Starts every instance with an empty title and no-op callbacks, so any callback left unset
     * can still be invoked without a null check.
     */
    private DialogConfirmationWithTimer() {
        this.title = "";
        this.onCancel = NoOpCancelListener.INSTANCE;
        this.onLogout = NoOpLogoutListener.INSTANCE;
        this.onTimerFinish = NoOpTimerFinishListener.INSTANCE;
    }

    /**
     * These static accessors let the anonymous listeners in showDialog read a callback when the
     * event happens, so a callback replaced after the dialog is shown still takes effect.
     */
    public static final Function0<Unit> getOnTimerFinish(DialogConfirmationWithTimer paramdialogConfirmationWithTimer) {
        return paramdialogConfirmationWithTimer.onTimerFinish;
    }

    public static final Function0<Unit> getOnCancel(DialogConfirmationWithTimer paramdialogConfirmationWithTimer) {
        return paramdialogConfirmationWithTimer.onCancel;
    }

    public static final Function0<Unit> getOnLogout(DialogConfirmationWithTimer paramdialogConfirmationWithTimer) {
        return paramdialogConfirmationWithTimer.onLogout;
    }

    /**
     * Runs the init block after the defaults are set, so setters called inside it replace the
     * no-op callbacks.
     */
    public DialogConfirmationWithTimer(Function1<? super DialogConfirmationWithTimer, Unit> init) {
        this();
        init.invoke(this);
    }

    public final DialogConfirmationWithTimer setOnCancel(Function0<Unit> init) {
        DialogConfirmationWithTimer receiver = this;
        receiver.onCancel = init;
        return this;
    }

    public final DialogConfirmationWithTimer setOnLogout(Function0<Unit> init) {
        DialogConfirmationWithTimer receiver = this;
        receiver.onLogout = init;
        return this;
    }

    public final DialogConfirmationWithTimer setOnTimerFinish(Function0<Unit> init) {
        DialogConfirmationWithTimer receiver = this;
        receiver.onTimerFinish = init;
        return this;
    }

    /**
     * Calls the function once, passing this dialog, and stores the text it returns. The result
     * must not be null, because showDialog reads its length.
     */
    public final DialogConfirmationWithTimer setTitle(Function1<? super IDialog, String> init) {
        DialogConfirmationWithTimer receiver = this;
        receiver.title = init.invoke(receiver);
        return this;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        // If the context has already been collected, nothing is built or shown and any previously
        // stored dialog is kept.
        final Context context = weakContext.get();
        if (context != null) {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_timer);
            TextView titleView = (TextView) dialog.findViewById(ViewIds.Id.txtTitle);
            titleView.setText(this.title);
            titleView = (TextView) dialog.findViewById(ViewIds.Id.txtTitle);
            // The title view is shown only when the title is non-empty.
            titleView.setVisibility(this.title.length() > 0 ? 0 : 8);
            SoundManager.INSTANCE.playSound(ESoundEvent.ALERT);
            final CountDownTimer timer = (new CountDownTimer(this
                    .COUNTDOWN_TIME, this.ONE_SECOND) {
                @Override
                public void onFinish() {
                    // Runs the callback before dismissing. The dismissal then triggers the dismiss
                    // listener, which cancels a timer that has already finished.
                    getOnTimerFinish(DialogConfirmationWithTimer.this).invoke();
                    dialog.dismiss();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The view is looked up again on every tick. Seconds are truncated, so 29,400
                    // ms remaining shows as 29, and the format string must accept one numeric
                    // argument.
                    TextView messageView = (TextView) dialog.findViewById(ViewIds.Id.txtMessage);
                    String format = context.getString(R.string.dialog_timer);
                    Object[] args = new Object[]{TimeUnit.MILLISECONDS
                            .toSeconds(millisUntilFinished)};
                    String message = String.format(format, Arrays.copyOf(args, args.length));
                    messageView.setText(message);
                }
            }).start();
            ((Button) dialog.findViewById(ViewIds.Id.btnLogout))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Cancelling first keeps onFinish from also firing after a button has
                            // been pressed.
                            timer.cancel();
                            getOnCancel(DialogConfirmationWithTimer.this).invoke();
                            dialog.dismiss();
                        }
                    });
            ((Button) dialog.findViewById(ViewIds.Id.btnCancel))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            timer.cancel();
                            getOnLogout(DialogConfirmationWithTimer.this).invoke();
                            dialog.dismiss();
                        }
                    });
            // Covers dismissals that do not come from the buttons or the timer, such as
            // closeDialog or a cancel (the dialog is cancelable), so the countdown stops whenever
            // the dialog goes away.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    timer.cancel();
                }
            });
            // closeDialog and isShowing use only this stored reference. A second showDialog call
            // replaces it without dismissing the earlier dialog.
            this.dialog = dialog;
            Dialog shownDialog = this.dialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }
    }

    @Override
    public void closeDialog() {
        // Does nothing until showDialog has built a dialog.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        // Reports false until a dialog has been built.
        Dialog dialog = this.dialog;
        return dialog != null ? dialog.isShowing() : false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Delegates to the interface's default implementation.
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
