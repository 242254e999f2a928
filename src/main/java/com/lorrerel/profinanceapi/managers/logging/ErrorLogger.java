package com.lorrerel.profinanceapi.managers.logging;

/** Takes the errors the library's background tasks catch (the event manager logs them). */
public interface ErrorLogger {
    void log(String tag, Throwable error);
}
