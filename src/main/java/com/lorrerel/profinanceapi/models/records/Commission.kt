package com.lorrerel.profinanceapi.models.records

/** A commission the server would charge for an order, by the method it is worked out with. */
class Commission(val commissionMethod: Int, val totalCommission: Double)
