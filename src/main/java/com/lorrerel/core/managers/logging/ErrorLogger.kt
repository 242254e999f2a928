package com.lorrerel.core.managers.logging

import android.util.Log
import com.lorrerel.MainApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logs to logcat and, while started, keeps the entries in memory; flush appends them to the
 * app's error log file. The main screen starts it on resume and pauses it on pause.
 */
object ErrorLogger {
    const val FILE_NAME = "error_log.txt"
    private val entries = mutableListOf<String>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    @Volatile
    private var recording = false

    @JvmStatic
    fun start() { recording = true }

    @JvmStatic
    fun pause() { recording = false }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
        record("D", tag, message)
    }

    @JvmStatic
    fun log(message: String, throwable: Throwable) {
        Log.e("ErrorLogger", message, throwable)
        record("E", message, Log.getStackTraceString(throwable))
    }

    /** Appends the kept entries to the log file under the app's files folder and forgets them. */
    @JvmStatic
    fun flush() {
        val lines = synchronized(entries) { entries.toList().also { entries.clear() } }
        if (lines.isEmpty()) return
        try {
            File(MainApp.context.filesDir, FILE_NAME).appendText(lines.joinToString("\n", postfix = "\n"))
        } catch (e: Exception) {
            Log.e("ErrorLogger", "flush", e)
        }
    }

    private fun record(level: String, tag: String, message: String) {
        if (!recording) return
        synchronized(entries) { entries.add("${dateFormat.format(Date())} $level/$tag: $message") }
    }
}
