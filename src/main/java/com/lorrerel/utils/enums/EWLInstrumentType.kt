package com.lorrerel.utils.enums

import com.lorrerel.colmex.R
import com.lorrerel.profinanceapi.models.enums.InstrumentType

/**
 * The instrument groups the lookup and the trading ideas filter by: each group holds the instrument
 * types ([InstrumentType]) it shows; ALL shows every type. [nameID] and [shortNameResId] name the
 * group's tab and badge, [colorResId] is the theme colour of the badge, [resID] the tab's view id.
 */
enum class EWLInstrumentType(
    val instrumentTypes: List<InstrumentType>,
    val nameID: Int,
    val shortNameResId: Int,
    val colorResId: Int,
    val resID: Int
) {
    ALL(InstrumentType.values().toList(), R.string.instrument_group_all, R.string.instrument_group_all_short, R.attr.color_default_neutral, R.id.instrument_group_all),
    FOREX(listOf(InstrumentType.FOREX), R.string.instrument_group_forex, R.string.instrument_group_forex_short, R.attr.color_default_blue, R.id.instrument_group_forex),
    EQUITIES(listOf(InstrumentType.EQUITIES), R.string.instrument_group_equities, R.string.instrument_group_equities_short, R.attr.color_default_positive, R.id.instrument_group_equities),
    FUTURES(listOf(InstrumentType.FUTURES, InstrumentType.FORWARD), R.string.instrument_group_futures, R.string.instrument_group_futures_short, R.attr.color_default_purple, R.id.instrument_group_futures),
    OPTIONS(listOf(InstrumentType.OPTIONS), R.string.instrument_group_options, R.string.instrument_group_options_short, R.attr.color_alerts_notification_yellow, R.id.instrument_group_options),
    CFD(listOf(InstrumentType.CFD, InstrumentType.CFD_FUTURES), R.string.instrument_group_cfd, R.string.instrument_group_cfd_short, R.attr.color_alerts_notification_red, R.id.instrument_group_cfd),
    INDICES(listOf(InstrumentType.INDICES), R.string.instrument_group_indices, R.string.instrument_group_indices_short, R.attr.color_primary, R.id.instrument_group_indices),
    CRYPTO(listOf(InstrumentType.CRYPTO), R.string.instrument_group_crypto, R.string.instrument_group_crypto_short, R.attr.color_alerts_notification_green, R.id.instrument_group_crypto),
    BONDS(listOf(InstrumentType.BONDS), R.string.instrument_group_bonds, R.string.instrument_group_bonds_short, R.attr.color_secondary_text, R.id.instrument_group_bonds),
    ETF(listOf(InstrumentType.ETF), R.string.instrument_group_etf, R.string.instrument_group_etf_short, R.attr.color_symbol_name, R.id.instrument_group_etf);

    /** The groups to offer: ALL first, then each group holding one of the types; [selectedIndex] is [selected]'s place among them (ALL when absent). */
    class Groups(val groups: List<EWLInstrumentType>, val selectedIndex: Int)

    companion object {
        /** The groups for the instruments of the given type ids. */
        fun groupsFor(typeIds: List<Int?>, selected: EWLInstrumentType = ALL): Groups {
            val types = typeIds.map { InstrumentType.valueFromId(it) }.toSet()
            val groups = listOf(ALL) + values().filter { it != ALL && it.instrumentTypes.any { type -> type in types } }
            return Groups(groups, groups.indexOf(selected).coerceAtLeast(0))
        }

        /** The same, as the lookup asks for it. */
        fun fromIds(typeIds: ArrayList<Int>): Groups = groupsFor(typeIds)
    }
}
