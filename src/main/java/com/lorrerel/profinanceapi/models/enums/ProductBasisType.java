/*
 * Basis types for products, keyed by the integers 0 to 2. getByKey resolves a nullable key to its
 * constant and falls back to INSTRUMENT when nothing matches.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ProductBasisType {
    TRADING_EXCHANGE(0),
    INSTRUMENT_GROUP(1),
    INSTRUMENT(2);

    /**
     * Assigned in the static block at the end of the enum, which runs after the constants are
     * created.
     */
    public static final ProductBasisTypeCompanion Companion;
    private final int key;

    ProductBasisType(int i) {
        this.key = i;
    }

    public final int getKey() {
        return this.key;
    }


    public static final class ProductBasisTypeCompanion {

        private ProductBasisTypeCompanion() {
        }

        public final ProductBasisType getByKey(Integer num) {
            ProductBasisType productBasisType;
            ProductBasisType[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    productBasisType = null;
                    break;
                }
                productBasisType = values[i];
                int key = productBasisType.getKey();
                // A null key never matches, so the loop runs past the last constant and the result
                // becomes null.
                if (num == null || key != num.intValue()) {
                    i++;
                } else {
                    break;
                }
            }

            // A null or unmatched key, for example 5, yields INSTRUMENT, while key 1 yields
            // INSTRUMENT_GROUP.
            return productBasisType == null ? INSTRUMENT : productBasisType;
        }
    }


    static {
        Companion = new ProductBasisTypeCompanion();
    }

}
