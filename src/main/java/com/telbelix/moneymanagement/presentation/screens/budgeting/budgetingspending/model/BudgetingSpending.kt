/*
 * Holds one budget spending entry whose fields all have defaults, so an empty one can be built,
 * and which can be serialized or passed between Android components.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model

import android.os.Parcelable
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Category must also support both serialization and parceling, since it is stored as a nested
 * field.
 */
@Serializable
@Parcelize
data class BudgetingSpending(
    val id: String = "",
    var spendingID:String = "",
    val name : String = "",
    var cost: String = "",
    var dateTime: String = "",
    var category: Category = Category(),
    val note: String = "",
    val isSelected: Boolean = false
):Parcelable
