// Stand-in for Play Billing's ConsumeParams (the billing service can't be reached here): which purchase to consume.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Names the purchase {@link BillingClient#consumeAsync} consumes, by its token. */
public final class ConsumeParams {
    private final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** @throws IllegalArgumentException when no token was set */
        @NonNull
        public ConsumeParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("A purchase token is needed to consume a purchase.");
            }
            return new ConsumeParams(purchaseToken);
        }
    }
}
