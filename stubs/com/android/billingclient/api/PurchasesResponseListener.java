// Stand-in for Play Billing's PurchasesResponseListener (the billing service can't be reached here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

/** Answer of {@link BillingClient#queryPurchasesAsync}. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
