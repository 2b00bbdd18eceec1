/*
 * Wraps a single read-only title string that defaults to empty.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.models

data class EmptyData(val title: String = "")
