/*
 * Callback given a failure text; it opens an alert titled with the screen file error string and
 * shows that text as the message.
 */
package com.lorrerel.view.main.ideasdetails;

import com.lorrerel.colmex.R;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The trading idea's screen file could not be downloaded: an alert names the failure. */
final class ScreenError implements Function1<String, Unit> {
    /**
     * No state is kept, so one shared instance serves every failure.
     */
    static final ScreenError INSTANCE = new ScreenError();

    @Override
    public Unit invoke(String failure) {
        DialogManager.INSTANCE.createAlert(dialog -> {
            dialog.setTitle(it -> StringManager.INSTANCE.getString(R.string.trading_ideas_screen_error));
            dialog.setMessage(it -> failure);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
