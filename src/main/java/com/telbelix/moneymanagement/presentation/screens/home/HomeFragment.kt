/*
 * Builds the home screen by turning each HomeState emission into a flat list of mixed row models
 * for one RecyclerView adapter, and routes that adapter's callbacks to navigation or to the view
 * model. initView sets up the list, its bottom inset and a tap on the empty-data layout. initData
 * collects state for the view's lifetime and submits a freshly built list each time. onResume asks
 * the view model to reload native ads, and the ads list in state decides whether an ad row or a
 * blank Title fills the slot between the two charts.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentHomeBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.helper.bindBottomBarScrollObserver
import com.telbelix.moneymanagement.presentation.screens.home.models.ChartWith3TopData
import com.telbelix.moneymanagement.presentation.screens.home.models.LatestIncome
import com.telbelix.moneymanagement.presentation.screens.home.models.LatestSpending
import com.telbelix.moneymanagement.presentation.screens.home.models.Title
import com.telbelix.moneymanagement.presentation.screens.home.models.TopHome
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.CuriousPopupWindow
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.collectWithLifecycle
import unnamed.doOnApplyInsets

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Built lazily once per fragment instance, so it outlives the view; onDestroyView only
     * detaches it, and the same adapter is reattached when initView runs for a new view.
     */
    private val adapter: HomeAdapter by lazy {
        HomeAdapter(
            onChangeTotalBalanceStatus = ::onChangeTotalBalanceStatus,
            onCuriousClick = ::onCuriousClick,
            onSubTitleClick = ::onSubTitleClick,
            onBuyPremiumClick = ::onBuyPremiumClick,
            onClickSpending = ::onClickSpending,
            onClickIncome = ::onClickIncome,
            onClickTopSpending = ::onClickTopSpending,
            onClickTopIncome = ::onClickTopIncome,
        )
    }

    /**
     * Opens the transaction handler in edit mode (isAddTransaction false), passing the spending
     * and using its own transactionDate as the date.
     */
    private fun onClickTopSpending(spendingDetail: SpendingDetail) {
        navigator?.navigateTo(
            Screens.TransactionHandler(
                isAddTransaction = false,
                spending = spendingDetail,
                transactionDate = spendingDetail.transactionDate,
            ),
            true
        )
    }

    private fun onClickTopIncome(incomeDetail: IncomeDetail) {
        navigator?.navigateTo(
            Screens.TransactionHandler(
                isAddTransaction = false,
                income = incomeDetail,
                transactionDate = incomeDetail.incomeDate,
            ),
            true
        )
    }

    /**
     * Same destination and arguments as onClickTopIncome, so a recent-income row and a top-income
     * row open the same editor.
     */
    private fun onClickIncome(incomeDetail: IncomeDetail) {
        navigator?.navigateTo(
            Screens.TransactionHandler(
                isAddTransaction = false,
                income = incomeDetail,
                transactionDate = incomeDetail.incomeDate,
            ),
            true
        )
    }

    /**
     * Mirrors onClickTopSpending for rows in the recent spending list.
     */
    private fun onClickSpending(spendingDetail: SpendingDetail) {
        navigator?.navigateTo(
            Screens.TransactionHandler(
                isAddTransaction = false,
                spending = spendingDetail,
                transactionDate = spendingDetail.transactionDate,
            ),
            true
        )
    }

    /**
     * Ids 0 and 1 are the spending and income report titles built in toHomeUiList, and they only
     * show a maintenance toast; any id not listed does nothing.
     */
    private fun onSubTitleClick(id: Int) {
        when (id) {
            0, 1 -> {
                showToast(R.string.function_in_maintain_process)
            }

            2 -> {
                navigator?.navigateTo(Screens.Transaction(2), true)
            }

            3 -> {
                navigator?.navigateTo(Screens.Transaction(1), true)
            }

            else -> {}
        }
    }

    override val windowLightStatusBar: Boolean
        get() = true

    override val hasBottomBar: Boolean
        get() = true

    override fun initView() {
        super.initView()
        with(binding.layoutEmptyData) {
            tvTitleEmptyData.text = getString(R.string.empty_home_data)
        }
        // Both values are in pixels: paddingBottom15 spaces items through the decoration, and
        // insetBottom is extra bottom space added to the system inset.
        val paddingBottom15 = requireContext().resources.getDimensionPixelOffset(R.dimen.dp15)
        val insetBottom = requireContext().resources.getDimensionPixelOffset(R.dimen.dp60)
        binding.rvHome.apply {
            // Runs again whenever insets are applied; with dp60 at 165 px and a 63 px bottom
            // inset, the adapter gets bottom = 228.
            doOnApplyInsets { _, insets ->
                this@HomeFragment.adapter.setTopBottomInsetHeight(bottom = insetBottom + insets.bottom)
            }
            addItemDecoration(HomeItemDecoration(paddingBottom15))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HomeFragment.adapter
            bindBottomBarScrollObserver(requireActivity(), viewLifecycleOwner)
        }
        // Ignores clicks that come within 500 ms of the last handled one
        binding.layoutEmptyData.root.setOnClickListener(object : View.OnClickListener {
            // Held inside this listener instance, so it starts at 0 again whenever initView
            // creates a new listener.
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // Opens Transaction with no argument, unlike the title links that pass 1 or 2.
                navigator?.navigateTo(Screens.Transaction(), true)
            }
        })
    }

    /**
     * Copies originalList and appends emptyThreeTopData[titleId] only when that list is non-empty;
     * titleId must then be a valid index. Both callers pass emptyList(), so the result is a plain
     * copy of originalList.
     */
    private fun getThreeTopDataList(
        originalList: List<Any>,
        emptyThreeTopData: List<Any>,
        titleId: Int
    ): ArrayList<Any> {
        return ArrayList<Any>(originalList).apply {
            if (emptyThreeTopData.isNotEmpty()) {
                add(emptyThreeTopData[titleId])
            }
        }
    }

    override fun initData() {
        super.initData()
        // Every emission rebuilds and resubmits the whole list. The empty layout shows only when
        // both recent lists are empty and loading has finished, so it stays hidden while loading.
        viewModel.homeState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.layoutEmptyData.root.isVisible =
                state.latestIncomeList.isEmpty() && state.latestSpendingList.isEmpty() && !state.isLoading
            val finalList: ArrayList<Any> = toHomeUiList(state)
            adapter.submit(finalList)
        }
    }

    /**
     * Returns an empty list while loading. Otherwise rows are added in a fixed order: balance
     * header, spending title and chart, ad or blank Title, income title and chart, recent spending
     * title and rows, recent income title and rows, and a final blank Title.
     */
    private fun toHomeUiList(state: HomeState): ArrayList<Any> {
        return arrayListOf<Any>().apply {
            if (!state.isLoading) {
                val totalBalance =
                    state.totalThisMonthTransaction
                // totalThisMonthTransaction is shown as the balance, together with the current
                // show or hide flag.
                add(TopHome(totalBalance, state.isShowTotalBalance))
                val typeSpending = getString(R.string.spending_report)
                val seeReport = getString(R.string.see_report)
                add(Title(0, typeSpending, seeReport))
                val totalSpending = state.totalSpending
                val barEntries = state.spendingBarEntryList
                val threeTopSpending = state.threeTopSpendingList
                val topSpendingList =
                    getThreeTopDataList(threeTopSpending, emptyList(), 0)
                val percentByCategorySpending = state.differentSpendingPercent
                add(
                    ChartWith3TopData(
                        0,
                        totalSpending,
                        barEntries,
                        topSpendingList,
                        percentByCategorySpending
                    )
                )
                // Only the first native ad is used; a blank Title takes its place when there is
                // none, so the rows after it keep the same order.
                if (state.nativeAdsList.isNotEmpty()) {
                    add(state.nativeAdsList[0])
                } else {
                    add(Title())
                }
                val incomeTitle = getString(R.string.income_report)
                add(Title(1, incomeTitle, getString(R.string.see_report)))
                val totalIncome = state.totalIncome
                val incomeBarEntries = state.incomeBarEntryList
                val threeTopIncome = state.threeTopIncomeList
                val topIncomeList = getThreeTopDataList(threeTopIncome, emptyList(), 1)
                val percentByCategoryIncome = state.differentIncomePercent
                add(
                    ChartWith3TopData(
                        1, totalIncome, incomeBarEntries, topIncomeList, percentByCategoryIncome
                    )
                )
                val recentSpendingTitle = getString(R.string.recent_spending)
                val recentSpendingIncome = getString(R.string.see_more)
                // Title ids 2 and 3 are what onSubTitleClick receives. 2 opens Transaction(2) for
                // recent spending, and 3 opens Transaction(1) for recent income.
                add(Title(2, recentSpendingTitle, recentSpendingIncome))
                val recentSpending = state.latestSpendingList
                add(LatestSpending(recentSpending))
                val recentIncomeTitle = getString(R.string.recent_income)
                add(Title(3, recentIncomeTitle, getString(R.string.see_more)))
                val recentIncome = state.latestIncomeList
                add(LatestIncome(recentIncome))
                // A trailing blank Title row at the end of the list.
                add(Title())
            }
        }
    }

    private fun onChangeTotalBalanceStatus(isShow: Boolean) {
        // The toggle only goes to the view model; the header changes through the next state
        // emission, not here.
        viewModel.changeTotalBalanceStatus(isShow)
    }

    private fun onCuriousClick(view: View) {
        CuriousPopupWindow(view, 100).showBelow()
    }

    private fun onBuyPremiumClick() {
        // Called without the second navigateTo argument that every other navigation here passes.
        navigator?.navigateTo(Screens.TransactionInApp)
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested again on every resume, not only on first display.
        viewModel.loadNativeAdsList()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView while binding is still usable, so the RecyclerView
        // no longer holds the fragment-scoped adapter after its view is gone.
        binding.rvHome.adapter = null
        super.onDestroyView()
    }
}
