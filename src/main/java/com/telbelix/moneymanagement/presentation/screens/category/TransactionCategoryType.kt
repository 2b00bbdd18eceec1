/*
 * Integer codes for the two transaction category kinds, income and spending.
 */
package com.telbelix.moneymanagement.presentation.screens.category

object TransactionCategoryType {
    const val INCOME = 0
    const val SPENDING = 1
}
