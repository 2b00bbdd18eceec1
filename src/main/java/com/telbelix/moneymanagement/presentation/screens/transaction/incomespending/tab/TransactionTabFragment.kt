/*
 * Shows one period's transactions in a tab with three sub-tabs: all transactions, income and
 * spending. A tab-level view model supplies the lists and totals, and an activity-wide pager view
 * model supplies the chosen sub-tab. The pager state picks which of three lazily built adapters
 * the single RecyclerView shows. Each tab state emission is turned into a flat list (summary row,
 * empty-string entry, optional pinned block, then items with native ads mixed in) for the matching
 * adapter. Broadcasts open the income-goal dialog and apply a new goal, but only while this tab is
 * resumed, so sibling tabs in the pager ignore them.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentAllTransactionBinding
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.helper.bindBottomBarScrollObserver
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionItemDecoration
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeCalculator
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.PinnedIncome
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.PinnedSpending
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingCalculator
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter.AllTransactionAdapter
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter.IncomeAdapter
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter.SpendingAdapter
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.incomegoal.IncomeGoalDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.PinnedTransaction
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.TransactionHeader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.BroadcastProvider
import unnamed.argument
import unnamed.doOnApplyInsets
import unnamed.collectWithLifecycle
import unnamed.toCurrencyFormat
import kotlin.math.roundToInt

class TransactionTabFragment : BaseFragment<FragmentAllTransactionBinding>() {

    companion object {
        /**
         * Sets the period through the argument-backed property before the fragment is attached, so
         * it is available in initData when the period is passed to the view model.
         */
        fun newInstance(transactionDate: IncomeDate): TransactionTabFragment {
            return TransactionTabFragment().apply {
                selectedTransactionDate = transactionDate
            }
        }
    }

    private val viewModel: TransactionTabViewModel by viewModel()

    /**
     * The period this tab shows; its id is matched against the goal-success broadcast and it is
     * passed to every transaction editor and goal dialog opened from here.
     */
    private var selectedTransactionDate: IncomeDate by argument("selectedTransactionDate")
    private var spendingDate: SpendingDetail by argument("spendingDate")
    /**
     * Mirror of the tab state's sub-tab (0 all, 1 income, 2 spending), written on each emission
     * and read by the refresh listener and the goal broadcast handler.
     */
    private var selectedSubTab by argument<Int>("selectedSubTab")
    /**
     * One-shot flag: once native ads have been requested for a non-empty list, it stays false
     * until the next onCreate.
     */
    private var isFirstTimeLoadAdsAfterLoadList by argument<Boolean>("isFirstTimeLoadAdsAfterLoadList")
    /**
     * True only between onResume and onPause, so only the tab currently on screen reacts to
     * broadcasts and requests ads.
     */
    private var isCurrentTabVisibleOnScreen by argument<Boolean>("isCurrentTabVisibleOnScreen")

    private val transactionPagerViewModel: TransactionPagerViewModel by activityViewModel()

    private val broadcastProvider: BroadcastProvider by inject()
    /**
     * Read-only access to the selected period for code outside the fragment.
     */
    val transactionDate get() = selectedTransactionDate

    /**
     * Both kinds of row open the same editor, so all three adapters share the two click handlers
     * below.
     */
    private val allTransactionAdapter by lazy {
        AllTransactionAdapter(this::onClickIncomeDetail, this::onClickSpendingDetail)
    }
    private val incomeAdapter by lazy { IncomeAdapter(this::onClickIncomeDetail) }
    private val spendingAdapter by lazy { SpendingAdapter(this::onClickSpendingDetail) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags are reset on every creation, including recreation, so stored values from
        // earlier instances never carry over.
        isCurrentTabVisibleOnScreen = false
        isFirstTimeLoadAdsAfterLoadList = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.setCurrentTabOnScreen(false)
        isCurrentTabVisibleOnScreen = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentTabOnScreen(true)
        isCurrentTabVisibleOnScreen = true
    }

    /**
     * Opens the transaction editor in edit mode (isAddTransaction = false) for the tapped income,
     * keeping this tab's period.
     */
    private fun onClickIncomeDetail(incomeDetail: IncomeDetail) {
        navigator?.navigateTo(
            Screens.TransactionHandler(
                isAddTransaction = false,
                transactionDate = selectedTransactionDate,
                income = incomeDetail
            ),
            true
        )
    }

    /**
     * Same as the income handler, but passes the tapped spending item.
     */
    private fun onClickSpendingDetail(spendingDetail: SpendingDetail) {
        navigator?.navigateTo(
            Screens.TransactionHandler(
                isAddTransaction = false,
                transactionDate = selectedTransactionDate,
                spending = spendingDetail
            ),
            true
        )
    }

    override fun initView() {
        val listFloatingItemHeight = resources.getDimensionPixelOffset(R.dimen.dp100)
        binding.rvAllTransaction.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager

            // Item spacing of 8 dp converted to whole pixels, e.g. density 2.75 gives 22 px.
            addItemDecoration(TransactionItemDecoration((8 * requireContext().resources.displayMetrics.density).roundToInt()))
            bindBottomBarScrollObserver(
                requireActivity(),
                viewLifecycleOwner,
                true,
                "TAG_TYPE_ALL_TRANSACTION_HEADER"
            )

            // All three adapters get the same bottom inset, the 100 dp offset plus the system
            // bottom inset, so switching adapters never changes the list's bottom space.
            doOnApplyInsets { _, insetsSystem ->
                allTransactionAdapter.setTopBottomInsetHeight(bottom = listFloatingItemHeight + insetsSystem.bottom)
                incomeAdapter.setTopBottomInsetHeight(bottom = listFloatingItemHeight + insetsSystem.bottom)
                spendingAdapter.setTopBottomInsetHeight(bottom = insetsSystem.bottom + listFloatingItemHeight)
            }
        }

        binding.srlAllTransaction.setOnRefreshListener {
            // The refresh reloads only the list of the sub-tab last reported by the tab state; any
            // other value does nothing, and the spinner then stays on until the state clears
            // isLoading.
            when (selectedSubTab) {
                0 -> viewModel.loadAllTransaction()
                1 -> viewModel.loadAndObserveIncomeList()
                2 -> viewModel.loadAndObserveSpendingList()
            }
        }

        binding.tvTotalTransaction.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                // Ignore clicks that come within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                lastTimeClicked = SystemClock.elapsedRealtime()
                // A tap on the total scrolls the list back to the top and sets the activity's
                // bottom-bar visibility state to true.
                binding.rvAllTransaction.smoothScrollToPosition(0)
                (requireActivity() as? MainActivity)?.bottomBarVisibilityState?.update { true }
            }
        })
    }

    override fun initData() {

        // Each tab state emission drives the spinner, records the sub-tab and renders that
        // sub-tab's list.
        viewModel.transactionTabUIState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.srlAllTransaction.isRefreshing = state.isLoading
            selectedSubTab = state.selectedSubTab
            prepareSubTabHandler(selectedSubTab, state)
        }

        // The pager's sub-tab is pushed into the tab view model and also swaps the RecyclerView
        // adapter right away, so the adapter shown matches the list that the next tab state
        // renders.
        transactionPagerViewModel.transactionPagerUiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            val selectedSubTab = state.selectedSubTab
            viewModel.updateSelectedSubTab(selectedSubTab)
            when (selectedSubTab) {
                0 -> binding.rvAllTransaction.adapter = allTransactionAdapter
                1 -> binding.rvAllTransaction.adapter = incomeAdapter
                2 -> binding.rvAllTransaction.adapter = spendingAdapter
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Asks for the income-goal dialog. If the income sub-tab is already shown, it opens at
            // once. Otherwise the pager is switched to sub-tab 1 first and the dialog opens one
            // second later.
            broadcastProvider.observe("ACTION_MAIN_SET_INCOME_GOAL").collect {
                if (!isCurrentTabVisibleOnScreen) return@collect
                if (selectedSubTab == 1) {
                    IncomeGoalDialogFragment.newInstance(selectedTransactionDate).show(childFragmentManager, "")
                } else {
                    transactionPagerViewModel.updateSelectedSubTab(1)
                    delay(1000)
                    IncomeGoalDialogFragment.newInstance(selectedTransactionDate).show(childFragmentManager, "")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            broadcastProvider.observe("ACTION_SET_INCOME_GOAL_SUCCESS").collect {
                // A goal update applies only when its period id equals this tab's period and the
                // tab is resumed; a missing goal extra reads as 0.
                val transactionDateUpdate = it.intent.getStringExtra("DATA_UPDATED_INCOME_TIME_ID")
                val incomGoal = it.intent.getIntExtra("DATA_NEW_INCOME_GOAL", 0)
                if (isCurrentTabVisibleOnScreen && transactionDateUpdate == selectedTransactionDate.id) {
                    viewModel.updateIncomeGoal(incomGoal)
                }
            }
        }

        // Called after all collectors are registered, so every state this call produces reaches
        // the UI.
        viewModel.handleSelectedTransactionDate(selectedTransactionDate)
    }

    /**
     * Dispatches on the sub-tab passed in; values other than 0–2 leave the UI as it was.
     */
    private fun prepareSubTabHandler(selectedSubTab: Int, state: TransactionTabState) {
        when (selectedSubTab) {
            0 -> handleSubTabAll(binding, state)
            1 -> handleSubTabIncome(binding, state)
            2 -> handleSubTabSpending(binding, state)
        }
    }

    private fun handleSubTabAll(binding: FragmentAllTransactionBinding, state: TransactionTabState) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutEmptyData.tvTitleEmptyData.text = getString(R.string.empty_transaction)
            // The empty-data layout shows when the list is null or empty; in that case the UI list
            // submitted below is empty too, so only the empty message is visible.
            binding.layoutEmptyData.root.visibility =
                if (state.allTransactionList.isNullOrEmpty()) View.VISIBLE else View.GONE

            allTransactionAdapter.submit(toAllTransactionUiList(state))

            // The raw list, not the UI list, decides whether the one-time ad request can fire.
            loadAdsFirstTimeSubmitList(state.allTransactionList)
        }
    }

    private fun handleSubTabIncome(binding: FragmentAllTransactionBinding, state: TransactionTabState) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutEmptyData.tvTitleEmptyData.text = getString(R.string.empty_income)
            binding.layoutEmptyData.root.visibility = if (state.incomeList.isNullOrEmpty()) View.VISIBLE else View.GONE

            incomeAdapter.submit(toIncomeUiList(state))

            loadAdsFirstTimeSubmitList(state.incomeList)
        }
    }

    private fun handleSubTabSpending(binding: FragmentAllTransactionBinding, state: TransactionTabState) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutEmptyData.tvTitleEmptyData.text = getString(R.string.empty_spending)
            binding.layoutEmptyData.root.visibility = if (state.spendingList.isNullOrEmpty()) View.VISIBLE else View.GONE

            spendingAdapter.submit(toSpendingUiList(state))

            loadAdsFirstTimeSubmitList(state.spendingList)
        }
    }

    // region UI state to UI list
    private fun toAllTransactionUiList(state: TransactionTabState): ArrayList<Any> {
        // Builds the order: totals header, an empty-string entry, the pinned block only if any
        // pinned items exist, then the processed list.
        return if (state.allTransactionList.isEmpty()) {
            arrayListOf()
        } else {
            arrayListOf<Any>().apply {
                add(TransactionHeader(state.totalIncome, state.totalSpending, state.totalAllTransactionAmount))

                add("")
                val pinnedTransaction =
                    PinnedTransaction(state.totalAmountOfPinnedAllTransaction, state.pinnedAllTransactionList)
                if (state.pinnedAllTransactionList.isNotEmpty()) add(pinnedTransaction)

                if (state.nativeAdsList.isNotEmpty()) {
                    val listWithAds = arrayListOf<Any>()
                    var adsIndex = 0
                    val adsSize = state.nativeAdsList.size
                    // An ad follows each item whose index is a non-zero multiple of 4, while ads
                    // remain. With 10 items and 3 ads: items 0–4, ad 0, items 5–8, ad 1, item 9;
                    // the third ad is unused, and a list of 4 or fewer items gets no ads.
                    state.processedAllTransactionList.forEachIndexed { index, transaction ->
                        listWithAds.add(transaction)
                        if (index != 0 && index % 4 == 0 && adsIndex < adsSize) {
                            listWithAds.add(state.nativeAdsList[adsIndex])
                            adsIndex++
                        }
                    }
                    addAll(listWithAds)
                } else {
                    addAll(state.processedAllTransactionList)
                }
            }
        }
    }

    private fun toIncomeUiList(state: TransactionTabState): ArrayList<Any> {
        return if (state.incomeList.isEmpty()) {
            arrayListOf()
        } else {
            arrayListOf<Any>().apply {
                // The income summary row carries formatted total and goal strings plus the
                // achieved value straight from the state.
                add(IncomeCalculator(
                    income = state.totalIncome.toCurrencyFormat(),
                    goal = state.incomeGoal.toCurrencyFormat(),
                    incomeGoalAchieved = state.incomeGoalAchieved
                ))

                add("")
                if (state.pinnedIncomeList.isNotEmpty()) add(
                    PinnedIncome(
                        totalPinnedIncomeAmount = state.totalAmountOfPinnedIncome,
                        pinnedIncomeList = state.pinnedIncomeList
                    )
                )

                if (state.nativeAdsList.isNotEmpty()) {
                    val listWithAds = arrayListOf<Any>()
                    var adsIndex = 0
                    val adsSize = state.nativeAdsList.size
                    // Same ad placement as the all-transactions list: after indexes 4, 8, 12 and
                    // so on, up to the number of ads.
                    state.processedIncomeList.forEachIndexed { index, transaction ->
                        listWithAds.add(transaction)
                        if (index != 0 && index % 4 == 0 && adsIndex < adsSize) {
                            listWithAds.add(state.nativeAdsList[adsIndex])
                            adsIndex++
                        }
                    }
                    addAll(listWithAds)
                } else {
                    addAll(state.processedIncomeList)
                }
            }
        }
    }

    private fun toSpendingUiList(state: TransactionTabState): ArrayList<Any> {
        return if (state.spendingList.isEmpty()) {
            arrayListOf()
        } else {
            arrayListOf<Any>().apply {
                // The spending sub-tab's summary row carries only the formatted spending total;
                // there is no goal.
                val spendingCalculator = SpendingCalculator(spendingTotal = state.totalSpending.toCurrencyFormat())
                add(spendingCalculator)

                add("")
                if (state.pinnedSpendingList.isNotEmpty()) add(
                    PinnedSpending(totalPinnedSpendingAmount = state.totalAmountOfPinnedSpending, pinnedSpendingList = state.pinnedSpendingList)
                )

                if (state.nativeAdsList.isNotEmpty()) {
                    val listWithAds = arrayListOf<Any>()
                    var adsIndex = 0
                    val adsSize = state.nativeAdsList.size
                    // Same ad placement as the other two lists, applied to the processed spending
                    // items.
                    state.processedSpendingList.forEachIndexed { index, transaction ->
                        listWithAds.add(transaction)
                        if (index != 0 && index % 4 == 0 && adsIndex < adsSize) {
                            listWithAds.add(state.nativeAdsList[adsIndex])
                            adsIndex++
                        }
                    }
                    addAll(listWithAds)
                } else {
                    addAll(state.processedSpendingList)
                }
            }
        }
    }
    // endregion

    private fun loadAdsFirstTimeSubmitList(list: List<*>?) {
        // Ads are requested at most once per fragment creation, and only when this tab is resumed
        // and the list just rendered has at least one item. The flag is cleared before the
        // request, so later emissions, whether from this request or from other sub-tabs, never
        // repeat it.
        if (isCurrentTabVisibleOnScreen && isFirstTimeLoadAdsAfterLoadList && !list.isNullOrEmpty()) {
            isFirstTimeLoadAdsAfterLoadList = false
            viewModel.prepareLoadNativeAdsList()
        }
    }
}
