package com.lorrerel.profinanceapi.utils.numbers

import com.lorrerel.profinanceapi.utils.DoubleUtils
import java.math.BigDecimal

fun Double.isValid(): Boolean = DoubleUtils.isValid(this)

/** The exact decimal of this double, or null for NaN and infinities. */
fun Double.toBigDecimalSafe(): BigDecimal? = DoubleUtils.toBigDecimal(this)

/** This divided by divisor; dividing by zero gives zero. */
fun BigDecimal.divideSafe(divisor: BigDecimal): BigDecimal = DoubleUtils.divide(this, divisor)
