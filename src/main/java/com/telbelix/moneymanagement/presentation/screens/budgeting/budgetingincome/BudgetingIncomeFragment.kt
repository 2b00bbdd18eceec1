/*
 * Shows the default income entries of a budget in a refreshable list and keeps the rest of the
 * screen informed through broadcasts. The view model's state stream drives the refresh spinner,
 * the empty image, the adapter and the cached list. The total from that state is broadcast only
 * when it changes. Taps on items and the end of an import are also sent out as broadcasts. An
 * import opens a selection dialog whose fragment result is decoded here and passed to the view
 * model, using the date saved when the dialog was opened.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentDefaultIncomeBinding
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction.ImportQuickTransactionDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BindingFragment
import unnamed.BroadcastProvider
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.navigator

class BudgetingIncomeFragment :
    BindingFragment<FragmentDefaultIncomeBinding>() {

    val viewModel by viewModel<DefaultIncomeViewModel>()
    /**
     * Last total that was broadcast; outside code can read it, but only
     * handleTotalAmountOdBudgetIncome writes it.
     */
    var totalAmountOfBudgetIncome = 0.0
        private set
    private val broadcastProvider by inject<BroadcastProvider>()
    private val adapter by lazy { DefaultIncomeAdapter(::onClickDefaultIncome) }
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Reassigned on every state emission so the import dialog is always offered the newest list.
     */
    private var budgetingIncomeList: List<BudgetingIncome> by argument("defaultIncomeList")
    private var transactionDate: IncomeDate by argument("transactionDate")

    companion object {
        const val REQUEST_KEY_TOTAL_BUDGET_INCOME_CHANGED =
            "REQUEST_KEY_TOTAL_BUDGET_INCOME_CHANGED"

        const val REQUEST_KEY_IMPORT_DEFAULT_INCOME =
            "REQUEST_KEY_IMPORT_DEFAULT_INCOME"
    }


    private fun handleTotalAmountOdBudgetIncome(totalAmountOfBudgetIncome: Double) {
        // Uses exact Double equality, so a repeated total sends nothing; because the field starts
        // at 0.0, a first state with a total of 0.0 is not broadcast either.
        if (this.totalAmountOfBudgetIncome == totalAmountOfBudgetIncome) return
        this.totalAmountOfBudgetIncome = totalAmountOfBudgetIncome
        broadcastProvider.sendBroadcast(
            REQUEST_KEY_TOTAL_BUDGET_INCOME_CHANGED,
            REQUEST_KEY_TOTAL_BUDGET_INCOME_CHANGED to this.totalAmountOfBudgetIncome
        )
    }


    /**
     * The fragment only forwards the tapped item by broadcast and does not navigate itself.
     */
    private fun onClickDefaultIncome(defaultIncome: BudgetingIncome) {
        broadcastProvider.sendBroadcast(
            "REQUEST_KEY_NAVIGATE_DEFAULT_TRANSACTION_HANDLER",
            "ARG_DEFAULT_INCOME" to defaultIncome
        )
    }

    private fun sendLocalBroadCastForStopLoading() {
        broadcastProvider.sendBroadcast(
            "ACTION_LOADING_IMPORT_TRANSACTION",
            "ACTION_LOADING_IMPORT_TRANSACTION" to false
        )
    }


    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BudgetingIncomeFragment.adapter
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadDefaultIncome()
        }

    }

    /**
     * The date is stored before the dialog opens because the result listener reads transactionDate
     * later to pick the target of the import.
     */
    fun handleImportQuickTransaction(transactionDate: IncomeDate) {
        this.transactionDate = transactionDate
        ImportQuickTransactionDialogFragment.newInstance(
            REQUEST_KEY_IMPORT_DEFAULT_INCOME,
            getString(R.string.import_following_income),
            transactionDate,
            budgetingIncomeList,
            BudgetingIncome()
        ).show(childFragmentManager, "")
    }

    override fun initData() {
        viewModel.defaultIncomeState.collectWithLifecycle(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isLoading
            budgetingIncomeList = it.budgetingIncomeList
            binding.emptyListImage.visibility =
                if (it.isEmptyDefaultIncomeList) View.VISIBLE else View.GONE
            handleTotalAmountOdBudgetIncome(it.totalAmountOfBudgetIncome)
            adapter.submitList(it.budgetingIncomeList)
        }
        viewModel.defaultIncomeEvent.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                // Both successful update and delete close the bottom sheet; the other outcomes
                // leave the UI as it is.
                DefaultIncomeEvent.SuccessToUpdateDefaultIncome -> bottomSheetDialog.dismiss()
                DefaultIncomeEvent.DeleteSuccess -> bottomSheetDialog.dismiss()
                // Success and failure of an import both end the loading state that another screen
                // started.
                DefaultIncomeEvent.ImportDefaultIncomeFail,
                DefaultIncomeEvent.ImportDefaultIncomeSuccess -> sendLocalBroadCastForStopLoading()
                DefaultIncomeEvent.FalseToUpdateDefaultIncome -> {}
                else -> {}
            }
        }
        // If navigator is null, no listener is registered and import selections never reach this
        // fragment.
        navigator?.setFragmentResultListener(
            REQUEST_KEY_IMPORT_DEFAULT_INCOME, viewLifecycleOwner
        ) { _, result ->
            val listString = result.getString("KEY_SELECTED_BUDGETING_INCOME")
            // A missing result string gives an empty list, which then goes to the error branch
            // below.
            val importBudgetingIncomes = listString?.let {
                Json.decodeFromString<List<BudgetingIncome>>(it)
            } ?: emptyList()
            // Importing needs both a non-empty date id and at least one selected income; otherwise
            // loading is stopped and an error toast is shown.
            if (transactionDate.id.isNotEmpty() && importBudgetingIncomes.isNotEmpty()) {
                viewModel.importDefaultIncomes(
                    transactionDate.id,
                    importBudgetingIncomes
                )
            } else {
                sendLocalBroadCastForStopLoading()
                showToast(R.string.error_import_transaction)
            }
        }

        // The first load runs only after the collectors and the result listener are in place.
        viewModel.loadDefaultIncome()
    }


}
