/*
 * Ties each numeric search type shared by SearchFragment and SearchViewModel to a display title.
 */
package com.telbelix.moneymanagement.presentation.screens.search

enum class SearchTypeDefinition(
    val searchId: Int,
    val title: String
) {
    PlanningItem(1, "Planning Item"),
    IncomeSpendingItem(2, "Income & Spending Item");

    companion object {
        /**
         * An id with no entry, such as 3, yields null.
         */
        fun getTitle(id: Int): SearchTypeDefinition? {
            return entries.firstOrNull { it.searchId == id }
        }
    }
}
