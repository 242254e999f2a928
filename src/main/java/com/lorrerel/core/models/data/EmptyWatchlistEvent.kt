package com.lorrerel.core.models.data

/** The watchlist has no symbol: the screen and the chart beside it show their empty state. */
class EmptyWatchlistEvent
