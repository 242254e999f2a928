package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.SymbolInfo

/** The option the option master has selected (its row is marked), if any. */
class OptionSymbolType(var selectedSymbol: SymbolInfo? = null)
