package com.lorrerel.profinanceapi.boxes

import com.lorrerel.profinanceapi.group.MarkupEntry

/** The markups of the session's plans, as the plans box keeps them: per plan id, each instrument plan's entry (-1 holds the plan's default). */
class PlanStore(private val plans: PlansBox) {

    /** The entry the plan sets for the instrument plan, else the plan's default; null when the plan is unknown. */
    fun getCrossRateEntry(planId: Int, instrumentPlanId: Int): MarkupEntry? =
        plans.getMarkupEntryGroup(planId.toLong(), instrumentPlanId)
}
