// Stand-in for Play Billing's BillingClientStateListener (the billing service can't be reached here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Told how {@link BillingClient#startConnection} went: with the stand-in, always set up with OK. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    /** Never called by the stand-in: its connection does not drop. */
    void onBillingServiceDisconnected();
}
