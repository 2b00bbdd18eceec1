/*
 * Shows the spending breakdown for the month chosen on the parent statistic screen. It collects
 * the parent's shared state, remembers the selected date and asks its own view model to load
 * spending for that month. Each resulting state then drives the refresh spinner, the chart
 * request, the list contents and a total-spending result sent through the navigator.
 * Pull-to-refresh repeats the load for the remembered date.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.spending

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbelix.moneymanagement.databinding.FragmentStatisticSpendingBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticItemDecoration
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticViewModel
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt
import unnamed.BindingFragment
import unnamed.collectWithLifecycle
import unnamed.localizeCategoryName
import unnamed.navigator

class StatisticSpendingFragment : BindingFragment<FragmentStatisticSpendingBinding>() {
    /**
     * Set only when the parent state carries a selected date; reading it before then would throw,
     * so the refresh listener checks it first.
     */
    private lateinit var statisticIncomeSpendingDate: StatisticIncomeSpendingDate
    private val adapter by lazy { StatisticSpendingAdapter() }
    // Shared with the parent statistic screen
    private val statisticViewModel: StatisticViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val viewModel: StatisticSpendingViewModel by viewModel()
    override fun initView() {
        binding.rvStatisticSpending.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StatisticSpendingFragment.adapter
            // Spacing of 10 dp converted to pixels, e.g. density 3.0 gives 30 px.
            addItemDecoration(StatisticItemDecoration((10 * requireContext().resources.displayMetrics.density).roundToInt()))
        }
        binding.srlStatisticSpending.setOnRefreshListener {
            if (::statisticIncomeSpendingDate.isInitialized) {
                viewModel.loadSpendingDate(statisticIncomeSpendingDate.monthYear.toString())
            } else {
                // No month is chosen yet, so nothing loads; the spinner is stopped here or it
                // would keep spinning.
                binding.srlStatisticSpending.isRefreshing = false
            }
        }
    }

    /**
     * Builds the adapter's mixed list: the chart at index 0 when present, then each detail in
     * order; with neither, the list is empty.
     */
    private fun createStatisticIncomeComponent(data: StatisticSpendingState): MutableList<Any> {
        val tempDataList = mutableListOf<Any>()
        data.statisticSpendingChart?.let {
            tempDataList.add(it)
        }
        tempDataList.addAll(data.statisticSpendingDetailList)
        return tempDataList
    }

    override fun initData() {
        statisticViewModel.statisticUIState.collectWithLifecycle(viewLifecycleOwner){ data ->
            data.currentSelectedStatisticDate?.let{ it ->
                statisticIncomeSpendingDate = it
                viewModel.loadSpendingDate(it.monthYear.toString())
            }
        }
        viewModel.getStatisticSpendingUIState().collectWithLifecycle(viewLifecycleOwner) { data ->
            binding.srlStatisticSpending.isRefreshing = data.isLoading
            // Localized names follow the detail order; a null category is passed as an empty
            // string, and nothing is added while the fragment has no context.
            val categoryNames = ArrayList<String>()
            data.statisticSpendingDetailList.forEach { detail ->
                context?.let { context ->
                    categoryNames.add(localizeCategoryName(context, detail.category ?: ""))
                }
            }
            viewModel.loadStatisticSpendingChartData(categoryNames)
            adapter.submitList(createStatisticIncomeComponent(data))

            // Every new state resets the list to the top.
            binding.rvStatisticSpending.scrollToPosition(0)
            navigator?.setFragmentResult(bundle = bundleOf(
                EXTRA_TOTAL_SPENDING to data.totalSpending), key = TOTAL_STATISTIC_SPENDING)
        }
    }

    companion object{
        private const val TOTAL_STATISTIC_SPENDING = "TOTAL_STATISTIC_SPENDING"
        private const val EXTRA_TOTAL_SPENDING = "TOTAL_SPENDING"
    }
}
