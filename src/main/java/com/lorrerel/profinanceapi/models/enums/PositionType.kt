package com.lorrerel.profinanceapi.models.enums

/** The market depth screen's name of [PositionMode] (single, multiple or per side positions). */
typealias PositionType = PositionMode
