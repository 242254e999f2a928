package com.lorrerel.core.models.data

/** A banner of the main screen: its text, its background, and whether it hides by itself. */
class NotificationMessage(val text: String, val backgroundRes: Int, val autoHide: Boolean)
