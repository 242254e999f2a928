package com.lorrerel.core.models.data

import android.text.SpannableString

/**
 * A title/value row whose value carries its own spans (e.g. a coloured arrow), and the view ids
 * the title and value views take.
 */
data class SpannableKeyItem(
    val key: String,
    val value: SpannableString,
    val keyId: Int,
    val valueId: Int
)
