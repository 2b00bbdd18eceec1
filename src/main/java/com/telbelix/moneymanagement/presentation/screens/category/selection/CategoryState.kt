/*
 * Holds a loading flag and the parent category list, starting as loading with an empty list.
 */
package com.telbelix.moneymanagement.presentation.screens.category.selection

import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory

data class CategoryState(
    val isLoading: Boolean = true,
    val parentCategoryList: List<ParentCategory> = emptyList()
)
