package com.lorrerel.core.test.chart

import com.google.gson.annotations.SerializedName

/** An order or position drawn on the pro chart: its id, price as shown and the tool's label. */
class VisibleMarketOperation(
    @SerializedName("id") val id: Long,
    @SerializedName("price") val price: String,
    @SerializedName("label") val label: String?
)
