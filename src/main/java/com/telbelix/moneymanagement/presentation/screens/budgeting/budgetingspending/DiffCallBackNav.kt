/*
 * Tells a list differ how to compare budget items: two items count as the same entry when their
 * ids match, and need no redraw only when == holds between them.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import unnamed.ItemDiffCallback

object DiffCallBackNav : ItemDiffCallback<BudgetingSpending>() {
    override fun areItemsTheSame(
        oldItem: BudgetingSpending,
        newItem: BudgetingSpending
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: BudgetingSpending,
        newItem: BudgetingSpending
    ): Boolean {
        return oldItem == newItem
    }

}
