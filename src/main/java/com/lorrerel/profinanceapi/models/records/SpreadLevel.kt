package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.FixingType
import com.lorrerel.profinanceapi.models.enums.PriceUnit

/** How a spread plan moves the quoted bid and ask of a symbol, in pips or basis points. */
class SpreadLevel {
    var spread: Double = 0.0
    var bidShift: Double = 0.0
    var spreadMeasure: PriceUnit = PriceUnit.PIPS
    var fixingType: FixingType = FixingType.NONE
}
