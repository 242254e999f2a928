package com.lorrerel.core.test.chart

import com.google.gson.annotations.SerializedName

/** One point of an option chart line as its scales' formatters show it: the x and the y text. */
class MoreView(
    @SerializedName("x") val x: String,
    @SerializedName("y") val y: String
)
