package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.pfix.group.CustodialGroupBean

/** A custodial plan as the plans box keeps it: its fee groups by instrument and by instrument type, and the default group. */
class CrossRateEntry {
    var id: Long = 0
    var name: String? = null
    var defaultGroup: CustodialGroupBean? = null
    val instrumentGroups = HashMap<Int, CustodialGroupBean>()
    val instrumentTypeGroups = HashMap<Int, CustodialGroupBean>()
}
