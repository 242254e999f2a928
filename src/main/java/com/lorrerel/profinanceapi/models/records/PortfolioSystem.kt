package com.lorrerel.profinanceapi.models.records

/** A trading system investors can follow, run by a manager. */
class PortfolioSystem {
    var id: Int = 0
    var name: String? = null
    var managerLogin: String? = null
}
