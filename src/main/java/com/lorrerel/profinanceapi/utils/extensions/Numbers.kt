package com.lorrerel.profinanceapi.utils.extensions

import com.lorrerel.profinanceapi.utils.DoubleUtils
import com.lorrerel.profinanceapi.utils.MathUtils
import java.math.BigDecimal
import java.math.RoundingMode

/** A finite number; NaN marks a value not received yet. */
fun Double.isValid(): Boolean = DoubleUtils.isValid(this)

fun Double.isNotZero(): Boolean = !MathUtils.isZero(this)

/** value rounded half up to the given number of fraction digits. */
fun roundToDigits(value: Double, digits: Int): Double =
    if (!value.isValid()) value else BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toDouble()

/** The largest multiple of step not above this value. */
fun BigDecimal.floorToMultiple(step: BigDecimal): BigDecimal = DoubleUtils.floorToMultiple(this, step)
