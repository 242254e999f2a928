package com.lorrerel.utils

import android.os.Handler
import android.os.Looper

/** The app's main (UI) thread and a handler that posts to it. */
object MainThreadHolder {
    val thread: Thread get() = Looper.getMainLooper().thread
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
