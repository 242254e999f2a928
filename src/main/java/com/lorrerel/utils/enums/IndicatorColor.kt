/*
 * Default line colours for indicators, one fixed ARGB value per constant.
 */
package com.lorrerel.utils.enums

/** The palette an indicator's lines take their default colours from (ARGB). */
enum class IndicatorColor(val color: Int) {
    /**
     * A literal such as 0xFF2196F3 is above Int.MAX_VALUE, so Kotlin types it as a Long. toInt
     * keeps its low 32 bits, which gives a negative Int whose top byte is the FF alpha.
     */
    COLOR_1(0xFF2196F3.toInt()),
    COLOR_2(0xFFF44336.toInt()),
    COLOR_3(0xFF4CAF50.toInt()),
    COLOR_4(0xFFFF9800.toInt()),
    COLOR_5(0xFF9C27B0.toInt()),
    COLOR_6(0xFF00BCD4.toInt()),
    COLOR_7(0xFFFFEB3B.toInt()),
    COLOR_8(0xFF795548.toInt()),
    COLOR_9(0xFF607D8B.toInt()),
    COLOR_10(0xFFE91E63.toInt()),
    COLOR_11(0xFF3F51B5.toInt()),
    COLOR_12(0xFF8BC34A.toInt()),
    COLOR_13(0xFFFF5722.toInt()),
    COLOR_14(0xFF673AB7.toInt()),
    COLOR_15(0xFF009688.toInt()),
    COLOR_16(0xFFCDDC39.toInt()),
    COLOR_17(0xFF9E9E9E.toInt())
}
