// Stand-in for Play Billing's PendingPurchasesParams (the billing service can't be reached here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Whether the app accepts pending purchases; the client builder requires one-time products to be enabled. */
public final class PendingPurchasesParams {
    private final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    boolean oneTimeProductsEnabled() {
        return oneTimeProducts;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        private Builder() {
        }

        @NonNull
        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        @NonNull
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
