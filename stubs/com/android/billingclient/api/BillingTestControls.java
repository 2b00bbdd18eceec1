// Part of the Play Billing stand-in (the billing service can't be reached here): the switch only tests may use.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * FOR TESTS ONLY. Not part of Play Billing: code outside src/test must never call it, and no run,
 * setting or start-up path sets it. By default every purchase flow of the stand-in ends unpaid
 * (USER_CANCELED); a test that needs a paid purchase turns that on here and calls {@link #reset()}
 * when it is done (the state is static, so it outlives a test otherwise).
 */
public final class BillingTestControls {
    private static boolean purchasesSucceed;
    private static int purchaseCount;
    /** Purchases made through the test switch and not yet consumed. */
    private static final List<Purchase> owned = new ArrayList<>();

    private BillingTestControls() {
    }

    /**
     * FOR TESTS ONLY. When true, a purchase flow ends with OK and a PURCHASED purchase of the
     * product; the purchase is then owned (listed by queryPurchasesAsync) until consumed.
     */
    public static synchronized void setPurchasesSucceed(boolean succeed) {
        purchasesSucceed = succeed;
    }

    /** FOR TESTS ONLY. Back to the default: flows end unpaid, nothing owned. */
    public static synchronized void reset() {
        purchasesSucceed = false;
        purchaseCount = 0;
        owned.clear();
    }

    static synchronized boolean purchasesSucceed() {
        return purchasesSucceed;
    }

    static synchronized boolean owns(String productId) {
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    static synchronized Purchase buy(String productId) {
        purchaseCount++;
        Purchase purchase = new Purchase(List.of(productId), "stand-in-token-" + purchaseCount,
                "GPA.stand-in-" + purchaseCount, Purchase.PurchaseState.PURCHASED, 1);
        owned.add(purchase);
        return purchase;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            ProductDetails details = Catalogue.products().get(purchase.getProducts().get(0));
            if (details != null && details.getProductType().equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized boolean consume(String purchaseToken) {
        return owned.removeIf(purchase -> purchase.getPurchaseToken().equals(purchaseToken));
    }
}
