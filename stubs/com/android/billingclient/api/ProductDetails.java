// Stand-in for Play Billing's ProductDetails (the billing service can't be reached here): one product of the catalogue file.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A product as the store describes it. The stand-in makes these only from catalogue.properties
 * (beside this class), one-time ("inapp") products only.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final String title;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, String productType, String name, String title, String description,
                   OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.title = title;
        this.description = description;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    /** A {@link BillingClient.ProductType} value. */
    @NonNull
    public String getProductType() {
        return productType;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /** The price of a one-time product; null for other kinds. */
    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @NonNull
    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "', name='" + name + "'}";
    }

    /** Price of a one-time product. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        /** The price as shown to the user, currency sign included (e.g. "$0.99"). */
        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }

        /** The price in millionths of the currency unit (0.99 is 990000). */
        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        /** ISO 4217 code, e.g. "USD". */
        @NonNull
        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
