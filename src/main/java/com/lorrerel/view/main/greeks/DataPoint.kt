package com.lorrerel.view.main.greeks

/**
 * One point of a computed option curve: x is the underlier price, y the value at that price.
 */
data class DataPoint(val x: Double, val y: Double)
