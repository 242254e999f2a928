package com.lorrerel.core.cache;

import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.view.customViews.closequantity.DialogAlert;
import com.lorrerel.view.customViews.closequantity.DialogAlertNotification;
import com.lorrerel.view.customViews.closequantity.DialogBanner;
import com.lorrerel.view.customViews.closequantity.DialogBiometricPassword;
import com.lorrerel.view.customViews.closequantity.DialogBrokerMessage;
import com.lorrerel.view.customViews.closequantity.DialogCalendar;
import com.lorrerel.view.customViews.closequantity.DialogChangeConnections;
import com.lorrerel.view.customViews.closequantity.DialogChoiceItem;
import com.lorrerel.view.customViews.closequantity.DialogCloseQty;
import com.lorrerel.view.customViews.closequantity.DialogConfirmation;
import com.lorrerel.view.customViews.closequantity.DialogConfirmationWithTimer;
import com.lorrerel.view.customViews.closequantity.DialogIconSelect;
import com.lorrerel.view.customViews.closequantity.DialogInputText;
import com.lorrerel.view.customViews.closequantity.DialogListSelect;
import com.lorrerel.view.customViews.closequantity.DialogMultipleChoice;
import com.lorrerel.view.customViews.closequantity.DialogPickColor;
import com.lorrerel.view.customViews.closequantity.DialogTime;
import com.lorrerel.view.customViews.closequantity.DialogTradePassword;
import com.lorrerel.view.customViews.closequantity.DialogWatchlist;
import com.lorrerel.view.customViews.closequantity.IDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u00c6\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\bH\u0002J\u0006\u0010\u000e\u001a\u00020\fJ\u0006\u0010\u000f\u001a\u00020\fJ\u001f\u0010\u0010\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010\u0015\u001a\u00020\f2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020\u0016\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010\u0017\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020\u0018\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010\u0019\u001a\u00020\f2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020\u001a\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010\u001b\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020\u001c\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010\u001d\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020\u001e\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010\u001f\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020 \u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J+\u0010!\u001a\u00020\b\"\u0004\b\0\u0010\"2\u001d\u0010\u0011\u001a\u0019\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\"0#\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010$\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020%\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010&\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020'\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010(\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020)\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010*\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020+\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010,\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020-\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010.\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020/\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J!\u00100\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u000201\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014H\u0007J+\u00102\u001a\u00020\b\"\u0004\b\0\u0010\"2\u001d\u0010\u0011\u001a\u0019\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\"03\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\"\u00104\u001a\u00020\f2\u0006\u00105\u001a\u0002062\b\b\u0002\u00107\u001a\u0002082\b\b\u0002\u00109\u001a\u00020:J\u0006\u0010;\u001a\u00020\bJ\u001f\u0010<\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020=\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010>\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020?\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u001f\u0010@\u001a\u00020\b2\u0017\u0010\u0011\u001a\u0013\u0012\u0004\u0012\u00020A\u0012\u0004\u0012\u00020\f0\u0012\u00a2\u0006\u0002\b\u0014J\u0006\u0010B\u001a\u00020\fJ\u0016\u0010\u0011\u001a\u00020\f2\u000e\u0010C\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0004J\u000e\u0010D\u001a\u00020\f2\u0006\u0010E\u001a\u00020FJ\f\u0010G\u001a\u00020\b*\u00020\bH\u0002R\u0016\u0010\u0003\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\t\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\b0\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\n\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\b0\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006H"}, d2 = {"Lcom/lorrerel/core/models/DialogManager;",
        "", "()V", "mContext", "Ljava/lang/ref/WeakReference;", "Landroid/content/Context;", "mDialogs", "",
        "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "mPrimaryDialog", "mProgressDialog",
        "checkPrimaryDialog", "", "dialog", "closeAll", "closePrimaryDialog", "createAlert", "init",
        "Lkotlin/Function1;", "Lcom/lorrerel/view/customViews/dialogs/DialogAlert;",
        "Lkotlin/ExtensionFunctionType;", "createAlertNotification",
        "Lcom/lorrerel/view/customViews/dialogs/DialogAlertNotification;", "createBanner",
        "Lcom/lorrerel/view/customViews/dialogs/DialogBanner;", "createBiometricPassword",
        "Lcom/lorrerel/view/customViews/dialogs/DialogBiometricPassword;", "createBrokerMessage",
        "Lcom/lorrerel/view/customViews/dialogs/DialogBrokerMessage;", "createCalendar",
        "Lcom/lorrerel/view/customViews/dialogs/DialogCalendar;", "createChangeConnections",
        "Lcom/lorrerel/view/customViews/dialogs/DialogChangeConnections;", "createChoiceItem", "T",
        "Lcom/lorrerel/view/customViews/dialogs/DialogChoiceItem;", "createCloseQty",
        "Lcom/lorrerel/view/customViews/dialogs/DialogCloseQty;", "createColorPicker",
        "Lcom/lorrerel/view/customViews/dialogs/DialogPickColor;", "createConfirmation",
        "Lcom/lorrerel/view/customViews/dialogs/DialogConfirmation;", "createConfirmationWithTimer",
        "Lcom/lorrerel/view/customViews/dialogs/DialogConfirmationWithTimer;", "createIconSelect",
        "Lcom/lorrerel/view/customViews/dialogs/DialogIconSelect;", "createInputText",
        "Lcom/lorrerel/view/customViews/dialogs/DialogInputText;", "createListSelect",
        "Lcom/lorrerel/view/customViews/dialogs/DialogListSelect;", "createMultipleChoiceItem",
        "Lcom/lorrerel/view/customViews/dialogs/DialogMultipleChoice;", "createNotification", "message", "",
        "backgroundResId", "", "isAutoClose", "", "createProgress", "createTime",
        "Lcom/lorrerel/view/customViews/dialogs/DialogTime;", "createTradePassword",
        "Lcom/lorrerel/view/customViews/dialogs/DialogTradePassword;", "createWatchlist",
        "Lcom/lorrerel/view/customViews/dialogs/DialogWatchlist;", "hideProgress", "context",
        "onConfigurationChanged", "newConfig", "Landroid/content/res/Configuration;", "show", "app_ColmexRelease"})
public final class DialogManager {
    public static final com.lorrerel.core.cache.DialogManager INSTANCE = new DialogManager();
    private static java.lang.ref.WeakReference<com.lorrerel.view.customViews.closequantity.IDialog> primaryDialog = new WeakReference<>(null);
    private static java.lang.ref.WeakReference<com.lorrerel.view.customViews.closequantity.IDialog> progressDialog = new WeakReference<>(null);
    private static java.lang.ref.WeakReference<android.content.Context> context = new WeakReference<>(null);
    private static java.util.List<com.lorrerel.view.customViews.closequantity.IDialog> dialogs = new ArrayList<>();
    
    private DialogManager() {
        super();
    }
    
    /**
     * Closes the primary dialog and forgets it.
     */
    public static final void closePrimaryDialog() {
        IDialog dialog = primaryDialog.get();
        if (dialog != null) {
            dialog.closeDialog();
        }
        primaryDialog.clear();
    }
    
    /**
     * Close all dialogs, dialog list (dialogs) will be cleared
     */
    public static final void closeAll() {
        // copied first so closing a dialog does not touch the list being iterated
        Collection<IDialog> showing = new ArrayList<>();
        for (IDialog dialog : dialogs) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        for (IDialog dialog : showing) {
            dialog.closeDialog();
        }
        dialogs.clear();
    }
    
    /**
     * Save new context and close all dialogs.
     */
    public static final void init(@org.jetbrains.annotations.NotNull()
    java.lang.ref.WeakReference<android.content.Context> context) {
        DialogManager.context = context;
        closeAll();
    }
    
    /**
     * Passes the new configuration to the primary dialog.
     */
    public static final void onConfigurationChanged(@org.jetbrains.annotations.NotNull()
    android.content.res.Configuration newConfig) {
        IDialog dialog = primaryDialog.get();
        if (dialog != null) {
            dialog.onConfigurationChanged(newConfig);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createAlert(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogAlert, kotlin.Unit> init) {
        return addDialog(new DialogAlert(init));
    }
    
    /**
     * Separate window, will be not replaced.
     */
    public static final void createAlertNotification(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogAlertNotification, kotlin.Unit> init) {
        new DialogAlertNotification(init).showDialog(context);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createBanner(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogBanner, kotlin.Unit> init) {
        DialogBanner dialog = new DialogBanner(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * Separate window, will be not replaced.
     */
    public static final void createBiometricPassword(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogBiometricPassword, kotlin.Unit> init) {
        new DialogBiometricPassword(init).showDialog(context);
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createBrokerMessage(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogBrokerMessage, kotlin.Unit> init) {
        return addDialog(new DialogBrokerMessage(init));
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createCalendar(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogCalendar, kotlin.Unit> init) {
        return addDialog(new DialogCalendar(init));
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createChangeConnections(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogChangeConnections, kotlin.Unit> init) {
        DialogChangeConnections dialog = new DialogChangeConnections(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final <T extends java.lang.Object>com.lorrerel.view.customViews.closequantity.IDialog createChoiceItem(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogChoiceItem<T>, kotlin.Unit> init) {
        DialogChoiceItem<T> dialog = new DialogChoiceItem<>(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final <T extends java.lang.Object>com.lorrerel.view.customViews.closequantity.IDialog createMultipleChoiceItem(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogMultipleChoice<T>, kotlin.Unit> init) {
        DialogMultipleChoice<T> dialog = new DialogMultipleChoice<>(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createWatchlist(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogWatchlist, kotlin.Unit> init) {
        DialogWatchlist dialog = new DialogWatchlist(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createCloseQty(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogCloseQty, kotlin.Unit> init) {
        DialogCloseQty dialog = new DialogCloseQty(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createInputText(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogInputText, kotlin.Unit> init) {
        DialogInputText dialog = new DialogInputText(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createConfirmation(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogConfirmation, kotlin.Unit> init) {
        DialogConfirmation dialog = new DialogConfirmation(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createConfirmationWithTimer(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogConfirmationWithTimer, kotlin.Unit> init) {
        return addDialog(new DialogConfirmationWithTimer(init));
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createIconSelect(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogIconSelect, kotlin.Unit> init) {
        DialogIconSelect dialog = new DialogIconSelect(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createTime(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogTime, kotlin.Unit> init) {
        return addDialog(new DialogTime(init));
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createColorPicker(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogPickColor, kotlin.Unit> init) {
        DialogPickColor dialog = new DialogPickColor(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createListSelect(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogListSelect, kotlin.Unit> init) {
        DialogListSelect dialog = new DialogListSelect(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * replace primary dialog
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.lorrerel.view.customViews.closequantity.IDialog createTradePassword(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.lorrerel.view.customViews.closequantity.DialogTradePassword, kotlin.Unit> init) {
        DialogTradePassword dialog = new DialogTradePassword(init);
        INSTANCE.checkPrimaryDialog(dialog);
        return addDialog(dialog);
    }
    
    /**
     * Adds the dialog to the list and shows it in the current context.
     */
    private static com.lorrerel.view.customViews.closequantity.IDialog addDialog(com.lorrerel.view.customViews.closequantity.IDialog dialog) {
        Collection<IDialog> showing = new ArrayList<>();
        for (IDialog item : dialogs) {
            if (item.isShowing()) {
                showing.add(item);
            }
        }
        ListUtils.replaceWith(dialogs, CollectionsKt.toMutableList(showing));
        dialogs.add(dialog);
        dialog.showDialog(context);
        return dialog;
    }
    
    /**
     * We expect only one primary dialog.
     */
    private static void checkPrimaryDialog(com.lorrerel.view.customViews.closequantity.IDialog dialog) {
        IDialog current = primaryDialog.get();
        if (current != null) {
            current.closeDialog();
        }
        primaryDialog = CommonKt.toWeakReference(dialog);
    }
}
