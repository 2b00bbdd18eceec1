/*
 * Loads one-time products from the billing manager, publishes them as UI state, and consumes
 * finished purchases. Loading sets a loading flag, queries product details, keeps them in the
 * requested id order, then publishes them and clears the flag. Starting a purchase only emits an
 * ExecuteTransaction event; the collectors of inAppTransactionEvent act on it. Purchase updates
 * reach onPurchasesUpdated through the listener set in init, and only OK, non-pending ones are
 * consumed.
 */
package com.telbelix.moneymanagement.presentation.screens.transactioninapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.presentation.screens.transactioninapp.models.InAppProduct
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BillingClientManager
import unnamed.ConnectionState
import unnamed.UserPreferences

class TransactionInAppViewModel(
    private val appPrefs: UserPreferences,
    private val googleBillingClient: BillingClientManager
) : ViewModel() {

    val inAppTransactionUIState: MutableStateFlow<InAppTransactionViewModelState> =
        MutableStateFlow(InAppTransactionViewModelState())
    /**
     * A plain MutableSharedFlow has no replay and no buffer, so events emitted while nothing
     * collects are lost.
     */
    val inAppTransactionEvent: MutableSharedFlow<InAppTransactionViewModelEvent> =
        MutableSharedFlow()

    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()
    private val dbRef: DatabaseReference = database.reference
    /**
     * Cleared at the start of each load; the state receives an immutable copy, so a later clear
     * does not change the list already published.
     */
    private val consumableProductList = arrayListOf<InAppProduct>()

    init {
        googleBillingClient.purchaseListener = { responseCode: Int, purchase: Purchase ->
            onPurchasesUpdated(responseCode, purchase)
        }
        if (googleBillingClient.state != ConnectionState.Ready
        ) {
            // The client state is compared here but nothing is done with the result.
        }
    }


    private fun onPurchasesUpdated(responseCode: Int, purchase: Purchase) {
        // Non-OK codes are ignored. A purchase in any state other than PENDING goes on to be
        // consumed, and a pending one waits for a later update.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            when (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                true -> {
                    handleGooglePurchaseSuccess(purchase)
                }
                else -> {}
            }
        }
    }

    private fun ProductDetails.toInAppProduct(): InAppProduct {
        // priceAmountMicros counts millionths of the currency unit, so 4_990_000 becomes 4.99; a
        // product with no one-time offer gets 0.0.
        val price = (oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1_000_000.0
        return InAppProduct(productId, title, description, price, price, 0)
    }

    private fun handleGooglePurchaseSuccess(purchase: Purchase) {
        viewModelScope.launch {
            // A consumable product is consumed once paid, so that it can be bought again.
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            googleBillingClient.connect().consumeAsync(params) { _, _ -> }
        }
    }

    fun loadConsumableProducts(applicationInAppProductList: List<String>) {
        viewModelScope.launch {
            // The flag is raised before the suspending query, so observers see loading for its
            // whole length.
            inAppTransactionUIState.update { currentUiState ->
                currentUiState.copy(isLoading = true)
            }
            consumableProductList.clear()

            // A thrown exception and a null details list both become an empty list, so a failed
            // query still publishes an empty list and clears the flag.
            val productInfoList = runCatching {
                googleBillingClient.queryProducts(
                    applicationInAppProductList,
                    BillingClient.ProductType.INAPP
                ).productDetailsList.orEmpty()
            }.getOrNull().orEmpty()

            // Looping over the requested ids keeps their order. Ids the store did not return are
            // skipped, and an id requested twice appears twice.
            applicationInAppProductList.forEach { customInAppProductId ->
                val matchedProduct = productInfoList.firstOrNull { productData ->
                    productData.productId == customInAppProductId
                }
                if (matchedProduct != null) {
                    consumableProductList.add(matchedProduct.toInAppProduct())
                }
            }

            inAppTransactionUIState.update { currentUiState ->
                currentUiState.copy(
                    isLoading = false,
                    consumableProductList = consumableProductList.toImmutableList()
                )
            }

            googleBillingClient.queryPurchases()
        }
    }

    fun startPurchase(product: InAppProduct) {
        // Emitting inside viewModelScope lets callers return at once even while emit suspends for
        // collectors.
        viewModelScope.launch {
            inAppTransactionEvent.emit(
                InAppTransactionViewModelEvent.ExecuteTransaction(
                    productId = product.productId
                )
            )
        }
    }
}
