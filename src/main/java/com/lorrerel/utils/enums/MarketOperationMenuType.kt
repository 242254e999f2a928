package com.lorrerel.utils.enums

/** Which market operation menu a screen has open beside it: none, or the order entry. */
enum class MarketOperationMenuType {
    NONE,
    OE
}
