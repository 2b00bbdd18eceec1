/*
 * Holds one budgeting income entry, serializable through kotlinx.serialization and passable
 * between Android components as a Parcelable.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model

import android.os.Parcelable
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BudgetingIncome(
    var id: String = "",
    var incomeID: String = "",
    val name: String = "",
    var cost: String = "",
    var dateTime: String = "",
    var category: Category = Category(),
    val note: String = "",
    var isSelected: Boolean = false

) : Parcelable
