package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.RiskPlanKey
import java.util.concurrent.ConcurrentHashMap

/** The trading limits of a risk plan, one entry per route, instrument, contract and product type. */
class RiskPlan {
    var id: Int = 0
    var name: String? = null
    var description: String? = null
    /** The plan's type, status and version as the server sends them; null when it sends none. */
    var type: Int? = null
    var status: Int? = null
    var version: Int? = null
    val entries = ConcurrentHashMap<RiskPlanKey, RiskPlanEntry>()
}
