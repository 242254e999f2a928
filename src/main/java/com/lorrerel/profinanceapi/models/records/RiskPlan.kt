package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.RiskPlanKey
import java.util.concurrent.ConcurrentHashMap

/** The trading limits of a risk plan, one entry per route, instrument, contract and product type. */
class RiskPlan {
    var id: Int = 0
    var name: String? = null
    var status: Int = 0
    val entries = ConcurrentHashMap<RiskPlanKey, RiskPlanEntry>()
}
