/*
 * Holds one income entry as a mutable record that can be serialized and passed through an Android
 * Parcel; every field has a default, so an instance can be built with no arguments.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class IncomeDetail(
    val id: String = "",
    val incomeID: String = "",
    var name: String = "",
    var cost: String = "0.0",
    var dateTime: String = "",
    var category: Category = Category(),
    var note: String = "",
    var isPinned: Boolean = false,
    var incomeDate: IncomeDate = IncomeDate()
) : Parcelable {
    companion object {
        fun empty(): IncomeDetail {
            // Differs from the no-argument constructor only in that cost starts as an empty string
            // rather than "0.0".
            return IncomeDetail(cost = "", incomeDate = IncomeDate())
        }
    }
}
