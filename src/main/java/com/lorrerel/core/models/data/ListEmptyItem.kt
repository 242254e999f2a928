package com.lorrerel.core.models.data

/** A list row without data that keeps its place (e.g. the empty side of a book level); [text] shows in it. */
data class ListEmptyItem(val text: String)
