/*
 * Builds one budgeting page for each entry of the given tab-id array. Income and spending ids map
 * to their own fragments, and any other id falls back to the favorite page.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.BudgetingIncomeFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.BudgetingSpendingFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.favorite.FavoriteFragment

class BudgetingPagerAdapter(fragment: Fragment, private val listTabId: IntArray) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // The switch is on the id stored at this position, not on the position itself, so the
        // array order sets the page order.
        return when (listTabId[position]) {
            BookMarkTab.TAB_DEFAULT_INCOME -> BudgetingIncomeFragment()
            BookMarkTab.TAB_DEFAULT_SPENDING -> BudgetingSpendingFragment()
            else -> FavoriteFragment()
        }
    }

    override fun getItemCount() = listTabId.size
}
