// Stand-in for Play Billing's BillingClient (the billing service can't be reached here): answers as for a user who has paid nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The billing client. With the stand-in:
 * <ul>
 *   <li>{@link #startConnection} always sets up (OK);</li>
 *   <li>{@link #queryProductDetailsAsync} answers from catalogue.properties, in the order asked,
 *       leaving out ids it does not list or lists with another type;</li>
 *   <li>{@link #queryPurchasesAsync} lists no purchases (only a test's paid purchases, until consumed);</li>
 *   <li>{@link #launchBillingFlow} returns OK, and the flow then ends unpaid: USER_CANCELED with no
 *       purchases to the {@link PurchasesUpdatedListener}, unless a test has called
 *       {@link BillingTestControls#setPurchasesSucceed};</li>
 *   <li>{@link #consumeAsync} consumes a purchase the stand-in made (OK), else ITEM_NOT_OWNED.</li>
 * </ul>
 * Listeners are called on the main looper (under Robolectric, idle it to deliver them). Calls
 * before the connection is set up answer SERVICE_DISCONNECTED.
 */
public class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    /** Sets up the connection; the listener gets OK on the main looper. */
    public void startConnection(@NonNull BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    /** True once {@link #startConnection}'s answer has been delivered. */
    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        Map<String, ProductDetails> catalogue = Catalogue.products();
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList()) {
            ProductDetails details = catalogue.get(product.productId());
            if (details != null && details.getProductType().equals(product.productType())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Starts a purchase flow for the first product of the params. Returns OK when the flow starts;
     * how it ends goes to the {@link PurchasesUpdatedListener}, on the main looper.
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        String productId = params.productDetailsParamsList().get(0).getProductDetails().getProductId();
        if (!BillingTestControls.purchasesSucceed()) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "The purchase was not paid (billing stand-in)."), null));
        } else if (BillingTestControls.owns(productId)) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.ITEM_ALREADY_OWNED, "Consume " + productId + " before buying it again."), null));
        } else {
            List<Purchase> bought = new ArrayList<>();
            bought.add(BillingTestControls.buy(productId));
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        }
        return result(BillingResponseCode.OK, "");
    }

    /** Lists the purchases owned of the params' type: none, but for a test's unconsumed paid purchases. */
    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = BillingTestControls.owned(params.productType());
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult outcome;
        if (!ready) {
            outcome = disconnected();
        } else if (BillingTestControls.consume(token)) {
            outcome = result(BillingResponseCode.OK, "");
        } else {
            outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.");
        }
        mainHandler.post(() -> listener.onConsumeResponse(outcome, token));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Call startConnection and wait for it to finish first.");
    }

    /** Builds a {@link BillingClient}: a purchases listener and enabled one-time pending purchases are required. */
    public static final class Builder {
        private final Context context;
        @Nullable
        private PurchasesUpdatedListener listener;
        @Nullable
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases(@NonNull PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        /** @throws IllegalArgumentException when the context or the listener is missing, or one-time pending purchases are not enabled */
        @NonNull
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("A context is needed to build a BillingClient.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is needed to build a BillingClient.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProductsEnabled()) {
                throw new IllegalArgumentException("Pending purchases of one-time products must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    /** Response codes of {@link BillingResult}. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Kinds of product. The stand-in's catalogue has one-time products (INAPP) only. */
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
