package com.lorrerel.utils.enums

/**
 * The row kinds of the app's delegate-pattern lists; [key] is the view type a list adapter
 * registers its delegate adapter under and returns from getItemViewType.
 */
enum class ViewType(val key: Int) {
    STATIC_MENU(1),
    EXTERNAL_LINK_MENU(2),
    LIST_EMPTY(3),
    MARKET_DEPTH_ASK(4),
    MARKET_DEPTH_BID(5),
    ORDER_WORKING(6),
    ORDER_FILLED(7),
    ORDER_BOOK(8),
    ASSET_OPEN(9),
    LOOKUP_MULTI(10),
    LOOKUP_SINGLE(11),
    CHART_SIDE_MENU(12)
}
