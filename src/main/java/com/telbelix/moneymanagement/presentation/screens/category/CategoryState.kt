/*
 * Immutable snapshot that the category list renders; it starts in loading with no categories or
 * ads, and CategoryFragment's toUiList turns it into rows.
 */
package com.telbelix.moneymanagement.presentation.screens.category

import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory

data class CategoryState(
    val isLoading: Boolean = true,
    val parentCategoryList: kotlin.collections.List<ParentCategory> = emptyList(),
    val nativeAdsList: kotlin.collections.List<NativeAd> = emptyList(),
)
