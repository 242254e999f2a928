package com.lorrerel.utils

import java.util.concurrent.TimeUnit

/** The Kotlin form of ThreadUtilsKt.runDelayed: posts [action] to the main thread after [delay]. */
fun runDelayed(delay: Long, timeUnit: TimeUnit, action: () -> Unit) = ThreadUtilsKt.runDelayed(delay, timeUnit, action)
