/*
 * Order statuses with no stored key. The companion's fromValue maps an ordinal back to its
 * constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum OrderStatus {
    FUTURES,
    OPTION_CALL_VANILLA,
    OPTION_PUT_VANILLA,
    WORKING,
    FILLED,
    BOOK,
    PENDING_EXERCISE;

    public static final OrderStatusCompanion Companion = new OrderStatusCompanion();

    public static final class OrderStatusCompanion {
        private OrderStatusCompanion() {
        }

        /** Maps a ordinal back to its constant; an unknown one gives FUTURES. */
        public final OrderStatus fromValue(int value) {
            for (OrderStatus item : values()) {
                // Matching on ordinal() ties every code to declaration order, so inserting or
                // reordering a constant shifts the mapping. For example, 3 gives WORKING, while 7
                // or -1 falls through to FUTURES.
                if (item.ordinal() == value) {
                    return item;
                }
            }
            return FUTURES;
        }
    }
}
