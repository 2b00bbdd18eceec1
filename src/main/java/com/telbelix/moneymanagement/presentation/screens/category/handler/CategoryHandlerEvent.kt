/*
 * One-off results telling that a category was updated or added successfully.
 */
package com.telbelix.moneymanagement.presentation.screens.category.handler

sealed interface CategoryHandlerEvent {
    object UpdateCategorySuccess : CategoryHandlerEvent
    object AddCategorySuccess : CategoryHandlerEvent
}
