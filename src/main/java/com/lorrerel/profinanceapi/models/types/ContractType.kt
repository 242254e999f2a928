package com.lorrerel.profinanceapi.models.types

/** Which contract of a continuous series a chart bar comes from; NONE for a plain symbol. */
enum class ContractType(val isMainType: Boolean) {
    NONE(false)
}
