/*
 * Shows a TransactionPagerFragment inside the container_transaction slot and passes it the tab id
 * given to newInstance. The host can read the pager's current page through getIncomeSpendingPage.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentTransactionBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import unnamed.BaseFragment
import unnamed.argument

class TransactionFragment : BaseFragment<FragmentTransactionBinding>() {

    override val hasBottomBar: Boolean = true

    private var incomeSpendingTabId: Int by argument("incomeSpendingTabId")



    companion object {

        fun newInstance(incomeSpendingTabId: Int): TransactionFragment {
            val fragment = TransactionFragment()
            fragment.incomeSpendingTabId = incomeSpendingTabId
            return fragment
        }

    }

    override fun initView() {
        super.initView()
        // The pager is added only when the slot is empty. When the fragment is recreated, the
        // child fragment manager restores the existing pager, so this check prevents stacking a
        // second one.
        if (childFragmentManager.findFragmentById(R.id.container_transaction) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container_transaction, TransactionPagerFragment.newInstance(incomeSpendingTabId))
                .commit()
        }
    }

    /**
     * Returns -1 while the slot holds no TransactionPagerFragment, for example before the
     * asynchronous commit in initView has run.
     */
    fun getIncomeSpendingPage() : Int {
        return (childFragmentManager.findFragmentById(R.id.container_transaction) as? TransactionPagerFragment)
            ?.getCurrentTransactionPage() ?: -1
    }


}
