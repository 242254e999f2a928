/*
 * Shows a broker text message in a dialog whose body is a web view. The caller sets it up through
 * the init constructor and the fluent set* methods. Some of these store a listener; the others run
 * the given function at once and keep its result. showDialog then builds the dialog from the
 * stored message, title and welcome flag, sizes it, loads the page from buildHtml and plays a
 * sound before showing it. The message must be set before showDialog, or nothing is shown.
 * Cancelling the dialog, including through closeDialog, runs the cancel listener.
 */
package com.lorrerel.view.customViews.closequantity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.managers.sound.SoundManager;
import com.lorrerel.profinanceapi.events2.ESoundEvent;
import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;
import com.lorrerel.view.customViews.LocaleSafeWebView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogBrokerMessage implements IDialog {
    public static final Companion companion = new Companion(null);
    private Dialog dialog;
    private String title = "";
    /**
     * Controls whether the cancel-button group is shown; it stays true unless setWelcome returns
     * false.
     */
    private boolean isWelcome = true;
    /**
     * Each listener starts as a shared default instance, so a listener invoked before its setter
     * runs is never null.
     */
    private Function0<Unit> okListener = NoOpOkAction.INSTANCE;
    private Function1<? super String, Unit> onAnswerListener = DefaultAnswerListener.INSTANCE;
    private Function0<Unit> cancelListener = NoOpCancelAction.INSTANCE;
    /**
     * Null until setMessage runs; while it is null, showDialog returns without building anything.
     */
    private PFixTextMessage message;

    public static final Function1 getOnAnswerListener(DialogBrokerMessage brokerDialog) {
        return brokerDialog.onAnswerListener;
    }

    public static final Function0 getOkListener(DialogBrokerMessage brokerDialog) {
        return brokerDialog.okListener;
    }

    /**
     * The cancel listener created in showDialog reads the function through this accessor when the
     * dialog is cancelled, so a setCancelListener call made after showDialog still takes effect.
     */
    public static final Function0 getCancelListener(DialogBrokerMessage brokerDialog) {
        return brokerDialog.cancelListener;
    }

    private final String buildHtml(PFixTextMessage message2) {
        // The XML declaration is put in front of both the supplied HTML and the generated page,
        // and its encoding name comes from a string resource.
        String str = "<?xml version=\"1.0\" encoding=\"" + StringManager.instance.getString(R.string.browserEncoding) + "\" ?>";
        String html = message2.getHtml();
        CharSequence charSequence = html;
        // Without ready-made HTML the plain text is wrapped into a minimal page
        if (charSequence == null || charSequence.length() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("<html><head> <meta name=\"viewport\" content='width=device-width, initial-scale=1.0,text/html,charset=utf-8' ></head><body style='color:#ffffff'>");
            String text = message2.getText();
            // Null text gives an empty body. Other text is HTML-escaped, e.g. a<b becomes a&lt;b,
            // so it shows as typed rather than being read as markup.
            sb.append(text == null ? "" : TextUtils.htmlEncode(text));
            sb.append("</body></html>");
            html = sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str);
        sb2.append(html);
        return sb2.toString();
    }

    /**
     * On layouts where R.bool.landscape is true, the window gets a fixed width and full height.
     * Otherwise it fills the screen in both directions. The value -1 is MATCH_PARENT.
     */
    private final void setDialogSize(Dialog dialog) {
        Context context = dialog.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        if (context.getResources().getBoolean(R.bool.landscape)) {
            Window window = dialog.getWindow();
            if (window != null) {
                Context context2 = dialog.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                window.setLayout(context2.getResources().getDimensionPixelSize(R.dimen.dialog_tablet_width), -1);
                return;
            }
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void setWebViewContent(Dialog dialog, PFixTextMessage pFixTextMessage) {
        LocaleSafeWebView localeSafeWebView = (LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView, "dialog.webMessage");
        WebSettings settings = localeSafeWebView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "dialog.webMessage.settings");
        settings.setJavaScriptEnabled(true);
        ((LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage)).setInitialScale(1);
        LocaleSafeWebView localeSafeWebView2 = (LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView2, "dialog.webMessage");
        WebSettings settings2 = localeSafeWebView2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "dialog.webMessage.settings");
        settings2.setUseWideViewPort(true);
        LocaleSafeWebView localeSafeWebView3 = (LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView3, "dialog.webMessage");
        WebSettings settings3 = localeSafeWebView3.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings3, "dialog.webMessage.settings");
        settings3.setLoadWithOverviewMode(true);
        ((LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage)).loadUrl("about:blank");
        ((LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage)).stopLoading();
        ((LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage)).clearCache(true);
        ((LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage)).setBackgroundColor(0);
        ((LocaleSafeWebView) dialog.findViewById(ViewIds.webMessage)).loadDataWithBaseURL("file:///android_asset/", buildHtml(pFixTextMessage), "text/html", "UTF-8", null);
    }

    /**
     * Uses cancel rather than dismiss, so the cancel listener fires; does nothing before the first
     * successful showDialog.
     */
    @Override
    public void closeDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * False before the first successful showDialog, since no dialog is stored until then.
     */
    @Override
    public boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkParameterIsNotNull(configuration, "newConfig");
        IDialog.DefaultImpls.onConfigurationChanged(this, configuration);
    }

    @Override
    public void showDialog(WeakReference<Context> weakReference) {
        Intrinsics.checkParameterIsNotNull(weakReference, "weakContext");
        Context context = weakReference.get();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "weakContext.get() ?: return");
            PFixTextMessage pFixTextMessage = this.message;
            if (pFixTextMessage != null) {
                Dialog dialog = new Dialog(context, R.style.BrokerDialog);
                dialog.setContentView(R.layout.dialog_broker_message);
                // Together with setCancelable(false), neither an outside touch nor back closes the
                // dialog. Only the buttons or a programmatic cancel such as closeDialog end it.
                dialog.setCanceledOnTouchOutside(false);
                setDialogSize(dialog);
                dialog.setCancelable(false);
                TextView textView = (TextView) dialog.findViewById(ViewIds.txtTitle);
                Intrinsics.checkExpressionValueIsNotNull(textView, "this.txtTitle");
                textView.setText(this.title);
                Group group = (Group) dialog.findViewById(ViewIds.groupCancelButton);
                Intrinsics.checkExpressionValueIsNotNull(group, "this.groupCancelButton");
                // 0 is VISIBLE and 8 is GONE, so a non-welcome message hides the cancel group and
                // leaves no space for it.
                group.setVisibility(this.isWelcome ? 0 : 8);
                setWebViewContent(dialog, pFixTextMessage);
                ((Button) dialog.findViewById(ViewIds.btnOk)).setOnClickListener(new OkClickListener(dialog, this, pFixTextMessage));
                ((Button) dialog.findViewById(ViewIds.btnCancel)).setOnClickListener(new CancelClickListener(dialog, this, pFixTextMessage));
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialogInterface) {
                        DialogBrokerMessage.getCancelListener(DialogBrokerMessage.this).invoke();
                    }
                });
                // Stored before show so that closeDialog and isShowing reach it. A second
                // showDialog replaces this reference with the new dialog.
                this.dialog = dialog;
                // The confirmation sound plays just before the dialog appears, once per showDialog
                // that gets this far.
                SoundManager.INSTANCE.playSound(ESoundEvent.CONFIRMATION_ALERT);
                Dialog dialog3 = this.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                }
            }
        }
    }

    public final DialogBrokerMessage setCancelListener(Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "init");
        this.cancelListener = function0;
        return this;
    }

    /**
     * The function receives this dialog and runs at once; only its result is kept, so later
     * changes behind the function are not seen. A null result leaves showDialog with nothing to
     * show.
     */
    public final DialogBrokerMessage setMessage(Function1<? super IDialog, PFixTextMessage> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "init");
        this.message = function1.invoke(this);
        return this;
    }

    /**
     * Stores the function itself; it runs only when the listeners built in showDialog invoke it.
     */
    public final DialogBrokerMessage setOkListener(Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "init");
        this.okListener = function0;
        return this;
    }

    public final DialogBrokerMessage setOnAnswerListener(Function1<? super String, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "init");
        this.onAnswerListener = function1;
        return this;
    }

    /**
     * Runs immediately; the returned text goes into the title view the next time showDialog builds
     * the dialog.
     */
    public final DialogBrokerMessage setTitle(Function1<? super IDialog, String> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "init");
        this.title = function1.invoke(this);
        return this;
    }

    /**
     * The Boolean result is unboxed at once, so a null result throws here rather than at
     * showDialog.
     */
    public final DialogBrokerMessage setWelcome(Function1<? super IDialog, Boolean> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "init");
        this.isWelcome = function1.invoke(this).booleanValue();
        return this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private DialogBrokerMessage() {
    }

    /**
     * init runs after the field defaults are assigned, so set* calls inside it override them. For
     * example, the empty title becomes whatever setTitle returns.
     */
    public DialogBrokerMessage(Function1<? super DialogBrokerMessage, Unit> function1) {
        this();
        Intrinsics.checkParameterIsNotNull(function1, "init");
        function1.invoke(this);
    }
}
