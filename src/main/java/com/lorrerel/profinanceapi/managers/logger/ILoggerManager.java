package com.lorrerel.profinanceapi.managers.logger;

import com.lorrerel.profinanceapi.managers.Manager;

/** Where the library writes what went wrong. */
public interface ILoggerManager extends Manager {
    void log(String tag, Throwable error);

    void error(String tag, String message);

    default void error(String tag, Throwable error) {
        log(tag, error);
    }

    default void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** The server accepted the user's new password. */
    default void onPasswordChanged() {
        android.util.Log.i("Password", "The password was changed");
    }
}
