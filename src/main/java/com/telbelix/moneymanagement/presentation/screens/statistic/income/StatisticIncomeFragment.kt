/*
 * Shows income statistics as a list with a chart header followed by per-category detail rows. The
 * selected date comes from the parent's shared view model and drives detail loading in this
 * fragment's own view model. Each income state then updates the refresh spinner, requests chart
 * data from localized category names, redraws the list and publishes the total income as a
 * fragment result. currentStatisticDate is shared by the date collector and swipe-to-refresh.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.income

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbelix.moneymanagement.databinding.FragmentStatisticIncomeBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticItemDecoration
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticViewModel
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BindingFragment
import unnamed.collectWithLifecycle
import unnamed.localizeCategoryName
import unnamed.navigator

class StatisticIncomeFragment : BindingFragment<FragmentStatisticIncomeBinding>() {
    /**
     * Scoped to the parent fragment, so the date chosen there reaches this fragment.
     */
    private val statisticViewModel: StatisticViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val viewModel: StatisticIncomeViewModel by viewModel()
    private val adapter by lazy { StatisticIncomeAdapter() }
    private lateinit var currentStatisticDate: StatisticIncomeSpendingDate

    override fun initView() {
        binding.rvStatisticIncome.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StatisticIncomeFragment.adapter
            addItemDecoration(
                StatisticItemDecoration(
                    spacing = (10 * requireContext().resources.displayMetrics.density).roundToInt()
                )
            )
        }
        binding.swipeRefreshLayoutIncome.setOnRefreshListener {
            // Uses the last date set in initData; a swipe before any date has arrived just ends
            // the refresh.
            if (::currentStatisticDate.isInitialized) {
                viewModel.loadStatisticIncomeDetailData(currentStatisticDate)
            } else {
                binding.swipeRefreshLayoutIncome.isRefreshing = false
            }
        }
    }

    /**
     * Details are added only after a non-null chart, so with no chart the list is empty even when
     * detail rows exist.
     */
    private fun createStatisticIncomeComponent(state: StatisticIncomeState): List<Any> {
        return buildList {
            state.statisticIncomeChart?.also(::add)?.also { addAll(state.statisticIncomeList) }
        }
    }

    override fun initData() {
        statisticViewModel.statisticUIState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            val newDate = uiState.currentSelectedStatisticDate ?: return@collectWithLifecycle
            currentStatisticDate = newDate
            viewModel.loadStatisticIncomeDetailData(newDate)
        }

        viewModel.statisticIncomeUiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.swipeRefreshLayoutIncome.isRefreshing = state.isLoading

            // Details are skipped while the fragment has no context
            val listIncomeName = state.statisticIncomeList.mapNotNull { detail ->
                context?.let { localizeCategoryName(it, detail.category.orEmpty()) }
            }

            // Runs on every emission, loading ones included, using only the names that were
            // localized.
            viewModel.loadStatisticIncomeChartData(listIncomeName)

            adapter.submitList(createStatisticIncomeComponent(state))
            // Each emission jumps back to the top of the list.
            binding.rvStatisticIncome.scrollToPosition(0)

            // With no navigator, no total is published.
            navigator?.setFragmentResult(
                bundleOf("TOTAL_INCOME" to state.totalIncome),
                "TOTAL_STATISTIC_INCOME"
            )
        }
    }
}
