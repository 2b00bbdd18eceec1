package unnamed

import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.telbelix.moneymanagement.presentation.MainActivity
import java.util.Objects
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingClientManager(val context: Context?) {
    var state: ConnectionState = ConnectionState.Idle
    val pendingQueue = TaskQueue()

    var billingClient: BillingClientImpl? = null
    var purchaseListener: ((Int, Purchase) -> Unit)? = null
    val productsInApp = mutableMapOf<String, ProductInfo>()
    val productsSubs = mutableMapOf<String, ProductInfo>()

    suspend fun connect(): BillingClientApi = suspendCancellableCoroutine { continuation ->
        if (billingClient == null) {
            state = ConnectionState.Idle
        }

        when (state) {
            ConnectionState.Ready -> billingClient?.let { continuation.resume(it) }
            ConnectionState.Connecting -> {
                // While a connection is in progress, callers wait in the queue and resume when it
                // is drained.
                pendingQueue.enqueue { billingClient?.let { continuation.resume(it) } }
            }
            ConnectionState.Idle -> {
                // Queued before the client exists; the closure reads billingClient when it runs,
                // so it sees the client assigned below.
                pendingQueue.enqueue { billingClient?.let { continuation.resume(it) } }
                val pendingPurchases = PendingPurchasesSettings(false)
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                if (!pendingPurchases.oneTimeProductsSupported) {
                    throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
                }
                val client = BillingClientImpl(pendingPurchases, context, this)
                billingClient = client
                client.startConnection(BillingConnectionListener(this))
            }
            else -> {}
        }
    }

    fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // Each purchase is reported separately with the same response code; a null list reports
        // nothing.
        purchases?.forEach { purchaseListener?.invoke(result.responseCode, it) }
    }

    suspend fun launchPurchaseFlow(
        type: EnumType,
        activity: MainActivity,
        productId: String,
    ): BillingResult {
        // Connects first, so a connection is opened even when the product lookup below fails.
        val client = connect()

        val map = when (type) {
            EnumType.IN_APP -> productsInApp
            EnumType.SUBS -> productsSubs
        }

        // An unknown product ID returns code 4 without launching a flow, so the product maps must
        // be filled first.
        val productDetails = map[productId] ?: run {
            val errorResult = BillingResult()
            errorResult.responseCode = 4
            errorResult.debugMessage = ""
            return errorResult
        }

        // Parameters for the single requested product
        val builder = ProductParamsBuilder(null)
        builder.productDetails = productDetails
        // The offer token is copied only when offer details exist and carry a non-null token;
        // otherwise it stays unset.
        if (productDetails.offerDetails() != null) {
            Objects.requireNonNull(productDetails.offerDetails())
            val offerToken = productDetails.offerDetails()!!.offerToken
            if (offerToken != null) {
                builder.offerToken = offerToken
            }
        }
        zzaa.zzc(builder.productDetails as ProductInfo?, "ProductDetails is required for constructing ProductDetailsParams.")
        // The offer token is checked only for products that carry subscription offers.
        if ((builder.productDetails as ProductInfo).subscriptionOffers != null) {
            zzaa.zzc(builder.offerToken as String?, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }

        val paramsList = listOf(ProductParams(builder))
        val productParams = ArrayList<ProductParams>(paramsList)
        val hasProducts = !productParams.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val first = productParams[0]
        for (i in 0 until productParams.size) {
            val params: ProductParams? = productParams[i]
            if (params == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (i != 0) {
                val details = params.productDetails
                // Products of type "play_pass_subs" are exempt from the same-type rule.
                if (details.productType != first.productDetails.productType && details.productType != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = first.productDetails.json.optString("packageName")
        for (params in productParams) {
            // The package name must match across products unless the first product or the compared
            // one is "play_pass_subs".
            if (first.productDetails.productType != "play_pass_subs" && params.productDetails.productType != "play_pass_subs"
                && packageName != params.productDetails.json.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }

        val flowParams = FlowParams(null)
        // optString returns an empty string for a missing key, so a product without packageName
        // gives false.
        flowParams.hasPackageName = hasProducts && !productParams[0].productDetails.json.optString("packageName").isEmpty()
        flowParams.accountId = null
        flowParams.profileId = null
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransaction = !TextUtils.isEmpty(null)
        if (hasOldPurchase && hasExternalTransaction) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        val subscriptionUpdate = SubscriptionUpdate()
        subscriptionUpdate.oldPurchaseToken = null
        subscriptionUpdate.replacementMode = 0
        subscriptionUpdate.externalTransactionId = null
        flowParams.subscriptionUpdate = subscriptionUpdate
        flowParams.legacyItems = ArrayList()
        flowParams.personalizedOffer = false
        flowParams.productParamsList = zzai.zzj(productParams)

        return client.launchBillingFlow(activity, flowParams)
    }
}
