/*
 * Drives a screen for creating or editing a category, where an empty categoryId on the passed
 * category means creation and a non-empty one means editing. It renders the view model's UI state
 * and one-off events, feeds title edits and parent choices into the view model, and calls add or
 * update when saving. The parent choice comes back from a separate selection screen as a fragment
 * result and is mirrored locally in currentSelectedCategory.
 */
package com.telbelix.moneymanagement.presentation.screens.category.handler

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentCategoryHandlerBinding
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.Screens

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.doOnKeyboardInsets
import unnamed.getFirstLetterLabel
import unnamed.getParentCategoryName
import unnamed.setSafeClickListener
import unnamed.textChanges

class CategoryHandlerFragment : BackActionBarFragment<FragmentCategoryHandlerBinding>(
) {

    private var category: Category by argument("category")
    private val viewModel: CategoryHandlerViewModel by viewModel()

    /**
     * Local copy of the view model's selected category, refreshed on each state emission, and used
     * as the navigation argument when a new category is being created.
     */
    private var currentSelectedCategory: Category = Category()

    override fun initData() {
        super.initData()
        // The save button stays disabled, with text in text_secondary colour, until the state
        // allows the action.
        viewModel.categoryHandlerUiState.collectWithLifecycle(viewLifecycleOwner) {
            with(binding) {
                saveButton.isEnabled = it.isEnableActionButton
                saveButton.setTextColor(
                    resources.getColor(
                        if (it.isEnableActionButton) R.color.white else R.color.text_secondary,
                        null
                    )
                )
                currentSelectedCategory = it.currentSelectedCategory
                // Warn only when an existing category is given a different parent
                parentCategoryWarning.visibility =
                    if (category.categoryId.isNotEmpty() && category.parentCategoryId != currentSelectedCategory.parentCategoryId) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        // Both success events show a toast and leave the screen, and any other event is ignored.
        viewModel.categoryHandlerUiEvent.collectWithLifecycle(viewLifecycleOwner) {
            if (it == CategoryHandlerEvent.AddCategorySuccess) {
                showToast(requireContext().getString(R.string.add_category_success))
                navigator?.navigateBack(false)
            } else if (it == CategoryHandlerEvent.UpdateCategorySuccess) {
                showToast(requireContext().getString(R.string.update_success))
                navigator?.navigateBack(false)
            }
        }

        // Registered against the view lifecycle, so a selection made on the parent screen updates
        // the labels and the view model on return. A bundle without the parcelable is ignored.
        navigator?.setFragmentResultListener(
            "REQUEST_PARENT_CATEGORY_SELECTION", viewLifecycleOwner
        ) { _, bundle ->
            val parentCategorySelected = bundle.getParcelable<Category>("PARENT_CATEGORY_SELECTION")
            parentCategorySelected?.let {
                binding.transactionTypeText.text = getFirstLetterLabel(requireContext(), parentCategorySelected.transactionCategoryType)
                binding.selectedParentCategory.text = getParentCategoryName(requireContext(), parentCategorySelected.parentCategoryId)
                viewModel.changeParentCategorySelection(parentCategorySelected)
            }
        }

        // In edit mode the inputs are prefilled and the view model is seeded with the existing
        // category, so the parent warning stays hidden until a different parent is picked.
        if (category.categoryId.isNotEmpty()) {
            with(binding) {
                titleInput.setText(category.title)
                transactionTypeText.text = getFirstLetterLabel(requireContext(), category.transactionCategoryType)
                selectedParentCategory.text = getParentCategoryName(requireContext(), category.parentCategoryId)
            }
            viewModel.changeParentCategorySelection(category)
        }
    }

    override fun initView() {
        super.initView()
        setTitle(getString(if (category.categoryId.isNotEmpty()) R.string.update_category else R.string.new_category))
        with(binding) {
            // distinctUntilChanged drops repeats of the same text, so an identical value emitted
            // twice reaches the view model only once.
            titleInput.textChanges().distinctUntilChanged()
                .onEach { text ->
                    viewModel.changeTextInput(text.toString())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            handleKeyboardAppearance(binding)

            parentCategorySelector.setSafeClickListener {
                // When editing, the selector always opens with the original category, not the
                // latest selection.
                navigator?.navigateTo(Screens.ParentCategorySelection(if(category.categoryId.isNotEmpty()) category else currentSelectedCategory), true)
            }

            saveButton.setSafeClickListener {
                // The mode depends only on the argument. addCategory takes no arguments, so the
                // new category's data comes from the view model.
                if (category.categoryId.isNotEmpty()) {
                    viewModel.updateCategory(category)
                } else {
                    viewModel.addCategory()
                }
            }
        }
    }

    private fun handleKeyboardAppearance(binding: FragmentCategoryHandlerBinding) {
        // Keeps the content above the larger bottom inset. With the keyboard at 800px and the
        // navigation bar at 48px the margin is 800, and with the keyboard hidden it falls back to
        // 48.
        binding.root.doOnKeyboardInsets { insetsIme, insetsSystem ->
            binding.keyboardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = Insets.max(insetsIme, insetsSystem).bottom
            }
        }
    }

    companion object {
        /**
         * Sets the category through the argument delegate right after construction, before the
         * fragment is attached.
         */
        fun newInstance(category: Category): CategoryHandlerFragment {
            return CategoryHandlerFragment().apply {
                this.category = category
            }
        }
    }
}
