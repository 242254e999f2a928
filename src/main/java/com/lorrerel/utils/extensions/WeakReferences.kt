package com.lorrerel.utils.extensions

import java.lang.ref.WeakReference

/** A weak reference to this object, for callbacks that must not keep it alive. */
fun <T> T.asWeakReference(): WeakReference<T> = WeakReference(this)
