/*
 * Wraps the Play Billing client so that a suspending connect shares one client and one setup among
 * concurrent callers. Callers that arrive during setup are queued and resumed when the setup
 * callback fires. queryProducts caches product details per product type, and launchPurchaseFlow
 * looks them up there by ID. Purchases from purchase flows and from queryPurchases both pass
 * through onPurchasesUpdated to purchaseListener.
 */
package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.telbelix.moneymanagement.presentation.MainActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingClientManager(val context: Context?) : PurchasesUpdatedListener {
    /**
     * Set by connect and by the setup listener. It drops back to Idle after a failed setup or a
     * disconnect, so the next connect builds a new client.
     */
    var state: ConnectionState = ConnectionState.Idle
    /**
     * Holds the resumers of connect calls that are waiting for the current setup. They are run in
     * order once onBillingSetupFinished fires.
     */
    val pendingQueue = ArrayList<() -> Unit>()

    var billingClient: BillingClient? = null
    var purchaseListener: ((Int, Purchase) -> Unit)? = null
    /**
     * Product details keyed by product ID and filled by queryProducts. A later query for the same
     * ID replaces the entry.
     */
    val productsInApp = mutableMapOf<String, ProductDetails>()
    val productsSubs = mutableMapOf<String, ProductDetails>()

    suspend fun connect(): BillingClient = suspendCancellableCoroutine { continuation ->
        if (billingClient == null) {
            state = ConnectionState.Idle
        }

        when (state) {
            ConnectionState.Ready -> billingClient?.let { continuation.resume(it) }
            ConnectionState.Connecting -> {
                // A setup is already running, so this caller waits for its outcome instead of
                // starting another.
                pendingQueue.add { billingClient?.let { continuation.resume(it) } }
            }
            ConnectionState.Idle -> {
                pendingQueue.add { billingClient?.let { continuation.resume(it) } }
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                val client = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
                billingClient = client
                state = ConnectionState.Connecting
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        state = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            ConnectionState.Ready
                        } else {
                            ConnectionState.Idle
                        }
                        // Every caller waiting for the connection gets the client, set up or not.
                        val waiting = pendingQueue.toList()
                        pendingQueue.clear()
                        waiting.forEach { it() }
                    }

                    override fun onBillingServiceDisconnected() {
                        state = ConnectionState.Idle
                    }
                })
            }
        }
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // Each purchase is passed with the single response code of the whole batch. A null list or
        // a missing listener delivers nothing.
        purchases?.forEach { purchaseListener?.invoke(result.responseCode, it) }
    }

    /**
     * Looks up the products of type (a [BillingClient.ProductType]) and keeps their details for
     * [launchPurchaseFlow].
     */
    suspend fun queryProducts(productIds: List<String>, type: String): ProductDetailsResult {
        val client = connect()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            })
            .build()
        val result = suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
            }
        }
        // Any product type other than SUBS is stored in productsInApp.
        val map = if (type == BillingClient.ProductType.SUBS) productsSubs else productsInApp
        // Only products that the service returned are cached. A requested ID that it did not
        // return leaves no entry.
        result.productDetailsList?.forEach { map[it.productId] = it }
        return result
    }

    /** Reports the one-time purchases the user owns to [purchaseListener], as a purchase flow does. */
    suspend fun queryPurchases() {
        val client = connect()
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // The function returns as soon as the query starts, and the results reach purchaseListener
        // later from the callback.
        client.queryPurchasesAsync(params) { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }
    }

    suspend fun launchPurchaseFlow(
        type: String,
        activity: MainActivity,
        productId: String,
    ): BillingResult {
        val client = connect()

        // Uses the same map choice as queryProducts, so anything but SUBS uses the in-app cache.
        val map = when (type) {
            BillingClient.ProductType.SUBS -> productsSubs
            else -> productsInApp
        }

        // An unknown product ID returns code 4 without launching a flow, so the product maps must
        // be filled first (queryProducts).
        val productDetails = map[productId] ?: run {
            return BillingResult.newBuilder().setResponseCode(4).setDebugMessage("").build()
        }

        // Parameters for the single requested product
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        // Returns the result that launchBillingFlow reports for the launch itself. The purchase
        // outcome arrives later through onPurchasesUpdated.
        return client.launchBillingFlow(activity, flowParams)
    }
}

/** Where [BillingClientManager] stands in its connection to the billing service. */
enum class ConnectionState { Idle, Connecting, Ready }

/** The answer of [BillingClientManager.queryProducts]: the outcome and the products found. */
data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)
