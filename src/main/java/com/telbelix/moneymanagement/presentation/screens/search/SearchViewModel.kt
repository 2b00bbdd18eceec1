package com.telbelix.moneymanagement.presentation.screens.search

import androidx.lifecycle.ViewModel
import org.koin.core.annotation.InjectedParam
import unnamed.UserPreferences

/**
 * searchType comes from parametersOf in SearchFragment, not from the Koin graph.
 */
class SearchViewModel(
    @param:InjectedParam private val searchType: Int,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    fun loadSearchData() {
    }
}
