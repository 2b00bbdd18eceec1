/*
 * Pager adapter that turns each IncomeDate in its list into a TransactionTabFragment and diffs
 * list updates with TRANSACTION_DIFF_CALLBACK.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import androidx.fragment.app.Fragment

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.TransactionTabFragment

import unnamed.FragmentStateListAdapter

class TransactionPagerAdapter(fragment: Fragment) : FragmentStateListAdapter(fragment, TRANSACTION_DIFF_CALLBACK) {

    override fun createFragment(position: Int): Fragment {
        // Every list item must be an IncomeDate; any other type fails the cast with a
        // ClassCastException.
        return TransactionTabFragment.newInstance(getItem(position) as IncomeDate)
    }
}
