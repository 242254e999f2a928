package com.lorrerel.utils.enums

import com.lorrerel.colmex.R

/** The term of the technical analysis ideas the user follows, with its shown name. */
enum class ETATerm(val resId: Int) {
    SHORT(R.string.ta_term_short),
    MEDIUM(R.string.ta_term_medium),
    LONG(R.string.ta_term_long)
}
