package com.lorrerel.profinanceapi.models.messages

/** A notice for the user carried by a NOTIFICATION SessionEvent: the main screen shows [text] in a dialog. */
class NotificationHolder(val title: String, val text: String)
