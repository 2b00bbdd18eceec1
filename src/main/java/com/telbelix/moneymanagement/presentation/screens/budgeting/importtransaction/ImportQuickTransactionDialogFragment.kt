/*
 * Shows a dialog that lists budgeting income or spending items, lets the user toggle them, and
 * hands the chosen items back to the caller after a rewarded ad. The arguments set in newInstance
 * feed initView, which draws transactionList into llTransactionList. Each row click goes to the
 * view model, and its UI state comes back through initData into the two handle methods, which
 * redraw every row with its selection. The import button checks the selection, shows the loader
 * and asks for a rewarded ad. Once the ad rewards, or fails a second time, dismissAndSendResult
 * broadcasts a loading flag, sets a fragment result holding both selected lists as JSON, and
 * closes the dialog.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentImportQuickTransactionBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdmobRewardedAdManager
import unnamed.BroadcastProvider
import kotlinx.serialization.json.Json
import timber.log.Timber
import unnamed.RewardedAdContentCallback
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.getParentCategoryIcon
import unnamed.navigator
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ImportQuickTransactionDialogFragment :
    EzMoneyDialogFragment<FragmentImportQuickTransactionBinding>() {

    companion object {
        /**
         * Stores all five values in argument-backed properties, which initView and initData read
         * later. Only the runtime type of transactionType matters: BudgetingIncome or
         * BudgetingSpending picks which list the UI state and the selection check use.
         */
        fun newInstance(
            requestKey: String,
            dialogTitle: String,
            transactionDate: IncomeDate,
            transactionList: List<Any>,
            transactionType: Any,
        ) = ImportQuickTransactionDialogFragment().apply {
            this.requestKey = requestKey
            this.dialogTitle = dialogTitle
            this.transactionDate = transactionDate
            this.transactionList = transactionList
            this.transactionType = transactionType
        }

        /**
         * Both keys always go into the result bundle. The list that does not match transactionType
         * stays at its initial empty value, because only the matching handle method ever assigns
         * it.
         */
        const val KEY_SELECTED_BUDGETING_SPENDING = "KEY_SELECTED_BUDGETING_SPENDING"

        const val KEY_SELECTED_BUDGETING_INCOME = "KEY_SELECTED_BUDGETING_INCOME"
    }

    /**
     * Also consulted after the ad request, where onAdLoaded reads its rewardedAd.
     */
    private val admobRewardedAdManager : AdmobRewardedAdManager by inject()

    private val broadcastProvider: BroadcastProvider by inject()

    private var requestKey: String by argument("requestKey")

    private var transactionDate: IncomeDate by argument("transactionDate")

    private var dialogTitle: String by argument("dialogTitle")

    private var transactionList: List<Any> by argument("transactionList")

    private var transactionType: Any by argument("transactionType")

    private val viewModel: ImportTransactionViewModel by viewModel()

    /**
     * Holds the income items currently drawn as rows. addViewToList refills it, and
     * handleBudgetingIncomeUiList maps over it to apply new selection flags.
     */
    private val budgetingIncomeList = arrayListOf<BudgetingIncome>()

    /**
     * Latest selection received from the view model. This list is what the import check reads and
     * what is encoded into the result.
     */
    private var mSelectedBudgetingIncomeList: List<BudgetingIncome> = listOf()

    private val budgetingSpendingList = arrayListOf<BudgetingSpending>()

    private var mSelectedBudgetingSpendingList: List<BudgetingSpending> = listOf()

    /**
     * Starts at 1 and rises after the first failed ad. So failure one re-enables the button, and
     * failure two (value 2 > 1) imports without an ad.
     */
    private var numberOfTimeRetryImport = 1


    /**
     * Every emission of the UI state redraws the list. Which handler runs depends on
     * transactionType; any other type ignores the state.
     */
    override fun initData() {
        super.initData()
        viewModel.importTransactionUiState.collectWithLifecycle(viewLifecycleOwner) {
            when (transactionType) {
                is BudgetingIncome -> {
                    handleBudgetingIncomeUiList(it)
                }

                is BudgetingSpending -> {
                    handleBudgetingSpendingUiList(it)
                }
            }
        }
    }

    /**
     * Example: drawn rows A, B and C with selected [B] become copies flagged false, true, false.
     * Matching is by id only, so other fields of the selected items are not used.
     */
    private fun handleBudgetingSpendingUiList(it: ImportTransactionUiState) {
        this.mSelectedBudgetingSpendingList = it.selectedBudgetingSpendingList
        // Import stays disabled until at least one spending item is selected.
        binding.tvImport.isEnabled = this.mSelectedBudgetingSpendingList.isNotEmpty()
        // The copies are built before addViewToList clears budgetingSpendingList, which it then
        // refills from these copies.
        val updatedBudgetingSpending = this.budgetingSpendingList.map { spending ->
            val isSelected =
                it.selectedBudgetingSpendingList.any { item ->
                    item.id == spending.id
                }
            spending.copy(isSelected = isSelected)
        }
        addViewToList(
            updatedBudgetingSpending,
            binding.llTransactionList
        )

    }

    /**
     * Same flow as the spending handler: store the selection, gate the import button, then flag
     * each drawn row by id and redraw.
     */
    private fun handleBudgetingIncomeUiList(it: ImportTransactionUiState) {

        this.mSelectedBudgetingIncomeList = it.selectedBudgetingIncomeList
        binding.tvImport.isEnabled = this.mSelectedBudgetingIncomeList.isNotEmpty()
        val updatedBudgetingIncome = this.budgetingIncomeList.map { income ->
            val isSelected =
                it.selectedBudgetingIncomeList.any { item ->
                    item.id == income.id
                }
            income.copy(isSelected = isSelected)
        }
        addViewToList(updatedBudgetingIncome, binding.llTransactionList)
    }

    /**
     * Rebuilds every row from data and refills the row caches in the same order. The caches are
     * cleared only when rows already exist, so the first call from initView starts from empty
     * caches. If data is empty, the caches are not refilled, so later UI states map over nothing
     * until new data is drawn.
     */
    private fun addViewToList(data: List<Any>, llParent: LinearLayout) {
        if (llParent.childCount > 0) {
            llParent.removeAllViews()
            budgetingIncomeList.clear()
            budgetingSpendingList.clear()
        }
        when {
            data.isEmpty() -> {
                llParent.visibility = View.GONE
            }

            else -> {
                llParent.visibility = View.VISIBLE
                // Items that are neither BudgetingIncome nor BudgetingSpending are skipped: they
                // draw no row and enter no cache.
                data.forEach {
                    when (it) {
                        is BudgetingIncome -> {
                            budgetingIncomeList.add(it)
                            val view =
                                LayoutInflater.from(requireContext())
                                    .inflate(R.layout.item_default_income_detail, llParent, false)
                            val clContainer =
                                view as ConstraintLayout
                            val tvName = view.findViewById<TextView>(R.id.tv_name)
                            val tvCost = view.findViewById<TextView>(R.id.tv_cost)
                            val ivCategory = view.findViewById<ImageView>(R.id.iv_category)
                            // Selected rows are fully opaque and unselected rows are dimmed to
                            // 40%.
                            clContainer.alpha = if (it.isSelected) 1f else 0.4f
                            tvName.text = it.name
                            val rawMoney = it.cost.toDouble()
                            // Falls back to "0" when the amount cannot be formatted
                            tvCost.text = try {
                                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                                // The pattern groups by threes with commas and shows no decimals.
                                // For example, 1234567.8 is shown as "1,234,568".
                                format.applyPattern("#,###,###,###")
                                format.format(rawMoney)
                            } catch (e: Exception) {
                                "0"
                            }
                            ivCategory.apply {
                                val iconId =
                                    getParentCategoryIcon(it.category.parentCategoryId)
                                setImageResource(iconId)
                            }
                            // lastTimeClicked lives in each listener, so the 500 ms debounce is
                            // per row. A click passes this row's item to the view model, and the
                            // resulting state redraws all rows.
                            view.setOnClickListener(object : View.OnClickListener {
                                var lastTimeClicked: Long = 0
                                override fun onClick(v: View) {
                                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                                        return
                                    }
                                    lastTimeClicked = SystemClock.elapsedRealtime()
                                    // The captured item is the copy drawn in this pass. Each
                                    // redraw replaces the rows and their listeners, so later
                                    // clicks use the fresh copy.
                                    viewModel.updateSelectedBudgetingTransactionList(it)
                                }
                            })
                            llParent.addView(view)
                        }

                        is BudgetingSpending -> {
                            budgetingSpendingList.add(it)
                            val view =
                                LayoutInflater.from(requireContext())
                                    .inflate(R.layout.item_default_spending_detail, llParent, false)
                            val clContainer =
                                view as ConstraintLayout
                            val tvName = view.findViewById<TextView>(R.id.tv_name)
                            val tvCost = view.findViewById<TextView>(R.id.tv_cost)
                            val ivCategory = view.findViewById<ImageView>(R.id.iv_category)
                            // Same rendering as the income branch, but using the spending row
                            // layout.
                            clContainer.alpha = if (it.isSelected) 1f else 0.4f
                            tvName.text = it.name
                            val rawMoney = it.cost.toDouble()
                            // Falls back to "0" when the amount cannot be formatted
                            tvCost.text = try {
                                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                                format.applyPattern("#,###,###,###")
                                format.format(rawMoney)
                            } catch (e: Exception) {
                                "0"
                            }
                            ivCategory.apply {
                                val iconId =
                                    getParentCategoryIcon(it.category.parentCategoryId)
                                setImageResource(iconId)
                            }
                            // Debounced per row like the income rows. The click sends this
                            // spending item to the view model.
                            view.setOnClickListener(object : View.OnClickListener {
                                var lastTimeClicked: Long = 0
                                override fun onClick(v: View) {
                                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                                        return
                                    }
                                    lastTimeClicked = SystemClock.elapsedRealtime()
                                    viewModel.updateSelectedBudgetingTransactionList(it)
                                }
                            })
                            llParent.addView(view)
                        }
                    }
                }
            }
        }
    }


    @SuppressLint
    override fun initView() {
        super.initView()

        with(binding) {
            // Produces the title, a line break, then the month in parentheses, e.g.
            // "Title\n(monthYear)".
            tvTitleHeader.text = "$dialogTitle\n(${transactionDate.monthYear})"
            // The first draw uses the items exactly as passed in, so their own isSelected flags
            // set the initial alpha.
            addViewToList(transactionList, llTransactionList)
            tvImport.setOnClickListener(object : View.OnClickListener {
                var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    // The binding is passed on so the ad callbacks can toggle the loader and
                    // button later.
                    importTransactionHandler(this@with)
                }
            })
            // Tapping the divider closes the dialog without setting any result.
            viewDivider.setOnClickListener(object : View.OnClickListener {
                var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    dismiss()
                }
            })
        }

    }

    /**
     * The dialog can be cancelled, and closes on a touch outside it.
     */
    override val options: Options
        get() = Options(
            cancelable = true,
        )

    /**
     * Refuses to import with an empty selection for the active type. Otherwise it shows the
     * loader, disables the button to block repeat taps, and requests a rewarded ad. Only the
     * first-failure path in onAdFailToLoad undoes these two UI changes.
     */
    private fun importTransactionHandler(binding: FragmentImportQuickTransactionBinding) {
        // Validate transaction selection
        if (
            (transactionType is BudgetingIncome && mSelectedBudgetingIncomeList.isEmpty()) ||
            (transactionType is BudgetingSpending && mSelectedBudgetingSpendingList.isEmpty())
        ) {

            showToast(R.string.import_quick_transaction_fail)
            return
        }

        lifecycleScope.launch {
            binding.loadingLayout.root.visibility = View.VISIBLE
            binding.tvImport.isEnabled = false
            admobRewardedAdManager.showRewardedAd(
                sourceTrigger = "IMPORT_QUICK_TRANSACTION",
                onRewarded = {
                    onAdLoaded()
                },
                onFailedToShow = {
                    onAdFailToLoad(binding)
                }
            )
        }

    }

    /**
     * Attaches the manager's content callback before showing the ad. The result is sent from the
     * callback passed to show, not here. If no ad is held, this only logs a message.
     */
    private fun onAdLoaded() {
        val activity: FragmentActivity = requireActivity()
        admobRewardedAdManager.rewardedAd?.apply {
            fullScreenContentCallback = RewardedAdContentCallback(admobRewardedAdManager, null)
            show(activity) {
                dismissAndSendResult()
            }
        } ?: run {
            Timber.tag("AdmobRewardedAdManager")
            Timber.d("The rewarded ad wasn't ready yet.")
        }
    }

    /**
     * Trace: the first failure (count 1) hides the loader, re-enables import, raises the count to
     * 2 and shows a toast. The next failure sees 2 > 1 and sends the result directly.
     */
    private fun onAdFailToLoad(binding: FragmentImportQuickTransactionBinding) {
        // After a failed retry the selection is imported without an ad
        if (numberOfTimeRetryImport > 1) {
            dismissAndSendResult()
            return
        }
        binding.loadingLayout.root.visibility = View.GONE
        binding.tvImport.isEnabled = true
        numberOfTimeRetryImport++
        showToast(R.string.import_quick_transaction_fail)
    }

    /**
     * Hides the dialog's own loader before broadcasting. The fragment result is set only when
     * navigator is non-null, but dismiss runs in every case.
     */
    private fun dismissAndSendResult() {
        binding.loadingLayout.root.visibility = View.GONE
        // The full-screen loader covers the import itself; the importing page hides it when done.
        sendLoadingState()
        navigator?.also { navigator ->
            val resultKey = requestKey
            // Each list is stored as a JSON string, so the receiver must decode it with the
            // matching serializer. An unused list encodes as an empty JSON array.
            val resultBundle = bundleOf(
                KEY_SELECTED_BUDGETING_INCOME to Json.encodeToString(
                    ListSerializer(BudgetingIncome.serializer()),
                    this.mSelectedBudgetingIncomeList,
                ),
                KEY_SELECTED_BUDGETING_SPENDING to Json.encodeToString(
                    ListSerializer(BudgetingSpending.serializer()),
                    this.mSelectedBudgetingSpendingList
                )
            )
            navigator.setFragmentResult(resultBundle, resultKey)
        }
        dismiss()
    }

    /**
     * Uses the same string for the action and the extra key. The only caller passes the default
     * true, asking the receiving screen to show its loader.
     */
    private fun sendLoadingState(isShow: Boolean = true) {
        broadcastProvider.sendBroadcast(
            "ACTION_LOADING_IMPORT_TRANSACTION",
            "ACTION_LOADING_IMPORT_TRANSACTION" to isShow,
        )
    }

}
