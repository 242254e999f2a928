package com.lorrerel.utils.extensions

/** A copy of the text (the lookup's comparator keeps the search text it was made with). */
fun String.clone(): String = String(toCharArray())
