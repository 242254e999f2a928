package com.lorrerel.utils.enums

/** The panel the positions-and-assets screen shows: its positions tab or its assets tab. */
enum class PositionsAndAssetsPanelType {
    POSITIONS,
    ASSETS
}
