/*
 * Holds shared constants in a singleton object, such as BigDecimal minus one.
 */
package com.lorrerel.profinanceapi.utils

import java.math.BigDecimal

/** Shared constant values. */
object Consts {
    val NEGATIVE_ONE: BigDecimal = BigDecimal.ONE.negate()
}
