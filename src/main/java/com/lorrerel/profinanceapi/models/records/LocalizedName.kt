package com.lorrerel.profinanceapi.models.records

/** An instrument name in one language. */
class LocalizedName(val id: Int, val language: String, val name: String)  {
}
