package com.lorrerel.core.models.data

/** A value a callee may replace for its caller (e.g. a tap point moved onto a bar, a selection). */
class Single<T>(var value: T)
