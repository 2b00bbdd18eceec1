// Stand-in for Play Billing's ConsumeResponseListener (the billing service can't be reached here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Answer of {@link BillingClient#consumeAsync}. */
public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
