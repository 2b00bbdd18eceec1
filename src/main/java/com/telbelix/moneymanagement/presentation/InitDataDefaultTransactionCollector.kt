/*
 * Reads a default income and a default spending from each collected event's bundle. It passes both
 * to the main activity's default-transaction navigation, marked as not coming from a click.
 */
package com.telbelix.moneymanagement.presentation

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BundleEvent
import unnamed.ContextUtils

class InitDataDefaultTransactionCollector(private val activity: MainActivity) : FlowCollector<BundleEvent> {
    override suspend fun emit(value: BundleEvent) {
        // If the bundle yields null for this key, a new BudgetingIncome() is used instead, so the
        // handler always gets a value; the spending below falls back the same way.
        val defaultIncome = ContextUtils.getParcelable(value.bundle, "ARG_DEFAULT_INCOME", BudgetingIncome::class.java) ?: BudgetingIncome()
        val defaultSpending =
            ContextUtils.getParcelable(value.bundle, "ARG_DEFAULT_SPENDING", BudgetingSpending::class.java) ?:
            BudgetingSpending()
        activity.navigateDefaultTransactionHandler(
            isClick = false,
            defaultIncome = defaultIncome,
            defaultSpending = defaultSpending
        )
    }
}
