package com.lorrerel.profinanceapi.managers.logger;

import android.util.Log;

/** Writes to the Android log; used until the app hands ServerApi its own logger. */
public final class DefaultLoggerManager implements ILoggerManager {
    @Override
    public void log(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
