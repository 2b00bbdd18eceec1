// Stand-in for Play Billing's ProductDetailsResponseListener (the billing service can't be reached here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

/** Answer of {@link BillingClient#queryProductDetailsAsync}. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList);
}
