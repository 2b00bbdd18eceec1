/*
 * Shows a month-year header, the income and spending totals with their difference, and two tabbed
 * pages for income and spending. The view model's UI state drives the header. A date picked in the
 * child popup comes back through the child fragment manager and is forwarded to the view model.
 * Each total arrives as a separate fragment result on the navigator; its handler stores the total
 * and then recomputes the net, so the net can show a partial value until both totals have arrived.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentStatisticBinding
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.statistic.datepopup.DatePopupStatisticFragment
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.collectWithLifecycle
import unnamed.setSafeClickListener
import unnamed.toCurrencyFormat

class StatisticFragment :
    BackActionBarFragment<FragmentStatisticBinding>() {

    private val viewModel: StatisticViewModel by viewModel()
    /**
     * These hold the last totals received and both start at zero, so the net can be computed after
     * whichever result arrives first.
     */
    private var totalIncome = 0.0
    private var totalSpending = 0.0
    private val tabIds = intArrayOf(0, 1)

    override fun initData() {
        viewModel.statisticUIState.collectWithLifecycle(
            viewLifecycleOwner
        ) { state ->
            binding.tvMonthYear.text = state.currentSelectedStatisticDate?.monthYear
        }
        // The same string serves as both request key and bundle key; a result without the
        // parcelable is ignored.
        childFragmentManager.setFragmentResultListener(
            "KEY_CLICK_STATISTIC_INCOME_SPENDING_DATE",
            viewLifecycleOwner, FragmentResultListener { _, result ->
                result.getParcelable<StatisticIncomeSpendingDate>(
                    "KEY_CLICK_STATISTIC_INCOME_SPENDING_DATE"
                )?.let { statisticIncomeSpendingDate ->
                    viewModel.selectStatisticDate(statisticIncomeSpendingDate)
                }
            })
        // If navigator is null, neither totals listener is registered. getDouble yields 0.0 when
        // the bundle lacks the key.
        navigator?.setFragmentResultListener(StatisticConst.StatisticRequest.REQUEST_TOTAL_STATISTIC_INCOME ,
            viewLifecycleOwner){ _ , result->
            result.getDouble(StatisticConst.ActionKey.TOTAL_INCOME).let {
                binding.tvStatisticIncome.text = "+" + it.toCurrencyFormat()
                totalIncome = it
                calculateTotalStatistic()
            }
        }
        navigator?.setFragmentResultListener(StatisticConst.StatisticRequest.REQUEST_TOTAL_STATISTIC_SPENDING ,
            viewLifecycleOwner){ _ , result->
            result.getDouble(StatisticConst.ActionKey.TOTAL_SPENDING).let {
                binding.tvStatisticSpending.text = "-" + it.toCurrencyFormat()
                totalSpending = it
                calculateTotalStatistic()
            }
        }
    }

    private fun calculateTotalStatistic(){
        // For example, income 500 and spending 120 give 380; spending above income gives a
        // negative value, with no sign prefix added here.
        binding.tvStatisticTotal.text = (totalIncome - totalSpending).toCurrencyFormat()
    }

    override fun initView() {
        setTitle(getString(R.string.title_statistic))
        setupTabMenu()
        // All three controls open the same popup; the arrows do not step the month themselves.
        binding.tvMonthYear.setSafeClickListener {
            DatePopupStatisticFragment().show(childFragmentManager , "")
        }
        binding.ivNextMonthYear.setSafeClickListener {
            DatePopupStatisticFragment().show(childFragmentManager , "")
        }
        binding.ivPreviousMonthYear.setSafeClickListener {
            DatePopupStatisticFragment().show(childFragmentManager , "")
        }
    }

    private fun setupTabMenu() {
        lifecycleScope.launch {
            binding.viewPagerStatistic.apply {
                adapter = StatisticPagerAdapter(this@StatisticFragment, tabIds)
            }
            TabLayoutMediator(
                binding.tabLayoutStatistic,
                binding.viewPagerStatistic
            ) { tab, position ->
                // Titles follow the page order of StatisticPagerAdapter
                tab.text = when (position) {
                    0 -> getString(R.string.title_income)
                    1 -> getString(R.string.title_spending)
                    else -> ""
                }
            }.attach()
            // After a one-second pause, keep both pages alive so switching tabs does not recreate
            // them.
            delay(1000)
            binding.viewPagerStatistic.offscreenPageLimit = tabIds.size
        }
    }

    companion object {
        fun newInstance() = StatisticFragment()
    }
}
