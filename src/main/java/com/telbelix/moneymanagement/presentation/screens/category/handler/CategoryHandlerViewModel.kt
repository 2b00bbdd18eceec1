/*
 * Drives a screen that creates or edits a category under a chosen parent. The selected parent and
 * typed title are held in private fields, and each change recomputes whether the action button is
 * enabled in the state flow. Outcomes go out once each through the shared event flow. Adding or
 * updating does nothing until a parent has been picked, and the saved title is whatever
 * changeTextInput last received.
 */
package com.telbelix.moneymanagement.presentation.screens.category.handler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AdmobAdsManager
import unnamed.CategoryRepository
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import java.text.SimpleDateFormat
import java.util.Date

@KoinViewModel
class CategoryHandlerViewModel(
    private val ads: AdmobAdsManager,
    private val categoryRepository: CategoryRepository,
) : ViewModel() {

    val categoryHandlerUiState = MutableStateFlow(CategoryHandlerState())
    /**
     * One-off results such as success go here, separate from the persistent screen state above.
     */
    val categoryHandlerUiEvent = MutableSharedFlow<CategoryHandlerEvent>()
    private var currentSelectedCategory: Category? = null
    private var categoryTitle: String = ""

    private fun isEnableActionButton(): Boolean {
        // Both conditions must hold, so an empty title or no chosen parent keeps the button
        // disabled.
        return categoryTitle.isNotEmpty() && currentSelectedCategory != null
    }

    internal fun sendEvent(event: CategoryHandlerEvent) {
        // Emitting suspends, so it is launched in the view model scope and callers stay
        // non-suspending.
        viewModelScope.launch {
            categoryHandlerUiEvent.emit(event)
        }
    }

    /**
     * The event is a parameter so updateCategory can reuse this path and report
     * UpdateCategorySuccess instead.
     */
    fun addCategory(successEvent: CategoryHandlerEvent = CategoryHandlerEvent.AddCategorySuccess) {
        viewModelScope.launch {
            currentSelectedCategory?.let {
                // The new id is built from the current time down to milliseconds, giving a
                // different id on each call.
                val timeStamp: String =
                    SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date())

                categoryRepository.addCategory(
                    Category(
                        categoryId = "child_category_${timeStamp}",
                        parentCategoryId = it.parentCategoryId,
                        transactionCategoryType = it.transactionCategoryType,
                        title = categoryTitle,
                        icon = it.icon,
                    )
                ) {
                    // Success is reported only when the repository invokes this callback.
                    sendEvent(successEvent)
                }
            }
        }
    }

    fun changeParentCategorySelection(parentCategorySelection: Category) {
        // The field is set before the update so isEnableActionButton reads the new parent.
        currentSelectedCategory = parentCategorySelection

        categoryHandlerUiState.update {
            it.copy(
                isEnableActionButton = isEnableActionButton(),
                currentSelectedCategory = parentCategorySelection,
            )
        }
    }

    fun changeTextInput(text: String) {
        // The field is stored before recomputing, for the same reason as the parent selection.
        categoryTitle = text

        categoryHandlerUiState.update {
            it.copy(
                isEnableActionButton = isEnableActionButton(),
            )
        }
    }

    fun updateCategory(updatedCategory: Category) {
        viewModelScope.launch {
            currentSelectedCategory?.let {
                // Moving to another parent: remove the old entry, then add it again as a new category
                if (it.parentCategoryId != updatedCategory.parentCategoryId) {
                    // The re-added entry gets a fresh timestamp id and copies parent, type and
                    // icon from the selected category, not from updatedCategory.
                    categoryRepository.deleteCategory(categoryId = updatedCategory.categoryId) {
                        addCategory(CategoryHandlerEvent.UpdateCategorySuccess)
                    }
                } else {
                    // The id is kept, but the title comes from the text input rather than
                    // updatedCategory.title.
                    categoryRepository.addCategory(
                        Category(
                            categoryId = updatedCategory.categoryId,
                            parentCategoryId = updatedCategory.parentCategoryId,
                            transactionCategoryType = it.transactionCategoryType,
                            title = categoryTitle,
                            icon = it.icon,
                        )
                    ) {
                        sendEvent(CategoryHandlerEvent.UpdateCategorySuccess)
                    }
                }
            }
        }
    }
}
