/*
 * Wraps one id string in a data class with value equality and copy.
 */
package com.telbelix.moneymanagement.presentation.screens.category.models

data class AddCategory(
    val id: String = ""
)
