// Stand-in for Play Billing's Purchase (the billing service can't be reached here): a purchase, made only by tests.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * A purchase. The stand-in makes one only when a test has called
 * {@link BillingTestControls#setPurchasesSucceed}; in a run there are none.
 */
public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final String orderId;
    private final int purchaseState;
    private final int quantity;

    Purchase(List<String> products, String purchaseToken, String orderId, int purchaseState, int quantity) {
        this.products = Collections.unmodifiableList(products);
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseState = purchaseState;
        this.quantity = quantity;
    }

    /** Ids of the products bought. */
    @NonNull
    public List<String> getProducts() {
        return products;
    }

    /** The token {@link BillingClient#consumeAsync} takes. */
    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    @NonNull
    public String getOrderId() {
        return orderId;
    }

    /** A {@link PurchaseState} value. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public int getQuantity() {
        return quantity;
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase{products=" + products + ", purchaseToken='" + purchaseToken + "', purchaseState=" + purchaseState + "}";
    }

    /** States of a purchase. */
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
