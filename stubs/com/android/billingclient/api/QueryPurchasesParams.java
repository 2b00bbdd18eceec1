// Stand-in for Play Billing's QueryPurchasesParams (the billing service can't be reached here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Which kind of purchases {@link BillingClient#queryPurchasesAsync} lists ({@link BillingClient.ProductType}). */
public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    String productType() {
        return productType;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        /** @throws IllegalArgumentException when no product type was set */
        @NonNull
        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("A product type is needed to query purchases.");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
