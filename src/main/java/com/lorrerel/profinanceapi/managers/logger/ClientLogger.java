package com.lorrerel.profinanceapi.managers.logger;

import android.util.Log;

/**
 * Records what the user changed in the app (settings switched on or off) as log entries of a
 * level ("info", "warn", "error"), each with the time it happened.
 */
public final class ClientLogger {
    private static final String TAG = "ClientLog";

    /** Writes each message as an entry of the level, stamped with the time (epoch milliseconds). */
    public void send(String level, String[] messages, long time) {
        int priority = "error".equals(level) ? Log.ERROR : "warn".equals(level) ? Log.WARN : Log.INFO;
        for (String message : messages) {
            Log.println(priority, TAG, time + " " + message);
        }
    }
}
