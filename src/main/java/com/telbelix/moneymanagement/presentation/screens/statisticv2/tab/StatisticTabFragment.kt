/*
 * Shows one period's statistics as a vertical list of cards: a balance summary, a net-income
 * chart, then expense and income pie charts. The period comes from the argument that newInstance
 * stores. loadStatisticData asks the view model for that period's income and spending, once when
 * data setup runs and again on every swipe-to-refresh. Each emitted StatisticTabState drives the
 * refresh spinner and is rebuilt by toUiState into the full item list, which replaces the
 * adapter's list. Both detail callbacks only show a maintenance toast.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.tab

import androidx.recyclerview.widget.LinearLayoutManager

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentStatisticV2TabBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.Balances
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.NetIncomeChartData
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.PieChartData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.BaseFragment
import unnamed.argument
import unnamed.collectWithLifecycle

class StatisticTabFragment :
    BaseFragment<FragmentStatisticV2TabBinding>() {
    private val viewModel by viewModel<StatisticTabViewModel>()

    /**
     * Must be set through newInstance before initData runs, since loadStatisticData reads it
     * immediately.
     */
    private var statisticIncomeSpendingDate: StatisticIncomeSpendingDate by argument("statisticIncomeSpendingDate")

    private val adapter: StatisticTabAdapter by lazy {
        StatisticTabAdapter(
            onClickSeeDetailNetIncome = ::onClickSeeDetailNetIncome,
            onClickSeeDetailPieChart = ::onClickSeeDetailPieChart
        )
    }

    override fun initView() {
        super.initView()
        binding.apply {
            rvStatisticTab.apply {
                layoutManager = LinearLayoutManager(this@StatisticTabFragment.context)
                adapter = this@StatisticTabFragment.adapter
                // Converts 8dp to pixels for the decoration; at density 2.0 this is 16px, giving
                // 32px sides, 16px top and 64px under the last card.
                addItemDecoration(
                    StatisticTabItemDecoration(
                        (8 * requireContext().resources.displayMetrics.density).roundToInt()
                    )
                )
            }
            srlStatisticTab.setOnRefreshListener {
                loadStatisticData()
            }
        }
    }

    /**
     * The income load takes both id and monthYear, while the spending load takes only monthYear.
     */
    private fun loadStatisticData() {
        statisticIncomeSpendingDate.also {
            viewModel.loadIncomeList(it.id, it.monthYear)
            viewModel.loadSpendingFromDate(it.monthYear)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.statisticTabState.collectWithLifecycle(viewLifecycleOwner) {
            binding.run {
                // The spinner follows isLoading from the same state that supplies the list, so a
                // refresh stops only once a state reports it is no longer loading.
                srlStatisticTab.isRefreshing = it.isLoading
                adapter.submitList(it.toUiState())
            }
        }
        // Only this call starts a load on setup; later reloads come solely from the refresh
        // listener.
        loadStatisticData()
    }

    fun onClickSeeDetailNetIncome() {
        showToast(getString(R.string.function_in_maintain_process))
    }

    fun onClickSeeDetailPieChart(isIncome: Boolean) {
        showToast(getString(R.string.function_in_maintain_process))
    }

    /**
     * Builds exactly four items per state in a fixed order: Balances, NetIncomeChartData, the
     * expense PieChartData, then the income PieChartData.
     */
    private fun StatisticTabState.toUiState(): List<Any> {
        return mutableListOf<Any>().apply {
            add(
                Balances(
                    balance = balance,
                    totalIncome = totalIncome,
                    totalSpending = totalSpending
                )
            )
            add(
                NetIncomeChartData(
                    title = getString(R.string.net_income),
                    balance = balance,
                    totalIncome = totalIncome,
                    totalSpending = totalSpending,
                    barChartYAsisValueList = barChartYAsisValueList,
                    lineChartYAsisValueList = barChartYAsisValueList,
                    chartXAsisValueList = barChartXAsisValueList
                )
            )

            // Amounts are shown in US grouping; any formatting failure falls back to "0"
            val totalSpendingText = try {
                // The cast relies on NumberFormat.getInstance returning a DecimalFormat; if that
                // or the formatting throws, the text becomes "0".
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                // Groups digits by thousands with no decimal places, so 1234567 becomes
                // "1,234,567" and is shown as "-1,234,567".
                format.applyPattern("#,###,###,###")
                format.format(totalSpending)
            } catch (e: Exception) {
                "0"
            }
            add(
                PieChartData(
                    title = getString(R.string.expense_capplize_first_letter),
                    totalIncomeSpending = "-$totalSpendingText",
                    pieChartDataList = pieChartSpendingList,
                    isIncomeChart = false
                )
            )

            // Formatted the same way as spending, but shown with a "+" sign, e.g. "+1,234,567".
            val totalIncomeText = try {
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                format.applyPattern("#,###,###,###")
                format.format(totalIncome)
            } catch (e: Exception) {
                "0"
            }
            add(
                PieChartData(
                    title = getString(R.string.income_capplize_first_letter),
                    totalIncomeSpending = "+$totalIncomeText",
                    pieChartDataList = pieChartIncomeList,
                    isIncomeChart = true
                )
            )
        }
    }

    companion object {
        /**
         * Stores the period as the fragment argument so the fragment can read it back in
         * loadStatisticData.
         */
        fun newInstance(
            statisticIncomeSpendingDate: StatisticIncomeSpendingDate
        ): StatisticTabFragment {
            return StatisticTabFragment().apply {
                this.statisticIncomeSpendingDate = statisticIncomeSpendingDate
            }
        }
    }
}
