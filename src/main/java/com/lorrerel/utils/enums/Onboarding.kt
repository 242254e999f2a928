package com.lorrerel.utils.enums

/** A page of the help screen's onboarding: the picture it shows. */
interface Onboarding {
    val imgResId: Int
}
