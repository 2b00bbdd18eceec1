/*
 * Holds mutable search text that stays null, not empty, until set.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.models

data class Search(
    var searchContent: String? = null
)
