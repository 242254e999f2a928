package com.lorrerel.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.view.customViews.closequantity.DialogAlert;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A list button that refuses its action while errors are set: it is shown dimmed, and a press shows the
 * errors in an alert instead of calling its click listener.
 */
public class CustomAlertButton extends AppCompatButton {
    private final List<String> errors = new ArrayList<>();
    private String info;
    private OnClickListener clickListener;

    public CustomAlertButton(Context context) {
        this(context, null);
    }

    public CustomAlertButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onPress(view);
            }
        });
    }

    /** The errors that forbid the action; info, if any, is added below them in the alert. */
    public void setErrors(List<String> errors, String info) {
        this.errors.clear();
        if (errors != null) {
            this.errors.addAll(errors);
        }
        this.info = info;
        setAlpha(this.errors.isEmpty() ? 1f : 0.5f);
    }

    public void setIconResId(int iconResId) {
        setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    private void onPress(View view) {
        if (errors.isEmpty()) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            return;
        }
        final StringBuilder message = new StringBuilder();
        for (String error : errors) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(error);
        }
        if (info != null && info.length() > 0) {
            message.append("\n\n").append(info);
        }
        DialogManager.INSTANCE.createAlert((DialogAlert dialog) -> {
            dialog.setMessage(it -> message.toString());
            return Unit.INSTANCE;
        });
    }
}
