/*
 * Shows the parent categories in a pull-to-refresh list and, when one is tapped, hands it back to
 * the previous screen. The view model is created from the `category` argument, so that argument
 * has to be set, as `newInstance` does, before `viewModel` is first read. `initView` wires the
 * list and the refresh gesture. `initData` first subscribes to the view model's state, pushing the
 * loading flag to the refresh spinner and the categories to the adapter, and then starts the first
 * load.
 */
package com.telbelix.moneymanagement.presentation.screens.category.selection

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentParentCategorySelectorBinding
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.argument
import unnamed.collectWithLifecycle

class ParentCategorySelectionFragment :
    BackActionBarFragment<FragmentParentCategorySelectorBinding>() {
    /**
     * Read once, when the view model is first created, to be passed as its injected parameter.
     */
    private var category by argument<Category>("category")
    private val viewModel: ParentCategorySelectionViewModel by viewModel(
        parameters = {
            parametersOf(category)
        }
    )
    private val adapter: ParentCategorySelectionAdapter by lazy {
        // Built lazily on first use, so the same adapter instance keeps the click callback for the
        // fragment's lifetime.
        ParentCategorySelectionAdapter(this::onClickCategory)
    }

    private fun onClickCategory(category: Category) {
        // Whoever receives this result has to use the same request key and read the picked
        // category under the bundle key "PARENT_CATEGORY_SELECTION". If `navigator` is null,
        // nothing is sent and the screen does not close.
        navigator?.setFragmentResult(
            bundleOf("PARENT_CATEGORY_SELECTION" to category),
            "REQUEST_PARENT_CATEGORY_SELECTION"
        )
        navigator?.navigateBack(false)
    }

    /**
     *  Init view
     */
    override fun initView() {
        super.initView()
        val title = getString(R.string.select_parent_category)
        setTitle(title)
        // Recycler view
        binding.rvParentCategorySelection.layoutManager = LinearLayoutManager(context)
        binding.rvParentCategorySelection.adapter = adapter
        // Converts the `dp5` dimension to whole pixels and uses it as the gap between rows.
        val itemOffset: Int = requireContext().resources.getDimensionPixelOffset(R.dimen.dp5)
        binding.rvParentCategorySelection.addItemDecoration(
            ParentCategorySelectionDecoration(itemOffset)
        )
        // A pull triggers a full reload, and the spinner stops once the state collector sees
        // `isLoading` false again.
        binding.srlParentCategorySelection.setOnRefreshListener {
            viewModel.loadParentCategoryList()
        }
    }

    /**
     * Builds a new list of `Any` from the state's parent categories on every emission.
     */
    private fun toUiList(category: CategoryState): ArrayList<Any> {
        return arrayListOf<Any>().apply {
            addAll(category.parentCategoryList)
        }
    }

    /**
     *  Init data
     */
    override fun initData() {
        super.initData()
        // The collector is tied to the view's lifecycle and updates both the spinner and the list
        // from each state.
        viewModel.getCategoryUiState().collectWithLifecycle(viewLifecycleOwner) { category ->
            binding.srlParentCategorySelection.isRefreshing = category.isLoading
            adapter.submitList(toUiList(category))
        }
        // Runs after the collector is registered, so the initial loading state and its result both
        // reach the view.
        viewModel.loadParentCategoryList()
    }

    companion object {
        fun newInstance(category: Category): ParentCategorySelectionFragment {
            val fragment = ParentCategorySelectionFragment()
            fragment.category = category

            return fragment
        }
    }
}
