package com.lorrerel.core.models.data

/** The positions screen has no position left to show in the detail pane. */
class EmptyPositionsState
