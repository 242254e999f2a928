package com.lorrerel.core.models.data

/**
 * One row of the market depth: a level 2 quote's price [text] on its [side] (the quote's side byte),
 * its [size] as a number and as shown ([sizeVariant]), the largest size on screen ([maxSize], the
 * row's bar is [size] of it), and, for the trader's own order at that price, its [orderText] and
 * [orderId]. Rows without a value are not [clickable].
 */
class MarketDepthItem {
    var text: String? = null
    var side: Byte = 0
    var size: Double = 0.0
    var sizeVariant: String? = null
    var maxSize: Double = 0.0
    var clickable: Boolean = false
    var price: Double = 0.0
    var own: Boolean = false
    var orderText: String? = null
    var orderId: Long = 0L
}
