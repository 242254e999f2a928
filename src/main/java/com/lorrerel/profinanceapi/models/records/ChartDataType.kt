package com.lorrerel.profinanceapi.models.records

/** The kind of data a chart series is loaded with; DEFAULT is the symbol's own price bars. */
enum class ChartDataType {
    DEFAULT
}
