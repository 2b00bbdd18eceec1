/*
 * Shows the budgeting spending list from the view model's state, keeps the argument-backed list in
 * step with it, and passes the total, item taps and stop-loading signals to other screens through
 * BroadcastProvider. initView sets up the recycler and pull-to-refresh. initData subscribes to
 * state and one-shot events, registers the import result listener, and only then starts the first
 * load. handleImportQuickTransaction stores the chosen date and opens the import dialog. Its
 * result comes back under REQUEST_KEY_IMPORT_DEFAULT_SPENDING as a JSON list, which is either
 * imported or answered with a stop-loading broadcast and an error toast.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentDefaultSpendingBinding
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction.ImportQuickTransactionDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BindingFragment
import unnamed.BroadcastProvider
import unnamed.argument
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.collectWithLifecycle
import unnamed.navigator

class BudgetingSpendingFragment : BindingFragment<FragmentDefaultSpendingBinding>() {

    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Other classes can read this but only this class can write it. It starts at 0.0, so a first
     * state whose total is 0.0 sends no broadcast.
     */
    var totalAmountOfBudgetSpending: Double = 0.0
        private set
    /**
     * Stored in the fragment arguments under "defaultSpendingList". It is overwritten on every
     * state emission, so the import dialog always gets the latest loaded list.
     */
    private var budgetingSpendingList: List<BudgetingSpending> by argument("defaultSpendingList")
    /**
     * Replaced by handleImportQuickTransaction before the dialog opens. The import result handler
     * reads it and needs a non-empty id.
     */
    private var transactionDate: IncomeDate by argument("transactionDate")
    private val broadcastProvider: BroadcastProvider by inject()
    val viewModel by viewModel<DefaultSpendingViewModel>()

    /**
     * Created lazily on first use in initView. Row taps are routed to onClickDefaultSpending.
     */
    private val adapter by lazy { DefaultSpendingAdapter(::onClickDefaultSpending) }

    // Broadcasts the new total only when it actually changed
    private fun handleTotalAmountOdBudgetSpending(totalAmountOfBudgetSpending: Double) {
        // The comparison is exact. For example, a change from 0.0 to 150000.0 broadcasts once, and
        // a later emission with the same 150000.0 sends nothing.
        if (this.totalAmountOfBudgetSpending != totalAmountOfBudgetSpending) {
            this.totalAmountOfBudgetSpending = totalAmountOfBudgetSpending
            broadcastProvider.sendBroadcast(
                REQUEST_KEY_TOTAL_BUDGET_SPENDING_CHANGED,
                REQUEST_KEY_TOTAL_BUDGET_SPENDING_CHANGED to this.totalAmountOfBudgetSpending,
            )
        }
    }

    /**
     * The fragment does not navigate itself. It only broadcasts the tapped item under
     * "ARG_DEFAULT_SPENDING".
     */
    private fun onClickDefaultSpending(spending: BudgetingSpending) {
        broadcastProvider.sendBroadcast(
            "REQUEST_KEY_NAVIGATE_DEFAULT_TRANSACTION_HANDLER",
            "ARG_DEFAULT_SPENDING" to spending,
        )
    }

    /**
     * Sends false under the loading action. It is used for both import outcome events and for an
     * unusable dialog result.
     */
    private fun sendLocalBroadCastForStopLoading() {
        broadcastProvider.sendBroadcast(
            "ACTION_LOADING_IMPORT_TRANSACTION",
            "ACTION_LOADING_IMPORT_TRANSACTION" to false,
        )
    }

    override fun initView() {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // The refresh spinner is cleared through state.isLoading, not in this listener.
            refreshLayout.setOnRefreshListener {
                viewModel.loadDefaultSpending()
            }
        }
    }

    fun handleImportQuickTransaction(transactionDate: IncomeDate) {
        // Stored before the dialog is shown, because the result listener later checks
        // this.transactionDate rather than the dialog's copy.
        this.transactionDate = transactionDate
        val message = getString(R.string.import_following_spending)
        ImportQuickTransactionDialogFragment.newInstance(
            REQUEST_KEY_IMPORT_DEFAULT_SPENDING,
            message,
            transactionDate,
            budgetingSpendingList,
            BudgetingSpending(),
        ).show(childFragmentManager, "")
    }

    override fun initData() {
        viewModel.defaultSpendingState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.refreshLayout.isRefreshing = state.isLoading
            // Kept current so that a later handleImportQuickTransaction offers what is on screen.
            budgetingSpendingList = state.budgetingSpendingList
            binding.emptyListImage.isVisible = state.isEmptyDefaultSpendingList
            handleTotalAmountOdBudgetSpending(state.totalAmountOfBudgetSpending)
            adapter.submitList(state.budgetingSpendingList)
        }

        // receiveAsFlow hands each channel event to a single collector once, so events are not
        // replayed after recreation.
        viewModel.defaultSpendingEvent.receiveAsFlow().collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                DefaultSpendingEvent.FalseToAddDefaultSpending,
                -> Unit

                DefaultSpendingEvent.DeleteSuccess,
                DefaultSpendingEvent.SuccessToAddDefaultSpending,
                -> bottomSheetDialog.dismiss()

                // Success and failure are handled alike: either way the loading indicator
                // elsewhere must stop.
                DefaultSpendingEvent.ImportDefaultSpendingSuccess,
                DefaultSpendingEvent.ImportDefaultSpendingFail,
                -> sendLocalBroadCastForStopLoading()

                else -> Unit
            }
        }

        // Bound to viewLifecycleOwner, so results arriving while the view is destroyed are not
        // handled here.
        navigator?.setFragmentResultListener(REQUEST_KEY_IMPORT_DEFAULT_SPENDING, viewLifecycleOwner) { _, bundle ->
            val result = bundle.getString("KEY_SELECTED_BUDGETING_SPENDING")
            // A missing "KEY_SELECTED_BUDGETING_SPENDING" entry yields an empty list, which falls
            // into the error branch below.
            val list = if (result != null) {
                Json.decodeFromString(ListSerializer(BudgetingSpending.serializer()), result) ?: emptyList()
            } else {
                emptyList()
            }
            // The import runs only with a dated transaction that has an id and at least one
            // selected item. Otherwise loading is stopped and an error toast is shown.
            if (transactionDate.id.isNotEmpty() && list.isNotEmpty()) {
                viewModel.importDefaultSpending(transactionDate, list)
            } else {
                sendLocalBroadCastForStopLoading()
                showToast(R.string.error_import_transaction)
            }
        }
        // Issued after every collector and listener is registered, so the first loading state
        // reaches the UI.
        viewModel.loadDefaultSpending()
    }

    companion object {
        const val REQUEST_KEY_IMPORT_DEFAULT_SPENDING = "REQUEST_KEY_IMPORT_DEFAULT_SPENDING"
        const val REQUEST_KEY_TOTAL_BUDGET_SPENDING_CHANGED =
            "REQUEST_KEY_TOTAL_BUDGET_SPENDING_CHANGED"
    }

}
