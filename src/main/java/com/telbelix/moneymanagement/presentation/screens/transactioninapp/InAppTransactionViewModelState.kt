/*
 * Snapshot the screen renders; loading starts true and the product list starts empty.
 */
package com.telbelix.moneymanagement.presentation.screens.transactioninapp

import com.telbelix.moneymanagement.presentation.screens.transactioninapp.models.InAppProduct

data class InAppTransactionViewModelState(
    val isLoading: Boolean = true,
    val consumableProductList: List<InAppProduct> = emptyList()
)
