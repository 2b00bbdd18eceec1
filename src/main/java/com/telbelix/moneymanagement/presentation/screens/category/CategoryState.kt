package com.telbelix.moneymanagement.presentation.screens.category

import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory
import unnamed.NativeAdItem

/**
 * isLoading starts true, so the first render shows the refresh spinner before data arrives.
 */
data class CategoryState(
    val isLoading: Boolean = true,
    val parentCategoryList: kotlin.collections.List<ParentCategory> = emptyList(),
    val nativeAdsList: kotlin.collections.List<NativeAdItem> = emptyList(),
)
