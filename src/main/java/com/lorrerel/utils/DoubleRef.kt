package com.lorrerel.utils

/** A double that a callee fills in for its caller (e.g. the min and max a renderer finds). */
class DoubleRef(var value: Double) {
    fun get(): Double = value

    fun set(newValue: Double) {
        value = newValue
    }
}
