package com.lorrerel.core.test.chart

import com.google.gson.annotations.SerializedName

/** One point of a linear chart as its test object reports it: time, value and the values of its parts. */
class Dots(
    @SerializedName("time") val time: Long,
    @SerializedName("value") val value: Double,
    @SerializedName("subValues") val subValues: List<Double>
)
