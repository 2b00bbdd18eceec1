/*
 * A category value that both Parcelize and kotlinx serialization can encode, with a default for
 * every field.
 */
package com.telbelix.moneymanagement.presentation.screens.category.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only isParentCategorySelected is a var, so it can change after the object is built.
 */
@Serializable
@Parcelize
data class Category(
    val categoryId: String = "",
    val parentCategoryId: String = "",
    var isParentCategorySelected: Boolean = false,
    val transactionCategoryType: Int = -1,
    val title: String = "",
    val icon: Int = -1
) : Parcelable
