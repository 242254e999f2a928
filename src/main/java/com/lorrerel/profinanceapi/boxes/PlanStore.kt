package com.lorrerel.profinanceapi.boxes

import com.lorrerel.profinanceapi.group.MarkupEntry
import java.util.concurrent.ConcurrentHashMap

/** The markups of the session's spread plans: per plan id, each instrument plan's entry (-1 holds the plan's default). */
class PlanStore {
    val markupEntries = ConcurrentHashMap<Int, ConcurrentHashMap<Int, MarkupEntry>>()

    /** The entry the plan sets for the instrument plan, else the plan's default; null when the plan is unknown. */
    fun getCrossRateEntry(planId: Int, instrumentPlanId: Int): MarkupEntry? =
        markupEntries[planId]?.let { it[instrumentPlanId] ?: it[-1] }
}
