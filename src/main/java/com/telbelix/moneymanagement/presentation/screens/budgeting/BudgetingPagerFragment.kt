/*
 * Hosts an income/spending pager with a header line that shows the total budget of the page
 * currently on screen. Page selection and two total-changed broadcasts all go to handleTabChanged,
 * which finds the current page through the child fragment manager by its tag and reads that page's
 * total. A quick-transaction broadcast carries an IncomeDate, which is forwarded to the current
 * page. A fragment result from the default-transaction handler makes every attached page reload
 * its list.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentBookMarkBinding
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.BudgetingIncomeFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.BudgetingSpendingFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.handler.DefaultTransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import unnamed.BaseFragment
import unnamed.BroadcastProvider
import unnamed.ContextUtils
import unnamed.attachToViewPager
import unnamed.collectWithLifecycle
import unnamed.getPageSelected
import unnamed.toCurrencyFormat

class BudgetingPagerFragment :
    BaseFragment<FragmentBookMarkBinding>() {
    /**
     * Supplies the named broadcast streams that initData collects.
     */
    private val broadcastProvider: BroadcastProvider by inject()

    /**
     * Position and tab id coincide here (0 is income, 1 is spending). The tab titles depend on
     * this, because they switch on position using these same constants.
     */
    private val listTabId = intArrayOf(
        BookMarkTab.TAB_DEFAULT_INCOME, BookMarkTab.TAB_DEFAULT_SPENDING
    )

    override fun initView() {
        super.initView()

        binding.apply {

            val tabLayout = tabLayoutBookBark
            val viewPager = viewPagerBookMark
            viewPager.adapter = BudgetingPagerAdapter(this@BudgetingPagerFragment, listTabId)

            tabLayout.attachToViewPager(viewPager) { tab, position ->
                tab.text = when (position) {
                    BookMarkTab.TAB_DEFAULT_INCOME -> getString(R.string.default_income)
                    BookMarkTab.TAB_DEFAULT_SPENDING -> getString(R.string.default_spending)
                    else -> getString(R.string.favorite)
                }
            }

            // Each page selection refreshes the header total for the page now shown.
            viewPager.getPageSelected()
                .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
                    handleTabChanged(this@apply)
                }

            // After a 300 ms pause, the offscreen limit is raised to the page count so both pages
            // stay created and attached. This lets tag lookups and the reload loop in initData
            // reach the page that is not on screen.
            lifecycleScope.launch {
                delay(300L)
                viewPagerBookMark.offscreenPageLimit = listTabId.size
                viewPagerBookMark.setCurrentItem(BookMarkTab.TAB_DEFAULT_INCOME, false)
            }
        }
    }

    // Pages of the adapter are tagged "f" followed by their item id
    private fun getCurrentTransactionFragment(): Fragment? {
        // Yields null when the current page has not been created yet, and handleTabChanged then
        // falls into its else branch.
        return childFragmentManager.findFragmentByTag("f" + binding.viewPagerBookMark.currentItem)
    }

    /**
     * Writes the current page's total, formatted as currency, into the header. The header is
     * cleared when the page is neither income nor spending or cannot be found. The binding
     * parameter shadows the fragment's own binding property.
     */
    private fun handleTabChanged(binding: FragmentBookMarkBinding) {
        val currentFragment = getCurrentTransactionFragment()
        when (currentFragment) {
            is BudgetingIncomeFragment -> {
                binding.tvTotalAmountIncomeOrSpending.text = getString(
                    R.string.total_budget_income,
                    currentFragment.totalAmountOfBudgetIncome.toCurrencyFormat()
                )
            }

            is BudgetingSpendingFragment -> {
                binding.tvTotalAmountIncomeOrSpending.text = getString(
                    R.string.total_budget_spending,
                    currentFragment.totalAmountOfBudgetSpending.toCurrencyFormat()
                )
            }

            else -> {
                binding.tvTotalAmountIncomeOrSpending.text = ""
            }
        }
    }

    /**
     * Passes the imported transaction to the current page only. If that page is missing or of
     * another type, nothing handles the import. It uses the same "f" tag lookup as
     * getCurrentTransactionFragment.
     */
    private fun handleImportQuickTransaction(quickTransaction: IncomeDate) {
        val currentFragment = childFragmentManager.findFragmentByTag(
            "f" + binding.viewPagerBookMark.currentItem
        )

        when (currentFragment) {
            is BudgetingIncomeFragment -> {
                currentFragment.handleImportQuickTransaction(quickTransaction)
            }

            is BudgetingSpendingFragment -> {
                currentFragment.handleImportQuickTransaction(quickTransaction)
            }
        }
    }

    override fun initData() {
        super.initData()

        // An add, edit or delete of a default transaction ends here: both pages read their lists again.
        navigator?.setFragmentResultListener(
            DefaultTransactionHandlerFragment.REQUEST_KEY_BACK_FROM_DEFAULT_TRANSACTION_HANDLER, viewLifecycleOwner
        ) { _, _ ->
            childFragmentManager.fragments.forEach {
                (it as? BudgetingIncomeFragment)?.viewModel?.loadDefaultIncome()
                (it as? BudgetingSpendingFragment)?.viewModel?.loadDefaultSpending()
            }
        }

        // Reads the IncomeDate stored under the extras key. A broadcast whose lookup yields null
        // is ignored, because the let block runs only on a non-null value.
        lifecycleScope.launch {
            broadcastProvider.observe("ACTION_PREPARE_IMPORT_QUICK_TRANSACTION")
                .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { prepareImportQuickTransaction ->
                    ContextUtils.getParcelable(
                        prepareImportQuickTransaction.extras, "ARG_DATA_PREPARE_IMPORT_QUICK_TRANSACTION", IncomeDate::class.java
                    )?.let { quickTransaction ->
                        handleImportQuickTransaction(quickTransaction)
                    }
                }
        }

        // A change to either page's total refreshes the header. handleTabChanged always reads the
        // current page, so a change on the hidden page just rewrites the same text.
        lifecycleScope.launch {
            broadcastProvider.observe("REQUEST_KEY_TOTAL_BUDGET_INCOME_CHANGED")
                .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
                    handleTabChanged(binding)
                }
        }

        lifecycleScope.launch {
            broadcastProvider.observe("REQUEST_KEY_TOTAL_BUDGET_SPENDING_CHANGED")
                .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
                    handleTabChanged(binding)
                }
        }
    }

    companion object {
        const val ARG_DEFAULT_INCOME = "ARG_DEFAULT_INCOME"
        const val ARG_DEFAULT_SPENDING = "ARG_DEFAULT_SPENDING"
        const val REQUEST_KEY_NAVIGATE_DEFAULT_TRANSACTION_HANDLER =
            "REQUEST_KEY_NAVIGATE_DEFAULT_TRANSACTION_HANDLER"
    }

}
