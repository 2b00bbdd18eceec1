// Stand-in for Play Billing's QueryProductDetailsParams (the billing service can't be reached here): the products to look up.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The products {@link BillingClient#queryProductDetailsAsync} looks up, each an id and a type. */
public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    List<Product> productList() {
        return productList;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        private Builder() {
        }

        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            this.productList = productList;
            return this;
        }

        /** @throws IllegalArgumentException when the list is missing or empty */
        @NonNull
        public QueryProductDetailsParams build() {
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("At least one product is needed to query product details.");
            }
            return new QueryProductDetailsParams(Collections.unmodifiableList(new ArrayList<>(productList)));
        }
    }

    /** One product to look up. */
    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        @NonNull
        String productId() {
            return productId;
        }

        @NonNull
        String productType() {
            return productType;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            private Builder() {
            }

            @NonNull
            public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            @NonNull
            public Builder setProductType(@NonNull String productType) {
                this.productType = productType;
                return this;
            }

            /** @throws IllegalArgumentException when the id or the type is missing */
            @NonNull
            public Product build() {
                if (productId == null) {
                    throw new IllegalArgumentException("A product id is needed.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("A product type is needed.");
                }
                return new Product(productId, productType);
            }
        }
    }
}
