/*
 * Callback given a failure text; it opens an alert titled with the attachment error string and
 * shows that text as the message.
 */
package com.lorrerel.view.main.ideasdetails;

import com.lorrerel.colmex.R;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The trading idea's attachment file could not be downloaded: an alert names the failure. */
final class AttachmentError implements Function1<String, Unit> {
    /**
     * Holds no state, so one shared instance serves every failure.
     */
    static final AttachmentError INSTANCE = new AttachmentError();

    @Override
    public Unit invoke(String failure) {
        DialogManager.INSTANCE.createAlert(dialog -> {
            dialog.setTitle(it -> StringManager.INSTANCE.getString(R.string.trading_ideas_attachment_error));
            dialog.setMessage(it -> failure);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
