package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.records.SpreadLevel;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Message type 413 of the protocol. */
public class SpreadPlanMessage extends PFixSpreadPlanMessage {
    private final Map<Integer, SpreadLevel> levels = new ConcurrentHashMap<>();

    public SpreadPlanMessage() {
        setCode(413);
    }

    /** The plan's levels by instrument id; the one under -1 applies to instruments without their own. */
    public Map<Integer, SpreadLevel> getLevels() {
        return levels;
    }

    /** The level that moves the symbol's prices, or null when the plan has none for it. */
    public SpreadLevel getSpreadLevel(SymbolInfo si) {
        SpreadLevel level = levels.get(si.getInstrument().getInstrumentId());
        return level != null ? level : levels.get(-1);
    }
}
