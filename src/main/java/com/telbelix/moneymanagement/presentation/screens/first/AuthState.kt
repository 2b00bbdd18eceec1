/*
 * Immutable screen state with one flag, isLoading, which is false unless set.
 */
package com.telbelix.moneymanagement.presentation.screens.first

data class AuthState(
    val isLoading: Boolean = false
)
