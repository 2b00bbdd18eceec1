/*
 * Immutable screen state that starts as loading, with the search bar hidden and no planning
 * components.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning

data class HomeState(
    val isLoading: Boolean = true,
    val isSearchBarShown: Boolean = false,
    val listPlanningComponents: List<Any> = emptyList()
)
