/*
 * Request statuses keyed by integer. getByKey returns NONE, keyed -1, as the fallback for a null
 * or unknown key instead of returning null.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ProductRequestStatus {
    /**
     * NONE's key of -1 keeps it distinct from the keys 0 to 3 used by the other constants.
     */
    NONE(-1),
    PROCESSING(0),
    APPROVED(1),
    REJECTED(2),
    CANCELED(3);


    public static final ProductRequestStatusCompanion Companion;
    private final int key;

    ProductRequestStatus(int i) {
        this.key = i;
    }

    public final int getKey() {
        return this.key;
    }


    public static final class ProductRequestStatusCompanion {

        private ProductRequestStatusCompanion() {
        }

        public final ProductRequestStatus getByKey(Integer num) {
            ProductRequestStatus productRequestStatus;
            ProductRequestStatus[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    productRequestStatus = null;
                    break;
                }
                productRequestStatus = values[i];
                int key = productRequestStatus.getKey();
                // A null num matches no constant, so the scan reaches the end and sets
                // productRequestStatus to null.
                if (num == null || key != num.intValue()) {
                    i++;
                } else {
                    break;
                }
            }

            // For example, key 2 returns REJECTED, while null, 9 or any other unmatched key
            // returns NONE. Passing -1 also gives NONE, through a direct match.
            return productRequestStatus == null ? NONE : productRequestStatus;
        }
    }


    static {
        Companion = new ProductRequestStatusCompanion();
    }

}
