// Stand-in for Play Billing's PurchasesUpdatedListener (the billing service can't be reached here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

/**
 * Told how a purchase flow ended. With the stand-in: USER_CANCELED with no purchases, unless a
 * test has called {@link BillingTestControls#setPurchasesSucceed}.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
