/*
 * Feeds ViewPager2 one statistic tab page per date entry, and FragmentStateAdapter builds each
 * page only when the pager requests its position.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import com.telbelix.moneymanagement.presentation.screens.statisticv2.tab.StatisticTabFragment

class StatisticV2Adapter(
    fragment: Fragment,
    private val tabIds: List<StatisticIncomeSpendingDate>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = tabIds.count()

    override fun createFragment(position: Int): Fragment {
        // Position indexes straight into tabIds, so with three dates positions 0 to 2 map to them
        // in list order.
        return StatisticTabFragment.newInstance(tabIds[position])
    }
}
