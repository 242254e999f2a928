package com.lorrerel.profinanceapi.models.records

/** Key of one search among instruments not fixed in the user's lists: the text and filters asked. */
data class UnfixKey(val searchText: String, val instrumentTypes: Set<Int>, val exchanges: Set<String>)
