// Stand-in for Play Billing's BillingFlowParams (the billing service can't be reached here): what a purchase flow buys.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The products a purchase flow ({@link BillingClient#launchBillingFlow}) is for. */
public final class BillingFlowParams {
    private final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    List<ProductDetailsParams> productDetailsParamsList() {
        return productDetailsParamsList;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;

        private Builder() {
        }

        @NonNull
        public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = productDetailsParamsList;
            return this;
        }

        /** @throws IllegalArgumentException when the list is missing, empty or mixes product types */
        @NonNull
        public BillingFlowParams build() {
            if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("At least one product is needed for a purchase flow.");
            }
            String type = productDetailsParamsList.get(0).getProductDetails().getProductType();
            for (ProductDetailsParams params : productDetailsParamsList) {
                if (!params.getProductDetails().getProductType().equals(type)) {
                    throw new IllegalArgumentException("The products of one purchase flow must be of one type.");
                }
            }
            return new BillingFlowParams(Collections.unmodifiableList(new ArrayList<>(productDetailsParamsList)));
        }
    }

    /** One product of a purchase flow. */
    public static final class ProductDetailsParams {
        private final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        @NonNull
        ProductDetails getProductDetails() {
            return productDetails;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Unlike Play Billing's builder, this one has no setOfferToken, so no subscription offer
         * can be chosen.
         */
        public static final class Builder {
            private ProductDetails productDetails;

            private Builder() {
            }

            @NonNull
            public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /** @throws IllegalArgumentException when no product details were set */
            @NonNull
            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new IllegalArgumentException("Product details are needed for a purchase flow.");
                }
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
