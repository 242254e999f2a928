package com.lorrerel.utils.enums

/** Which app the logged-in user gets: the trading screens or the portfolio manager. */
enum class AppType {
    TRADING_APP,
    PORTFOLIO_APP
}
