package com.lorrerel.profinanceapi.managers.logger;

import com.lorrerel.profinanceapi.managers.Manager;

/** Where the library writes what went wrong. */
public interface ILoggerManager extends Manager {
    void log(String tag, Throwable error);

    void error(String tag, String message);
}
