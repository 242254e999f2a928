package com.lorrerel.core.processors

import com.lorrerel.colmex.R

/** The sections of the margin info, in the order the settings list them: the risk rows and the fees. */
enum class MarginInfoSection(val strResId: Int) {
    RISK(R.string.margin_section_risk),
    FEE(R.string.margin_section_fee);

    companion object {
        fun fromString(name: String): MarginInfoSection? = values().firstOrNull { it.name == name }
    }
}
