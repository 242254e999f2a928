@file:JvmName("StringExtensions")

package com.lorrerel.profinanceapi.utils.extensions

/** True for a text with at least one character. */
fun isNotEmpty(text: CharSequence?): Boolean = text != null && text.length > 0
