package com.lorrerel.profinanceapi.models.commission

/** The commissions of an instrument in a commission plan: the plan entry's description, or its modules per commission type. */
class CommissionInfo(val description: String?, val modules: Collection<CommissionModule>)
