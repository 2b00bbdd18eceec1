/*
 * Compares BudgetingIncome entries for a list diff, matching identity by id and content by
 * data-class equality.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import unnamed.ItemDiffCallback

object DiffCallBackNav : ItemDiffCallback<BudgetingIncome>() {

    override fun areItemsTheSame(oldItem: BudgetingIncome, newItem: BudgetingIncome): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BudgetingIncome, newItem: BudgetingIncome): Boolean {
        // Data-class equality checks every constructor field, including isSelected, so toggling
        // selection counts as a content change.
        return oldItem == newItem
    }
}
