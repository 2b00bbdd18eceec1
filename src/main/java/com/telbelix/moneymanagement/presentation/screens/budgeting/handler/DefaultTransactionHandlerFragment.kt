/*
 * Lets the user create a default budgeting transaction, or edit or delete an existing default
 * income or spending item, which arrives in the fragment arguments. initView decides whether an
 * existing item is being edited from whether its id is non-empty, then pre-fills the view model
 * with that item's values. initData renders each UI state from the view model and turns its events
 * into toasts or a return to the previous screen. It also takes category and budget/note values
 * that other screens and dialogs post back as fragment results. The save button chooses add,
 * update income or update spending from the same ids, and every exit path publishes an empty
 * fragment result before navigating back.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.handler

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentTransactionDefaultHandlerBinding
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.handle.BudgetDialogFragment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdmobAdsManager
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.getCategoryTitle
import unnamed.loadImage
import unnamed.resolveParentIconRes
import unnamed.textChanges

class DefaultTransactionHandlerFragment :
    BackActionBarFragment<FragmentTransactionDefaultHandlerBinding>() {
    /**
     * These three values are written once by newInstance and read back through the argument
     * delegate under the given keys; budgetingIncome and budgetingSpending are always both
     * present, and an empty id marks the one that is not being edited.
     */
    private var isAddTransaction by argument<Boolean>("isAddTransaction")
    private var budgetingIncome by argument<BudgetingIncome>("defaultIncome")
    private var budgetingSpending by argument<BudgetingSpending>("defaultSpending")

    companion object {
        // Request key of the empty result published on every exit, so the previous screen can
        // react when this one closes.
        const val REQUEST_KEY_BACK_FROM_DEFAULT_TRANSACTION_HANDLER =
            "REQUEST_KEY_BACK_FROM_DEFAULT_TRANSACTION_HANDLER"

        fun newInstance(
            isAddTransaction: Boolean,
            budgetingIncome: BudgetingIncome,
            budgetingSpending: BudgetingSpending
        ) = DefaultTransactionHandlerFragment().apply {
            this.isAddTransaction = isAddTransaction
            this.budgetingIncome = budgetingIncome
            this.budgetingSpending = budgetingSpending
        }
    }

    private val admobAdsManager: AdmobAdsManager by inject()
    private val viewModel: DefaultTransactionHandlerViewModel by viewModel()

    /**
     * The result is set before navigateBack so it is already posted when the previous screen
     * resumes; Bundle(0) carries no data, only the signal itself, and if navigator is null neither
     * call runs.
     */
    private fun backWithFragmentResult() {
        navigator?.setFragmentResult(
            Bundle(0),
            REQUEST_KEY_BACK_FROM_DEFAULT_TRANSACTION_HANDLER
        )
        navigator?.navigateBack()
    }

    /**
     * Copies the edited item's name, category, cost and note into the view model so the saved
     * values start from the existing item; when both ids are non-empty the caller passes isIncome
     * true and the income item wins.
     */
    private fun handleUpdateTransaction(
        binding: FragmentTransactionDefaultHandlerBinding,
        isIncome: Boolean = true
    ) {
        binding.edtName.apply {
            if (isIncome) {
                setText(budgetingIncome.name)
                viewModel.handleInputTitle(budgetingIncome.name)
                viewModel.handleSelectCategory(budgetingIncome.category)
                // The cost is formatted with US grouping and no decimals before being handed over,
                // e.g. 1234567 becomes "1,234,567" and 1234.56 becomes "1,235"; any formatting
                // exception falls back to "0".
                val incomeCost = budgetingIncome.cost.toDouble()
                viewModel.handleInputBudget(
                    try {
                        val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                        format.applyPattern("#,###,###,###")
                        format.format(incomeCost)
                    } catch (e: Exception) {
                        "0"
                    }
                )
                viewModel.handleInputNote(budgetingIncome.note)
            } else {
                setText(budgetingSpending.name)
                viewModel.handleInputTitle(budgetingSpending.name)
                viewModel.handleSelectCategory(budgetingSpending.category)
                val spendingCost = budgetingSpending.cost.toDouble()
                viewModel.handleInputBudget(
                    try {
                        val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                        format.applyPattern("#,###,###,###")
                        format.format(spendingCost)
                    } catch (e: Exception) {
                        "0"
                    }
                )
                viewModel.handleInputNote(budgetingSpending.note)
            }
        }
    }

    private fun uiHandler(
        binding: FragmentTransactionDefaultHandlerBinding,
        isIncome: Boolean,
        isSpending: Boolean,
    ) {
        binding.apply {
            // Every edit of the name field pushes the new text into the view model as the title.
            edtName.textChanges()
                .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
                    viewModel.handleInputTitle(it.toString())
                }

            // Pre-filling happens only when an existing income or spending item is being edited; a
            // new transaction starts from the view model's defaults.
            if (isIncome || isSpending) {
                handleUpdateTransaction(binding, isIncome)
            }

            // The button label follows the isAddTransaction argument, while the action taken on
            // click is decided from the ids in prepareHandleDefaultTransaction.
            tvAddTransaction.text = getString(
                if (isAddTransaction) R.string.add_transaction_uppercase
                else R.string.update_transaction_uppercase
            )
        }
    }

    /**
     * Returns true to mark the back press as handled here, after publishing the result and going
     * back.
     */
    override fun handleBackPressed(): Boolean {
        backWithFragmentResult()
        return true
    }

    override fun initData() {
        super.initData()

        viewModel.defaultTransactionHandlerUiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            if (state.isLoading) showLoading() else hideLoading()
            binding.apply {
                tvAddTransaction.isEnabled = state.isEnableButton
                // Shows the budget with thousands separators, or "0" if it cannot be formatted
                val rawBudget = state.budget.toDouble()
                tvEnteredBudget.text = try {
                    val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    format.applyPattern("#,###,###,###")
                    format.format(rawBudget)
                } catch (e: Exception) {
                    "0"
                }
                tvEnteredNote.text = state.note
                // Type 0 is labelled and coloured as income and type 1 as spending; any other
                // value gives an empty label in black.
                val transactionTypeTextString = when (state.selectedCategory.transactionCategoryType) {
                    0 -> "(${getString(R.string.income_uppercase)})"
                    1 -> "(${getString(R.string.spending_uppercase)})"
                    else -> ""
                }

                val transactionTypeTextColor = requireContext().getColor(
                    when (state.selectedCategory.transactionCategoryType) {
                        0 -> R.color.blue_income
                        1 -> R.color.red_spending
                        else -> R.color.black
                    }
                )
                
                // The type label appears only when editing an existing item, not when adding.
                tvTransactionType.isVisible = !isAddTransaction
                tvTransactionType.text = transactionTypeTextString
                tvTransactionType.setTextColor(transactionTypeTextColor)

                val categorySelected = state.selectedCategory
                // A category with a non-empty parentCategoryId shows ivCategory with the resolved
                // icon and hides ivTempCategory; without a parent the visibilities are swapped.
                val isTempCategory = categorySelected.parentCategoryId.isNotEmpty()
                val imageSelectedCategoryVisibility =
                    if (isTempCategory) View.INVISIBLE
                    else View.VISIBLE
                val tempCategoryVisibility =
                    if (isTempCategory) View.VISIBLE
                    else View.INVISIBLE
                // ic_category is passed along with the category type and parent id when choosing
                // the icon.
                val iconSelectedCategoryId = resolveParentIconRes(
                    categorySelected.transactionCategoryType,
                    R.drawable.ic_category,
                    categorySelected.parentCategoryId
                )
                val tempCategorySelected = getCategoryTitle(requireContext(), categorySelected)

                tvSelectedCategory.text = tempCategorySelected
                ivCategory.loadImage(iconSelectedCategoryId)
                ivCategory.visibility = tempCategoryVisibility
                ivTempCategory.visibility = imageSelectedCategoryVisibility
            }
        }

        viewModel.defaultTransactionHandlerUiEvent.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                // Failure events show an error toast, which also calls resetActionState through
                // showToast; success events leave the screen through backWithFragmentResult.
                DefaultTransactionHandlerEvent.EmptyCategory ->
                    showToast(getString(R.string.empty_category), true)

                DefaultTransactionHandlerEvent.EmptyName -> {
                    showToast(getString(R.string.error_empty_name), true)
                }

                DefaultTransactionHandlerEvent.EmptyBudget -> {
                    showToast(getString(R.string.error_empty_budget), true)
                }

                DefaultTransactionHandlerEvent.UpdateFail -> {
                    showToast(getString(R.string.update_item_fail), true)
                }

                DefaultTransactionHandlerEvent.DeleteFail -> {
                    showToast(getString(R.string.delete_fail), true)
                }

                DefaultTransactionHandlerEvent.AddFail -> {
                    showToast(getString(R.string.add_item_fail), true)
                }

                DefaultTransactionHandlerEvent.DeleteSuccess -> {
                    backWithFragmentResult()
                }

                DefaultTransactionHandlerEvent.AddSuccess -> {
                    // Only a successful add also shows a toast, and it is shown as a non-error so
                    // resetActionState is not called.
                    backWithFragmentResult()
                    showToast(getString(R.string.add_item_successfully), false)
                }

                DefaultTransactionHandlerEvent.UpdateSuccess -> {
                    backWithFragmentResult()
                }
            }
        }

        // Receives a picked category under REQUEST_TRANSACTION_HANDLER_SELECT_CATEGORY; a result
        // without a Category under CATEGORY_SELECTION is ignored.
        navigator?.setFragmentResultListener(
            "REQUEST_TRANSACTION_HANDLER_SELECT_CATEGORY",
            viewLifecycleOwner
        ) { _, data ->
            val categorySelection = data.getParcelable<Category>("CATEGORY_SELECTION")
            categorySelection?.let { category ->
                viewModel.handleSelectCategory(category)
            }
        }

        navigator?.setFragmentResultListener("REQUEST_TRANSACTION_HANDLER_DIALOG_DATA", viewLifecycleOwner) { _, data ->
            val budgetData = data.getString("BUDGET_DATA")
            val descriptionData = data.getString("DESCRIPTION_DATA")
            // DATA_TYPE matches the transactionType passed to BudgetDialogFragment below: 0 is a
            // budget, 1 is a note, and any other value is ignored. Bundle.getInt returns 0 for a
            // missing key, so a result without DATA_TYPE is treated as a budget, and a missing
            // string becomes an empty value.
            val dataType = data.getInt("DATA_TYPE")
            when (dataType) {
                0 -> viewModel.handleInputBudget(budgetData.orEmpty())
                1 -> viewModel.handleInputNote(descriptionData.orEmpty())
            }
        }
    }

    override fun initView() {
        super.initView()

        // An item counts as being edited when its id is non-empty; the delete button is shown only
        // in that case.
        val isUpdateIncome = budgetingIncome.id.isNotEmpty()
        val isUpdateSpending = budgetingSpending.id.isNotEmpty()
        val actionBarTitle = getString(if (isAddTransaction) R.string.add_default_transaction else R.string.transaction_default)

        setTitle(actionBarTitle)
        setActionButtonState(false)
        setDeleteButtonState(visible = isUpdateIncome || isUpdateSpending)
        uiHandler(binding, isUpdateIncome, isUpdateSpending,)

        // Each listener ignores clicks that come within 500 ms of the previous one
        binding.ivSelectCategory.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so clicks on different views do not block
            // each other. Starting at 0 lets the first click through, because elapsedRealtime
            // counts milliseconds since boot, e.g. 10000 - 0 is well above 500.
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // Opens the category screen; the choice comes back through the select-category
                // result listener registered in initData.
                navigator?.navigateTo(Screens.Category(true), true)
            }
        })

        binding.tvEnteredBudget.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                // Passes the budget text exactly as shown, already grouped (e.g. "1,234,567"),
                // with type 0 so the dialog's answer is routed to handleInputBudget.
                BudgetDialogFragment.newInstance(
                    transactionType = 0,
                    passedData = binding.tvEnteredBudget.text.toString().trim(),
                ).show(childFragmentManager, "")
            }
        })

        binding.tvEnteredNote.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                // Type 1 marks the passed text as a note.
                BudgetDialogFragment.newInstance(
                    transactionType = 1,
                    passedData = binding.tvEnteredNote.text.toString().trim()
                ).show(childFragmentManager, "")
            }
        })

        binding.tvAddTransaction.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                prepareHandleDefaultTransaction()
            }
        })
    }

    private fun prepareHandleDefaultTransaction() {
        // This local isAddTransaction shadows the argument and is derived only from the ids. With
        // both ids empty the item is added, with exactly one non-empty that item is updated, and
        // with both non-empty no branch runs and the click does nothing.
        val isAddTransaction = budgetingIncome.id.isEmpty() && budgetingSpending.id.isEmpty()
        val isUpdateIncome = budgetingIncome.id.isNotEmpty() && budgetingSpending.id.isEmpty()
        val isUpdateSpending = budgetingSpending.id.isNotEmpty() && budgetingIncome.id.isEmpty()

        if (isAddTransaction) {
            viewModel.addDefaultTransaction()
        } else if (isUpdateIncome) {
            viewModel.updateDefaultIncome(budgetingIncome.id, budgetingIncome.incomeID)
        } else if (isUpdateSpending) {
            viewModel.updateDefaultSpending(budgetingSpending.id, budgetingSpending.spendingID)
        }
    }

    /**
     * Error toasts are the default; for them resetActionState runs before the toast is shown.
     */
    private fun showToast(message: String, isError: Boolean = true) {
        if (isError) {
            resetActionState()
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override val isAllowOverrideVariableToHandle: Boolean
        get() = false

    override fun onClickBackAction() {
        backWithFragmentResult()
    }

    /**
     * Income is checked first, so if both ids were set only the income item would be deleted; with
     * both empty nothing is deleted, which matches the delete button being hidden in that case.
     */
    override fun onClickDelete() {
        super.onClickDelete()

        when {
            budgetingIncome.id.isNotEmpty() -> {
                viewModel.deleteDefaultIncome(budgetingIncome)
            }

            budgetingSpending.id.isNotEmpty() -> {
                viewModel.deleteDefaultSpending(budgetingSpending)
            }
        }
    }
}
