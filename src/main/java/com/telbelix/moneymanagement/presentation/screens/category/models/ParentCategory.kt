/*
 * Holds a parent category and its child categories, and can be passed through kotlinx
 * serialization or as an Android Parcelable.
 */
package com.telbelix.moneymanagement.presentation.screens.category.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so an empty instance can be built; only isSelected is mutable, so
 * selection can change in place.
 */
@Serializable
@Parcelize
data class ParentCategory(
    val parentCategoryId: String = "",
    val transactionCategoryType: Int = -1,
    val title: String = "",
    val icon: Int = -1,
    var isSelected: Boolean = false,
    val categoryList: List<Category> = listOf()
) : Parcelable
