package com.lorrerel.core.processors

import com.lorrerel.colmex.R

/** The rows of the margin info's fee section: the order's total commission. */
enum class CommissionData(val strResId: Int) {
    FEE(R.string.ol_fee);

    companion object {
        fun fromString(name: String): CommissionData? = values().firstOrNull { it.name == name }
    }
}
