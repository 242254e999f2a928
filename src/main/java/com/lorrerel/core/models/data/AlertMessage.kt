package com.lorrerel.core.models.data

/** The detail pane's message when a list has nothing to show (the orders screen's empty list). */
class AlertMessage
