/*
 * Supplies the statistic pages to a ViewPager2, one per entry in tabIds, mapping each id to its
 * page fragment.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbelix.moneymanagement.presentation.screens.statistic.income.StatisticIncomeFragment
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.StatisticSpendingFragment

class StatisticPagerAdapter(fragment: Fragment, private val tabIds: IntArray) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabIds.size
    }

    override fun createFragment(position: Int): Fragment {
        // Id 0 maps to the income page; 1 and any other id map to the spending page.
        return when(tabIds[position])
        {
            0 -> StatisticIncomeFragment()
            1 -> StatisticSpendingFragment()
            else -> StatisticSpendingFragment()
        }
    }

}
