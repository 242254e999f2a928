package com.lorrerel.utils.extensions

import java.lang.ref.WeakReference

/** A weak reference to this object, for callbacks that must not keep it alive. */
fun <T> T.asWeakReference(): WeakReference<T> = WeakReference(this)

/** The Kotlin form of CommonKt.weak, as the presenters call it on their views and contexts. */
fun <T> T.weak(): WeakReference<T> = CommonKt.weak(this)

/** The same as a plain call, weak(value). */
@JvmName("weakOf")
fun <T> weak(value: T): WeakReference<T> = CommonKt.weak(value)
