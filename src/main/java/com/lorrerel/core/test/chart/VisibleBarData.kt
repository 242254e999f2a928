package com.lorrerel.core.test.chart

import com.google.gson.annotations.SerializedName

/** One bar of the pro chart as its test object reports it: time, prices as shown and volume. */
class VisibleBarData(
    @SerializedName("time") val time: Long,
    @SerializedName("open") val open: String,
    @SerializedName("close") val close: String,
    @SerializedName("high") val high: String,
    @SerializedName("low") val low: String,
    @SerializedName("volume") val volume: String
)
