/*
 * Lists parent categories for browsing or for picking one, with an add-category row at the top and
 * native ads placed between rows. The view model's categoryUiState is collected in initData,
 * turned into a mixed row list by toUiList and submitted to CategoryAdapter. Pull-to-refresh and
 * returning from the editor both call loadParentCategoryItem to reload it. Clicks arrive through
 * the adapter's callbacks: in selection mode the chosen category is handed back as a fragment
 * result, otherwise it opens the category editor.
 */
package com.telbelix.moneymanagement.presentation.screens.category

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentCategoryBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.AddCategory
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.argument
import unnamed.collectWithLifecycle

class CategoryFragment : BackActionBarFragment<FragmentCategoryBinding>() {

    /**
     * Chooses between selection mode and management mode; newInstance sets it, so build the
     * fragment through there.
     */
    private var isFromTransactionHandlerScreen: Boolean by argument("isFromTransactionHandlerScreen")

    private val viewModel: CategoryViewModel by viewModel()

    private val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(
            ::onClickAddNewGroup,
            ::onClickCategory
        )
    }

    companion object {
        fun newInstance(isFromTransactionHandlerScreen: Boolean) =
            CategoryFragment().apply {
                this.isFromTransactionHandlerScreen = isFromTransactionHandlerScreen
            }
    }

    private fun onClickAddNewGroup() {
        navigator?.navigateTo(Screens.CategoryHandler(), true)
    }

    /**
     * In selection mode the category and the adapter's parent flag are posted under the
     * transaction-handler request key, then the screen closes; otherwise the category opens in the
     * editor.
     */
    private fun onClickCategory(category: Category, isParentCategorySelection: Boolean) {
        if (isFromTransactionHandlerScreen) {
            navigator?.setFragmentResult(
                bundleOf(
                    "CATEGORY_SELECTION" to category,
                    "IS_PARENT_CATEGORY_SELECTION" to isParentCategorySelection
                ),
                CategoryRequest.REQUEST_TRANSACTION_HANDLER_SELECT_CATEGORY
            )
            navigator?.navigateBack()
        } else {
            navigator?.navigateTo(Screens.CategoryHandler(category), true)
        }
    }

    override fun initView() {
        super.initView()
        setTitle(getString(if (isFromTransactionHandlerScreen) R.string.select_category else R.string.categories_management))
        binding.categoryList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
            val decorationValue = requireContext().resources.getDimensionPixelOffset(R.dimen.dp5)
            addItemDecoration(CategoryDecoration(decorationValue))
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadParentCategoryItem()
        }
    }

    override fun onFragmentReturn() {
        // Back from the category editor: the list shows what it added or changed.
        viewModel.loadParentCategoryItem()
    }

    override fun initData() {
        super.initData()
        // Tied to the view lifecycle; each new state syncs the refresh spinner with isLoading and
        // resubmits the whole rebuilt row list.
        viewModel.categoryUiState.collectWithLifecycle(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isLoading
            categoryAdapter.submitList(it.toUiList())
        }
    }

    /**
     * Example: 12 parents and 3 ads give AddCategory, parents 0–5, ad 0, parents 6–10, ad 1,
     * parent 11, so the third ad goes unused; with no parents only the add row remains.
     */
    private fun CategoryState.toUiList(): ArrayList<Any> {
        val list = ArrayList<Any>()
        list.add(AddCategory())
        var adIndex = 0
        parentCategoryList.forEachIndexed { index, parent ->
            list.add(parent)
            // Insert a native ad after each parent category at a non-zero multiple of five, while ads remain
            if (index != 0 && index % 5 == 0 && adIndex < nativeAdsList.size) {
                list.add(nativeAdsList[adIndex])
                adIndex++
            }
        }
        return list
    }
}
