package com.lorrerel.profinanceapi.models.records

/** A name (and description) of an instrument, instrument type or server in one language. */
class LocalizedName(val language: String, val name: String?, val description: String?) {
    /** The language is the key the localized names are kept under. */
    val id: String
        get() = language
}
