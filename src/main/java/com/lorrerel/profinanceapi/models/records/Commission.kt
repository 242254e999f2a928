package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.utils.collections.IntKeyedArray

/** A commission the server would charge for an order: the sums by method ordinal, and the total. */
class Commission(val commissionMethod: IntKeyedArray<Double>, val totalCommission: Double)
