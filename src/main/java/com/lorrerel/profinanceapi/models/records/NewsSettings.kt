package com.lorrerel.profinanceapi.models.records

/** The session's news: [isEnabled] when the account may read the news feed. */
class NewsSettings(val isEnabled: Boolean)
