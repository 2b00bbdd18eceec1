/*
 * Shows transactions as a swipeable pager of month pages, with a tab strip of month labels and
 * three filter labels for all, income and spending. The filter choice is held in a view model
 * scoped to the activity: a label click pushes a value there, and collecting its UI state writes
 * the value back into subTab and restyles the labels. The month list also comes from that view
 * model, and the first time it arrives the pager jumps to the current month. An add-transaction
 * broadcast opens the transaction editor for the month of the page on screen.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentTransactionPagerBinding
import com.telbelix.moneymanagement.databinding.TransactionTabViewBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.BaseFragment
import unnamed.BroadcastProvider
import unnamed.DateUtils
import unnamed.PagerScrollTouchListener
import unnamed.TabEvent
import unnamed.argument
import unnamed.attachToViewPager
import unnamed.collectWithLifecycle
import unnamed.tabSelectedFlow

class TransactionPagerFragment : BaseFragment<FragmentTransactionPagerBinding>() {

    private val adapter by lazy {
        TransactionPagerAdapter(this)
    }

    /**
     * Filter index: 0 is all, 1 income, 2 spending, as changeSubTabState maps them; any other
     * value leaves no label selected.
     */
    private var subTab: Int by argument("subTab")

    /**
     * Scoped to the activity, so other fragments of the same activity share the selected filter
     * and the month list.
     */
    internal val viewModel: TransactionPagerViewModel by activityViewModel()

    /**
     * Latest month list, empty until the first emission. initData uses that emptiness to detect
     * the first list, and tab titles are read from it by position.
     */
    var transactionDateList: List<IncomeDate> = listOf()

    private val broadcastProvider: BroadcastProvider by inject()

    override fun initView() {
        initTabLayoutWithViewPager(binding)
        binding.tvSubTabAll.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                // Each label keeps its own timestamp, so repeat clicks within 500 ms are dropped.
                // Clicks at 1000 and 1300 ms: the second is ignored (300 < 500). A third at 1600
                // passes (600 ≥ 500).
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                viewModel.updateSelectedSubTab(0)
            }
        })
        binding.tvSubTabIncome.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                viewModel.updateSelectedSubTab(1)
            }
        })
        binding.tvSubTabSpending.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                viewModel.updateSelectedSubTab(2)
            }

        })

    }

    override fun initData() {
        // The sub-tab this screen was opened with goes to the shared state first.
        viewModel.updateSelectedSubTab(subTab)
        viewModel.transactionPagerUiState.collectWithLifecycle(viewLifecycleOwner) {
            // Writing the collected value back keeps subTab in step with the shared state, so
            // changeSubTabState styles the labels from it.
            subTab = it.selectedSubTab
            changeSubTabState(binding)
        }

        viewModel.transactionDateListState.collectWithLifecycle(viewLifecycleOwner) {
            // Checked before the field is overwritten; afterwards the list is no longer empty.
            val isFirstList = transactionDateList.isEmpty()
            transactionDateList = it
            adapter.submitList(transactionDateList) {
                // A newly built tab opens on the current month, where an add from another tab goes.
                if (isFirstList) {
                    // indexOfFirst gives -1 when no month matches the current one. The jump waits
                    // for submitList's callback so it happens after the list is handed over, and
                    // false makes it instant rather than animated.
                    val currentMonth = transactionDateList.indexOfFirst { date -> date.monthYear == DateUtils.currentMonth() }
                    binding.vpTransaction.setCurrentItem(currentMonth, false)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            broadcastProvider.observe("ACTION_MAIN_ADD_TRANSACTION")
                .collect {
                    // If the list is empty or the page index is out of range, the broadcast is
                    // ignored.
                    val selectedDate = transactionDateList.getOrNull(getCurrentTransactionPage()) ?: return@collect
                    navigator?.navigateTo(Screens.TransactionHandler(transactionDate = selectedDate), true)
                }
        }
    }

    override val hasBottomBar: Boolean
        get() = true

    private fun initTabLayoutWithViewPager(binding: FragmentTransactionPagerBinding) {
        binding.vpTransaction.adapter = adapter
        (binding.vpTransaction.getChildAt(0) as? RecyclerView)?.run {
            val listener = PagerScrollTouchListener()
            addOnItemTouchListener(listener)
            addOnScrollListener(listener)
        }
        binding.vpTransaction.apply {
            // Keeps one page on each side of the visible one built.
            offscreenPageLimit = 1
        }

        // Titles come from transactionDateList, so the field must be updated before the adapter
        // gets a list, as initData does.
        binding.tabLayoutTransactionDate.attachToViewPager(binding.vpTransaction) { tab, position ->
            binding.tabLayoutTransactionDate.initTabWithCustomView(
                tab,
                position,
                transactionDateList[position].monthYear
            )
        }

        binding.tabLayoutTransactionDate.tabSelectedFlow()
            .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
                handleTabChanges(it)
            }
    }

    private fun handleTabChanges(tab: TabEvent) {
        val tabItemViewBinding: TransactionTabViewBinding? =
            tab.tab?.let {
                TransactionTabViewBinding.bind(
                    it.customView ?: return@let null
                )
            } // get tab item view binding, check null view

        when (tab.action) {
            "onTabSelected" -> {
            }
            "onTabUnselected" -> {
            }
        }
    }

    fun getCurrentTransactionFragment() =
        childFragmentManager.findFragmentByTag("f" + binding.vpTransaction.currentItem)

    fun getCurrentTransactionPage() = binding.vpTransaction.currentItem

    private fun changeSubTabState(binding: FragmentTransactionPagerBinding) {
        binding.tvSubTabAll.isSelected = subTab == 0
        binding.tvSubTabIncome.isSelected = subTab == 1
        binding.tvSubTabSpending.isSelected = subTab == 2

        val textColorWhite = requireContext().getColor(R.color.white)
        val textColorDescription = requireContext().getColor(R.color.text_description)

        // Destructures a three-item list. For example, subTab 1 gives description, white,
        // description, so only the income label turns white; any other value leaves all three
        // grey.
        val (allTextColor, incomeTextColor, spendingTextColor) = when (subTab) {
            0 -> listOf(textColorWhite, textColorDescription, textColorDescription)
            1 -> listOf(textColorDescription, textColorWhite, textColorDescription)
            2 -> listOf(textColorDescription, textColorDescription, textColorWhite)
            else -> listOf(textColorDescription, textColorDescription, textColorDescription)
        }

        binding.tvSubTabAll.setTextColor(allTextColor)
        binding.tvSubTabIncome.setTextColor(incomeTextColor)
        binding.tvSubTabSpending.setTextColor(spendingTextColor)
    }

    companion object {
        /**
         * The value set here is what initData pushes to the shared view model when the screen
         * starts.
         */
        fun newInstance(subTab: Int = 0) = TransactionPagerFragment().apply {
            this.subTab = subTab
        }
    }
}
