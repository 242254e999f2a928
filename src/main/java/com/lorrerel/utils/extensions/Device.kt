package com.lorrerel.utils.extensions

/*
 * Kotlin forms of CommonKt's device and main-thread helpers: Kotlin callers import them as top-level
 * functions, which the Java class can't give.
 */

/** Runs [tablet] on a tablet; true when the device is one. */
fun isTablet(tablet: () -> Unit = {}): Boolean = CommonKt.isTablet(tablet)

/** Runs [phone] on a phone; true when the device is one. */
fun isPhone(phone: () -> Unit = {}): Boolean = CommonKt.isPhone(phone)

/** True on a phone, whose screen shows one pane at a time. */
fun isPhoneScreen(): Boolean = isPhone()

/** Queues [ui] on the main looper. */
fun ui(ui: () -> Unit) = CommonKt.ui(ui)
