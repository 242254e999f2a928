package com.lorrerel.core.models.data

/** The title and the hint of the second-factor dialog the sign-in screen shows. */
class VerificationFields {
    var title: String = ""
    var description: String = ""
}
