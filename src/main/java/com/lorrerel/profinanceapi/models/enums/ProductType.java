/*
 * Product types with two representations: a display string from getName and an integer from
 * getType, which is the ordinal. The companion reverses both. Any unknown string or out-of-range
 * integer maps to GENERAL, so the lookups never return null.
 */
package com.lorrerel.profinanceapi.models.enums;

/**
 * Declaration order matters because the ordinals are the integer codes. Reordering or inserting
 * constants changes every code after that point.
 */
public enum ProductType {
    GENERAL,
    INTRADAY,
    DELIVERY,
    INTRADAY_DELIVERY,
    CORPORATE_ACTION;

    public static final ProductTypeCompanion Companion;

    /** The type's name as the server writes it (the names getProductTypeByStrType reads). */
    public final String getName() {
        switch (this) {
            case INTRADAY_DELIVERY:
                return "Intraday/Delivery";
            case INTRADAY:
                return "Intraday";
            case DELIVERY:
                return "Delivery";
            case CORPORATE_ACTION:
                return "Corporate Action";
            // GENERAL lands here, which matches the default branch of getProductTypeByStrType, so
            // the name and string lookups stay inverse to each other.
            default:
                return "General";
        }
    }

    /** The type's number (its ordinal, as getProductTypeByOrdinal reads it). */
    public final int getType() {
        return ordinal();
    }

    public static final class ProductTypeCompanion {

        private ProductTypeCompanion() {
        }

        public final ProductType getProductTypeByStrType(String str) {
            // A Java switch on a String throws NullPointerException when str is null, so null
            // input never reaches the GENERAL default.
            switch (str) {
                case "Intraday/Delivery":
                    return INTRADAY_DELIVERY;
                case "Intraday":
                    return INTRADAY;
                case "Delivery":
                    return DELIVERY;
                case "Corporate Action":
                    return CORPORATE_ACTION;
                default:
                    return GENERAL;
            }
        }

        public final ProductType getProductTypeByOrdinal(int i) {
            // The bounds check stops out-of-range input from throwing. For example, 3 gives
            // INTRADAY_DELIVERY, while 5 or -1 gives GENERAL. Each call to values() returns a
            // fresh array.
            return (i < 0 || i >= values().length) ? GENERAL : values()[i];
        }

        /** The product type of a wire code (the risk plan's product type), which is its ordinal. */
        public final ProductType fromCode(int code) {
            return getProductTypeByOrdinal(code);
        }

        /**
         * fromCode, fromValue and fromOrdinal all delegate to the same ordinal lookup, so they
         * return identical results.
         */
        public final ProductType fromValue(int value) {
            return getProductTypeByOrdinal(value);
        }

        public final ProductType fromOrdinal(int ordinal) {
            return getProductTypeByOrdinal(ordinal);
        }
    }


    static {
        Companion = new ProductTypeCompanion();
    }

}
