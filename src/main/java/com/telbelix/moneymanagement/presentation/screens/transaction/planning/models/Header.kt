/*
 * Wraps one required read-only title string, with no default value.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.models

data class Header(val title: String)
