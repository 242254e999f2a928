package com.lorrerel.core.test.chart

import com.google.gson.annotations.SerializedName

/** An indicator on the pro chart: its short name and each line's values over the shown bars. */
class VisibleIndicator(
    @SerializedName("name") val name: String,
    @SerializedName("data") val data: List<List<String>>
)
