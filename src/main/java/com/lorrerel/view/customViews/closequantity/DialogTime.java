package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata(mv = {1, 1, 15}, d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B \b\u0016\u0012\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005\u00a2\u0006\u0002\u0010\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0016\u001a\u00020\u0004H\u0016J\b\u0010\u0017\u001a\u00020\u0015H\u0016J!\u0010\f\u001a\u00020\u00002\u0019\u0010\u0002\u001a\u0015\u0012\u0004\u0012\u00020\u0001\u0012\u0006\u0012\u0004\u0018\u00010\r0\u0003\u00a2\u0006\u0002\b\u0005J\u0014\u0010\u000e\u001a\u00020\u00002\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u000fJ\u001f\u0010\u0014\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00150\u0003\u00a2\u0006\u0002\b\u0005J\u0018\u0010\u0018\u001a\u00020\u00042\u000e\u0010\u0019\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u001b0\u001aH\u0016J)\u0010\u001c\u001a\u00020\u00002!\u0010\u0002\u001a\u001d\u0012\u0013\u0012\u00110\r\u00a2\u0006\f\b\u0011\u0012\b\b\u0012\u0012\u0004\b\b(\u0013\u0012\u0004\u0012\u00020\u00040\u0003R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00040\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R)\u0010\u0010\u001a\u001d\u0012\u0013\u0012\u00110\r\u00a2\u0006\f\b\u0011\u0012\b\b\u0012\u0012\u0004\b\b(\u0013\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d"}, d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogTime;", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "dialog", "Landroid/app/Dialog;", "mDialogListener", "Landroid/app/TimePickerDialog$OnTimeSetListener;", "nowTime", "Ljava/util/Date;", "onCancel", "Lkotlin/Function0;", "onSelectTime", "Lkotlin/ParameterName;", "name", "e", "saveDate", "", "closeDialog", "isShowing", "showDialog", "weakContext", "Ljava/lang/ref/WeakReference;", "Landroid/content/Context;", "timeSelectListener", "app_ColmexRelease"})
public final class DialogTime implements IDialog {
    private Date nowTime;
    private boolean saveDate;
    private Function1<? super Date, Unit> onSelectTime = DialogTimeSelectDefault.INSTANCE;
    private Function0<Unit> onCancel = DialogTimeCancelDefault.INSTANCE;
    private Dialog dialog;
    private final TimePickerDialog.OnTimeSetListener mDialogListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // the date part is taken from nowTime only when saveDate is set
            Calendar savedCalendar = null;
            if (nowTime != null && saveDate) {
                savedCalendar = Calendar.getInstance();
                savedCalendar.setTime(nowTime);
            }
            Calendar pickDate = Calendar.getInstance();
            pickDate.set(Calendar.YEAR, savedCalendar != null ? savedCalendar.get(Calendar.YEAR) : 0);
            pickDate.set(Calendar.MONTH, savedCalendar != null ? savedCalendar.get(Calendar.MONTH) : 0);
            pickDate.set(Calendar.DAY_OF_MONTH, savedCalendar != null ? savedCalendar.get(Calendar.DAY_OF_MONTH) : 0);
            pickDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            pickDate.set(Calendar.MINUTE, minute);
            pickDate.set(Calendar.SECOND, 0);
            pickDate.set(Calendar.MILLISECOND, 0);
            onSelectTime.invoke(pickDate.getTime());
        }
    };

    private DialogTime() {
    }

    public DialogTime(Function1<? super DialogTime, Unit> init) {
        this();
        init.invoke(this);
    }

    public final DialogTime saveDate(Function1<? super IDialog, Boolean> init) {
        saveDate = init.invoke(this);
        return this;
    }

    public final DialogTime nowTime(Function1<? super IDialog, ? extends Date> init) {
        nowTime = init.invoke(this);
        return this;
    }

    public final DialogTime onSelectTime(Function1<? super Date, Unit> init) {
        onSelectTime = init;
        return this;
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        Calendar date = Calendar.getInstance();
        if (nowTime != null) {
            date.setTime(nowTime);
        }
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, R.style.TimeDialogTheme, mDialogListener,
                hour, minute, DateFormat.is24HourFormat(context));
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                DialogTime.this.onCancel.invoke();
            }
        });
        dialog = timePickerDialog;
        dialog.show();
    }
}
