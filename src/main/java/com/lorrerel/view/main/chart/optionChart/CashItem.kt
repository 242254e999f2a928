package com.lorrerel.view.main.chart.optionChart

/** One line of the option chart: its title, colour and the index of its series. */
class CashItem(val name: String, val color: Int, val id: Int) {
    val key: Int get() = id
}
