/*
 * Loads the parent categories from the repository and marks the one that is the current parent of
 * the edited category. The result is exposed as a single `CategoryState` flow that carries a
 * loading flag and the list. Each call to `loadParentCategoryList` sets loading on, then replaces
 * the whole list when the repository callback runs.
 */
package com.telbelix.moneymanagement.presentation.screens.category.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam
import unnamed.AdmobAdsManager
import unnamed.CategoryRepository

@KoinViewModel
class ParentCategorySelectionViewModel(
    @InjectedParam private val category: Category,
    private val ads: AdmobAdsManager,
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    // Data
    private val categoryUiState: MutableStateFlow<CategoryState> = MutableStateFlow(
        CategoryState()
    )
    private val parentCategoryList: ArrayList<ParentCategory> = arrayListOf()

    fun getCategoryUiState(): MutableStateFlow<CategoryState> {
        return categoryUiState
    }

    fun loadParentCategoryList() {
        // Sets loading on first, so the spinner shows while the repository is working.
        viewModelScope.launch {
            categoryUiState.update {
                it.copy(isLoading = true)
            }

            // An item is marked selected when its `parentCategoryId` equals the edited category's
            // `parentCategoryId`. For example, with that id at 3 and parents 1, 3 and 5, only 3 is
            // copied with `isSelected = true`. With no match, nothing is selected, and if ids
            // repeat, every matching item is marked.
            categoryRepository.loadParentCategories { parentCategories ->
                parentCategoryList.clear()
                val list = arrayListOf<ParentCategory>().apply {
                    parentCategories.forEach { parentCategory ->
                        if (parentCategory.parentCategoryId == category.parentCategoryId) {
                            this.add(
                                parentCategory.copy(
                                    isSelected = true
                                )
                            )
                        } else {
                            this.add(
                                parentCategory
                            )
                        }
                    }
                }

                // Clears loading and swaps in the new list in one update, so collectors never see
                // the new list while loading is still on.
                categoryUiState.update {
                    it.copy(
                        isLoading = false,
                        parentCategoryList = list
                    )
                }
            }
        }
    }
}
