package com.lorrerel.core.test.chart

import com.google.gson.annotations.SerializedName

/** One line of an option chart as its test object reports it: its points as shown and its title. */
class OptionChartLine(
    @SerializedName("points") val points: List<MoreView>,
    @SerializedName("name") val name: String
)
