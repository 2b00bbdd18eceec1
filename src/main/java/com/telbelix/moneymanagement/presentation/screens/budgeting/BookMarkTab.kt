/*
 * Tab ids that serve as page keys for the budgeting pager and its tab titles.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting

object BookMarkTab {
    const val TAB_DEFAULT_INCOME = 0
    const val TAB_DEFAULT_SPENDING = 1
    const val TAB_FAVORITE = 2
}
