package com.lorrerel.profinanceapi.models.enums

/**
 * Kind of an instrument by the type id the server gives it (Instrument.type); the lookup and the
 * ideas screens group symbols by it. Ids 3 and 7 carry futures, 4 options and 5 forwards, as
 * Instrument.isFutures/isOptions/isForward read them.
 */
enum class InstrumentType(val id: Int) {
    UNKNOWN(0),
    FOREX(1),
    EQUITIES(2),
    FUTURES(3),
    OPTIONS(4),
    FORWARD(5),
    CFD(6),
    CFD_FUTURES(7),
    INDICES(8),
    CRYPTO(9),
    BONDS(10),
    ETF(11);

    companion object {
        /** The type with this id; UNKNOWN for null or an id no type has. */
        @JvmStatic
        fun valueFromId(id: Int?): InstrumentType = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
