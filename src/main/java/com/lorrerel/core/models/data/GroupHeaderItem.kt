package com.lorrerel.core.models.data

/** The title row of a section in a list of key items; [id] names the section. */
class GroupHeaderItem(val title: String, val id: Int)
