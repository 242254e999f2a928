package com.lorrerel.core.managers.strings.holders;

import android.content.Context;
import android.content.res.Resources;

/** Takes the strings from the app's resources; an id the resources lack gives null. */
public final class ContextStringHolder implements IStringHolder {
    private final Context context;

    public ContextStringHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public String getString(int id) {
        try {
            return context.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
