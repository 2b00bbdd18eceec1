/*
 * Holds the four drawer labels, with English defaults used until replacements arrive.
 */
package com.telbelix.moneymanagement.presentation.screens.navigationdrawer

data class NavText(
    val planning : String = "Planning",
    val incomeAndSpending : String = "Income and Spending",
    val utilities : String = "Utilities",
    val notes : String = "Notes"
)
