/*
 * Holds two fixed, ordered lists of drawable resource ids for parent-category icons, four for
 * income and thirteen for spending. Reordering the entries changes which icon sits at each index.
 */
package com.telbelix.moneymanagement.presentation.screens.category

import com.telbelix.moneymanagement.R

val parentIncomeIconCategories = listOf(
    R.drawable.ic_salary,
    R.drawable.ic_money_transferred_income,
    R.drawable.ic_collect_interest,
    R.drawable.ic_other_income
)

val parentSpendingIconCategories = listOf(
    R.drawable.ic_bill,
    R.drawable.ic_education,
    R.drawable.ic_entertainment,
    R.drawable.ic_home,
    R.drawable.ic_eat,
    R.drawable.ic_shopping,
    R.drawable.ic_love,
    R.drawable.ic_health,
    R.drawable.ic_insurrance,
    R.drawable.ic_invest,
    R.drawable.ic_move_transportation,
    R.drawable.ic_spending,
    R.drawable.ic_other_spending
)
