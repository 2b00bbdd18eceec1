/*
 * Models one spending entry with its name, cost, category, note, pin state and transaction date,
 * with a default for every field and the cost kept as a string.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable supports kotlinx.serialization encoding, while Parcelize generates the Parcelable
 * code for passing it through Android bundles.
 */
@Serializable
@Parcelize
data class SpendingDetail(
    val id: String = "",
    val spendingID: String = "",
    val name: String = "",
    var cost: String = "0.0",
    val dateTime: String = "",
    var category: Category = Category(),
    val note: String = "",
    var isPinned: Boolean = false,
    var transactionDate: IncomeDate = IncomeDate()
): Parcelable {
    companion object {
        // Factory method to create an empty SpendingDetail
        fun empty(): SpendingDetail {
            // Unlike SpendingDetail(), this sets cost to an empty string instead of "0.0".
            return SpendingDetail(
                "",
                "",
                "",
                "",
                "",
                Category(),
                "",
                false,
                IncomeDate()
            )
        }
    }
}
