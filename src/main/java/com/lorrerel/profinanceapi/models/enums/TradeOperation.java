package com.lorrerel.profinanceapi.models.enums;

public enum TradeOperation {
    BUY(0),
    SELL(1);

    private final int key;

    TradeOperation(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final TradeOperationCompanion Companion = new TradeOperationCompanion();

    public static final class TradeOperationCompanion {
        private TradeOperationCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives BUY. */
        /** The operation the wire sends as a byte. */
        public final TradeOperation fromByte(byte value) {
            return fromKey(value);
        }

        public final TradeOperation fromKey(int value) {
            for (TradeOperation item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return BUY;
        }
    }
}
