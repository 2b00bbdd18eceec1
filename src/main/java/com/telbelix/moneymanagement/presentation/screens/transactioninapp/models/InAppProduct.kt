/*
 * Holds one in-app product's store id, title, description, two prices and a point count.
 */
package com.telbelix.moneymanagement.presentation.screens.transactioninapp.models

data class InAppProduct(
    val productId: String = "",
    val productTitle: String = "",
    val productDescription: String = "",
    val firstPrice: Double = 0.0,
    val storePrice: Double = 0.0,
    val point: Int = 0
)
