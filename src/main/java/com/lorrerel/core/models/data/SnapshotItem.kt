package com.lorrerel.core.models.data

/** One cell of the snapshot dialog: the field's text and its text colour. */
data class SnapshotItem(val text: String, val color: Int)
