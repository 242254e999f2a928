package com.lorrerel.core.models.data

/** A value handed to a calculation that may put another in its place (the caller reads it back). */
class ValueWrapper<T>(var value: T)
