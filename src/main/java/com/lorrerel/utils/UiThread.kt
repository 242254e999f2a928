@file:JvmName("UiThreadKt")

package com.lorrerel.utils

/** The Kotlin form of ThreadUtilsKt.runOnUiThread: runs inline on the UI thread, else posts to it. */
fun runOnUiThread(action: () -> Unit) = ThreadUtilsKt.runOnUiThread(action)
