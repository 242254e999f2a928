package com.lorrerel.profinanceapi.models.events

/** The asset types or an account's asset balances changed. */
class AssetsChangedEvent
