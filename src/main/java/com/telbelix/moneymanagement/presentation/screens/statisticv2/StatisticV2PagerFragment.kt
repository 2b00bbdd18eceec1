/*
 * Shows statistics as swipeable tabs, one per date entry in the view model state. Each state
 * collected while the view is alive with a non-empty date list becomes a pager adapter and tab
 * titles, and a mediator that links the tab strip to the pager is replaced whenever the adapter is
 * rebuilt.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2

import com.google.android.material.tabs.TabLayoutMediator
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentStatisticV2Binding
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.collectWithLifecycle

class StatisticV2PagerFragment :
    BackActionBarFragment<FragmentStatisticV2Binding>() {
    private val viewModel: StatisticV2ViewModel by viewModel()
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var shownIncomeDateList: List<StatisticIncomeSpendingDate>? = null

    override fun initView() {
        setTitle(getString(R.string.title_statistic))
    }

    override fun initData() {
        viewModel.statisticV2UIState.collectWithLifecycle(viewLifecycleOwner) {
            when {
                // An empty date list is ignored, leaving whatever pages are already shown.
                it.statisticIncomeDateList.isNotEmpty() -> {
                    handleStatisticState(binding, it)
                }
            }
        }
    }

    override val isShowCalendarButton: Boolean
        get() = true

    private fun handleStatisticState(
        binding: FragmentStatisticV2Binding,
        state: StatisticV2State
    ) {
        val statisticIncomeDateList = state.statisticIncomeDateList
        // Skips rebuilding when the same list arrives again; the adapter check still forces a
        // build after view recreation, when the remembered list can match but the new pager has
        // none.
        if (binding.viewPagerStatistic.adapter != null && statisticIncomeDateList == shownIncomeDateList) return
        shownIncomeDateList = statisticIncomeDateList
        // A changed date list replaces the adapter and rebuilds all tab pages.
        binding.viewPagerStatistic.adapter = StatisticV2Adapter(this, statisticIncomeDateList)
        // The old mediator is detached first so it stops syncing tabs to the replaced adapter.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayoutStatistic, binding.viewPagerStatistic) { tab, position ->
            tab.text = statisticIncomeDateList[position].monthYear
        }.also { it.attach() }

        // Keeps one page on each side of the current one built.
        binding.viewPagerStatistic.offscreenPageLimit = 1
    }

    companion object {
        fun newInstance() = StatisticV2PagerFragment()
    }
}
