/*
 * Shows one income or spending entry for viewing, editing or creating, and keeps the form in step
 * with TransactionHandlerViewModel. Navigation arguments decide the mode: a non-empty income or
 * spending id with a non-empty date id means an existing record, otherwise a new one. User edits,
 * the category picker result and dialog results go to the view model's handle methods. The view
 * model answers through a UI state flow that redraws every field and an event flow that shows
 * toasts or navigates back. The add button then chooses add, update income or update spending from
 * those same id checks.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentTransactionHandlerBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.handle.BudgetDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdmobAdsManager
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.getCategoryTitle
import unnamed.loadImage
import unnamed.resolveParentIconRes
import unnamed.showDatePicker
import unnamed.textChanges

/**
 * Reads its inputs from fragment arguments, so callers should build it through newInstance rather
 * than set each argument themselves.
 */
class TransactionHandlerFragment : BackActionBarFragment<FragmentTransactionHandlerBinding>() {
    /**
     * Gates the category, date, budget, note and pin clicks and whether the name field is enabled;
     * the add/update button ignores it.
     */
    private var isEditable by argument<Boolean>("isEditable")

    private var isAddTransaction by argument<Boolean>("isAddTransaction")

    /**
     * Its id must be non-empty for prepareAddTransaction to add or update anything, and for
     * hasIncome or hasSpending in initView.
     */
    private var transactionDate by argument<IncomeDate>("transactionDate")

    /**
     * A non-empty id marks an existing income; onClickDelete and prepareAddTransaction check it
     * before spending.
     */
    private var income by argument<IncomeDetail>("income")

    private var spending by argument<SpendingDetail>("spending")

    override val isAllowOverrideVariableToHandle: Boolean
        get() = false

    private val viewModel: TransactionHandlerViewModel by viewModel()

    private val admobAdsManager by inject<AdmobAdsManager>()

    @SuppressLint
    override fun initData() {
        super.initData()

        // Every emission redraws the whole form, so each view is set on every pass rather than
        // only when its value changes.
        viewModel.transactionHandlerUiState.collectWithLifecycle(viewLifecycleOwner) {
            if (it.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }

            binding.tvAddTransaction.isEnabled = it.isEnableButton

            val pinState = if (it.isPinned) {
                getString(R.string.pin)
            } else {
                getString(R.string.un_pin)
            }

            binding.ivPinTransaction.isSelected = it.isPinned
            binding.tvPinTransactionState.text = pinState
            // The budget is shown with US grouping and no decimals, e.g. 1234567.0 becomes
            // "1,234,567"; if formatting throws, "0" is shown.
            val rawMoney = it.budget.toDouble()
            binding.tvEnteredBudget.text = try {
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                format.applyPattern("#,###,###,###")
                format.format(rawMoney)
            } catch (e: Exception) {
                "0"
            }
            binding.tvEnteredTime.text = it.date
            binding.tvEnteredNote.text = it.note

            // Category type 0 is income, 1 is spending
            val transactionType =
                when (it.selectedCategory.transactionCategoryType) {
                    0 -> {
                        "(" + getString(R.string.income_uppercase) + ")"
                    }

                    1 -> {
                        "(" + getString(R.string.spending_uppercase) + ")"
                    }

                    else -> {
                        ""
                    }
                }

            // Uses the same type codes as the label above; any other code falls back to black.
            val textColor = requireContext().getColor(
                when (it.selectedCategory.transactionCategoryType) {
                    0 -> {
                        R.color.blue_income
                    }

                    1 -> {
                        R.color.red_spending
                    }

                    else -> {
                        R.color.black
                    }
                }
            )

            // The type label is hidden on the add screen and shown when viewing or editing an
            // existing entry.
            binding.tvTransactionType.visibility = if (!isAddTransaction) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.tvTransactionType.text = transactionType
            binding.tvTransactionType.setTextColor(textColor)

            val selectedCategory = it.selectedCategory
            // A non-empty parentCategoryId marks a child category, which shows its resolved icon;
            // otherwise ivCategory is hidden and ivTempCategory is shown instead.
            val isChildCategory = selectedCategory.parentCategoryId.isNotEmpty()

            // The icon is resolved from the category type and parent id, with
            // R.drawable.ic_category as the fallback resource passed in.
            val iconID =
                resolveParentIconRes(
                    selectedCategory.transactionCategoryType,
                    R.drawable.ic_category,
                    selectedCategory.parentCategoryId
                )

            binding.tvSelectedCategory.text =
                getCategoryTitle(context = requireContext(), category = selectedCategory)
            binding.ivCategory.loadImage(iconID)
            binding.ivCategory.visibility =
                if (isChildCategory.not()) View.INVISIBLE else View.VISIBLE
            binding.ivTempCategory.visibility =
                if (isChildCategory) View.INVISIBLE else View.VISIBLE
        }

        // Error events show a toast that also resets the action state, so the user can try the
        // action again.
        viewModel.handleIncomeUiEvent.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                TransactionHandlerEvent.EmptyName -> {
                    showToast(getString(R.string.error_empty_name), isLongToast = true)
                }

                TransactionHandlerEvent.EmptyBudget -> {
                    showToast(getString(R.string.error_empty_budget), isLongToast = true)
                }

                // Success events close the screen; only AddSuccess also shows a toast, and it
                // passes false so resetActionState is skipped.
                TransactionHandlerEvent.AddSuccess -> {
                    navigator?.navigateBack()
                    showToast(getString(R.string.add_item_successfully), isLongToast = false)
                }

                TransactionHandlerEvent.AddFail -> {
                    showToast(getString(R.string.add_item_fail), isLongToast = true)
                }

                TransactionHandlerEvent.UpdateSuccess -> {
                    navigator?.navigateBack()
                }

                TransactionHandlerEvent.UpdateFail -> {
                    showToast(getString(R.string.update_item_fail), isLongToast = true)
                }

                TransactionHandlerEvent.DeleteSuccess -> {
                    navigator?.navigateBack()
                }

                TransactionHandlerEvent.DeleteFail -> {
                    showToast(getString(R.string.delete_fail), isLongToast = true)
                }

                TransactionHandlerEvent.EmptyCategory -> {
                    showToast(getString(R.string.empty_category), isLongToast = true)
                }
            }
        }

        // Receives the category picked on the Category screen opened from ivSelectCategory; a
        // missing or null parcelable is ignored.
        navigator?.setFragmentResultListener("REQUEST_TRANSACTION_HANDLER_SELECT_CATEGORY", viewLifecycleOwner) { _, data ->
            val selectedCategory = data.getParcelable<Category>("CATEGORY_SELECTION")

            selectedCategory?.let {
                viewModel.handleSelectCategory(selectedCategory)
            }
        }

        // Receives the result of the BudgetDialogFragment opened from the budget or note field;
        // type 0 routes to the budget and 1 to the note, matching the first argument given to
        // newInstance.
        navigator?.setFragmentResultListener("REQUEST_TRANSACTION_HANDLER_DIALOG_DATA", viewLifecycleOwner) { _, bundle ->
            val budgetData = bundle.getString("BUDGET_DATA")
            val descriptionData = bundle.getString("DESCRIPTION_DATA")
            // Bundle.getInt returns 0 when the key is absent, so a result without DATA_TYPE is
            // treated as a budget.
            val dataType = bundle.getInt("DATA_TYPE")

            when (dataType) {
                0 -> {
                    viewModel.handleInputBudget(budget = budgetData.orEmpty())
                }

                1 -> {
                    viewModel.handleInputNote(description = descriptionData.orEmpty())
                }
            }
        }

        // Runs after both flows and both result listeners are registered, so any state it produces
        // is collected.
        viewModel.handleTransactionDate(transactionDate)
    }

    override fun initView() {
        super.initView()

        // Both flags also need a non-empty date id, so an income id alone with an empty date id
        // counts as a new transaction here.
        val hasIncome = income.id.isNotEmpty() && transactionDate.id.isNotEmpty()
        val hasSpending = spending.id.isNotEmpty() && transactionDate.id.isNotEmpty()

        setTitle(if (isAddTransaction) {
            getString(R.string.add_transaction)
        } else {
            getString(R.string.transaction_detail)
        })

        // The action button starts disabled, and delete is offered only for an existing income or
        // spending.
        setActionButtonState(false)
        setDeleteButtonState(hasIncome || hasSpending)

        uiHandler(
            binding = binding,
            hasIncome = hasIncome,
            hasSpending = hasSpending
        )

        // Each listener ignores clicks that come within 500 ms of the previous one
        binding.ivSelectCategory.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                if (isEditable) {
                    // Opens the category list; the choice comes back through the
                    // REQUEST_TRANSACTION_HANDLER_SELECT_CATEGORY listener set in initData.
                    navigator?.navigateTo(Screens.Category(true), true)
                }
            }
        })

        binding.tvEnteredTime.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                if (isEditable) {
                    // An existing income or spending preselects its stored date; new
                    // transactions pass an empty string.
                    requireContext().showDatePicker(if (hasIncome) income.dateTime else if (hasSpending) spending.dateTime else "") { selectedDate ->
                        viewModel.handleInputDate(selectedDate)
                    }
                }
            }
        })

        binding.tvEnteredBudget.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // Opens the dialog prefilled with the currently displayed budget text, e.g.
                // "1,234"; the dialog's answer arrives through the DIALOG_DATA listener.
                if (isEditable) {
                    BudgetDialogFragment
                        .newInstance(
                            0,
                            binding.tvEnteredBudget.text.toString().trim()
                        )
                        .show(childFragmentManager, "")
                }
            }
        })

        binding.tvEnteredNote.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                if (isEditable) {
                    BudgetDialogFragment
                        .newInstance(
                            1,
                            binding.tvEnteredNote.text.toString().trim()
                        )
                        .show(childFragmentManager, "")
                }
            }
        })

        binding.viewPinTransaction.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                if (isEditable) {
                    // Sends the opposite of the icon's current selected state, which the state
                    // collector set from isPinned, so each tap flips pinned and unpinned.
                    viewModel.handlePinStatus(isPinned = binding.ivPinTransaction.isSelected.not())
                }
            }
        })

        binding.tvAddTransaction.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // Unlike the other click handlers, this one does not check isEditable.
                prepareAddTransaction()
            }
        })
    }

    @SuppressLint
    private fun uiHandler(binding: FragmentTransactionHandlerBinding, hasIncome: Boolean, hasSpending: Boolean) {
        // Today's date for a new transaction uses this pattern with the default locale, e.g. day 5
        // of month 3 gives "05/03/" followed by the four-digit year.
        val dateFormatPattern = "dd/MM/yyyy"

        binding.edtName.isEnabled = isEditable
        // Collecting at CREATED rather than a later state keeps title edits flowing to the view
        // model whenever the view lifecycle is at least created.
        binding.edtName.textChanges()
            .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
                viewModel.handleInputTitle(title = it.toString())
            }

        // Existing records load their stored fields into the view model; new ones only get today's
        // date, leaving the other fields to the user.
        if (hasIncome || hasSpending) {
            handleUpdateTransaction(binding = binding, hasIncome = hasIncome)
        } else {
            viewModel.handleInputDate(SimpleDateFormat(dateFormatPattern).format(Date()))
        }

        val addButtonTextID =
            if (isAddTransaction) R.string.add_transaction_uppercase else R.string.update_transaction_uppercase

        binding.tvAddTransaction.text = getString(addButtonTextID)
    }

    /**
     * Copies every field of the existing income, or otherwise the spending, into the view model,
     * and also fills edtName directly because the name lives in the EditText and not in the UI
     * state.
     */
    private fun handleUpdateTransaction(binding: FragmentTransactionHandlerBinding, hasIncome: Boolean = true) {
        val note: String

        if (hasIncome) {
            binding.edtName.setText(income.name)
            viewModel.handleInputTitle(income.name)
            viewModel.handleSelectCategory(income.category)
            viewModel.handlePinStatus(income.isPinned)
            // The cost is turned into the same grouped text the form displays, e.g. 2500000
            // becomes "2,500,000", before it is passed to handleInputBudget.
            val rawMoney = income.cost.toDouble()
            viewModel.handleInputBudget(
                try {
                    val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    format.applyPattern("#,###,###,###")
                    format.format(rawMoney)
                } catch (e: Exception) {
                    "0"
                }
            )
            viewModel.handleInputDate(income.dateTime)
            note = income.note
        } else {
            binding.edtName.setText(spending.name)
            viewModel.handleInputTitle(spending.name)
            viewModel.handleSelectCategory(spending.category)
            viewModel.handlePinStatus(spending.isPinned)
            val rawMoney = spending.cost.toDouble()
            viewModel.handleInputBudget(
                try {
                    val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    format.applyPattern("#,###,###,###")
                    format.format(rawMoney)
                } catch (e: Exception) {
                    "0"
                }
            )
            viewModel.handleInputDate(spending.dateTime)
            note = spending.note
        }

        // The note is sent once after the branch, taken from whichever record was loaded.
        viewModel.handleInputNote(note)
    }

    /**
     * Income is checked first, so if both ids are set only the income is deleted; unlike initView,
     * the date id is not checked here.
     */
    override fun onClickDelete() {
        super.onClickDelete()

        if (income.id.isNotEmpty()) {
            viewModel.deleteIncome(income)
        } else if (spending.id.isNotEmpty()) {
            viewModel.deleteSpending(spending)
        }
    }

    /**
     * Exactly one of the three actions can run. With a non-empty date id: no income and no
     * spending id adds, only an income id updates income, only a spending id updates spending. If
     * both ids are set or the date id is empty, the click does nothing.
     */
    private fun prepareAddTransaction() {
        val hasIncome = income.id.isNotEmpty()
        val hasSpending = spending.id.isNotEmpty()
        val hasTransactionDate = transactionDate.id.isNotEmpty()

        val shouldAddTransaction = hasIncome.not() &&
                hasSpending.not() &&
                hasTransactionDate

        val shouldUpdateIncome = hasIncome && hasSpending.not() &&
                hasTransactionDate

        val shouldUpdateSpending = hasSpending && hasIncome.not() &&
                hasTransactionDate

        if (shouldAddTransaction) {
            viewModel.addTransaction()
        } else if (shouldUpdateIncome) {
            viewModel.updateIncome(id = income.id, incomeId = income.incomeID)
        } else if (shouldUpdateSpending) {
            viewModel.updateSpending(id = spending.id, spendingId = spending.spendingID)
        }
    }

    /**
     * The flag only decides whether resetActionState runs; the toast is shown with
     * Toast.LENGTH_SHORT in both cases.
     */
    private fun showToast(message: String, isLongToast: Boolean = true) {
        if (isLongToast) {
            resetActionState()
        }

        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Stores incomeDate as the transactionDate argument; an empty income or spending id in the
         * passed details is what marks the add mode checks in initView and prepareAddTransaction.
         */
        fun newInstance(
            isEditable: Boolean,
            isAddTransaction: Boolean,
            incomeDate: IncomeDate,
            income: IncomeDetail,
            spending: SpendingDetail
        ): TransactionHandlerFragment {
            return TransactionHandlerFragment().apply {
                this.isEditable = isEditable
                this.isAddTransaction = isAddTransaction
                this.transactionDate = incomeDate
                this.income = income
                this.spending = spending
            }
        }
    }
}
