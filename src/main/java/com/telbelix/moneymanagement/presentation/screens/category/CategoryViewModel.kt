/*
 * Loads parent categories from the repository into a state flow for the category screen, along
 * with three requested native ads. Init starts a category load and then the ad request. Whether
 * ads load or fail, categories are loaded again, so the published state picks up the current ad
 * list. Both lists are held in this class and shared by the two paths.
 */
package com.telbelix.moneymanagement.presentation.screens.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import unnamed.AdmobAdsManager
import unnamed.CategoryRepository

@KoinViewModel
class CategoryViewModel(
    private val admobAdsManager: AdmobAdsManager,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * Each category load sets isLoading true, then false with both lists once the repository
     * callback fires.
     */
    val categoryUiState = MutableStateFlow(CategoryState())

    private val nativeAdsList = mutableListOf<NativeAd>()
    private val parentCategoryList = mutableListOf<ParentCategory>()

    init {
        loadParentCategoryItem()
        loadNativeAdsList()
    }

    fun loadParentCategoryItem() {
        viewModelScope.launch(Dispatchers.IO) {
            categoryUiState.update { it.copy(isLoading = true) }
            // The repository delivers the available categories through the callback
            categoryRepository.syncCategories { availableParentCategoryList ->
                parentCategoryList.clear()
                // Clearing first makes repeated loads replace the list rather than append; toList
                // below publishes a snapshot.
                parentCategoryList.addAll(availableParentCategoryList)
                categoryUiState.update {
                    it.copy(
                        isLoading = false,
                        parentCategoryList = parentCategoryList.toList(),
                        nativeAdsList = nativeAdsList
                    )
                }
            }
        }
    }

    private fun loadNativeAdsList() {
        viewModelScope.launch {
            // Categories are reloaded on either outcome, which is how the ads reach the state; on
            // failure the ad list stays as it was, empty at first.
            admobAdsManager.loadNativeAds(
                numberOfAdToLoad = 3,
                placementName = "CATEGORY",
                onAdsLoaded = {
                    nativeAdsList.clear()
                    nativeAdsList.addAll(it)
                    loadParentCategoryItem()
                },
                onAdsLoadFailed = {
                    loadParentCategoryItem()
                }
            )
        }
    }
}
